/*
 * Builds the J-Link "program" flash step: its form options, its defaults and the J-Link Commander
 * command line and script that load one file onto the target. The constructor registers an
 * executable-file browse option (advanced mode only) plus format, base address, reset and halt
 * options, and wires listeners so that picking a file constrains the format and the format enables
 * the base address. setDefaults fills the base address from the MCU's default flash region and, in
 * advanced mode, guesses the executable. buildSpecificCommand refreshes the script with
 * buildSpecificScript, then embeds the result of buildScript in the command.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger.flash;

import com.crt.config.database.ConfigMemory;
import com.crt.config.database.TargetConfig;
import com.crt.utils.general.BuildUtils;
import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.launch.AbstractNXPLaunchConfigHandler;
import com.ralvelor.mcuxpresso.core.debug.support.segger.Messages;
import com.ralvelor.mcuxpresso.core.debug.support.segger.server.JLinkGdbServer;
import com.ralvelor.mcuxpresso.core.debug.support.segger.server.options.IJLinkServerOptions;
import com.ralvelor.mcuxpresso.core.debug.ui.properties.AbstractUIProperty;
import com.ralvelor.mcuxpresso.core.debug.ui.properties.BrowseUIProperty;
import com.ralvelor.mcuxpresso.core.debug.ui.properties.EnumUIProperty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.model.IBinary;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICOutputEntry;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescriptionManager;
import org.eclipse.cdt.debug.core.ICDTLaunchConfigurationConstants;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

public class JLinkProgramWorkItem extends JLinkFlashWorkItem {

	private static final String title = Messages.JLinkProgramWorkItem_0;
	
	/**
	 * Option keys passed to getValue; the format key is queried with the choice names "hex" and
	 * "bin" in getExecutable.
	 */
	private static final String ID_EXECUTABLE = "com.ralvelor.mcuxpresso.jlink.flash.executable";
	private static final String ID_BASE_ADDRESS = "com.ralvelor.mcuxpresso.jlink.flash.base.address";
	private static final String ID_RESET_TARGET = "com.ralvelor.mcuxpresso.jlink.flash.reset.target";
	private static final String ID_HALT_TARGET = "com.ralvelor.mcuxpresso.jlink.flash.halt.target";
	
	/**
	 * Format choice ("hex" or "bin"); its selection listener enables the base address only for
	 * "bin".
	 */
	private AbstractUIProperty exacutableWidget;

	private AbstractUIProperty baseAddressWidget;

	/**
	 * Advanced-mode path of the file to program; its Modify listener keeps the format and
	 * base-address widgets consistent with the chosen extension.
	 */
	private AbstractUIProperty executableFileWidget;
	
	public JLinkProgramWorkItem (AbstractNXPLaunchConfigHandler handler) {
		super(Messages.JLinkProgramWorkItem_1, handler);

		AbstractUIProperty widget;
		List<String> extensions;
		List<String> enums;
		
		extensions = new ArrayList<>();
		extensions.add("hex");
		extensions.add("bin");
		extensions.add("elf");
		extensions.add("s19");
		extensions.add("axf");
		widget = AbstractUIProperty.createBrowseWidget(handler, "com.ralvelor.mcuxpresso.flash.executable.file", 
				Messages.JLinkProgramWorkItem_5, "", Messages.JLinkProgramWorkItem_16);
		widget.setRequired(true);
		executableFileWidget = widget;
		widget.addListener(SWT.Modify, new Listener() {
			
			@Override
			public void handleEvent(Event event) {
				// The listener reads exacutableWidget and baseAddressWidget, which are assigned
				// further down in the constructor; it only runs after the user edits the field, by
				// which time both exist.
				Object newValue = executableFileWidget.getValue();
				if (newValue != null) {				
					// Raw binaries carry no load address, so "bin" forces a base address and
					// disables the "hex" choice; axf/elf can be converted to either format;
					// hex/s19 allow only "hex".
					if (newValue.toString().endsWith("bin")) {
						exacutableWidget.setValue("bin");
						baseAddressWidget.setEnabled(true);
						((EnumUIProperty)exacutableWidget).setEnabled("hex", false);
						((EnumUIProperty)exacutableWidget).setEnabled("bin", true);
					}
					else if (newValue.toString().endsWith("axf") || newValue.toString().endsWith("elf")) {
						exacutableWidget.setValue("hex");
						baseAddressWidget.setEnabled(false);
						((EnumUIProperty)exacutableWidget).setEnabled("hex", true);
						((EnumUIProperty)exacutableWidget).setEnabled("bin", true);
					}
					else if (newValue.toString().endsWith("hex") || newValue.toString().endsWith("s19")) {
						exacutableWidget.setValue("hex");
						baseAddressWidget.setEnabled(false);
						((EnumUIProperty)exacutableWidget).setEnabled("hex", true);
						((EnumUIProperty)exacutableWidget).setEnabled("bin", false);
					}
					// Runs for any extension, even one matching no branch, so the format widget
					// redisplays and the form name is refreshed.
					exacutableWidget.load();
					handler.refreshFormName(JLinkProgramWorkItem.this);
				}
			}
		});
		((BrowseUIProperty)widget).setExtensions(extensions);
		advOptions.add(widget);

		
		enums = new ArrayList<>();
		enums.add("hex");
		enums.add("bin");
		widget = AbstractUIProperty.createEnum(handler, ID_EXECUTABLE, Messages.JLinkProgramWorkItem_2, 
				"hex", Messages.JLinkProgramWorkItem_3, enums, 
				16, 2);
		exacutableWidget = widget;
		widget.addListener(SWT.Selection, new Listener() {
			
			@Override
			public void handleEvent(Event event) {
				if (exacutableWidget.getValue().equals("bin")) {
					baseAddressWidget.setEnabled(true);
				}
				else {
					baseAddressWidget.setEnabled(false);
				}
			}
		});
		options.add(widget);
		
		widget = AbstractUIProperty.createString(handler, ID_BASE_ADDRESS, 
				Messages.JLinkProgramWorkItem_4, 
				"", Messages.JLinkProgramWorkItem_6, "0[x|X][0123456789ABCDEFabcdef]+");
		baseAddressWidget = widget;
		baseAddressWidget.setRequired(true);
		options.add(widget);
		
		// Reset and halt both default to true and decide whether buildSpecificScript writes its
		// "r" and "h" lines.
		widget = AbstractUIProperty.createBoolean(handler, ID_RESET_TARGET, Messages.JLinkProgramWorkItem_7, true, Messages.JLinkProgramWorkItem_8);
		options.add(widget);

	
		widget = AbstractUIProperty.createBoolean(handler, ID_HALT_TARGET, Messages.JLinkProgramWorkItem_9, true, Messages.JLinkProgramWorkItem_10);
		options.add(widget);
	}
	
	/* (non-Javadoc)
	 * @see com.ralvelor.mcuxpresso.core.debug.ui.AbstractLaunchWorkItem#getTitle()
	 */
	@Override
	protected String getTitle() {
		return title;
	}

	/* (non-Javadoc)
	 * @see com.ralvelor.mcuxpresso.core.debug.ui.AbstractLaunchWorkItem#createContent(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public Control createContent(Composite parent) {
		
		Composite control = toolkit.createComposite(parent, SWT.NONE);
		control.setLayout(new TableWrapLayout());
		control.setLayoutData(new TableWrapData(TableWrapData.FILL, TableWrapData.FILL));
		
		Composite section = AbstractUIProperty.createSection(control, 
				Messages.JLinkProgramWorkItem_11,
				Messages.JLinkProgramWorkItem_12, 
				2, toolkit, 1);

		// Advanced options are created first, matching the order that getOptions returns.
		if (handler.isAdvancedOptions()) {
			for (AbstractUIProperty widget : advOptions) {
				widget.create(section);
			}
		}
		
		for (AbstractUIProperty widget : options) {
			widget.create(section);
		}
		return control;
	}

	/*
	 * Convert the executable to the selected format (hex or bin) when needed.
	 */
	@Override
	protected String getExecutable() {
		// Picks one return case from the selected format and the file extension. With "hex":
		// hex/s19 pass through unchanged and axf/elf are converted. With "bin": axf/elf are
		// converted and bin passes through. Any other pairing, such as "hex" with app.bin, logs an
		// error and returns the unconverted path. An exception from a conversion is logged and
		// also falls back to the original path.
		String executable = super.getExecutable();
		Boolean isHex = (Boolean) getValue(ID_EXECUTABLE, "hex", options, handler.getOverride());
		Boolean isBin = (Boolean) getValue(ID_EXECUTABLE, "bin", options, handler.getOverride());
		try {
			if (isHex && (executable.endsWith("hex") || executable.endsWith("s19"))) {
				return executable;
			}
			if (isHex && executable.endsWith("axf")) {
				return transform(executable, "axf", "hex");
			}
			if (isHex && executable.endsWith("elf")) {
				return transform(executable, "elf", "hex");
			}
			if (isBin && executable.endsWith("axf")) {
				return transform(executable, "axf", "bin");
			}
			if (isBin && executable.endsWith("elf")) {
				return transform(executable, "elf", "bin");
			}
			if (isBin && executable.endsWith("bin")) {
				return executable;
			}
			Reporter.log(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.debug.support.segger",
					"Executable translation not allowed."));
		} catch (Exception e) {
			Reporter.log(e);
		}
		return executable;
	}
	
	/* (non-Javadoc)
	 * @see com.ralvelor.mcuxpresso.core.debug.ui.AbstractLaunchWorkItem#getTooltip()
	 */
	@Override
	public String getTooltip() {
		try {
			ILaunchConfigurationWorkingCopy wc = handler.getWorkingCopy();
			// With a launch working copy the tooltip names the program attribute; without one it
			// shows only the last segment of the advanced executable-file option.
			if (wc != null) {
				return Messages.JLinkProgramWorkItem_13  + wc.getAttribute(ICDTLaunchConfigurationConstants.ATTR_PROGRAM_NAME, "");
			}
			else {				
				String exe = new Path(getValue("com.ralvelor.mcuxpresso.flash.executable.file", null, advOptions, handler.getOverride()).toString()).lastSegment();
				// An empty path has no last segment, so a null result is shown as nothing.
				return Messages.JLinkProgramWorkItem_14 + (exe == null || exe.isEmpty() ? "" : exe);
			}
		} catch (CoreException e) {
			Reporter.log(e);
		}
		return "";
	}
	
	/* (non-Javadoc)
	 * @see com.ralvelor.mcuxpresso.core.debug.ui.AbstractLaunchWorkItem#isComplete()
	 */
	@Override
	public boolean isComplete() {
		// Without a working copy there is nothing to check, so the item counts as complete.
		ILaunchConfigurationWorkingCopy wc = handler.getWorkingCopy();
		if (wc != null) {
			String programName = "";
			String projectName = "";
			try {
				programName = wc.getAttribute(ICDTLaunchConfigurationConstants.ATTR_PROGRAM_NAME, "");//$NON-NLS-1$
				File programFile = new File(programName);
				// An absolute program path must name an existing regular file; it is not looked up
				// in the project.
				if (programFile.isAbsolute()) {
					if (programFile.exists() && programFile.isFile()) {
						return true;
					}
					return false;
				}

				projectName = wc.getAttribute(ICDTLaunchConfigurationConstants.ATTR_PROJECT_NAME, "");//$NON-NLS-1$
				// A relative path needs both names. For example, project "blinky" with program
				// "Debug/app.axf" is checked as the file Debug/app.axf inside blinky.
				if (projectName.isEmpty() || programName.isEmpty())
					return false;
			} 
			catch (CoreException e1) {
				Reporter.log(e1);
			}
			IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
			IProject project = root.getProject(projectName);
			if (project.exists()) {
				IFile executable = project.getFile(programName);
				return executable.exists();
			}
			return false;
		}
		return true;
	}
	
	/* (non-Javadoc)
	 * @see com.ralvelor.mcuxpresso.core.debug.ui.AbstractLaunchWorkItem#getOptions()
	 */
	@Override
	public List<? extends AbstractUIProperty> getOptions() {
		// Returns a new list each call, with advanced options before regular ones, so callers can
		// change it without touching the item's own lists.
		List<AbstractUIProperty> options = new ArrayList<>();
		if (handler.isAdvancedOptions()) {
			options.addAll(advOptions);
		}
		options.addAll(this.options);
		return options;
	}

	/*
	 * Set the executable field default value based on settings.
	 */
	private void setExecutableDefault(IProject project) {
		// A configured advanced file wins over any project search, after variable replacement.
		if (handler.getAdvFile() != null) {
			String result  = variableReplace(handler.getAdvFile());
			executableFileWidget.setValue(result);
		}
		else {
			// Cleared first, so the field stays empty when no project binary qualifies.
			executableFileWidget.setValue("");
			if (project != null && project.isAccessible() && project.isOpen()) {
				try {
					ICProjectDescriptionManager mngr = CoreModel.getDefault().getProjectDescriptionManager();
					ICProjectDescription des = mngr.createProjectDescription(project, true);
					ICConfigurationDescription cfg = des.getActiveConfiguration();
					if (cfg != null) {
						IBinary[] binaries = BuildUtils.getProjectBinaries(project);
						ICOutputEntry[] cfgOutDirs = cfg.getBuildSetting().getOutputDirectories();
						for (IBinary binary : binaries) {
							for (ICOutputEntry outdir : cfgOutDirs) {
								// The break leaves only the output-directory loop. Later binaries
								// can still overwrite the value, so the last binary found under
								// any output directory of the active configuration becomes the
								// default.
								if (outdir.getFullPath().isPrefixOf(binary.getPath())) {
									String result = variableReplace(binary.getResource());
									executableFileWidget.setValue(result);
									break;
								}
							}
						}
					}
				} catch (CoreException e) {
					Reporter.log(e);
				}
			}			
		}
	}

	/* (non-Javadoc)
	 * @see com.ralvelor.mcuxpresso.core.debug.ui.AbstractLaunchWorkItem#setDefaults()
	 */
	@Override
	public void setDefaults() {
		super.setDefaults();
		
		// Fallback used when no MCU is selected, none of its memories is the default flash, or the
		// lookup throws.
		String defaultBaseAddress = "0x00000000";
		try {
			TargetConfig config = handler.checkMCU();
			if (config != null) {
				for (ConfigMemory mem : config.getInfolistDB().getConfigInfo().getConfigMemory()) {
					if (mem.isDefaultFlash()) {
						// Formats the first default-flash location as unpadded lowercase hex, for
						// example 4096 becomes "0x1000".
						defaultBaseAddress = String.format("0x%x", mem.getLocation());
						break;
					}
				}
			}
		} catch (Exception e) {
			Reporter.log(e);
		}

		// Both the default and the current value are set, so the widget resets to the same
		// address.
		baseAddressWidget.setDefaultValue(defaultBaseAddress);
		baseAddressWidget.setValue(defaultBaseAddress);

		if (handler.isAdvancedOptions()) {
			IProject project = handler.getProject();
			setExecutableDefault(project);
		}
	}

	/* (non-Javadoc)
	 * @see com.ralvelor.mcuxpresso.core.debug.support.segger.flash.JLinkFlashWorkItem#buildSpecificCommand(com.ralvelor.mcuxpresso.core.debug.flash.AbstractFlashWorkItem.FlashInfo)
	 */
	@Override
	protected String buildSpecificCommand (FlashInfo flashInfo) {
		String path = JLinkGdbServer.getCommand();
		// The J-Link GDB server's path is reused, with its tool name swapped for the flash tool's,
		// and then quoted.
		StringBuilder sb = new StringBuilder(Utils.quoteString(path.replace(JLinkGdbServer.getName(), getFlashTool())));
		sb.append(" ");
		
		// add interface and speed options
		String probeInterface = getInterface(handler.getWorkingCopy(), flashInfo.targetConfig);
		sb.append("-if");
		sb.append(" ");
		sb.append(probeInterface);
		sb.append(" ");
		String speed = getSpeed(handler.getWorkingCopy(), flashInfo.targetConfig);				
		sb.append("-speed");
		sb.append(" ");
		// remove extra option
		speed = speed.replace(IJLinkServerOptions.OPT_V_SPEED[2].getEnumValue(), "").trim();
		sb.append(speed);
		sb.append(" ");
		
		// the commander script of the operation, written by buildScript
		try {
			// Refreshes the script from the current options before buildScript(flashInfo) is
			// called; a failure is only logged and the command is still assembled.
			script = buildSpecificScript();
		} catch (Exception e) {
			Reporter.log(e);
		}
		sb.append("-commanderscript");
		sb.append(" ");
		sb.append('"');
		sb.append(buildScript(flashInfo));
		sb.append('"');
		
      // add any extra parameters at the end
		String commandLine = sb.toString();
		// The trailing space is added even when there are no extra options, giving a shape such
		// as: "<tool>" -if <iface> -speed <speed> -commanderscript "<script>" <extras>.
		commandLine += " ";		
		String extended = getAdditionalOptions(handler.getWorkingCopy(), flashInfo.targetConfig);
		if (extended != null && !extended.isEmpty()) {
			commandLine += extended;
		}
		return commandLine;
	}

	@Override
	public String buildSpecificScript() throws Exception {
		StringBuilder sb = new StringBuilder();
		String file = flashInfo.filename;
		
		// Both flags are unboxed directly, so these options must resolve to Boolean values.
		Boolean reset = (Boolean) getValue(ID_RESET_TARGET, null, options, handler.getOverride());
		Boolean halt = (Boolean) getValue(ID_HALT_TARGET, null, options, handler.getOverride());
		
		// Example with both flags on, file /tmp/a.bin and base 0x1000: the script reads
		// "ExitOnError 1", "r", "h", then loadfile "/tmp/a.bin" 0x1000, then "qc", one command per
		// line.
		sb.append("ExitOnError 1");
		sb.append("\n");
		if (reset) {
			sb.append("r");
			sb.append("\n");
		}
		if (halt) {
			sb.append("h");
			sb.append("\n");
		}
		sb.append("loadfile");
		sb.append(" ");
		sb.append('"');
		sb.append(file);
		sb.append('"');
		
		// The base address is appended whenever it is set, with no check of the selected format; a
		// blank or null value leaves loadfile with only the file name.
		String base = (String) getValue(ID_BASE_ADDRESS, null, options, handler.getOverride());
		if (base != null && !base.trim().isEmpty()) {
			sb.append(" ");
			sb.append(base.trim());
			sb.append(" ");
		}
		
		sb.append("\n");
		sb.append("qc");
		sb.append("\n");
		return sb.toString();
	}
}
