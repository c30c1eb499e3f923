/*
 * Forms the base for PEMicro flash work items: it builds the argument list for the PEMicro GDB
 * server flasher and then runs it. buildCommand requires a TargetConfig for the project, resolves
 * a probe, and adds that probe's interface arguments. When the handler enables advanced options it
 * adds the speed, object file and device arguments, followed by the subclass's
 * buildSpecificCommand lines. PemicroUtil turns the list into a command string and array using the
 * working copy. flashAction later passes that argument list to the flasher, streaming each output
 * message to the console.
 */
package com.ralvelor.mcuxpresso.core.debug.support.pe.flash;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.TargetConfig;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.flash.AbstractFlashWorkItem;
import com.ralvelor.mcuxpresso.core.debug.launch.AbstractNXPLaunchConfigHandler;
import com.ralvelor.mcuxpresso.core.debug.launch.IDebugProbe;
import com.ralvelor.mcuxpresso.core.debug.launch.NXPLaunchConfigUtils;
import com.ralvelor.mcuxpresso.core.debug.support.pe.launches.PELaunchConfigHandler;
import com.ralvelor.mcuxpresso.core.debug.support.pe.launches.PEProbe;
import com.ralvelor.mcuxpresso.core.debug.ui.properties.AbstractUIProperty;
import com.pemicro.debug.gdbjtag.pne.api.IPemicroUtil;
import com.pemicro.debug.gdbjtag.pne.api.PemicroUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.osgi.util.NLS;

public abstract class PEFlashWorkItem extends AbstractFlashWorkItem {

	/**
	 * Subclasses end each "option=value" pair with this separator, and buildCommand splits on it
	 * so each pair becomes one argument.
	 */
	protected static final String SEPARATOR = "\n"; //$NON-NLS-1$
	protected static final String EQUAL = "="; //$NON-NLS-1$
	protected static final String CMD_PROGRAMMING_TYPE = "-programmingtype"; //$NON-NLS-1$
	protected static final String CMD_RESET = "-runafterprogramming"; //$NON-NLS-1$
	protected static final String CMD_CYCLONE_IMAGE = "-createcycloneimage"; //$NON-NLS-1$
	private static final String CMD_ADV_OBJECT = "-flashobjectfile"; //$NON-NLS-1$
	private static final String CMD_ADV_DEVICE = "-device"; //$NON-NLS-1$
	private static final String CMD_ADV_SPEED = "-speed"; //$NON-NLS-1$

	protected static final String CMD_PROGRAMMING_TYPE_ERASE = "3"; //$NON-NLS-1$

	private static final String KINETIS = "kinetis";


	/**
	 * Lowercased Kinetis family names that take the adapted-device path instead of direct device
	 * conversion.
	 */
	private static final List<String> EXCLUDED_FAMILIES = Arrays.asList("kw4x");

	/**
	 * Shared PEMicro helper used to list interfaces, format arguments and launch the flasher.
	 */
	private PemicroUtil utils;

	public PEFlashWorkItem(String name, AbstractNXPLaunchConfigHandler handler) {
		super(name, handler);
		utils = new PemicroUtil();
		// Message type 1 tags ordinary flasher output; flashAction logs failures with type 3.
		defaultMessageType = 1;
	}


	@Override
	public List<? extends AbstractUIProperty> getOptions() {
		// PEMicro flash items expose no extra UI options.
		return null;
	}

	protected abstract String getTitle();

	protected abstract String buildSpecificCommand(FlashInfo flashInfo);

