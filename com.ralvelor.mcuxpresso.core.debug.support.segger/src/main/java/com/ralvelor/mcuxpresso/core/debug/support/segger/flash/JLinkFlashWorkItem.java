/*
 * Builds and runs J-Link Commander flash commands for a project. buildCommand collects the target
 * config and the probe, then calls the subclass's buildSpecificCommand and appends the device,
 * probe-selection and interface options. buildScriptFile writes the commander script file into the
 * project folder and ends it with the quit command. flashAction runs the finished command through
 * ExecCommandWithProgress on the UI thread, then rethrows any failure on the calling thread.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger.flash;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.TargetConfig;
import com.crt.config.database.partssupport.AbstractChipConfigurationDatabase;
import com.crt.utils.general.ExecCommand;
import com.crt.utils.general.ExecCommandWithProgress;
import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.datamodels.SDKChipVendorDatabase;
import com.ralvelor.mcuxpresso.core.datamodels.debug.SDKDebugHelper;
import com.ralvelor.mcuxpresso.core.debug.flash.AbstractFlashWorkItem;
import com.ralvelor.mcuxpresso.core.debug.launch.AbstractNXPLaunchConfigHandler;
import com.ralvelor.mcuxpresso.core.debug.launch.IDebugProbe;
import com.ralvelor.mcuxpresso.core.debug.support.segger.Messages;
import com.ralvelor.mcuxpresso.core.debug.support.segger.launches.JLinkLaunchConfigHandler;
import com.ralvelor.mcuxpresso.core.debug.support.segger.server.JLinkGdbServer;

import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.widgets.Display;

/**
 * Build a flash command or a part of command
 *
 */
public abstract class JLinkFlashWorkItem extends AbstractFlashWorkItem {

	/**
	 * getFlashTool picks JLink.exe on Windows and JLinkExe elsewhere.
	 */
	protected static final String FLASH_TOOL_WIN = "JLink.exe"; //$NON-NLS-1$
	protected static final String FLASH_TOOL = "JLinkExe"; //$NON-NLS-1$
	public static final String SCRIPT_JLINK = "script.jlink"; //$NON-NLS-1$
	/**
	 * Commands for the commander script; buildScriptFile appends OPT_SCRIPT_QUIT after whatever
	 * script it is given.
	 */
	protected static final String OPT_SCRIPT_EXITONERROR = "ExitOnError 1"; //$NON-NLS-1$
	protected static final String OPT_SCRIPT_LOAD = "loadfile"; //$NON-NLS-1$
	protected static final String OPT_SCRIPT_RESET = "r"; //$NON-NLS-1$
	protected static final String OPT_SCRIPT_HALT = "h"; //$NON-NLS-1$
	protected static final String OPT_SCRIPT_QUIT = "qc"; //$NON-NLS-1$
	protected static final String OPT_SCRIPT_ERASE = "erase"; //$NON-NLS-1$
	protected static final String OPT_SCRIPT_RESURRECT = "unlock"; //$NON-NLS-1$
	/**
	 * Command-line options; buildCommand itself adds OPT_DEVICE and either OPT_USB or OPT_IP.
	 */
	protected static final String OPT_IF = "-if"; //$NON-NLS-1$
	protected static final String OPT_SPEED = "-speed"; //$NON-NLS-1$
	protected static final String OPT_DEVICE = "-device"; //$NON-NLS-1$
	protected static final String OPT_SCRIPT = "-commanderscript"; //$NON-NLS-1$
	protected static final String OPT_IP = "-ip"; //$NON-NLS-1$
	protected static final String OPT_USB = "-SelectEmuBySN"; //$NON-NLS-1$


	public JLinkFlashWorkItem(String title, AbstractNXPLaunchConfigHandler handler) {
		super(title, handler);
		// Sets the inherited default message type to IStatus.INFO.
		defaultMessageType = IStatus.INFO;
	}

