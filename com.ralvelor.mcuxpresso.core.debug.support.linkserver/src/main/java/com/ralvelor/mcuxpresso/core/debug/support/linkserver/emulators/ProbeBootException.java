/*
 * Checked exception for a failed probe boot that carries the boot's captured output and log file
 * along with the message.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators;

import java.io.File;

public class ProbeBootException extends Exception
{

    private String output;

    private File logFile;

    private static final long serialVersionUID = 2636762278445150221L;

    public ProbeBootException(String msg, String output, File logFile)
    {
        super(msg);
        this.output = output;
        this.logFile = logFile;
    }

    /**
     * This wrapping form leaves output and logFile unset, so getOutput and getLogFile return null.
     */
    public ProbeBootException(Exception e)
    {
        super(e);
    }

    /**
     * @return Returns the logFile.
     */
    public File getLogFile()
    {
        return logFile;
    }

    /**
     * @return Returns the output.
     */
    public String getOutput()
    {
        return output;
    }
}
