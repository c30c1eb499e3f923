/*
 * Launch shortcut for LinkServer probes that routes debug launches and flash operations through a
 * LinkServerLaunchConfigHandler before handing off to the inherited doLaunch and doFlash. The
 * "attach" parameter switches the shared handler into attach mode before the launch.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.ui;

import com.ralvelor.mcuxpresso.core.debug.launch.AbstractNXPLaunchConfigHandler;
import com.ralvelor.mcuxpresso.core.debug.launch.ILaunchConfigHandler;
import com.ralvelor.mcuxpresso.core.debug.launch.ProbeLaunchShortcut;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.LinkServerLaunchConfigHandler;

import java.util.Map;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.core.resources.IProject;

public class LinkServerCApplicationLaunchShortcut extends ProbeLaunchShortcut {
	
    /**
     * This one handler is shared by launch and getHandler, so the attach flag that launch sets is
     * still set afterwards.
     */
    private ILaunchConfigHandler handle = new LinkServerLaunchConfigHandler();
	
	public LinkServerCApplicationLaunchShortcut() {
	}
		
	protected void launch(IProject project, String parameter) {		
		// Any parameter other than "attach", including null, clears attach mode.
		if ("attach".equals(parameter)) {
			handle.attach(true);
		} else {
			handle.attach(false);
		}
		doLaunch(handle, project);
	}	
	
	@Override
	protected void flash(IProject project, boolean program, boolean erase, DataRequestMonitor<Boolean> rm, Map<String, Object> override) {
		// Flashing builds its own handler, so the shared handler's attach flag does not affect it.
		AbstractNXPLaunchConfigHandler handle = new LinkServerLaunchConfigHandler();
		doFlash(handle, project, program, erase, rm, override);
	}
			
	@Override
	protected ILaunchConfigHandler getHandler() {
		return handle;
	}	
}