	/**
	 * Just exec command
	 */
	protected void flashAction(final IProgressMonitor monitor, final WrappedCommand command) throws Exception {
		// The child process gets the launch manager's native environment, with the case of
		// variable names preserved.
		Map<String, String> nativeEnvironment = DebugPlugin.getDefault().getLaunchManager().getNativeEnvironmentCasePreserved();
		final String[] envp = ExecCommand.buildEnvpFromMap(nativeEnvironment);
		final ExecCommandWithProgress cmd = new ExecCommandWithProgress(this, false, envp);
		// Progress is marked unknown only when this item is a JLinkEraseWorkItem.
		cmd.setUnknownProgress(this instanceof JLinkEraseWorkItem);
		// A one-element array lets the anonymous Runnable hand an exception back, since a captured
		// local must be effectively final.
		final Exception ex[] = new Exception[1];

		// syncExec blocks until run has finished on the UI thread, so ex[0] is final by the time
		// it is checked below.
		Display.getDefault().syncExec(new Runnable() {

			public void run() {
				int result = 0;
				try {
					result = cmd.exec(command.asString(true), getTitle(), monitor);
					// A non-zero exit code becomes an exception carrying that code, for example an
					// exit code of 1 formatted into the message.
					if (result != 0) {
						String msg = String.format(Messages.JLinkFlashWorkItem_5, result);
						ex[0] = new Exception(Messages.JLinkFlashWorkItem_6 + msg);
					}
				} catch (Exception e) {
					// When exec throws there is no exit code, so -1 is reported; the message and
					// the exception text are both logged at level 3.
					result = -1;
					String msg = String.format(Messages.JLinkFlashWorkItem_7, result);
					handler.consoleLog(msg, 3);
					handler.consoleLog(e.getMessage(), 3);
					ex[0] = e;
				}
			}
		});
		if (ex[0] != null) {
			throw ex[0];
		}
	}

	/**
	 * Resolves the device name for -device. With a launch config, the stored segger.device
	 * attribute wins, defaulting to the chip id. Without one, an SDK database supplies
	 * compatible_device.segger, or else adaptDevice is given the SDK core name. Any other database
	 * goes straight to adaptDevice with a null core name, and its result replaces the id as
	 * returned. Read errors are logged and leave the last value in place.
	 */
	protected String getDevice(ILaunchConfiguration wc, ChipVendor chipVendor, IProject project, TargetConfig tc) {
		String deviceId = chipVendor.getChip();
		String deviceName = chipVendor.getText();
		if (wc != null) {
			String chipFromConfig;
			try {
				chipFromConfig = wc.getAttribute("com.ralvelor.mcuxpresso.segger.device", deviceId); //$NON-NLS-1$
				deviceId = chipFromConfig;
			} catch (CoreException e) {
				Reporter.log(e);
			}
		} else {
			String temp;
			final AbstractChipConfigurationDatabase db = chipVendor.getDb();
			if (db instanceof SDKChipVendorDatabase) {
				temp = SDKDebugHelper.getProbeDeviceId(chipVendor, project, "compatible_device.segger"); //$NON-NLS-1$
				if (temp != null) {
					deviceId = temp;
				}
				// Adapting the id is only tried when the SDK gives no segger-compatible id.
				if (temp == null) {
					try {
						String sdkCoreName = SDKDebugHelper.getSdkCoreName(chipVendor, project);
						temp = ((JLinkLaunchConfigHandler) handler).adaptDevice(deviceId, deviceName, tc, sdkCoreName);
						if (temp != null) {
							deviceId = temp;
						}
					} catch (Exception e) {
						Reporter.log(e);
					}

				}
			} else {
				try {
					deviceId = ((JLinkLaunchConfigHandler) handler).adaptDevice(deviceId, deviceName, tc, null);
				} catch (Exception e) {
					Reporter.log(e);
				}
			}
		}
		return deviceId;
	}

	protected String getFlashTool() {
		String tool;
		if (Utils.isWindows()) {
			tool = FLASH_TOOL_WIN;
		} else {
			tool = FLASH_TOOL;
		}
		return tool;
	}

