/*
 * Localized ITM model strings; when the class loads, NLS fills each public static String field
 * from the bundle key of the same name.
 */
package com.ralvelor.mcuxpresso.swo.core.model.itm;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.swo.core.model.itm.messages"; //$NON-NLS-1$
    public static String SwvItmModel_1;
    public static String SwvItmModel_2;
    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {
    }
}
