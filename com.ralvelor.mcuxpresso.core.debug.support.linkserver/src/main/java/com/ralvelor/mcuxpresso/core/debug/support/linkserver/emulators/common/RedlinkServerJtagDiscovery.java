/*
 * Checks a Redlink server probe before discovery and builds a JtagConfig from the server's core
 * list, with the emulator handler supplying probe status, core lines and the dialog title. Before
 * SWD discovery it loops while the probe reports a core reference count above zero: OK terminates
 * launches and re-reads the status, and Cancel marks the progress monitor as cancelled. getCurrent
 * returns null when the launch asks for "jtag" on a probe without JTAG. Otherwise it turns each
 * core line into an entry through the entry factory. When JTAG is off and multi-SWD is enabled,
 * the config extension and name switch to their SWD forms.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common;

import com.crt.utils.general.CRTErrorDialog;
import com.crt.utils.general.KeyValuePair;
import com.crt.utils.general.Reporter;
import com.crt.utils.gui.SWTUtils;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.ConnectionDetails;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.TargetDiscovery;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag.AbstractJtagDiscovery;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag.IJtagEntry;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag.JtagConfig;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.LaunchScriptUtils;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.client.RedlinkProbeStatus;

import java.util.ArrayList;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.model.IProcess;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class RedlinkServerJtagDiscovery extends AbstractJtagDiscovery {
	
	/**
	 * Error dialog that makes Cancel the default button and, when AUTOMATED_MODE is set, logs the
	 * message and returns OK without opening.
	 */
	public static class LocalErrorDialog extends CRTErrorDialog {

		public LocalErrorDialog(Shell parentShell, String dialogTitle,
				String message, IStatus status, int displayMask) {
			super(parentShell, dialogTitle, message, status, displayMask);
		}
		
		@Override
		protected void createButtonsForButtonBar(Composite parent) {
			/* Make the cancel button the default one */
			super.createButtonsForButtonBar(parent);
			// Cancel becomes the default, so pressing Enter in the discovery warning does not lead
			// to launches being terminated.
			Button id = getButton(IDialogConstants.CANCEL_ID);
			if (id!=null) id.getShell().setDefaultButton(id);
		}
		
		public int open() {
			// Returning OK means that, in discoverSWDTargets, automated runs go on to
			// terminateLaunches without a prompt.
			if (AUTOMATED_MODE) {
				Reporter.log(super.message);
				setReturnCode(Window.OK);
				return Window.OK;
			}
			return super.open();
		}
	}

	/**
	 * Handed to Reporter.errorDialog so the probe-busy warning is shown through LocalErrorDialog.
	 */
	public static class LocalErrorDialogFactory implements Reporter.IErrorDialogFactory {
		public ErrorDialog createErrorDialog(Shell parentShell, String dialogTitle, String message, IStatus status, int displayMask) {
			return new LocalErrorDialog(parentShell, dialogTitle, message, status, displayMask);
		}
	}

	/**
	 * Source of probe status, the core list and the name used as the dialog title.
	 */
	private final RedlinkServerEmuHandler fRedlinkEmuHandler;
	
	public RedlinkServerJtagDiscovery(TargetDiscovery targetDiscovery, RedlinkServerEmuHandler redlinkEmu) {
		super(targetDiscovery);
		fRedlinkEmuHandler = redlinkEmu;
	}

	@Override
	protected void discoverSWDTargets(IProgressMonitor subMon) {
		subMon.subTask(Messages.RedlinkServerJtagDiscovery_0);
		// Check to see if there are any targets active
		try {
			RedlinkProbeStatus probeStatus = getRedlinkEmuHandler().getProbeStatus();
			// A null status ends the check at once; otherwise the user is asked again until no
			// core is referenced or Cancel is chosen.
			while (probeStatus != null && probeStatus.getCoreRefCount() > 0) {
				String[] textOKCancel = SWTUtils.getOKCancelText();
				int buttons = 2;
				String mainMsg = Messages.RedlinkServerJtagDiscovery_1;
				// The "\n%s\n" placeholder is filled below with an empty string, and the second of
				// the OK/Cancel texts is put into the trailing message.
				String statusMsg = Messages.RedlinkServerJtagDiscovery_2 + "\n%s\n" //$NON-NLS-1$
						+ String.format(Messages.RedlinkServerJtagDiscovery_4, textOKCancel[1]);
				String additionalMsg = ""; //$NON-NLS-1$
				String statusReason = String.format(statusMsg, additionalMsg);
				IStatus istatus = new Status(IStatus.WARNING, Activator.getDefault().getPluginID(), statusReason);
				int response = Reporter.errorDialog(getName(), mainMsg, istatus, buttons, new LocalErrorDialogFactory());
				// Any response other than Cancel is taken as consent to terminate launches.
				if (response == IDialogConstants.CANCEL_ID) {
					subMon.setCanceled(true);
					return;
				}
				terminateLaunches();
				// The status is read again with the true argument before the loop condition is
				// retested.
				probeStatus = getRedlinkEmuHandler().getProbeStatus(true);
			}
		}
		catch (Exception e) {
			// Any failure is logged, reported and turns into a cancelled monitor.
			Reporter.log(e);
			Activator.getDefault().reportError(e.getMessage());
			subMon.setCanceled(true);
		}
	}
	
	@Override
	protected String getConfigExtension() {
		// Both conditions must hold: with JTAG enabled, or without multi-SWD support, the base
		// extension is used.
		if (isJtagEnabled() == false && supportsMultiSWD()) {
			return "swd"; //$NON-NLS-1$
		}
		return super.getConfigExtension();
	}

	@Override
	protected JtagConfig getCurrent(ConnectionDetails details, IProgressMonitor pm) {
		pm.subTask(Messages.RedlinkServerJtagDiscovery_7);
		ArrayList<IJtagEntry> entries = new ArrayList<IJtagEntry>();		
		try {
			RedlinkProbeStatus probeStatus = getRedlinkEmuHandler().getProbeStatus();
			
			// Null when the details carry no launch utilities or the script has no debug-interface
			// variable.
			KeyValuePair useJtag = details.getLaunchUtils() != null ? details.getLaunchUtils().findVariable(LaunchScriptUtils.VAR_INTERNAL_DEBUG_INTERFACE) : null;
			// Aborts only when the status is known, the probe lacks JTAG and the variable equals
			// "jtag" exactly, case included.
			if (probeStatus != null && probeStatus.hasJTAG() == false && useJtag != null && useJtag.getValue() != null && useJtag.getValue().equals("jtag")) { //$NON-NLS-1$
				// Abort the discover process
				String msg = String.format(Messages.RedlinkServerJtagDiscovery_8, probeStatus.getDescription());
				Reporter.errorDialog(getName(), msg, new Status(IStatus.WARNING, Activator.getDefault().getPluginID(), msg + "\n\n" + Messages.RedlinkServerJtagDiscovery_10 + Messages.RedlinkServerJtagDiscovery_11)); //$NON-NLS-1$
				// Null tells the caller that no configuration was found.
				return null;
			}
			
			entries = getCoreEntries(getRedlinkEmuHandler().getCoreList(details));
			return new JtagConfig(entries);
		} catch (Exception e) {
			Reporter.log(e);
			Activator.getDefault().reportError(e.getMessage());
			return null;
		}
	}
	

	/**
	 * Lines the factory can't parse, or that it returns as null for disabled cores, are dropped.
	 * With three entries, index 0 becomes TDO, index 2 becomes TDI and index 1 keeps its position.
	 * A single entry gets no position change.
	 */
	private ArrayList<IJtagEntry> getCoreEntries(String[] strings) {
		ArrayList<IJtagEntry> entries = new ArrayList<IJtagEntry>();
		for(String string : strings) {
			IJtagEntry entry = RedlinkServerJtagEntryFactory.getDefault().createJtagEntry(string);
			if (entry != null) {
				entries.add(entry);
			}
		}
		// Convert first and last entry to TDO and TDI
		if (entries.size() > 1) {
			entries.get(0).setPosition(IJtagEntry.JtagPosition.TDO);
			entries.get(entries.size() - 1).setPosition(IJtagEntry.JtagPosition.TDI);
		}
		return entries;
	}

	@Override
	protected String getJtagName() {
		if (isJtagEnabled() == false && supportsMultiSWD()) {
			return Messages.RedlinkServerJtagDiscovery_12;
		}
		return super.getJtagName();
	}
	
	private String getName() {
		return getRedlinkEmuHandler().getName();
	}

	protected RedlinkServerEmuHandler getRedlinkEmuHandler() {
		return fRedlinkEmuHandler;
	}

	@Override
	protected boolean supportsMultiSWD() {
		// Multi-SWD support follows isMultiSWDEnabled directly.
		return isMultiSWDEnabled();
	}
	
	/**
	 * Terminates each launch that has more than one process and can terminate, sleeping 500 ms
	 * after each one. A launch with zero or one process is left running. An exception stops the
	 * loop and is reported.
	 */
	private void terminateLaunches() {
		try {
			ILaunchManager launchManager = DebugPlugin.getDefault().getLaunchManager();
			ILaunch[] launches = launchManager.getLaunches();
			for (ILaunch launch : launches) {
				IProcess[] processes = launch.getProcesses();
				if (processes.length > 1 && launch.canTerminate()) {
					launch.terminate();
					Thread.sleep(500);
				}
			}
		}
		catch (Exception e) {
			Activator.getDefault().reportException(e);
		}
	}
	
}
