/*
 * Holds the localized strings for the SWO configuration and status UI. On first use of the class,
 * NLS.initializeMessages reads the properties bundle named by BUNDLE_NAME and assigns each public
 * static String field the value stored under the key equal to that field's name.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.config;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

    /**
     * Base name of messages.properties in this package; NLS also looks up locale-specific variants
     * of it.
     */
    private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.swo.ui.views.config.messages";
    /**
     * Each field name must match a key in the bundle exactly; renaming only one side leaves the
     * field without its text.
     */
    public static String SWOConfigTab_0;
    public static String SWOConfigTab_1;
    public static String SWOStatusTab_9;
    public static String SWOConfigTab_10;
    public static String SWOConfigTab_11;
    public static String SWOConfigTab_12;
    public static String SWOConfigTab_13;
    public static String SWOConfigTab_14;
    public static String SWOConfigTab_15;
    public static String SWOConfigTab_16;
    public static String SWOConfigTab_17;
    public static String SWOConfigTab_18;
    public static String SWOConfigTab_19;
    public static String SWOConfigTab_2;
    public static String SWOConfigTab_20;
    public static String SWOConfigTab_21;
    public static String SWOConfigTab_22;
    public static String SWOConfigTab_23;
    public static String SWOConfigTab_24;
    public static String SWOConfigTab_3;
    public static String SWOConfigTab_4;
    public static String SWOConfigTab_5;
    public static String SWOConfigTab_6;
    public static String SWOConfigTab_7;
    public static String SWOConfigTab_8;
    public static String SWOConfigTab_9;
    public static String SWOConfigViewContainer_1;
    public static String SWOConfigViewContainer_2;
    public static String SWOConfigViewContainer_3;
    public static String SWOConfigViewContainer_4;
    public static String SWOConfigViewContainer_5;
    public static String SWOStatusTab_0;
    public static String SWOStatusTab_1;
    public static String SWOStatusTab_2;
    public static String SWOStatusTab_3;
    public static String SWOStatusTab_4;
    public static String SWOStatusTab_5;
    public static String SWOStatusTab_6;
    public static String SWOStatusTab_7;
    public static String SWOStatusTab_8;

    /**
     * No instances are made; the strings are read as static fields.
     */
    private Messages() {}

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }
}
