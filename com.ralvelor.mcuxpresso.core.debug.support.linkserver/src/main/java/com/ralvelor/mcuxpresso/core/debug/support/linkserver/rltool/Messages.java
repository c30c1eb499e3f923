/*
 * Localised texts for rltool process errors, read by RltoolProcess through NLS.bind.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.rltool;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
    private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.core.debug.support.linkserver.rltool.messages"; //$NON-NLS-1$

    private Messages() { }

    /**
     * Each public static field is filled from the bundle key with the same name, so renaming a
     * field means renaming its key.
     */
    public static String RltoolProcess_CommandExecutionFailed;
    public static String RltoolProcess_Internal_CommandExecutionFailed;
    public static String RltoolProcess_PortsNotOpened;
    public static String RltoolProcess_NotStartedOrDied;
    public static String RltoolProcess_IOStreamsNotAvailable;
    public static String RltoolProcess_TimeoutExecutingCommand;
    public static String RltoolProcess_Internal_TimeoutExecutingCommand;

    static
    {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }
}
