/*
 * Stand-in for CDT's org.eclipse.cdt.utils.cdtvariables.CdtVariableResolver (not served by any registry).
 */
package org.eclipse.cdt.utils.cdtvariables;

/**
 * Builds references to CDT build variables.
 */
public class CdtVariableResolver {

	public static final String VARIABLE_PREFIX = "${"; //$NON-NLS-1$
	public static final String VARIABLE_SUFFIX = "}"; //$NON-NLS-1$

	/**
	 * Returns the reference to the named variable, e.g. "${ProjName}".
	 */
	public static String createVariableReference(String name) {
		return VARIABLE_PREFIX + name + VARIABLE_SUFFIX;
	}
}
