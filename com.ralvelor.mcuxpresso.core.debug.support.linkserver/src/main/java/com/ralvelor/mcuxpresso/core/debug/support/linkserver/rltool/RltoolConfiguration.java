/*
 * Holds the argument array for the rltool process and works out its data pipe name and control
 * port from it. When "--client" is present, that flag and its value are replaced in place with
 * "-o" and a generated pipe name, and preInitDataPort is set. The stored array is the caller's
 * array, so the caller sees the rewrite too.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.rltool;

import com.crt.utils.general.PipeUtils;
import com.crt.utils.general.Reporter;

public class RltoolConfiguration {

    protected String[] processArgs;
    protected String dataPort;
    protected int controlPort;
    /**
     * False unless "--client" was found; RltoolProcess then creates the pipe before launching.
     */
    protected boolean preInitDataPort;

    public RltoolConfiguration(String[] processArgs) {
        this.processArgs = processArgs;
        this.dataPort = "";
        this.controlPort = -1;

        int index = findArgIndex("--client", this.processArgs);
        if (index >= 0) {
            // Adjust the port parameter to a unique one
            String dataPortStr = this.processArgs[index + 1];
            try {
                @SuppressWarnings("unused")
                Integer value = Integer.valueOf(dataPortStr);
                this.dataPort = dataPortStr;
            } catch (NumberFormatException e) {
                Reporter.log(e);
            }

            long uniqueID = System.currentTimeMillis();
            // Example: with "--probe ABC" and "--coreindex 0" this gives the pipe base name
            // followed by "pipe_rltool_ABC_0_" and the current milliseconds. A missing flag
            // appears as "null" in the name.
            this.dataPort = String.format("%spipe_rltool_%s_%s_%d", PipeUtils.getPipeBaseName(), findArgValue("--probe"),
                    findArgValue("--coreindex"), uniqueID);
            this.processArgs[index] = "-o";
            this.processArgs[index + 1] = this.dataPort;
            preInitDataPort = true;
        }

        String controlPortStr = findArgValue("--control", processArgs);
        // port lookup in args is in the format "host:port"
        if (controlPortStr != null) {
            // "localhost:3333" becomes "3333". A value without a colon is kept whole, because
            // indexOf gives -1 and the substring starts at 0.
            controlPortStr = controlPortStr.substring(controlPortStr.indexOf(':') + 1);
        }
        // A missing or non-numeric value throws NumberFormatException, which is logged, and
        // controlPort stays -1.
        try {
            this.controlPort = Integer.valueOf(controlPortStr);
        } catch (NumberFormatException e) {
            Reporter.log(e);
        }
    }

    public String[] getArgs() {
        return processArgs;
    }

    /**
     * Returns the element after the first match. A flag that is the last element counts as not
     * found, and of duplicates the first one wins.
     */
    protected String findArgValue(String argName, String[] args) {
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals(argName)) {
                if (i < args.length - 1) // if no more args after result
                                         // discard and we did not find
                                         // the result.
                {
                    return args[i + 1];
                }
            }
        }
        return null;
    }

    protected int findArgIndex(String argName, String[] args) {
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals(argName)) {
                if (i < args.length - 1) // if no more args after result
                                         // discard and we did not find
                                         // the result.
                {
                    return i;
                }
            }
        }
        return -1;
    }

    public String findArgValue(String argName) {
        return findArgValue(argName, this.processArgs);
    }

    public String getDataPort() {
        return dataPort;
    }

    public int getControlPort() {
        return controlPort;
    }

}
