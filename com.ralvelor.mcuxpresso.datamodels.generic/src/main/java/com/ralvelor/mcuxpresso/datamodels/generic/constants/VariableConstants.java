/*
 * Collects a build-variable reference to the project name, three product property keys, and a
 * table of characters that names must not contain.
 */
package com.ralvelor.mcuxpresso.datamodels.generic.constants;

import org.eclipse.cdt.utils.cdtvariables.CdtVariableResolver;

public final class VariableConstants {
    private VariableConstants() {
        // nothing to do
    }

    /**
     * Built through CdtVariableResolver, so the reference uses the resolver's own variable syntax
     * and not a hand-written string.
     */
    public static final String $_PROJ_NAME = CdtVariableResolver.createVariableReference("ProjName"); //$NON-NLS-1$
    /**
     * All three keys share the "product." prefix and differ only in the build, version or name
     * suffix.
     */
    public static final String KEY_PRODUCT_BUILD = "product.build"; //$NON-NLS-1$
    public static final String KEY_PRODUCT_VERSION   = "product.version"; //$NON-NLS-1$
    public static final String KEY_PRODUCT_NAME      = "product.name"; //$NON-NLS-1$

    /**
     * Characters that are not allowed.
     */
    public static char[] NOT_ALLOWED_CHAR =  {
        '*',
        '\\',
        '/',
        '?',
        '\"',
        '|',
        ':',
        '>',
        '<',
        '(',
        ')',
        '{',
        '}'
    };
}