	public WrappedCommand buildCommand() throws Exception {
		String projectName = handler.getProject().getName();
		TargetConfig targetConfig = TargetConfig.findTargetConfig(projectName);
		if (targetConfig == null) {
			String msg = String.format(Messages.JLinkFlashWorkItem_8, projectName);
			throw new Exception(msg);
		}
		IDebugProbe probe = null;
		// probe is still null when checkProbe sees it. Attached probes are matched against the
		// stored "type=serial" string: stored "USB=123" matches a probe of type USB with serial
		// 123. If none matches, probe stays null.
		if (handler.getWorkingCopy() != null && handler.checkProbe(probe, handler.getProject(), handler.getWorkingCopy())) {
			List<IDebugProbe> probes = new ArrayList<IDebugProbe>();
			ILaunchConfigurationWorkingCopy wc = handler.getWorkingCopy();
			String storedSerial = wc.getAttribute("com.ralvelor.mcuxpresso.segger.select", ""); //$NON-NLS-1$ //$NON-NLS-2$
			JLinkGdbServer.getAttached(probes, (JLinkLaunchConfigHandler) handler, new NullProgressMonitor());
			for (IDebugProbe p : probes) {
				String checkProbe = p.getProbeType() + "=" + p.getProbeSerial(); //$NON-NLS-1$
				if (checkProbe.equals(storedSerial)) {
					probe = p;
					break;
				}
			}
		} else {
			// Without a working copy, or when checkProbe fails, the advanced probe is used if one
			// is set; otherwise the user is prompted to discover one.
			if (handler.getAdvProbe() != null) {
				probe = handler.getAdvProbe();
			} else {
				probe = handler.promptDiscovery(probe, handler.getProject(), handler.getWorkingCopy(), new ILaunchConfiguration[] {
						handler.getWorkingCopy() });
			}
		}

		// The flashInfo field is set here because buildSpecificCommand and getDevice below read
		// it.
		flashInfo = getInfo(probe, null, targetConfig, getExecutable());
		String command = buildSpecificCommand(flashInfo);

		try {

			// home becomes the default build configuration's folder if that folder exists,
			// otherwise the project location.
			IPath home = null;
			final IProject project = targetConfig.getProject();

			if (project != null) {
				final IManagedBuildInfo info = ManagedBuildManager.getBuildInfo(project);
				if (null != info) {
					final IConfiguration cfg = info.getDefaultConfiguration();
					if (null != cfg) {
						final String name = cfg.getName();
						IFolder folder = project.getFolder(name);
						if (folder.exists()) {
							home = folder.getLocation();
						}
					}
				}
				if (home == null) {
					home = project.getLocation();
				}
			}
			// Each common option is appended after the tool-specific part and followed by a space,
			// giving for example "<specific> -device X  -SelectEmuBySN 123 ".
			command += " "; //$NON-NLS-1$
			String device = getDevice(handler.getWorkingCopy(), flashInfo.targetConfig.getVendorPackage(), flashInfo.targetConfig.getProject(),
					flashInfo.targetConfig);
			command += OPT_DEVICE;
			command += " "; //$NON-NLS-1$
			command += device;
			command += " "; //$NON-NLS-1$
			command += " "; //$NON-NLS-1$
			// A probe type containing "usb" in any case selects the probe by serial; any other
			// type passes the serial as the IP address.
			command += probe.getProbeType().toLowerCase().contains("usb") ? OPT_USB : OPT_IP; //$NON-NLS-1$
			command += " "; //$NON-NLS-1$
			command += probe.getProbeSerial();
			command += " "; //$NON-NLS-1$
			String debugInterface = getInterface(handler.getWorkingCopy(), flashInfo.targetConfig);
			// Only the JTAG interface adds "-JTAGConf -1,-1".
			if ("JTAG".equals(debugInterface)) { //$NON-NLS-1$
				command += "-JTAGConf -1,-1"; //$NON-NLS-1$
				command += " "; //$NON-NLS-1$
			}

		} catch (Exception e) {
			// A failure here is reported, and the command built up to that point is still
			// returned.
			Reporter.reportException("com.ralvelor.mcuxpresso.core.debug.support.segger", e); //$NON-NLS-1$
		}

		return new WrappedCommand(command);
	}

