package com.ralvelor.mcuxpresso.core.debug.support.linkserver.rltool;

import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shares one rltool process per probe serial number and probe type. Callers hold references
 * through a count, and a process leaves the list only when a stop brings its count to zero.
 */
public final class RltoolManager {

    private static List<RltoolProcess> rltoolProcesses = new ArrayList<RltoolProcess>();

    /**
     * Returns the rltool executable found in the search directories.
     * 
     * @return Returns the full path to rltool or null if it's not
     *         found
     */
    public static File getServerExe() {
        return Utils.findInDirs(RltoolProcess.RLTOOL_EXE, true);
    }

    /**
     * Creates a new rltool process or reuses an existing (started) rltool
     * process if connected to the same probe
     * 
     * @param rltoolConfiguration The full configuration of the process to
     *            start
     * @return Returns the started process
     * @throws IOException if the process cannot be started
     */
    public static RltoolProcess startProcess(RltoolConfiguration rltoolConfiguration) throws IOException {
        RltoolProcess rltoolProcess = null;
        boolean newRltoolProcess = false;

        // Find by probeID
        rltoolProcess = findProcessByProbeSN(rltoolConfiguration);
        // A matching process that has died is passed to stopProcess, and a new one is started in
        // its place.
        if (rltoolProcess != null && !rltoolProcess.isAlive()) {
            stopProcess(rltoolProcess);
            rltoolProcess = null;
        }

        if (rltoolProcess == null) {
            rltoolProcess = new RltoolProcess(rltoolConfiguration);
            newRltoolProcess = true;
        }

        if (rltoolProcess != null) { // i.e. started successfully

            if (newRltoolProcess) {
                rltoolProcesses.add(rltoolProcess);
                Reporter.logDebug("com.ralvelor.mcuxpresso.core.debug.support.linkserver", "Started rltool with parameters: " + Arrays.toString(rltoolConfiguration.getArgs())); //$NON-NLS-1$ //$NON-NLS-2$
            } else {
                Reporter.logDebug("com.ralvelor.mcuxpresso.core.debug.support.linkserver", "Reusing rltool with parameters: " + Arrays.toString(rltoolConfiguration.getArgs())); //$NON-NLS-1$ //$NON-NLS-2$
            }
            // Every successful call adds one reference, so each must be paired with one
            // stopProcess call.
            rltoolProcess.incRefCount();
        }
        return rltoolProcess;
    }

    /**
     * Stops the process. The cached reference to that process is
     * dereferenced if the process does not run anymore.
     * 
     * @param rltoolProcess The rltoolProcess to stop
     */
    public static void stopProcess(RltoolProcess rltoolProcess) {
        int processIndx = rltoolProcesses.indexOf(rltoolProcess);
        if (processIndx >= 0) {
            // stop() returns true only when the count reaches zero and teardown ran. Until then
            // the process stays listed for reuse.
            if (rltoolProcesses.get(processIndx).stop()) {
                // Process is killed
                rltoolProcesses.remove(processIndx);
            }
            // else, the rltool process is still referenced and stays alive
        }
    }

    /**
     * Check if both configurations uses the same probe id configuration
     * 
     * @param config1 The first configuration
     * @param config2 The second configuration
     * @return Returns true if and only if both configurations refer to the
     *         same probe serial number and probe type
     */
    protected static boolean useSameProbeConfiguration(RltoolConfiguration config1, RltoolConfiguration config2) {
        String probeSN1 = config1.findArgValue("--probe");
        String probeSN2 = config2.findArgValue("--probe");
        String probeType1 = config1.findArgValue("--probetype");
        String probeType2 = config2.findArgValue("--probetype");
        // Two missing values count as a match. Configurations that both lack --probe and have the
        // same --probetype therefore share a process.
        if (((probeSN1 == null && probeSN1 == probeSN2) || (probeSN1 != null && probeSN1.equals(probeSN2)))
            && ((probeType1 == null && probeType1 == probeType2) || (probeType1 != null && probeType1.equals(probeType2)))) {
            return true;
        }

        return false;
    }

    /**
     * Find already running rltool process that uses the same probe SN as the
     * input configuration
     * 
     * @param rltoolConfiguration the configuration of the process we are
     *            looking a running clone
     * @return Returns the clone RltoolProcess or null
     */
    protected static RltoolProcess findProcessByProbeSN(final RltoolConfiguration rltoolConfiguration) {
        // When several match, the first in start order wins.
        RltoolProcess clone = rltoolProcesses.stream().filter((RltoolProcess rltoolProcess) -> {
            return useSameProbeConfiguration(rltoolConfiguration, rltoolProcess.getConfiguration());
        }).findFirst().orElse(null);
        return clone;
    }

}