	@Override
	public WrappedCommand buildCommand() throws Exception {
		final List<String> userCmds = new ArrayList<>();

		// check if project backed by TargetConfig
		final String projectName = handler.getProject().getName();
		final TargetConfig targetConfig = TargetConfig.findTargetConfig(projectName);
		// Without a TargetConfig there is no chip data for the device argument, so the build stops
		// with an error here.
		if (targetConfig == null) {
			final String msg = String.format(Messages.PEFlashWorkItem_9, projectName);
			throw new Exception(msg);
		}
		IDebugProbe probe = null;

		// When this check passes, the probe is chosen by its stored serial (the probe's serial, as
		// PELaunchConfigHandler.setSerial leaves it through setProbeInfo).
		if (handler.getWorkingCopy() != null && handler.checkProbe(probe, handler.getProject(), handler.getWorkingCopy())) {
			final List<IDebugProbe> probes = new ArrayList<IDebugProbe>();
			final String storedSerial = NXPLaunchConfigUtils.getSerialNumber(handler.getWorkingCopy());
			final List<IPemicroUtil.PemicroInterface> interfaces = utils.getPemicroInterfaces();
			for (IPemicroUtil.PemicroInterface intf : interfaces) {
				IDebugProbe found = new PEProbe(handler, intf);
				if (PELaunchConfigHandler.allowedProbe(found)) {

					probes.add(found);
				}
			}
			// If no allowed interface matches the stored serial, probe stays null, and no
			// interface arguments are added.
			for (IDebugProbe p : probes) {
				String checkprobe = p.getProbeSerial();
				if (checkprobe.equals(storedSerial)) {
					probe = p;
					break;
				}
			}
		}
		else {

			// An explicitly chosen advanced probe takes precedence; only when there is none is the
			// user prompted to discover one.
			if (handler.getAdvProbe() != null) {
				probe = handler.getAdvProbe();
			}
			else {
				probe = handler.promptDiscovery(probe, handler.getProject(), handler.getWorkingCopy(),
						new ILaunchConfiguration[] { handler.getWorkingCopy() });
			}
		}
		{
			if (probe != null) {
				if (probe.getInterface() instanceof IPemicroUtil.PemicroInterface) {
					String gdbinterface = utils.getGDBInterfaceString((IPemicroUtil.PemicroInterface) probe.getInterface());
					// The interface string can hold several space-separated tokens, such as a port
					// and an interface; each token becomes a separate argument.
					String[] portAndInterface = gdbinterface.split(" ");
					userCmds.addAll(Arrays.asList(portAndInterface));
				}
			}
		}


		// flashInfo is stored on the item because addAdvanced reads its filename and target
		// configuration.
		this.flashInfo = getInfo(probe, null, targetConfig, getExecutable());

		String command = buildSpecificCommand(flashInfo);
		String[] commands = null;

		IPath home = null;
		try {
			final IProject project = targetConfig.getProject();
			if (project != null) {
				final IManagedBuildInfo info = ManagedBuildManager.getBuildInfo(project);
				if (info != null) {
					final IConfiguration cfg = info.getDefaultConfiguration();
					if (cfg != null) {
						final String name = cfg.getName();
						final IFolder folder = project.getFolder(name);
						if (folder.exists()) {
							home = folder.getLocation();
						}
					}
				}
				if (home == null) {
					home = project.getLocation();
				}
			}

			// With the erase command this gives "-programmingtype=3\n ", which splits into
			// "-programmingtype=3" and " ", so the space ends up as a separate last item.
			command += " "; //$NON-NLS-1$

			// Advanced arguments go after the interface tokens and before the subclass lines, so
			// the final order is interface, speed, object file, device, specific options.
			if (handler.isAdvancedOptions()) {
				addAdvanced(userCmds, flashInfo);
			}

			for (String item : command.split(SEPARATOR)) {
				userCmds.add(item);
			}

			// The string form is for display and the array form is for execution; both are built
			// from the same working copy and argument list.
			command = utils.previewGDBFlashCommands(handler.getWorkingCopy(), userCmds);
			commands = utils.previewGDBFlashCommandsArray(handler.getWorkingCopy(), userCmds);

		} catch (Exception e) {
			// Failures are reported rather than thrown, so a WrappedCommand is still returned,
			// possibly with the raw specific command and a null array.
			Reporter.reportException("com.ralvelor.mcuxpresso.core.debug.support.pe", e); //$NON-NLS-1$
		}

		// flashAction consumes this result through asArgsList(false).
		return new WrappedCommand(command, commands);
	}

