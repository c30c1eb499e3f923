/*
 * Builds the probe selection dialog for LinkServer launches and limits it to the probes passed in.
 * The LinkServer launch handler, when found, is the only handler the dialog is given. Each probe
 * the dialog finds is kept only if its serial-number identifier equals one made from the given
 * emus.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators;

import com.ralvelor.mcuxpresso.core.debug.launch.ILaunchConfigHandler;
import com.ralvelor.mcuxpresso.core.debug.launch.NXPLaunchConfigUtils;
import com.ralvelor.mcuxpresso.core.debug.launch.ProbesDialog;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.LinkServerLaunchConfigHandler;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.swt.widgets.Shell;

/**
 * Makes the probe selection dialog that offers the discovered LinkServer probes.
 */
public class EmulatorsDialogFactory {

	/**
	 * @return the dialog listing the LinkServer probes; only those among emus (the same probe,
	 *         by its identity) are offered
	 */
	public ProbesDialog createDialog(IProject project, Shell shell, IEmus[] emus, String emuDetails, boolean saveState,
			boolean hideSearchAll, ILaunchConfiguration launchConfig, boolean nonStop) {
		ILaunchConfigHandler handle = NXPLaunchConfigUtils.findHandle(LinkServerLaunchConfigHandler.HANDLE_ID);
		// When no handler is found, the dialog gets an empty list rather than null.
		List<ILaunchConfigHandler> extensions = handle != null ? Collections.singletonList(handle) : Collections.emptyList();
		// Identifiers are computed once here, so the filter compares strings: two IEmus objects
		// with the same identifier count as the same probe, and an empty emus array offers
		// nothing.
		final List<String> offered = Arrays.stream(emus).map(TargetDiscovery::buildSerialNumberIdentifier).toList();
		// The filter casts each probe's interface to IEmus before building its identifier.
		return new ProbesDialog(extensions, shell, project, launchConfig, emuDetails, false, saveState, hideSearchAll, nonStop,
				probe -> offered.contains(TargetDiscovery.buildSerialNumberIdentifier((IEmus) probe.getInterface())));
	}
}
