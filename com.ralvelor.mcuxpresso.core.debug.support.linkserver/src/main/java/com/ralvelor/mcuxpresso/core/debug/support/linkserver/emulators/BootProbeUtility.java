/*
 * Walks this host's probe kinds, boots each enabled one that needs it, counts successful boots and
 * reports the count in an information box; any boot failure ends the walk with a
 * ProbeBootException.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators;

import com.crt.utils.general.Reporter;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * Boots every enabled probe kind of this host that needs a boot, and tells the user the result.
 */
public class BootProbeUtility {

	/**
	 * @param title the title of the messages, the command's name
	 * @throws ProbeBootException the failure of a boot, with the tool's output
	 */
	public void bootProbes(Shell shell, String title, IProgressMonitor monitor) throws ProbeBootException {
		int booted = 0;
		// The EmulatorsDB gets null project and target because only its list of probe kinds is
		// used here.
		for (IEmuProbeHandler handler : new EmulatorsDB(null, null).createProbeHandlers()) {
			if (monitor.isCanceled()) {
				// Cancelling returns without showing any message.
				return;
			}
			if (!handler.isEnabled() || !handler.requiresBoot()) {
				continue;
			}
			monitor.subTask(NLS.bind(Messages.BootProbeUtility_0, handler.getName()));
			try {
				// Only a true result counts; false neither counts nor stops the loop.
				if (handler.bootProbe(monitor)) {
					booted++;
				}
			} catch (ProbeBootException e) {
				// A ProbeBootException passes through unchanged and anything else is wrapped in
				// one, so callers see a single exception type and later probe kinds aren't booted.
				throw e;
			} catch (Exception e) {
				throw new ProbeBootException(e);
			}
		}
		// With nothing booted the first message is shown; otherwise the count is bound into the
		// second, so two booted kinds put 2 in it.
		Reporter.showMessageBox(title, booted == 0 ? Messages.BootProbeUtility_1 : NLS.bind(Messages.BootProbeUtility_4, Integer.valueOf(booted)),
				SWT.ICON_INFORMATION);
	}
}
