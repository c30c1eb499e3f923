/*
 * Holds localized message strings: the static block below fills each public static String field
 * from the messages bundle, matching keys to field names.
 */
package com.ralvelor.mcuxpresso.trace.core.linkserver;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.trace.core.linkserver.messages"; //$NON-NLS-1$

    private Messages() {
        // do not instatiate
    }

    public static String RltoolService_MightNotBeRunning;
    public static String ImportService_ImportFailed;
    public static String Swo_Unsupported_Message;
    public static String ImportFileService_UnzipJob;
    public static String ImportFileService_UnzipTask;
    public static String CreateNewFileFailed;
    public static String ImportService_DiskSpaceError;
    public static String ImportService_UnexpectedFileFormat;
    public static String CMSISRltoolBasedModel_CMSISRltool_Linked_Energy_Unsupported;
    static {
        // This runs once when the class loads, so the fields are set before any caller reads them.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }
}