	/**
	 * Relies on the handler being a PELaunchConfigHandler, because the device lookup casts to it.
	 * Chip names are compared in lowercase: a platform of "Kinetis" becomes "kinetis", and a
	 * family of "KW4x" becomes "kw4x". That family is excluded, so the adapted-name path is used
	 * for it.
	 */
	private void addAdvanced(List<String> userCmds, FlashInfo flashInfo) {
		/**
		 * Append the advanced options
		 */
		String adv_speed = (String) getValue("com.ralvelor.mcuxpresso.pemicro.flash.speed", null, handler.getProbeOptions(), handler.getOverride()); //$NON-NLS-1$

		// The speed value is trimmed so surrounding whitespace does not end up in the "-speed="
		// argument.
		userCmds.add(CMD_ADV_SPEED + EQUAL + adv_speed.trim());

		userCmds.add(CMD_ADV_OBJECT + EQUAL + flashInfo.filename);


		final ChipVendor chipVendor = flashInfo.targetConfig.getVendorPackage();


		String platform = Optional.ofNullable(chipVendor.getDb().getVendorFamily(chipVendor)).map(String::toLowerCase)
				.orElse(null);
	    String family = Optional.ofNullable(chipVendor.getFamily()).map(String::toLowerCase)
	    		.orElse(null);

		String adaptedChip = ((PELaunchConfigHandler)handler).getAdapted(chipVendor, flashInfo.targetConfig.getProject());


		if (KINETIS.equals(platform) && !EXCLUDED_FAMILIES.contains(family)) {

			// Direct conversion is only available for Kinetis chips outside the excluded families
			userCmds.add(CMD_ADV_DEVICE + EQUAL +
					utils.convertFreescaleDevice(getDevice(handler.getWorkingCopy(), chipVendor)));
		} else {
			// For other platforms and the excluded families, look up the adapted chip name.
			final String adapted = ((PELaunchConfigHandler)handler).adapt(adaptedChip);
			if (adapted != null) {
				userCmds.add(CMD_ADV_DEVICE + EQUAL + adapted);
			} else {
				final String message = NLS.bind("Unable to find matching PEMicro device for ''{0}''.", //$NON-NLS-1$
						chipVendor.getText());
 				Reporter.reportError("PEMicro support in MCUXpressoIDE", message); //$NON-NLS-1$
			}
        }
	}

	/**
	 * Uses the chip name from the vendor package by default; a PEMicro device name stored in the
	 * working copy overrides it. If that attribute cannot be read, the error is logged and the
	 * chip name is kept.
	 */
	private String getDevice(ILaunchConfigurationWorkingCopy wc, final ChipVendor chipVendor) {
		String device = chipVendor.getChip();
		if (wc != null) {
			try {
				device = wc.getAttribute("com.pemicro.debug.gdbjtag.pne.PE.DEVICE_NAME", device); //$NON-NLS-1$
			} catch (CoreException e) {
				Reporter.log(e);
			}
		}
		return device;
	}

	@Override
	protected void flashAction(IProgressMonitor monitor, WrappedCommand command) throws Exception {
		Exception ex = null;


		try {
			assert (command.asArgsList(false) != null);
			boolean result = utils.launchGDBServerFlasher(command.asArgsList(false),  msg -> {
				logConsoleMsg(handler, msg, defaultMessageType);
				return true;
			});

			// We got some information, let's check
			if (!result) {
				// The failure is stored and thrown after the try block, so the catch below, which
				// logs at error type 3, handles only exceptions raised by the launch itself.
				ex = new Exception(Messages.PEFlashWorkItem_10);
			}
		} catch (Exception e) {
			// Writes a generic failure line followed by the exception text to the console before
			// the exception is rethrown.
			logConsoleMsg(handler, Messages.PEFlashWorkItem_11, 3);
			logConsoleMsg(handler, e.getMessage(), 3);
			ex = e;
		}

		if (ex != null) {
			throw ex;
		}
	}

}
