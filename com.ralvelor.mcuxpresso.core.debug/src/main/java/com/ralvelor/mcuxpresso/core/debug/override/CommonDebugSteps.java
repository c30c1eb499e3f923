/*
 * Loads the extra image and symbol files listed in the launch attributes into GDB. Each entry has
 * its path variables expanded and its file checked. Intel HEX and binary input is converted into a
 * temporary ELF, while ELF input is used in place. Load and add-symbol-file CLI commands are then
 * built for the entry. Commands are queued only after every entry has been processed, so a failing
 * entry stops the step before anything is sent to GDB. A counting monitor completes the caller's
 * monitor when all commands have finished and then deletes the temporary ELFs.
 */
package com.ralvelor.mcuxpresso.core.debug.override;

import com.crt.utils.bfutils.ElfConverter;
import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.Activator;
import com.ralvelor.mcuxpresso.core.debug.Messages;
import com.ralvelor.mcuxpresso.core.debug.launch.IMCUXDebugConstants;
import com.ralvelor.mcuxpresso.core.debug.launch.tabs.ImageAndSymbolsSettings;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.debug.core.CDebugUtils;
import org.eclipse.cdt.dsf.concurrent.CountingRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.gdb.service.command.IGDBControl;
import org.eclipse.cdt.dsf.mi.service.command.commands.CLICommand;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.variables.VariablesPlugin;
import org.eclipse.osgi.util.NLS;

/**
 * Shared steps between different kinds of startup processes.
 */
public class CommonDebugSteps {

	/**
	 * A null or empty setting list completes the monitor right away and sends nothing.
	 */
	public static void stepLoadExtraImages(DsfSession fSession, Map<String, Object> fAttributes, RequestMonitor requestMonitor) {
		List<String> setting = CDebugUtils.getAttribute(fAttributes,
				"com.crt.ctrlcenter.symbolsAndImagesGroupSettings", IMCUXDebugConstants.ATTR_SYMBOLS_AND_IMAGES_SETTINGS_DEFAULT); //$NON-NLS-1$

		if (setting != null && !setting.isEmpty()) {
			DsfServicesTracker fTracker = new DsfServicesTracker(Activator.getDefault().getBundle().getBundleContext(),
					fSession.getId());
			IGDBControl fCommandControl = fTracker.getService(IGDBControl.class);
			// The tracker is disposed as soon as the control service is obtained; only that
			// reference is used later.
			fTracker.dispose();

			List<String> commandList = new ArrayList<>();
			List<ImageAndSymbolsSettings> symbolsSettingsList = ImageAndSymbolsSettings.attributeToObject(setting);

			// Sized to the entry count because each entry creates at most one temporary file.
			ArrayList<Path> temporaryELFs = new ArrayList<>(symbolsSettingsList.size());

			for (ImageAndSymbolsSettings symbolSetting : symbolsSettingsList) {
				File file;
				try {
					// Expands Eclipse string variables in the configured path. A failed expansion
					// ends the whole step with an error status naming the unexpanded path.
					file = new File(
							VariablesPlugin.getDefault().getStringVariableManager().performStringSubstitution(symbolSetting.file()));
				} catch (CoreException e) {
					Reporter.log(e);
					requestMonitor.setStatus(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.debug", //$NON-NLS-1$
							NLS.bind(Messages.CommonDebugSteps_0, symbolSetting.file()), e));
					requestMonitor.done();
					return;
				}
				// A missing path or a directory rejects the step, naming only the file's short
				// name.
				if (!file.exists() || !file.isFile()) {
					requestMonitor.setStatus(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.debug", //$NON-NLS-1$
							NLS.bind(Messages.CommonDebugSteps_1, file.getName())));
					requestMonitor.done();
					return;
				}

				String loadableELF = null;

				// Create temp ELF path if needed
				if (!symbolSetting.format().equals(ImageAndSymbolsSettings.FileFormat.ELF)) {
					try {
						Path elfPath = Files.createTempFile(null, ".elf"); //$NON-NLS-1$
						temporaryELFs.add(elfPath);
						loadableELF = elfPath.toAbsolutePath().toString();
					} catch (IOException e) {
						Reporter.log(e);
						requestMonitor.done();
						return;
					}
				} else {
					loadableELF = file.getAbsolutePath();
				}

				// Create ELF
				boolean success = switch (symbolSetting.format()) {
					case INTEL_HEX -> ElfConverter.convertHex(file, loadableELF);
					case ELF -> true;
					case BINARY -> ElfConverter.convertBin(file, loadableELF);
				};

				if (!success) {
					requestMonitor.setStatus(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.debug", //$NON-NLS-1$
							NLS.bind(Messages.CommonDebugSteps_2, file.getAbsolutePath())));
					requestMonitor.done();
					return;
				}

				// Double backslash is needed for GDB
				loadableELF = loadableELF.replace("\\", "\\\\"); //$NON-NLS-1$
				loadableELF = Utils.quoteString(loadableELF);

				// Both values are hex digits without a prefix, and "0x" is prepended below. The
				// load command strips surrounding whitespace from the offset, while the
				// add-symbol-file command uses it unchanged.
				String loadOffset = symbolSetting.loadOffset();
				String textaddress = symbolSetting.textAddressSymbol();

				if (symbolSetting.loadImage()) {
					// For example, offset "1000" produces: load "a.elf" 0x1000.
					String gdbCommand = "load " + loadableELF; //$NON-NLS-1$
					if (!loadOffset.isBlank()) {
						gdbCommand += " 0x" + loadOffset.strip(); //$NON-NLS-1$
					}
					commandList.add(gdbCommand);
				}
				if (symbolSetting.loadSymbols()) {
					// For example, text address "8000" and offset "1000" produce: add-symbol-file
					// "a.elf" 0x8000 -o 0x1000.
					String gdbCommand = "add-symbol-file " + loadableELF; //$NON-NLS-1$
					if (!textaddress.isBlank()) {
						gdbCommand += " 0x" + textaddress; //$NON-NLS-1$
					}
					if (!loadOffset.isBlank()) {
						gdbCommand += " -o 0x" + loadOffset; //$NON-NLS-1$
					}
					commandList.add(gdbCommand);
				}
			}

			// If no commands in the list, just continue start up sequence
			if (commandList.size() > 0) {
				// The counting monitor runs on the GDB control's executor. handleCompleted first
				// forwards the result to requestMonitor and only then deletes the temporary ELFs,
				// after every queued command has finished.
				CountingRequestMonitor crm = new CountingRequestMonitor(fCommandControl.getExecutor(), requestMonitor) {
					@Override
					protected void handleCompleted() {
						super.handleCompleted();
						for (Path elf : temporaryELFs) {
							try {
								Files.deleteIfExists(elf);
							} catch (IOException e) {
								Reporter.log(e);
							}
						}
					}
				};

				// One count per queued command; each DataRequestMonitor below signals one of them.
				crm.setDoneCount(commandList.size());


				// Commands are queued in list order, so for each entry the load command precedes
				// its add-symbol-file command.
				for (String command : commandList) {
					fCommandControl.queueCommand(new CLICommand(fCommandControl.getContext(), command), new DataRequestMonitor(
							fCommandControl.getExecutor(), crm));
				}
			} else {
				requestMonitor.done();
			}
		} else {
			requestMonitor.done();
		}
	}
}
