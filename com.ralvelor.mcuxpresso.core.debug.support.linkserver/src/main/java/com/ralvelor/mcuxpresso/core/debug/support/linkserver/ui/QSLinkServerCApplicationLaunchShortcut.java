/*
 * Quickstart panel link that starts a LinkServer debug session or a flash operation for the
 * current project. init reads the entry's options into three flags. isEnabled checks those flags
 * together with the state of a control-center launch handler and the project. linkSelected
 * validates the project, records this entry as the last one selected in each parent group, asks
 * for confirmation before a verify action, and then hands the flags to a new
 * LinkServerCApplicationLaunchShortcut.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.ui;

import com.crt.quickstart.extension.QSEntry;
import com.crt.quickstart.views.links.AbstractQSLink;
import com.crt.quickstart.views.links.ui.IQSBar;
import com.crt.utils.config.IQSEntryInternal;
import com.crt.utils.general.ProjectUtils;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.launch.AbstractNXPLaunchConfigHandler;
import com.ralvelor.mcuxpresso.core.debug.launch.ILaunchConfigHandler;
import com.ralvelor.mcuxpresso.core.debug.launch.NXPLaunchConfigUtils;
import com.ralvelor.mcuxpresso.core.debug.preferences.IPreferencesConstants;
import com.ralvelor.mcuxpresso.core.debug.ui.Utils;

import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.core.resources.IProject;
import org.eclipse.swt.graphics.Image;

public class QSLinkServerCApplicationLaunchShortcut extends AbstractQSLink {
	
	/**
	 * Set by init from the entry's options and passed unchanged to execute in linkSelected.
	 */
	private boolean attach = false;
	private boolean program = false;
	private boolean verify = false;	
	
	public QSLinkServerCApplicationLaunchShortcut() {
		super();
	}
			
	@Override
	public void init(IQSBar view, QSEntry entry) {
	    // Only whether an option exists matters. Its value is ignored.
	    attach = entry.getOption("attach") != null;
	    program = entry.getOption("program") != null;
	    verify = entry.getOption("verify") != null;		
	    Image img = entry.getImage();		
		super.init(view, entry, img, 64);
	}
		
        
	@Override
	public boolean isEnabled() {	    
	    ILaunchConfigHandler handle = NXPLaunchConfigUtils.findHandle("com.crt.ctrlcenter.launch.CRTLaunchConfigHandler");
	    // Program and verify links also require the handler's GUI flash programmer to be enabled.
	    // Other links need only the handler to be enabled and the project to be available.
	    if (program || verify) { //disable if no flash programmer and not enabled
	        if ((handle == null) || !handle.isEnabled() || !this.isProjectAvailable() || !((AbstractNXPLaunchConfigHandler)handle).getGuiFlashProgrammerEnablement())
	            return false;	    	
	    } else if ((handle == null) || !handle.isEnabled() || !this.isProjectAvailable()) 
            return false;	    
	    return true;
	}

	private boolean isProjectAvailable() {
		IProject project = getProject();
		IManagedBuildInfo buildInfo = getBuildInfo(project);
		// A project counts as available only when it exists, has managed build info, is open and
		// is a CDT project.
		return !(project == null || buildInfo == null || !project.isOpen() || !ProjectUtils.isCDTProject(project));
	}
	
	@Override
	public void linkSelected() {
		linkSelected(false);
	}

	@Override	
	public void linkSelected(boolean groupSelected) {		   	  
		if (!isProjectAvailable()) {
			// If no usable project is found, a message box is shown and nothing is launched.
			Reporter.showMessageBox(Messages.LaunchShortcut_1, Messages.LaunchShortcut_0, 4);
			return;				
		}
		if (NXPLaunchConfigUtils.preventDebug(getProject())) {
			return;				
		}

		// Every QSEntry parent records this entry as its last selection.
		for (IQSEntryInternal parent : entry.getParents()) {
			if (parent instanceof QSEntry) {
				((QSEntry)parent).setLastSelected(entry);
			}
		}
		
		// When the link is run as part of a group, the erase confirmation is skipped. Cancelling
		// the confirmation stops the launch.
		if (verify && !groupSelected) {
            boolean result = Utils.openOkCancelDialogWithToggle(IPreferencesConstants.FLASH_ERASE_TOGGLE_TITLE,
                    IPreferencesConstants.FLASH_ERASE_TOGGLE_MSG, IPreferencesConstants.FLASH_ERASE_TOGGLE_CONFIRM, "flashEraseToggle");
			if (!result)			   
			   return;   
		}
		
		LinkServerCApplicationLaunchShortcut ls = new LinkServerCApplicationLaunchShortcut();
		
		// The two null arguments are passed on for execute's remaining parameters.
		ls.execute(getProject(), attach, program, verify, null, null);
	}
}
