/*
 * Builds the LinkServer command line that programs an executable file, either axf/elf or raw bin,
 * into target flash, and supplies the form that sets it up. The constructor creates the
 * properties: an advanced-only file browser, an axf/bin radio choice, a base address, a
 * reset-target flag and a radio group of program actions. Listeners keep the executable type and
 * base-address enablement in step with the chosen file. buildSpecifcCommand reads the same
 * property IDs back through getValue with the handler's override and turns them into stub
 * arguments. setDefaults seeds the base address from the MCU's default flash and, in advanced
 * mode, the file from the active build configuration.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.flash;

import com.crt.config.database.ConfigMemory;
import com.crt.config.database.TargetConfig;
import com.crt.utils.general.BuildUtils;
import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.flash.AbstractFlashWorkItem;
import com.ralvelor.mcuxpresso.core.debug.launch.AbstractNXPLaunchConfigHandler;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;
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
import org.eclipse.core.resources.IResource;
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

public class LinkServerProgramWorkItem extends LinkServerFlashWorkItem {
	/**
	 * Returned by getTitle.
	 */
	private static final String title = Messages.LinkServerProgramWorkItem_0;
	/**
	 * Radio group of program actions; it sits in options so getValue and getOptions see it, but
	 * createContent draws it in a section of its own.
	 */
	private AbstractUIProperty<String> actions;
	private AbstractUIProperty<String> baseAddressWidget;
	/**
	 * axf/bin radio property, stored under ID_EXECUTABLE; the file browser uses the same ID with a
	 * ".file" suffix.
	 */
	private AbstractUIProperty exacutableWidget;
	/**
	 * File browser held in advOptions, so it is only drawn and returned by getOptions in advanced
	 * mode.
	 */
	private AbstractUIProperty executableFileWidget;
	private static final String ID_EXECUTABLE = "com.ralvelor.mcuxpresso.flash.executable"; //$NON-NLS-1$
	private static final String ID_BASE_ADDRESS = "com.ralvelor.mcuxpresso.flash.base.address"; //$NON-NLS-1$
	public static final String ID_RESET_TARGET ="com.ralvelor.mcuxpresso.flash.reset.target"; //$NON-NLS-1$

	private static final String ID_PROGRAM_ACTION = "com.ralvelor.mcuxpresso.flash.program.action"; //$NON-NLS-1$

	/**
	 * The action IDs are localized message strings used directly as enum entries.
	 * buildSpecifcCommand queries each entry by the same string, so the enum list and those
	 * queries must name the same constants.
	 */
	private static final String ID_PROGRAM_ACTION_MASSERASE = Messages.LinkServerProgramWorkItem_2;
	private static final String ID_PROGRAM_ACTION_VERIFY =  Messages.LinkServerProgramWorkItem_3;
	private static final String ID_PROGRAM_ACTION_ERASEONLY =  Messages.LinkServerProgramWorkItem_4;
	private static final String ID_PROGRAM_ACTION_CHECKBLANK = Messages.LinkServerProgramWorkItem_5;


	/**
	 * Both listeners below dereference exacutableWidget and baseAddressWidget, which are assigned
	 * later in this constructor, so no event may reach them before construction finishes.
	 */
	public LinkServerProgramWorkItem(AbstractNXPLaunchConfigHandler handler) {
		super(Messages.LinkServerProgramWorkItem_6, handler);
		AbstractUIProperty widget;

		widget = AbstractUIProperty.createBrowseWidget(handler, ID_EXECUTABLE + ".file", Messages.LinkServerProgramWorkItem_1, "", Messages.LinkServerProgramWorkItem_13); //$NON-NLS-1$  
		widget.setRequired(true);
		executableFileWidget = widget;
		
		// keep the executable type and base address in sync with the chosen file
		widget.addListener(SWT.Modify, new Listener() 
		{
			@Override
			public void handleEvent(Event event) {				
				// The match is on a bare "bin" suffix, so "app.bin" selects bin, disables the axf
				// choice and enables the base address. "app.axf" or "app.elf" selects axf and
				// disables the base address.
				Object value = executableFileWidget.getValue();
				if(value != null) {
					if(value.toString().endsWith("bin")) { //$NON-NLS-1$
						
						exacutableWidget.setValue("bin"); //$NON-NLS-1$
						((EnumUIProperty)exacutableWidget).setEnabled("axf", false); //$NON-NLS-1$
						((EnumUIProperty)exacutableWidget).setEnabled("bin", true); //$NON-NLS-1$
						baseAddressWidget.setEnabled(true);
					} else {
						exacutableWidget.setValue("axf"); //$NON-NLS-1$
						((EnumUIProperty)exacutableWidget).setEnabled("axf", true); //$NON-NLS-1$
						((EnumUIProperty)exacutableWidget).setEnabled("bin", true); //$NON-NLS-1$
						baseAddressWidget.setEnabled(false);
					}
					// load runs after the value and enablement changes, then the handler refreshes
					// the form name for this item.
					exacutableWidget.load();
					handler.refreshFormName(LinkServerProgramWorkItem.this);
				}
			}
		});

		// Extensions offered by the browser; elf has no radio entry of its own and is treated as
		// axf by the listener above.
		List<String> extensions = new ArrayList<String>();
		extensions.add("axf"); //$NON-NLS-1$
		extensions.add("bin"); //$NON-NLS-1$
		extensions.add("elf"); //$NON-NLS-1$
		
		((BrowseUIProperty)widget).setExtensions(extensions);
		
		advOptions.add(widget);

		List<String> enums = new ArrayList<String>();		
		enums.add("axf"); //$NON-NLS-1$
		enums.add("bin"); //$NON-NLS-1$
		
		// Defaults to "axf"; SWT.Selection below covers the user switching the radio by hand.
		widget = AbstractUIProperty.createEnum(handler, ID_EXECUTABLE, Messages.LinkServerProgramWorkItem_7, "axf",  Messages.LinkServerProgramWorkItem_8, enums ,SWT.RADIO,2); //$NON-NLS-1$
		exacutableWidget = widget;
		exacutableWidget.addListener(SWT.Selection, new Listener() 
		{
			@Override
			public void handleEvent(Event event) {
				// The base address is only meaningful for a raw bin, so it is enabled just for
				// that choice.
				if(exacutableWidget.getValue().equals("bin")) { //$NON-NLS-1$
					baseAddressWidget.setEnabled(true);
				} else {
					baseAddressWidget.setEnabled(false);
				}
			}
		});
			
		options.add(widget);

		// Required, empty by default; the pattern expects a leading 0, an x marker and hex digits,
		// e.g. "0x10000000". setDefaults later replaces the empty default.
		widget = AbstractUIProperty.createString(handler, ID_BASE_ADDRESS, Messages.LinkServerProgramWorkItem_12, "", Messages.LinkServerProgramWorkItem_14, "0[x|X][0123456789ABCDEFabcdef]+"); //$NON-NLS-1$
		baseAddressWidget = widget;
		baseAddressWidget.setRequired(true);
		options.add(widget);

		// Reset after programming defaults to on and selects the -exec load flags in
		// buildSpecifcCommand.
		widget = AbstractUIProperty.createBoolean(handler, ID_RESET_TARGET, Messages.LinkServerProgramWorkItem_16, true, Messages.LinkServerProgramWorkItem_17);
		options.add(widget);

		enums = new ArrayList<String>();
		enums.add(ID_PROGRAM_ACTION_ERASEONLY);
		enums.add(ID_PROGRAM_ACTION_MASSERASE);
		enums.add(ID_PROGRAM_ACTION_VERIFY);
		enums.add(ID_PROGRAM_ACTION_CHECKBLANK);
		
		// Default action is erase-only; the label and tooltip are empty because the enclosing
		// section supplies the heading.
		actions = AbstractUIProperty.createEnum(handler, ID_PROGRAM_ACTION, "", ID_PROGRAM_ACTION_ERASEONLY, "", enums,SWT.RADIO,2); //$NON-NLS-1$
		options.add(actions);
	}

		
	@Override
	protected String getTitle() {
		return title;
	}

	/**
	 * Two sections: the first holds only the actions group; the second holds the advanced file
	 * browser, when advanced mode is on, followed by every other option.
	 */
	public Control createContent(Composite parent) {
		Composite control = toolkit.createComposite(parent, SWT.NONE);
		control.setLayout(new TableWrapLayout());
		control.setLayoutData(new TableWrapData(256, 256));
		Composite section = AbstractUIProperty.createSection(control, Messages.LinkServerProgramWorkItem_20, Messages.LinkServerProgramWorkItem_21, 1, toolkit, 1);
		actions.create(section);
		section = AbstractUIProperty.createSection(control, Messages.LinkServerProgramWorkItem_22, Messages.LinkServerProgramWorkItem_23, 2, toolkit, 1);
		if(handler.isAdvancedOptions()) {
			for(AbstractUIProperty widget : advOptions) {
				widget.create(section);
			}
		}
		
		for(AbstractUIProperty widget : options) {
			// actions is already in the first section; creating it again would duplicate its
			// controls.
			if(widget.equals(actions)) {
				continue;
			}
			widget.create(section);
		}
		return control;
	}
	
	@Override
	protected String getExecutable() {
		// The superclass value is the stored executable; the radio choice then decides whether it
		// is kept or mapped to a bin name.
		String executable = super.getExecutable();
		
		// override value stored in attribute with user selected
		Boolean isAxf = (Boolean)getValue(ID_EXECUTABLE, "axf", options, handler.getOverride()); //$NON-NLS-1$
		Boolean isBin = (Boolean)getValue(ID_EXECUTABLE, "bin", options, handler.getOverride()); //$NON-NLS-1$
		
		try {
			// axf chosen with an axf or elf file returns the file unchanged. bin chosen with
			// "app.axf" or "app.elf" returns transform of that name from the old to the "bin"
			// extension. bin chosen with "app.bin" is returned unchanged.
			if(isAxf == false || (!executable.endsWith("axf") && !executable.endsWith("elf"))) { //$NON-NLS-1$ //$NON-NLS-2$
				if (!(isBin == false || !executable.endsWith("axf"))) { //$NON-NLS-1$
					return transform(executable, "axf", "bin"); //$NON-NLS-1$ //$NON-NLS-2$
				} else if(!(isBin == false || !executable.endsWith("elf"))) { //$NON-NLS-1$
					return transform(executable, "elf", "bin"); //$NON-NLS-1$ //$NON-NLS-2$
				} else if((isBin == false || (!executable.endsWith("bin")))) { //$NON-NLS-1$
						// Reached when the choice and file disagree without a mapping, e.g. axf
						// chosen for "app.hex"; the error is logged and the unchanged value is
						// returned below.
						Reporter.log(new Status(IStatus.ERROR, Activator.getDefault().getPluginID(), "Executable translation not allowed."));	 //$NON-NLS-1$
				} else {
						return executable;
				}
			} else {
				return executable;
			}

		} catch (Exception e) {
			// A null flag or executable raises an exception here, which is only logged; the
			// original value is returned.
			Reporter.log(e);
		}
		return executable;
	}


	@Override
	public String getTooltip() {
		try {
			// A working copy gives the launch's program name; without one the tooltip falls back
			// to the last path segment of the advanced file property.
			ILaunchConfigurationWorkingCopy wc = handler.getWorkingCopy();

			if(wc != null) {
				return Messages.LinkServerProgramWorkItem_34 + wc.getAttribute(ICDTLaunchConfigurationConstants.ATTR_PROGRAM_NAME, ""); //$NON-NLS-1$
			} else {
				String exe = new Path(getValue(ID_EXECUTABLE + ".file", null, advOptions, handler.getOverride()).toString()).lastSegment(); //$NON-NLS-1$					
				return Messages.LinkServerProgramWorkItem_34 + (exe != null && exe.isEmpty() == false ? exe : ""); //$NON-NLS-1$
			}
		} catch (CoreException e) {
			Reporter.log(e);
		}
		return ""; //$NON-NLS-1$
	}


	/**
	 * With a working copy, an absolute program path is checked on the file system only. A relative
	 * one needs both project and program names and must exist as a file in that workspace project,
	 * e.g. "Debug/app.axf" in project "blinky".
	 */
	public boolean isComplete() {

		ILaunchConfigurationWorkingCopy wc = handler.getWorkingCopy();

		if(wc != null) {
			String programName = ""; //$NON-NLS-1$
			String projectName = ""; //$NON-NLS-1$
			try {
				programName = wc.getAttribute(ICDTLaunchConfigurationConstants.ATTR_PROGRAM_NAME, ""); //$NON-NLS-1$
				File programFile = new File(programName);

				if(programFile.isAbsolute()) {
					// If PROGRAM_NAME is the absolute path, do not try to query the workspace!
					if(programFile.exists() && programFile.isFile()) {
						return true;
					}
					return false;
				}
				
				projectName = wc.getAttribute(ICDTLaunchConfigurationConstants.ATTR_PROJECT_NAME, ""); //$NON-NLS-1$
				
				if(projectName.isEmpty() == true || programName.isEmpty() == true) {
					return false;
				}
			} catch (CoreException e) {
				// After a CoreException the names keep whatever was read so far and the workspace
				// lookup below still runs.
				Reporter.log(e);
			}

			IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();

			IProject project =  root.getProject(projectName);

			if(project.exists()) {
				IFile executable = project.getFile(programName);
				if (executable.exists()) {
					return true;
				}
			}

			return false;
		}
		
		// Without a working copy nothing can be checked, so the item counts as complete.
		return true;
	}

	@Override
	public List<? extends AbstractUIProperty> getOptions() {
		// Advanced items come first, matching the order createContent draws them; the actions
		// group is included here.
		List<AbstractUIProperty> options = new ArrayList<AbstractUIProperty>();
		if(handler.isAdvancedOptions()) {
			options.addAll(advOptions);
		}
		options.addAll(this.options);
		return options;
	}

	@Override
	public void setDefaults() {
		super.setDefaults();
		// Fallback when no MCU is known or none of its memories is flagged as default flash.
		String defaultBaseAddress = "0x00000000"; //$NON-NLS-1$
		
		try {
			TargetConfig config = handler.checkMCU();
			
			if(config != null) {
				for(ConfigMemory mem : config.getInfolistDB().getConfigInfo().getConfigMemory()) {
					
					if(mem.isDefaultFlash()) {
						// The first default-flash memory wins, formatted as lowercase hex without
						// padding, e.g. location 268435456 gives "0x10000000" and location 0 gives
						// "0x0".
						defaultBaseAddress = String.format("0x%x", mem.getLocation());  //$NON-NLS-1$
						break;
					}
				}
			}
		} catch (Exception e) {
			// Any failure while reading the MCU database is logged and the fallback address is
			// kept.
			Reporter.log(e);
		}
		
		// Setting both the default and the current value keeps a later reset-to-default at the
		// same address.
		baseAddressWidget.setDefaultValue(defaultBaseAddress);
		baseAddressWidget.setValue(defaultBaseAddress);

		if(handler.isAdvancedOptions()) {
			IProject project = handler.getProject();
			setExecutableDefault(project);
		}
		
	}


	/**
	 * A handler-supplied file takes precedence after variable replacement. Otherwise the field is
	 * cleared and filled from a binary under an output directory of the active configuration.
	 */
	private void setExecutableDefault(IProject project) {
	
		if(handler.getAdvFile() != null) {
			String result = AbstractFlashWorkItem.variableReplace(handler.getAdvFile());
			executableFileWidget.setValue(result);
		} else {
			executableFileWidget.setValue(""); //$NON-NLS-1$
			// set program based on active configuration
			try {
				ICProjectDescriptionManager mngr = CoreModel.getDefault().getProjectDescriptionManager();
				ICProjectDescription des = mngr.createProjectDescription(project, true);
				ICConfigurationDescription cfg = des.getActiveConfiguration();

				if(cfg != null) {
					IBinary[] binaries = BuildUtils.getProjectBinaries(project);
					ICOutputEntry[] cfgOutDirs = cfg.getBuildSetting().getOutputDirectories();

					for(IBinary binary : binaries) {
						for(ICOutputEntry outdir : cfgOutDirs) {
							if(outdir.getFullPath().isPrefixOf(binary.getPath()) == true) {
								IResource resource = binary.getResource();
								String result = AbstractFlashWorkItem.variableReplace(resource);
								executableFileWidget.setValue(result);
								// break leaves only the inner loop, so when several binaries sit
								// under output directories the last one found sets the value.
								break;
							}
						}
					}

				}
			} catch (CoreException e) {
				// On failure the field stays empty, which the required flag on the browser then
				// reports.
				Reporter.log(e);
			}
			
		}
	

	}

		@Override
	protected String buildSpecifcCommand(FlashInfo flashInfo) {    	
		StringBuilder sb = new StringBuilder(flashInfo.targetDiscovery.getEmulatorStubName());
		sb.append(" "); //$NON-NLS-1$

		String file = flashInfo.filename;

		Boolean massErase = (Boolean)getValue(ID_PROGRAM_ACTION, ID_PROGRAM_ACTION_MASSERASE, options, handler.getOverride());
		Boolean verify =   	(Boolean)getValue(ID_PROGRAM_ACTION, ID_PROGRAM_ACTION_VERIFY, options, handler.getOverride());
		Boolean checkBlank = (Boolean)getValue(ID_PROGRAM_ACTION, ID_PROGRAM_ACTION_CHECKBLANK, options, handler.getOverride());
		final Boolean eraseOnlyRequired = (Boolean)getValue(ID_PROGRAM_ACTION, ID_PROGRAM_ACTION_ERASEONLY, options, handler.getOverride());
		final Boolean reset = (Boolean)getValue(ID_RESET_TARGET, null, options, handler.getOverride());

		// Example with reset on and erase-only selected: "stub --flash-load-exec  \"app.axf\" -g
		// --debug 2 " before the optional arguments below.
		if(reset == true) {
			if(massErase == true) {
				sb.append("--flash-mass-load-exec"); //$NON-NLS-1$
			}
			if(eraseOnlyRequired == true) {
				sb.append("--flash-load-exec "); //$NON-NLS-1$
			}

		} else {
			if(massErase == true) {
				sb.append("--flash-mass-load"); //$NON-NLS-1$
			}
			if(eraseOnlyRequired == true) {
				sb.append("--flash-load "); //$NON-NLS-1$
			}
		}

		if(verify == true) {
			sb.append(" "); //$NON-NLS-1$
			sb.append("--flash-verify"); //$NON-NLS-1$
		}

		if(checkBlank == true) {
			sb.append(" "); //$NON-NLS-1$
			sb.append("--flash-check-file"); //$NON-NLS-1$
		}

		sb.append(" "); //$NON-NLS-1$
		sb.append('"');
		sb.append(file);
		sb.append('"');
		sb.append(" "); //$NON-NLS-1$
		sb.append("-g"); //$NON-NLS-1$
		sb.append(" "); //$NON-NLS-1$

		sb.append("--debug"); //$NON-NLS-1$
		sb.append(" "); //$NON-NLS-1$
		sb.append(2);
		sb.append(" "); //$NON-NLS-1$

		// Index 0 adds nothing; index 2 adds "-e2 ".
		int emuNum = flashInfo.targetDiscovery.getEmulatorIndex(); 
		
		if(emuNum > 0) {
			sb.append("-e"); //$NON-NLS-1$
			sb.append(emuNum);
			sb.append(" "); //$NON-NLS-1$

		}

		// Vendor and chip are trimmed and left out when blank.
		String vendor = flashInfo.targetConfig.getVendorPackage().getVendor();
		if(vendor != null && vendor.trim().length() > 0) {
			sb.append("--vendor"); //$NON-NLS-1$
			sb.append(" "); //$NON-NLS-1$
			sb.append(vendor.trim());
			sb.append(" "); //$NON-NLS-1$
		}
		String pkg = flashInfo.targetConfig.getVendorPackage().getChip();
		if(pkg != null && pkg.trim().length() > 0) {
			sb.append("-p "); //$NON-NLS-1$
			sb.append(pkg.trim());
			sb.append(" "); //$NON-NLS-1$
		}


		Boolean isBin = (Boolean)getValue(ID_EXECUTABLE, "bin", options, handler.getOverride()); //$NON-NLS-1$
		String base = (String)getValue(ID_BASE_ADDRESS, null, options, handler.getOverride());
		// Only a bin image gets a load address, e.g. "--load-base=0x10000000 "; axf and elf carry
		// their own addresses.
		if(isBin == true && base != null && !base.trim().isEmpty()) {
			sb.append("--load-base="); //$NON-NLS-1$
			sb.append(base.trim());
			sb.append(" "); //$NON-NLS-1$
		}

		String connectScript = getConnectScript(handler.getWorkingCopy(), flashInfo.targetConfig);
		if(connectScript != null && !connectScript.trim().isEmpty()) {
			sb.append("--ConnectScript"); //$NON-NLS-1$
			sb.append(" "); //$NON-NLS-1$
			// The script path is sanitized first and wrapped in double quotes only when
			// Utils.needsQuoting says so.
			boolean needsQuoting = Utils.needsQuoting(Utils.sanitize(connectScript));

			if(needsQuoting == true) {
				sb.append("\""); //$NON-NLS-1$
			}

			sb.append(Utils.sanitize(connectScript));

			if(needsQuoting == true) {
				sb.append("\""); //$NON-NLS-1$
			}
			sb.append(" "); //$NON-NLS-1$
		}
		
		String resetScript = getResetScript(handler.getWorkingCopy(), flashInfo.targetConfig);
		if(resetScript != null && !resetScript.trim().isEmpty()) {
			sb.append("--ResetScript"); //$NON-NLS-1$
			sb.append(" "); //$NON-NLS-1$
			// Same sanitize-then-quote handling as the connect script.
			boolean needsQuoting = Utils.needsQuoting(Utils.sanitize(resetScript));

			if(needsQuoting == true) {
				sb.append("\""); //$NON-NLS-1$
			}

			sb.append(Utils.sanitize(resetScript));

			if(needsQuoting == true) {
				sb.append("\""); //$NON-NLS-1$
			}
			sb.append(" "); //$NON-NLS-1$
		}
		

		// Reset handling only applies when the target is reset after loading, and "Default" adds
		// no argument.
		if(reset == true) {
			String resetHandling = getResetHandling(handler.getWorkingCopy(), flashInfo.targetConfig);
			if (!"Default".equals(resetHandling)) { //$NON-NLS-1$
				sb.append(" --reset"); //$NON-NLS-1$
				sb.append(" "); //$NON-NLS-1$
				sb.append(resetHandling.trim());
				sb.append(" "); //$NON-NLS-1$
			}
		}
		
		boolean vectorCatch = getVectorCatch(handler.getWorkingCopy(), flashInfo.targetConfig);
		if(vectorCatch == true) {
			sb.append("--vc"); //$NON-NLS-1$
			sb.append(" "); //$NON-NLS-1$
		}
		
		// Flash-driver reset handling is written regardless of the reset flag, again skipping
		// "Default".
		String resetHandling = getFlashResetHandling(handler.getWorkingCopy(), flashInfo.targetConfig);
		if (!"Default".equals(resetHandling)) { //$NON-NLS-1$
			sb.append(" --flash-driver-reset"); //$NON-NLS-1$
			sb.append(" "); //$NON-NLS-1$
			sb.append(resetHandling.trim());
			sb.append(" "); //$NON-NLS-1$
		}
		
		String bootRomStallAddress = getBootRomStallAddress(handler.getWorkingCopy(), flashInfo.targetConfig);
		if(bootRomStallAddress != null && !bootRomStallAddress.isEmpty()) {
			sb.append("--bootromstall"); //$NON-NLS-1$
			sb.append(" "); //$NON-NLS-1$
			sb.append(bootRomStallAddress.trim());
			sb.append(" "); //$NON-NLS-1$
		}
		
		
		// Extra emulator arguments go last, and the target discovery post-processes the finished
		// string before it is returned.
		appendEmulatorAdditional(sb);
		String commandLine = sb.toString();
		commandLine = getTargetDiscovery().postProcessCommandLine(false, commandLine);

		return commandLine;


	}

	


}
