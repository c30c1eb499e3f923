package com.ralvelor.mcuxpresso.core.debug.support.linkserver;

import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.ConnectionDetails;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.IEmus;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.DapInfo;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag.IJtagDiscovery;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.install.LinkServerInstallUtils;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.BundledMcuLinkFirmwareUpdate;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.NXPProbe;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.preferences.LinkServerPathResolver;
import com.ralvelor.mcuxpresso.core.debug.types.ProbeFirmwareUpdate;

import com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.LinkServerLaunchConfigHandler;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfigurationType;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchManager;

/**
 * The jobs run inside the framework (called by the tests through {@link OsgiRunner}); each
 * answers what the plug-in's classes produced, as text.
 */
public class JobScenarios {

	/**
	 * Job 1: the attributes the LinkServer handler writes into a new launch configuration of its
	 * type, and for the probe chosen (of that name) for it.
	 */
	public static Map<String, String> launchConfiguration(String probeName) throws Exception {
		ILaunchConfigurationType type = DebugPlugin.getDefault().getLaunchManager()
				.getLaunchConfigurationType("com.crt.dsfdebug.crtmcu.launchType"); //$NON-NLS-1$
		ILaunchConfigurationWorkingCopy wc = type.newInstance(null, "linkserver"); //$NON-NLS-1$
		LinkServerLaunchConfigHandler handler = new LinkServerLaunchConfigHandler();
		handler.setDefaults(wc);
		NXPProbe probe = new NXPProbe(new McuLink(probeName), handler);
		handler.setSerial(probe, wc, probe.getProbeType());
		Map<String, String> attributes = new TreeMap<>();
		for (Map.Entry<String, Object> e : wc.getWorkingCopy().getAttributes().entrySet()) {
			attributes.put(e.getKey(), String.valueOf(e.getValue()));
		}
		return attributes;
	}

	/**
	 * A debug launch of a new LinkServer launch configuration: the error its launch delegate ends
	 * with (no GDB here), or null.
	 */
	public static String debugLaunch() throws Exception {
		ILaunchConfigurationType type = DebugPlugin.getDefault().getLaunchManager()
				.getLaunchConfigurationType("com.crt.dsfdebug.crtmcu.launchType"); //$NON-NLS-1$
		ILaunchConfigurationWorkingCopy wc = type.newInstance(null, "debug"); //$NON-NLS-1$
		new LinkServerLaunchConfigHandler().setDefaults(wc);
		// as written by this version of the launch tabs
		wc.setAttribute("com.crt.ctrlcenter.version", 6); //$NON-NLS-1$
		try {
			wc.launch(ILaunchManager.DEBUG_MODE, new NullProgressMonitor());
			return null;
		} catch (CoreException e) {
			return e.getMessage();
		}
	}

	/**
	 * Job 5: the erase command line for an MCU-Link and a part, then the flash tool's run of the
	 * commands.
	 */
	public static List<String> flashErase(String vendor, String chip, String[] commands) throws Exception {
		return com.ralvelor.mcuxpresso.core.debug.support.linkserver.flash.FlashScenarios.erase(
				new McuLink("MCU-Link CMSIS-DAP V3.150"), vendor, chip, commands); //$NON-NLS-1$
	}

	/**
	 * Job 6: the version and API checks of two LinkServer installations and the firmware update
	 * an MCU-Link of that name is offered, run.
	 */
	public static List<String> firmwareUpdate(String linkServer, String otherLinkServer, String probeName) {
		System.setProperty(Utils.LINKSERVER_BINARIES_PROPERTY, Path.of(linkServer, "binaries").toString()); //$NON-NLS-1$
		List<String> result = new ArrayList<>();
		result.add(LinkServerInstallUtils.getLinkServerVersion(Path.of(linkServer)).toString());
		result.add(String.valueOf(LinkServerPathResolver.checkCompatibility(linkServer)));
		result.add(String.valueOf(LinkServerPathResolver.checkCompatibility(otherLinkServer)));
		NXPProbe probe = new NXPProbe(new McuLink(probeName), null);
		for (ProbeFirmwareUpdate update : probe.getFirmwareUpdates()) {
			result.add(update.installableVersion());
			IStatus status = ((BundledMcuLinkFirmwareUpdate) update).run(new NullProgressMonitor());
			result.add(status.getSeverity() + " " + status.getMessage()); //$NON-NLS-1$
		}
		return result;
	}

	/** An MCU-Link as the Redlink server lists it. */
	public static final class McuLink implements IEmus {
		private final String name;

		public McuLink(String name) {
			this.name = name;
		}

		@Override
		public String getEmulatorName() {
			return "MCU-LINK"; //$NON-NLS-1$
		}

		@Override
		public int getIndex() {
			return 1;
		}

		@Override
		public String getManufacturer() {
			return "NXP Semiconductors"; //$NON-NLS-1$
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public String getShortname() {
			return "SN42"; //$NON-NLS-1$
		}

		@Override
		public String getStubExeName() {
			return "crt_emu_cm_redlink"; //$NON-NLS-1$
		}

		@Override
		public String getStubParameter(IJtagDiscovery.ConnectionType connectionType, IJtagDiscovery.WireType wireType) {
			return null;
		}

		@Override
		public boolean isConnected() {
			return true;
		}

		@Override
		public Boolean supportsTrace() {
			return null;
		}

		@Override
		public Boolean supportsDebug() {
			return Boolean.TRUE;
		}

		@Override
		public Boolean supportsAnalog() {
			return null;
		}

		@Override
		public String[] getStubDebugOptions() {
			return new String[0];
		}

		@Override
		public IStatus postConnect(ConnectionDetails details) {
			return null;
		}

		@Override
		public void close() {
		}

		@Override
		public void shutdown() {
		}

		@Override
		public IJtagDiscovery getJtagDiscovery() {
			return null;
		}

		@Override
		public String postProcessCommandLine(boolean debugMode, String baseCmnDriver) {
			return baseCmnDriver;
		}

		@Override
		public String getUniqueSerialNumber() {
			return getShortname();
		}

		@Override
		public DapInfo getDapInfo() {
			return DapInfo.EMPTY_INFO;
		}
	}
}
