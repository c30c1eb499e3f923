/*
 * Adapts the generic SDK probe launch updater to PE probe launch configurations. The constructor
 * maps two manifest build ids onto the debug and release executable build configurations. Only
 * probe ids that pass the PE check are accepted. Init commands, run commands, the script path and
 * extra GDB client options are written into PE-specific launch attributes. Command strings are
 * trimmed, and options have their script placeholder and variables expanded before they are
 * stored.
 */
package com.ralvelor.mcuxpresso.core.debug.support.pe.launches.updaters;

import com.ralvelor.mcuxpresso.core.datamodels.debug.SDKAbstractProbeLaunchUpdater;

import org.eclipse.core.resources.IProject;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

public class PESdkLaunchUpdater extends SDKAbstractProbeLaunchUpdater {

    public PESdkLaunchUpdater(IProject p) {
        super(p);
        // The map is inherited: keys are manifest build ids and values are the matching build
        // configuration ids.
        manifestBuildDebugMap.put("com.ralvelor.mcuxpresso.core.debug.support.pemicro.debug", "com.crt.advproject.config.exe.debug");
        manifestBuildDebugMap.put("com.ralvelor.mcuxpresso.core.debug.support.pemicro.release", "com.crt.advproject.config.exe.release");
    }

    @Override
    protected boolean isCurrentProbeType(String probeId) {
        return isPeProbeType(probeId);
    }

    @Override
    protected String getManifestMetadataOption() {
        return "com.ralvelor.mcuxpresso.pemicro.options";
    }

    @Override
    protected void setInitAttributes(final ILaunchConfigurationWorkingCopy wc, final String init_commands) {
        // trim() is called without a null check, so callers must pass a non-null command string;
        // the same holds for setRunAttributes.
        wc.setAttribute("com.pemicro.debug.gdbjtag.pne.gdbClientOtherCommands", init_commands.trim()); //$NON-NLS-1$

    }

    @Override
    protected void setRunAttributes(final ILaunchConfigurationWorkingCopy wc, final String reset_commands) {
        wc.setAttribute("com.pemicro.debug.gdbjtag.pne.otherRunCommands", reset_commands.trim()); //$NON-NLS-1$
    }

    @Override
    protected void internalUpdateScript(final ILaunchConfigurationWorkingCopy wc, final String filemask) {
        wc.setAttribute("com.pemicro.debug.gdbjtag.pne.macScriptEnable", true); //$NON-NLS-1$
        // The script is enabled and resolved under the Script subfolder of supportFolder, so a
        // filemask of a.mac becomes supportFolder/Script/a.mac.
        wc.setAttribute("com.pemicro.debug.gdbjtag.pne.macScript", supportFolder + "/Script/" + filemask); //$NON-NLS-1$ //$NON-NLS-2$
    }

    @Override
    protected void setParamAttributes(final ILaunchConfigurationWorkingCopy wc, String init_params) {
        
        // A null init_params skips both expansions and is stored as null.
        if (init_params != null) {
            // The SDK_SCRIPTS placeholder is replaced before the general variable expansion, so it
            // always points at supportFolder/Script.
            init_params = init_params.replace("${SDK_SCRIPTS}", supportFolder + "/Script");//$NON-NLS-1$ //$NON-NLS-2$
            init_params = replaceVariables(init_params);
        }
        
        wc.setAttribute("com.pemicro.debug.gdbjtag.pne.gdbClientOtherOptions", init_params); //$NON-NLS-1$

    }
}
