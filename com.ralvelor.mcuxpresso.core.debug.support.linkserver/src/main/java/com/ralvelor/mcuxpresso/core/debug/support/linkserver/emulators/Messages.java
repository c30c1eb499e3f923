/*
 * Holds the localized message strings for the emulator classes as public static fields, which
 * Eclipse's NLS support fills in from a properties bundle when the class is first loaded. Each
 * field's name is used as the key to look up its text in that bundle. Callers read the fields
 * directly; for example, TargetDiscovery uses Messages.TargetDiscovery_1 as its progress label.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    /**
     * Base name of the properties bundle that the static initializer passes to
     * NLS.initializeMessages, together with this class, so that the fields can be filled.
     */
    private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.messages"; //$NON-NLS-1$

    /**
     * Field names double as bundle keys, so renaming a field also requires renaming its key in the
     * properties file.
     */
    public static String AbstractCommonBootableProbe_0;
    public static String AbstractCommonBootableProbe_1;
    public static String AbstractCommonBootableProbe_10;
    public static String AbstractCommonBootableProbe_11;
    public static String AbstractCommonBootableProbe_2;
    public static String AbstractCommonBootableProbe_3;
    public static String AbstractCommonBootableProbe_4;
    public static String AbstractCommonBootableProbe_5;
    public static String AbstractCommonBootableProbe_6;
    public static String AbstractCommonBootableProbe_7;
    public static String AbstractCommonBootableProbe_8;
    public static String AbstractCommonBootableProbe_9;
    public static String BootProbeUtility_0;
    public static String BootProbeUtility_1;
    public static String BootProbeUtility_10;
    public static String BootProbeUtility_11;
    public static String BootProbeUtility_12;
    public static String BootProbeUtility_13;
    public static String BootProbeUtility_14;
    public static String BootProbeUtility_15;
    public static String BootProbeUtility_4;
    public static String BootProbeUtility_9;
    public static String CleanUpHandler_0;
    public static String CleanUpHandler_1;
    public static String CleanUpHandler_2;
    public static String CleanUpHandler_3;
    public static String EmulatorsDB_0;
    public static String EmulatorsDB_1;
    public static String EmulatorsDB_2;
    public static String EmulatorsDB_3;
    public static String EmulatorsDB_4;
    public static String EmulatorsDB_5;
    public static String TargetDiscovery_1;
    public static String TargetDiscovery_14;
    public static String TargetDiscovery_15;
    public static String TargetDiscovery_16;
    public static String TargetDiscovery_18;
    public static String TargetDiscovery_3;
    public static String TargetDiscovery_4;
    public static String TargetDiscovery_5;
    public static String TargetDiscovery_6;
    public static String TargetDiscovery_8;
    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * The class only carries static fields, so the constructor is private to prevent instances.
     */
    private Messages() {
    }
}
