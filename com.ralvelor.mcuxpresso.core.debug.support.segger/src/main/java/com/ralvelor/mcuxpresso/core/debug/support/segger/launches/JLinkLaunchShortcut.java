/*
 * Probe launch shortcut that runs J-Link debug, attach and flash actions through
 * JLinkLaunchConfigHandler instances, passing the work on to the inherited doLaunch and doFlash.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger.launches;

import com.ralvelor.mcuxpresso.core.debug.launch.AbstractNXPLaunchConfigHandler;
import com.ralvelor.mcuxpresso.core.debug.launch.ILaunchConfigHandler;
import com.ralvelor.mcuxpresso.core.debug.launch.ProbeLaunchShortcut;

import java.util.Map;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.core.resources.IProject;

public class JLinkLaunchShortcut extends ProbeLaunchShortcut 
{

    /**
     * One handler is created per shortcut and shared by launch and getHandler, so the attach flag
     * set in launch stays on it.
     */
    private ILaunchConfigHandler handle = null;

    public JLinkLaunchShortcut()
    {
        handle = new JLinkLaunchConfigHandler();
    }

    /**
     * Process "attach" request.
     * @param project Project to be launched
     * @param parameter Launch configuration, but we only consider "attach"
     */
    protected void launch(IProject project, String parameter) {
        // Any parameter other than exactly "attach", including null, clears attach mode before
        // launching.
        if ("attach".equals(parameter)) {
            handle.attach(true);
        } else {
            handle.attach(false);
        }
        doLaunch(handle, project);
    }

    protected void flash(IProject project, boolean program, boolean verify, DataRequestMonitor<Boolean> rm,
            Map<String, Object> override) {
        // flash builds a fresh handler, so it does not see the attach flag stored on the shared
        // one.
        AbstractNXPLaunchConfigHandler handle = new JLinkLaunchConfigHandler();
        doFlash(handle, project, program, verify, rm, override);
    }

    @Override
    protected ILaunchConfigHandler getHandler() {
        return handle;
    }

}
