/*
 * Supplies the probe-specific parts of the SDK launch update: which manifest configuration ids
 * mean debug and release builds, which probe ids the update applies to, which metadata key holds
 * the server options, and under which launch attributes the init commands, run commands, script
 * and options are stored. These are hooks of the base updater.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger.launches.updaters;

import com.ralvelor.mcuxpresso.core.datamodels.debug.SDKAbstractProbeLaunchUpdater;

import org.eclipse.core.resources.IProject;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

/**
 * Applies the SDK manifest's SEGGER debug configurations (scripts, init/run commands, server
 * options) to a J-Link launch configuration.
 */
public class JLinkSdkLaunchUpdater extends SDKAbstractProbeLaunchUpdater {

    public JLinkSdkLaunchUpdater(IProject p) {
        super(p);
        // Entries go into the inherited map, keyed by manifest configuration id.
        manifestBuildDebugMap.put("com.ralvelor.mcuxpresso.core.debug.support.segger.debug", DEBUG_BUILD_CONFIGURATION_TYPE); //$NON-NLS-1$
        manifestBuildDebugMap.put("com.ralvelor.mcuxpresso.core.debug.support.segger.release", RELEASE_BUILD_CONFIGURATION_TYPE); //$NON-NLS-1$
    }

    @Override
    protected boolean isCurrentProbeType(String probeId) {
        return isSeggerProbeType(probeId);
    }

    @Override
    protected String getManifestMetadataOption() {
        return "com.ralvelor.mcuxpresso.segger.options"; //$NON-NLS-1$
    }

    @Override
    protected void setInitAttributes(final ILaunchConfigurationWorkingCopy wc, final String init_commands) {
        // Whitespace around the command block is trimmed before storing; the run commands below
        // are handled the same way.
        wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.initCommands", init_commands.trim()); //$NON-NLS-1$
    }

    @Override
    protected void setRunAttributes(final ILaunchConfigurationWorkingCopy wc, final String reset_commands) {
        wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.runCommands", reset_commands.trim()); //$NON-NLS-1$
    }

    @Override
    protected void internalUpdateScript(final ILaunchConfigurationWorkingCopy wc, final String filemask) {
        // The script is stored as a path under the SDK_SCRIPTS variable, left unexpanded in the
        // attribute.
        wc.setAttribute("com.ralvelor.mcuxpresso.segger.jlinkscriptfile", "${SDK_SCRIPTS}/" + filemask); //$NON-NLS-1$ //$NON-NLS-2$
    }

    @Override
    protected void setParamAttributes(final ILaunchConfigurationWorkingCopy wc, String init_params) {
        // Unlike the commands, the options are stored untrimmed.
        wc.setAttribute("com.ralvelor.mcuxpresso.segger.options", init_params); //$NON-NLS-1$
    }
}
