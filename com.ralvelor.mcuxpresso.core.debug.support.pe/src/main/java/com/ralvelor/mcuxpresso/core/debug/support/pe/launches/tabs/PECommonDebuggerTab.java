/*
 * Overrides the common debugger tab's start-mode hook with an empty body, so this tab never writes
 * a start mode into the launch configuration.
 */
package com.ralvelor.mcuxpresso.core.debug.support.pe.launches.tabs;

import com.ralvelor.mcuxpresso.core.debug.launch.tabs.CommonDebuggerTab;

import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

public class PECommonDebuggerTab extends CommonDebuggerTab {

    @Override
    protected void setDebuggerStartMode(ILaunchConfigurationWorkingCopy config) {
        // start mode is left untouched
    }

}