	/**
	 * Subclasses return the tool-specific start of the command from the flashInfo gathered in
	 * buildCommand.
	 */
	protected abstract String buildSpecificCommand(FlashInfo info);

	/**
	 * Reads the segger.options launch attribute, which defaults to an empty string. With no launch
	 * config, or when reading fails, it falls back to the flash.additional value from the advanced
	 * options and override.
	 */
	protected String getAdditionalOptions(ILaunchConfiguration launch, TargetConfig target) {
		if (launch != null) {
			String additionalOptions;
			try {
				additionalOptions = launch.getAttribute("com.ralvelor.mcuxpresso.segger.options", ""); //$NON-NLS-1$ //$NON-NLS-2$
				return additionalOptions;
			} catch (CoreException e) {
				Reporter.log(e);
			}

		}
		Object value = getValue("com.ralvelor.mcuxpresso.flash.additional", null, handler.getAdvOptions(), handler.getOverride()); //$NON-NLS-1$
		return value.toString();
	}

	/**
	 * The interface defaults to "SWD" in the launch config. Without a launch config, or when
	 * reading fails, it is taken from the probe options.
	 */
	protected String getInterface(ILaunchConfiguration launch, TargetConfig target) {
		if (launch != null) {
			String speed;
			try {
				speed = launch.getAttribute("com.ralvelor.mcuxpresso.segger.if", "SWD"); //$NON-NLS-1$ //$NON-NLS-2$
				return speed;
			} catch (CoreException e) {
				Reporter.log(e);
			}

		}
		Object speed = getValue("com.ralvelor.mcuxpresso.flash.jlink.interface", null, handler.getProbeOptions(), handler.getOverride()); //$NON-NLS-1$
		return speed.toString();
	}

	/**
	 * The speed defaults to "4000" in the launch config. Without a launch config, or when reading
	 * fails, it is taken from the probe options.
	 */
	protected String getSpeed(ILaunchConfiguration launch, TargetConfig target) {
		if (launch != null) {
			String speed;
			try {
				speed = launch.getAttribute("com.ralvelor.mcuxpresso.segger.speed", "4000"); //$NON-NLS-1$ //$NON-NLS-2$
				return speed;
			} catch (CoreException e) {
				Reporter.log(e);
			}

		}
		Object speed = getValue("com.ralvelor.mcuxpresso.flash.jlink.speed", null, handler.getProbeOptions(), handler.getOverride()); //$NON-NLS-1$
		return speed.toString();
	}

	/**
	 * The path is built with portable '/' separators under the project root.
	 */
	protected String buildScriptFile(String script) {
		String path = handler.getProject().getLocation().toPortableString();
		String scriptName = path + "/" + SCRIPT_JLINK; //$NON-NLS-1$
		try {
			// A null script writes nothing, but the path is still returned.
			if (script != null) {
				PrintWriter out = new PrintWriter(scriptName);
				out.print(script);
				out.print("\n"); //$NON-NLS-1$
				// The script is followed by a newline and "qc", so J-Link Commander quits once the
				// script's commands have run.
				out.print(OPT_SCRIPT_QUIT);
				out.flush();
				out.close();
				// The project is refreshed one level deep so the workspace sees the new or changed
				// script file.
				handler.getProject().refreshLocal(IResource.DEPTH_ONE, null);
			}
		} catch (FileNotFoundException | CoreException e) {
			Reporter.log(e);
		}
		return scriptName;
	}

	protected String buildScript(final FlashInfo flashInfo) {
		// Writes the inherited script field; the flashInfo argument plays no part.
		String scriptName = buildScriptFile(script);

		return scriptName;
	}

	/**
	 * @param script A script built specially for flash configuration or debug selected configuration
	 */
	@Override
	public void setSpecificScript(final String script) {
		super.setSpecificScript(script);
		// The script file is rewritten as soon as a new script is set, not when the command is
		// built.
		buildScriptFile(script);
	}

}
