/*
 * Quickstart panel link that starts a PE debug, program or verify action for the selected project.
 * init sets the three mode flags from the entry's options. isEnabled requires the PE handler to be
 * registered and enabled and the project to be usable; program and verify also need the handler's
 * GUI flash programmer switch. linkSelected checks the project again, records the selection in
 * parent entries, asks for confirmation before a verify, and then hands the flags to a new
 * PELaunchConfigShortcut.
 */
package com.ralvelor.mcuxpresso.core.debug.support.pe.launches;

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
import com.ralvelor.mcuxpresso.core.debug.support.pe.Messages;
import com.ralvelor.mcuxpresso.core.debug.ui.Utils;

import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.core.resources.IProject;
import org.eclipse.swt.graphics.Image;

public class QSPELaunchConfigShortcut extends AbstractQSLink {
	private boolean attach = false;
	private boolean program = false;
	private boolean verify = false;
	
	public QSPELaunchConfigShortcut() {
	}

	@Override
	public void init(IQSBar view, QSEntry entry) {
		// Only the presence of each option matters; its value is ignored.
		attach = entry.getOption("attach") != null; //$NON-NLS-1$
		program = entry.getOption("program") != null; //$NON-NLS-1$
		verify = entry.getOption("verify") != null; //$NON-NLS-1$
		Image img = entry.getImage();
		super.init(view, entry, img, 64);
	}
	
	@Override
	public boolean isEnabled() {
		ILaunchConfigHandler handle = NXPLaunchConfigUtils.findHandle("com.ralvelor.mcuxpresso.core.datamodels.ui.launchers.PELaunchConfigHandler"); //$NON-NLS-1$
		// Program and verify links also depend on the handler's flash programmer enablement; plain
		// debug links do not.
		if (program || verify) {
			if (handle != null && handle.isEnabled() && isProjectAvailable()) {
				if (((AbstractNXPLaunchConfigHandler)handle).getGuiFlashProgrammerEnablement()) {
					return true;
				} else {
					return false;
				}
			}
		} else {
			if (handle != null && handle.isEnabled() && isProjectAvailable()) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * A usable project must exist, have managed build info, be open and be a CDT project.
	 */
	private boolean isProjectAvailable() {
		IProject project = getProject();
		IManagedBuildInfo info = getBuildInfo(project);
		if (project == null || info == null) {
			return false;
		}
		if (!project.isOpen() || !ProjectUtils.isCDTProject(project)) {
			return false;
		}
		return true;
	}

	@Override
	public void linkSelected() {
		linkSelected(false);
	}

	/**
	 * When groupSelected is true, the verify confirmation is skipped. After all checks pass,
	 * execution goes to a fresh PELaunchConfigShortcut with attach, program and verify flags and
	 * null for the last two arguments.
	 */
	@Override
	public void linkSelected(boolean groupSelected) {
		if (!isProjectAvailable()) {
			Reporter.showMessageBox(Messages.LaunchShortcut_1, Messages.LaunchShortcut_0, 4);
			return;
		}

		// When debugging is prevented for the project, the link returns silently.
		if (NXPLaunchConfigUtils.preventDebug(getProject())) {
			return;
		}
		
		// Only QSEntry parents record this entry as last selected.
		for (IQSEntryInternal parent: entry.getParents()) {
			if (parent instanceof QSEntry)
				((QSEntry) parent).setLastSelected(entry);
		}
		
		if (verify && !groupSelected) {
			// Cancelling the dialog aborts the action before anything is launched.
			boolean result = Utils.openOkCancelDialogWithToggle(IPreferencesConstants.FLASH_ERASE_TOGGLE_TITLE, IPreferencesConstants.FLASH_ERASE_TOGGLE_MSG, IPreferencesConstants.FLASH_ERASE_TOGGLE_CONFIRM, "flashEraseToggle"); //$NON-NLS-1$
			if (!result)
				return;
		}
			
		(new PELaunchConfigShortcut()).execute(getProject(), attach, program, verify, null, null);				
	}
	
}
