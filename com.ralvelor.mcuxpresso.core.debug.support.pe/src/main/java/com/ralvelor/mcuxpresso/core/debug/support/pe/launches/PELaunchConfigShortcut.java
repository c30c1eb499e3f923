/*
 * Launch shortcut that hands PE probe debug and flash requests to the ProbeLaunchShortcut helpers
 * with a PE configuration handler. Debug launches reuse the handler made in the constructor and
 * set its attach flag each time, while each flash request builds a fresh handler.
 */
package com.ralvelor.mcuxpresso.core.debug.support.pe.launches;

import com.ralvelor.mcuxpresso.core.debug.launch.AbstractNXPLaunchConfigHandler;
import com.ralvelor.mcuxpresso.core.debug.launch.ILaunchConfigHandler;
import com.ralvelor.mcuxpresso.core.debug.launch.ProbeLaunchShortcut;

import java.util.Map;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.core.resources.IProject;

public class PELaunchConfigShortcut extends ProbeLaunchShortcut {
	private ILaunchConfigHandler handle;
	
	public PELaunchConfigShortcut() {
		handle = new PELaunchConfigHandler();
	}
	
	@Override
	protected void launch(IProject project, String parameter) {
		// Any other parameter, including null, selects a normal debug launch instead of attaching.
		if ("attach".equals(parameter)) { //$NON-NLS-1$
			handle.attach(true);
		} else {
			handle.attach(false);
		}
		
		doLaunch(handle, project);
	}

	@Override
	protected void flash(IProject project, boolean program, boolean verify, DataRequestMonitor<Boolean> rm, 
			Map<String, Object> override) {
		// The local handler shadows the field, so flashing leaves the shared handler's attach
		// setting untouched.
		AbstractNXPLaunchConfigHandler handle = new PELaunchConfigHandler();
		doFlash(handle, project, program, verify, rm, override);
	}
	
	@Override
	protected ILaunchConfigHandler getHandler() {
		return handle;
	}
}
