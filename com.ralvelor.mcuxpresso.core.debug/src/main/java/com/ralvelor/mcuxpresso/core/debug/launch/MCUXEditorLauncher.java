package com.ralvelor.mcuxpresso.core.debug.launch;

import com.crt.utils.general.Reporter;

import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.internal.ui.DebugUIPlugin;
import org.eclipse.ui.IEditorLauncher;

/**
 * Pops up the launch config dialog instead of opening the underlying file as a text file in an editor 
 */
public class MCUXEditorLauncher implements IEditorLauncher {

	/**
	 * This is the Eclipse Debug launch group, so the dialog opens with the Debug launch
	 * configurations.
	 */
	private static final String GROUP_ID = "org.eclipse.debug.ui.launchGroup.debug";
	
	public void open(IPath file) {
		
		// Any failure is only logged: no dialog appears and nothing is thrown to the caller.
		try {
			ILaunchManager manager = DebugPlugin.getDefault().getLaunchManager();
			
			// get the workspace file for the file system location
			IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
			// getFileForLocation gives null for a path outside the workspace.
			ILaunchConfiguration launch = manager.getLaunchConfiguration(root.getFileForLocation(file));
			
			DebugUIPlugin.openLaunchConfigurationEditDialog(DebugUIPlugin.getShell(), launch, GROUP_ID, null, true);
		} catch(Exception e) {
			Reporter.log(e);
		}
		
		
	}

}
