/*
 * Quickstart panel link that starts a J-Link debug, attach or flash action for the selected
 * project. init reads the attach, program and verify options from the entry once. isEnabled and
 * linkSelected then combine those flags with the registered J-Link handler and a project
 * availability check. linkSelected finally hands the flags to a new JLinkLaunchShortcut.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger.launches;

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

import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.core.resources.IProject;
import org.eclipse.swt.graphics.Image;

public class QSJLinkLaunchShortcut extends AbstractQSLink {
    /**
     * Set in init to whether the entry defines the matching option, whatever its value; each flag
     * is false until init runs.
     */
    private boolean attach = false;
    private boolean program = false;
    private boolean verify = false;

	@Override
	public void init(IQSBar view, QSEntry entry) {
		attach = entry.getOption("attach") != null;
		program = entry.getOption("program") != null;
		verify = entry.getOption("verify") != null;
		Image img = entry.getImage();
		super.init(view, entry, img, 64);
	}

	@Override
	public boolean isEnabled() {
		// The handler is looked up by class name on each call, so the link's state follows whether
		// that handler is registered and enabled.
		final ILaunchConfigHandler handle = NXPLaunchConfigUtils
				.findHandle("com.ralvelor.mcuxpresso.core.debug.support.segger.launches.JLinkLaunchConfigHandler");
		// A plain debug or attach link needs only the handler and an available project.
		if (!program && !verify) {
		    if (handle != null && handle.isEnabled() && isProjectAvailable()) {
		        return true;
		    } else {
		        return false;
		    }
		} else {
		        // Program and verify links also need the handler's GUI flash programmer
		        // enablement, and the cast expects the found handler to extend
		        // AbstractNXPLaunchConfigHandler.
		        if (handle != null && handle.isEnabled() && isProjectAvailable() && ((AbstractNXPLaunchConfigHandler)handle).getGuiFlashProgrammerEnablement()) {
		                return true;
		        } else {
		                return false;
		        }            
		}
	}

	/**
	 * A project counts as available only when it exists, has managed build info, is open and is a
	 * CDT project.
	 */
	private boolean isProjectAvailable() {
		final IProject project = getProject();
		final IManagedBuildInfo info = getBuildInfo(project);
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

	@Override
	public void linkSelected(boolean groupSelected) {
		// linkSelected does not rely on isEnabled: an unavailable project here produces a message
		// box and no launch.
		if (!isProjectAvailable()) {
			Reporter.showMessageBox(Messages.LaunchShortcut_1,
					Messages.LaunchShortcut_0, 4);
			return;
		}

		// When preventDebug returns true for the project, nothing further happens, not even the
		// parent update below.
		if(NXPLaunchConfigUtils.preventDebug(getProject())) {
            return; 
        }
		
		// Inform all parents of this selection
		for (final IQSEntryInternal parent : entry.getParents()) {
			// Only parents that are QSEntry instances record this entry as their last selection.
			if (parent instanceof QSEntry) {
				((QSEntry) parent).setLastSelected(entry);
			}
		}

		// A verify link selected on its own first asks for confirmation in a dialog whose toggle
		// is stored under flashEraseToggle; cancelling stops the action. When the link is selected
		// as part of a group, the dialog is skipped.
		if (verify && !groupSelected) {
			final boolean result = com.ralvelor.mcuxpresso.core.debug.ui.Utils
					.openOkCancelDialogWithToggle(
							IPreferencesConstants.FLASH_ERASE_TOGGLE_TITLE,
							IPreferencesConstants.FLASH_ERASE_TOGGLE_MSG,
							IPreferencesConstants.FLASH_ERASE_TOGGLE_CONFIRM,
							"flashEraseToggle");
			if (!result) {
				return;
			}
		}
		// A new shortcut is created for each selection, and execute receives the attach, program
		// and verify flags read in init.
		new JLinkLaunchShortcut().execute(getProject(), attach, program, verify, null, null);
	}
}
