/*
 * Holds localized strings for this package. The static block loads the messages bundle and binds
 * each of its keys to the public static String field with the same name.
 */
package com.ralvelor.mcuxpresso.swo.ui.utils;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.swo.ui.utils.messages"; //$NON-NLS-1$
    
    public static String SWOModelInitializer_1;
    public static String SWOModelInitializer_2;
    public static String SWOModelInitializer_3;
    public static String SWOModelInitializer_4;
    public static String SWOModelInitializer_5;
    public static String SWOModelInitializer_6;


    static {
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {
    }
    
    /**
     * These fields are declared after the static block but have no initializers, so the values
     * bound by NLS stay in place.
     */
    public static String Power_Profile_Warning_Title;
    public static String SWO_Trace_Power_Warning_Toggle;
    public static String SWO_Power_Config_Warning_Message;
    
}
