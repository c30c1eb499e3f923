/*
 * Chooses the probe kinds for the host's operating system and runs discovery for a project's part:
 * each enabled, suitable kind is initialised, booted when it needs it, and asked for its probes,
 * which are gathered in one list. The part comes from the project's target configuration when
 * there is one, else from the target given. The list may then be narrowed to probes of one name.
 * BootProbeUtility builds this class with nulls and uses only the kind list.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators;

import com.crt.config.database.TargetConfig;
import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.linux.EmuLinuxWinUSBProbe;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.linux.LinuxEmuCmsisDap;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.linux.LinuxEmuRedlink;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.linux.LinuxEmuRedlinkServer;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.mac.EmuMacWinUSBProbe;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.mac.MacEmuCmsisDap;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.mac.MacEmuRedlink;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.mac.MacEmuRedlinkServer;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.win.EmuWinHIDProbe2;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.win.EmuWinUSBProbe2;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.win.WinEmuCmsisDap;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.win.WinEmuRedlinkServer;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.services.CRTEmuServer;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.osgi.util.NLS;

/**
 * The probe kinds of this host: boots those that need it and collects the probes they discover
 * for the project's part.
 */
public class EmulatorsDB {

	/**
	 * Either may be null; without a project no target configuration is looked up, and without a
	 * target the part starts as "".
	 */
	private final String projectName;
	private final String target;

	public EmulatorsDB(String projectName, String target) {
		this.projectName = projectName;
		this.target = target;
	}

	/**
	 * @return the probe kinds of this operating system
	 */
	IEmuProbeHandler[] createProbeHandlers() {
		// Windows and Mac are tested first and any other host gets the Linux kinds; array order is
		// the order of booting and discovery, and so the order of the probes found.
		if (Utils.isWindows()) {
			return new IEmuProbeHandler[] { new WinEmuRedlinkServer(), new WinEmuCmsisDap(), new EmuWinUSBProbe2(), new EmuWinHIDProbe2() };
		}
		if (Utils.isMacOSX()) {
			return new IEmuProbeHandler[] { new MacEmuRedlinkServer(), new MacEmuCmsisDap(), new MacEmuRedlink(), new EmuMacWinUSBProbe() };
		}
		return new IEmuProbeHandler[] { new LinuxEmuRedlinkServer(), new LinuxEmuCmsisDap(), new LinuxEmuRedlink(), new EmuLinuxWinUSBProbe() };
	}

	/**
	 * Boots the enabled probe kinds suitable for the part that need it, then collects their probes.
	 * When emuDetails names a probe, only the probes of that name are kept, unless none has it.
	 * 
	 * @return the probes found, or null when discovery failed
	 */
	public IEmus[] getAvailableEmulators(TargetDiscovery targetDiscovery, String emuDetails, IProgressMonitor monitor) {
		// Core and vendor stay "" without a target configuration, while part falls back to the
		// target given.
		String core = ""; //$NON-NLS-1$
		String vendor = ""; //$NON-NLS-1$
		String part = target != null ? target : ""; //$NON-NLS-1$
		TargetConfig tc = projectName != null ? TargetConfig.findTargetConfig(projectName) : null;
		if (tc != null) {
			// A null core keeps ""; a vendor package, when present, replaces the given target with
			// its chip.
			core = tc.getCore() != null ? tc.getCore() : core;
			if (tc.getVendorPackage() != null) {
				vendor = tc.getVendorPackage().getVendor();
				part = tc.getVendorPackage().getChip();
			}
		}
		List<IEmus> found = new ArrayList<IEmus>();
		try {
			for (IEmuProbeHandler handler : createProbeHandlers()) {
				if (monitor.isCanceled()) {
					// Cancelling drops what was found so far and returns null, the same as a
					// failure.
					return null;
				}
				// Disabled or unsuitable kinds are skipped before initialisation, so they are
				// never booted or asked for probes.
				if (!handler.isEnabled() || !handler.isSuitableFor(core, vendor, part)) {
					continue;
				}
				// Every handler is initialised with the same discovery and the CRT_EMU_CM_REDLINK
				// value before boot or discovery.
				handler.initialize(targetDiscovery, CRTEmuServer.CRT_EMU_CM_REDLINK);
				if (handler.requiresBoot()) {
					monitor.subTask(NLS.bind(Messages.EmulatorsDB_0, handler.getName()));
					try {
						// The boot result is ignored and a failure is only logged, so discovery
						// still runs for that kind, unlike BootProbeUtility, where a failure stops
						// everything.
						handler.bootProbe(monitor);
					} catch (Exception e) {
						Reporter.log(Activator.getDefault().getPluginID(), NLS.bind(Messages.EmulatorsDB_1, handler.getName()), e);
					}
				}
				// A null result adds nothing.
				IEmus[] emus = handler.discoverEmulators(monitor);
				if (emus != null) {
					for (IEmus emu : emus) {
						found.add(emu);
					}
				}
			}
		} catch (Exception e) {
			// Any other exception from a handler abandons the whole search: it is logged and the
			// caller gets null, even if other kinds already found probes.
			Reporter.log(e);
			return null;
		}
		if (emuDetails != null) {
			List<IEmus> named = new ArrayList<IEmus>();
			for (IEmus emu : found) {
				// An exact, case-sensitive match on the emulator name.
				if (emuDetails.equals(emu.getEmulatorName())) {
					named.add(emu);
				}
			}
			// If no probe has the name, the filter is dropped; asking for "X" when only "A" and
			// "B" were found returns both.
			if (!named.isEmpty()) {
				return named.toArray(new IEmus[named.size()]);
			}
		}
		// With nothing found this is an empty array, not null, so null means only cancel or
		// failure.
		return found.toArray(new IEmus[found.size()]);
	}
}
