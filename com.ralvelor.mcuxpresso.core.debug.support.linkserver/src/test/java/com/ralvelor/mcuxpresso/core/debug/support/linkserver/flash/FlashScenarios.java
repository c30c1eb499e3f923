/*
 * Sets up an erase work item the way the flash tool does, from a saved default launch
 * configuration, a discovery with the given probe selected, and a target configuration for the
 * vendor and chip. It then reports the erase command line and the result of running each given
 * command. The private Erase subclass fills the inherited flashInfo through getInfo and hands it
 * out for buildSpecifcCommand.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.flash;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.TargetConfig;
import com.ralvelor.mcuxpresso.core.debug.flash.AbstractFlashWorkItem;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.IEmus;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.TargetDiscovery;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.LinkServerLaunchConfigHandler;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

/**
 * Job 5 inside the framework: the erase command line the flash tool builds for a part and probe,
 * and the flash tool's run of a command with its exit code.
 */
public class FlashScenarios {

	/**
	 * @return the erase command line for the probe (stub executable, index) and the part, then the
	 *         outcome of running each command ("ok" or the error's message)
	 */
	public static List<String> erase(IEmus probe, String vendor, String chip, String[] commands) throws Exception {
		LinkServerLaunchConfigHandler handler = new LinkServerLaunchConfigHandler();
		ILaunchConfigurationWorkingCopy wc = DebugPlugin.getDefault().getLaunchManager()
				.getLaunchConfigurationType("com.crt.dsfdebug.crtmcu.launchType").newInstance(null, "flash"); //$NON-NLS-1$ //$NON-NLS-2$
		handler.setDefaults(wc);
		// The handler reads the saved copy returned by doSave, so it holds exactly the defaults
		// that were just set.
		handler.initializeFrom(wc.doSave());
		TargetDiscovery discovery = new TargetDiscovery(null, false, false);
		discovery.setSelectedEmulator(probe);
		TargetConfig tc = new TargetConfig("flashproject"); //$NON-NLS-1$
		tc.setVendorPackage(new ChipVendor(vendor, chip));
		Erase erase = new Erase(handler, discovery, tc);
		List<String> result = new ArrayList<>();
		result.add(erase.buildSpecifcCommand(erase.info()));
		for (String command : commands) {
			try {
				// Each command is wrapped and run on its own; a failure is caught so the later
				// commands still run, and its message is recorded in place of "ok".
				erase.flashAction(new NullProgressMonitor(), new AbstractFlashWorkItem.WrappedCommand(command));
				result.add("ok"); //$NON-NLS-1$
			} catch (Exception e) {
				result.add(e.getMessage());
			}
		}
		return result;
	}

	/** The erase work item for the discovery's probe and the part, as the flash tool sets it up. */
	private static final class Erase extends LinkServerEraseWorkItem {
		Erase(LinkServerLaunchConfigHandler handler, TargetDiscovery discovery, TargetConfig tc) {
			super(handler);
			// Filled once in the constructor, with null for getInfo's first and last arguments, so
			// info() always returns this same object.
			flashInfo = getInfo(null, discovery, tc, null);
		}

		AbstractFlashWorkItem.FlashInfo info() {
			return flashInfo;
		}
	}
}
