/*
 * Builds the flash-programming step of a PE launch: a work item whose option widgets are read back
 * into programmer arguments. The constructor puts an executable browse widget into advOptions and
 * two checkboxes plus an action selector into options. advOptions are shown and reported only
 * while the handler is in advanced mode. setDefaults fills the executable path, either from the
 * handler's advanced file or from a project binary that lies under a build output folder.
 * buildSpecificCommand turns the current widget values into newline-separated flags. isComplete
 * and getTooltip look at the launch working copy's program attribute when a working copy exists,
 * and fall back to the widgets otherwise.
 */
package com.ralvelor.mcuxpresso.core.debug.support.pe.flash;

import com.crt.utils.general.BuildUtils;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.flash.AbstractFlashWorkItem;
import com.ralvelor.mcuxpresso.core.debug.launch.AbstractNXPLaunchConfigHandler;
import com.ralvelor.mcuxpresso.core.debug.ui.properties.AbstractUIProperty;
import com.ralvelor.mcuxpresso.core.debug.ui.properties.BrowseUIProperty;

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
import org.eclipse.core.runtime.Path;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

public class PEProgramWorkItem extends PEFlashWorkItem {
	
	private static final String title = Messages.PEProgramWorkItem_0;
	/**
	 * Action selector; createContent draws it in a section of its own, so it is skipped in the
	 * general options loop there.
	 */
	private AbstractUIProperty<String> actions;
	
	private static final String ID_RESET_TARGET = "com.ralvelor.mcuxpresso.pemicro.flash.reset.target"; //$NON-NLS-1$
	private static final String ID_CYCLONE_IMAGE = "com.ralvelor.mcuxpresso.pemicro.flash.cyclone.image"; //$NON-NLS-1$
	private static final String ID_PROGRAM_ACTION = "com.ralvelor.mcuxpresso.pemicro.flash.program.action"; //$NON-NLS-1$

	/**
	 * These three labels are also the stored values: their position in actionsEnums (0, 1, 2)
	 * becomes the number after -programmingtype.
	 */
	private static final String ID_PROGRAM_ACTION_ERASE_CHECK_PROGRAM_VERIFY = Messages.PEProgramWorkItem_1;
	private static final String ID_PROGRAM_ACTION_PROGRAM_VERIFY = Messages.PEProgramWorkItem_2;
	private static final String ID_PROGRAM_ACTION_VERIFYONLY = Messages.PEProgramWorkItem_3;
	
	/**
	 * The order of adds in the constructor fixes the numbers sent to the programmer, so reordering
	 * changes the command.
	 */
	private List<String> actionsEnums = new ArrayList<String>();

	/**
	 * Kept so the Modify listener and setExecutableDefault can reach the browse widget after the
	 * local variable is reused.
	 */
	private AbstractUIProperty executableFileWidget;
	
	public PEProgramWorkItem(AbstractNXPLaunchConfigHandler handler) {
		super(Messages.PEProgramWorkItem_4, handler);

		AbstractUIProperty widget;
		List<String> extensions = new ArrayList<String>();
		extensions.add("axf");  //$NON-NLS-1$
		widget = AbstractUIProperty.createBrowseWidget(handler, "com.ralvelor.mcuxpresso.flash.executable.file", Messages.LinkServerProgramWorkItem_1, "", Messages.LinkServerProgramWorkItem_13); //$NON-NLS-1$ //$NON-NLS-2$
		widget.setRequired(true);
		// A change to the executable path renames the form whenever the widget reports a non-null
		// value.
		widget.addListener(SWT.Modify, new Listener() {
			
			@Override
			public void handleEvent(Event e) {
				Object value = executableFileWidget.getValue();
				if (value != null) {
					handler.refreshFormName(PEProgramWorkItem.this);
				}
			}
		});
		
		executableFileWidget = widget;
		((BrowseUIProperty)widget).setExtensions(extensions);
		advOptions.add(widget);
		
		actionsEnums.add(ID_PROGRAM_ACTION_ERASE_CHECK_PROGRAM_VERIFY);
		actionsEnums.add(ID_PROGRAM_ACTION_PROGRAM_VERIFY);
		actionsEnums.add(ID_PROGRAM_ACTION_VERIFYONLY);
	
		// Reset after programming starts checked; the Cyclone image checkbox starts unchecked.
		widget = AbstractUIProperty.createBoolean(handler, ID_RESET_TARGET, Messages.PEProgramWorkItem_6, true, Messages.PEProgramWorkItem_7);
		options.add(widget);
		widget = AbstractUIProperty.createBoolean(handler, ID_CYCLONE_IMAGE, Messages.PEProgramWorkItem_8, false, Messages.PEProgramWorkItem_9);
		options.add(widget);
		
		// The default selection is the first label, so a new configuration emits
		// -programmingtype=0.
		this.actions = AbstractUIProperty.createEnum(handler, ID_PROGRAM_ACTION, "", ID_PROGRAM_ACTION_ERASE_CHECK_PROGRAM_VERIFY, "", actionsEnums, 16, 1); //$NON-NLS-1$ //$NON-NLS-2$
		options.add(actions);
	}
	
	@Override
	public List<? extends AbstractUIProperty> getOptions() {
		// Builds a fresh list on each call, with advanced widgets first and only when advanced
		// mode is on, then the base options.
		List<AbstractUIProperty> options = new ArrayList<AbstractUIProperty>();
		
		if (handler.isAdvancedOptions()) {
			options.addAll(advOptions);
		}
		
		options.addAll(super.options);
		return options;
	}
	
	@Override
	public void setDefaults() {
		super.setDefaults();
		
		// The executable default matters only in advanced mode, because only then is the widget
		// shown or reported.
		if (handler.isAdvancedOptions()) {
			IProject project = handler.getProject();
			setExecutableDefault(project);
		}
	}

	/**
	 * The handler's advanced file always takes priority; only without it are the project's
	 * binaries scanned.
	 */
	private void setExecutableDefault(IProject project) {
		if (handler.getAdvFile() != null) {
			String result = AbstractFlashWorkItem.variableReplace(handler.getAdvFile());
			executableFileWidget.setValue(result);
		} else {
			// Cleared first, so the path stays empty rather than stale when the project is closed,
			// no binary matches or the lookup fails.
			executableFileWidget.setValue(""); //$NON-NLS-1$
			if (project != null) {
				if (project.isAccessible() && project.isOpen()) {
					try {
						ICProjectDescriptionManager mngr = CoreModel.getDefault().getProjectDescriptionManager();
						ICProjectDescription des = mngr.createProjectDescription(project, true);
						ICConfigurationDescription cfg = des.getActiveConfiguration();
						if (cfg != null) {
							IBinary[] binaries = BuildUtils.getProjectBinaries(project);
							ICOutputEntry[] cfgOutDirs = cfg.getBuildSetting().getOutputDirectories();
							// The break leaves only the inner loop, so each binary under an output
							// folder overwrites the value and the last match in the array wins.
							for (IBinary binary : binaries) {
								for (ICOutputEntry outdir : cfgOutDirs) {
									if (outdir.getFullPath().isPrefixOf(binary.getPath())) {
										String result = AbstractFlashWorkItem.variableReplace(binary.getResource());
										executableFileWidget.setValue(result);
										break;
									}
								}
							}
						}
					} catch (CoreException e) {
						// On failure the error is logged and the widget keeps the empty value set
						// above.
						Reporter.log(e);
					}
				}
			}
		}
	}
	
	
	@Override
	protected String getTitle() {
		return title;
	}

	@Override
	public Control createContent(Composite parent) {

		Composite control = toolkit.createComposite(parent, SWT.NONE);
		control.setLayout(new TableWrapLayout());
		control.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB));
		Composite section;
	
		section = AbstractUIProperty.createSection(control, Messages.PEProgramWorkItem_10, Messages.PEProgramWorkItem_11, 1, toolkit, 1);
		actions.create(section);
		
		// Second section, holding the advanced widgets (in advanced mode) followed by the
		// remaining options.
		section = AbstractUIProperty.createSection(control, Messages.PEProgramWorkItem_12, Messages.PEProgramWorkItem_13, 2, toolkit, 1);
		
		if (handler.isAdvancedOptions()) {
			for (AbstractUIProperty widget : advOptions) {
				widget.create(section);
			}
		}
		
		for (AbstractUIProperty widget : options) {
			// The action selector was already created in the first section, so it is left out
			// here.
			if (!widget.equals(actions)) {
				widget.create(section);
			}
		}
		return control;
	}

	@Override
	public String getTooltip() {
		ILaunchConfigurationWorkingCopy wc;
		try {
			wc = this.handler.getWorkingCopy();
			if (wc != null) {
				// With a working copy the tooltip names the configured program attribute rather
				// than the widget's path.
				return Messages.PEProgramWorkItem_14 + wc.getAttribute(ICDTLaunchConfigurationConstants.ATTR_PROGRAM_NAME, ""); //$NON-NLS-1$
			} else {
				// Without a working copy, only the file name is shown, for example "Program file
				// into flash: app.axf" for /work/out/app.axf.
				String exe = new Path(getValue("com.ralvelor.mcuxpresso.flash.executable.file", null, advOptions, handler.getOverride()).toString()).lastSegment(); //$NON-NLS-1$
				return "Program file into flash: " + ((exe != null && !exe.isEmpty()) ? exe : ""); //$NON-NLS-1$ //$NON-NLS-2$
			}
		} catch (CoreException e) {
			Reporter.log(e);
		}
		// Reached only when reading the working copy throws.
		return ""; //$NON-NLS-1$
	}
	
	
	@Override
	protected String buildSpecificCommand(AbstractFlashWorkItem.FlashInfo flashInfo) {
		// Example: with "program and verify" chosen, reset on and Cyclone off, this yields
		// "-programmingtype=1\n-runafterprogramming\n " followed by any additional text.
		StringBuffer sb = new StringBuffer();

		Boolean reset = (Boolean)getValue(ID_RESET_TARGET, null, options, handler.getOverride());
		Boolean cycloneImage = (Boolean)getValue(ID_CYCLONE_IMAGE, null, options, handler.getOverride());

		sb.append("-programmingtype"); //$NON-NLS-1$
		sb.append("="); //$NON-NLS-1$
		// indexOf returns -1 when the stored value is not one of the three labels.
		sb.append(actionsEnums.indexOf(actions.getValue()));
		sb.append("\n"); //$NON-NLS-1$

		if (reset) {
			sb.append("-runafterprogramming"); //$NON-NLS-1$
			sb.append("\n"); //$NON-NLS-1$
		}

		if (cycloneImage) {
			sb.append("-createcycloneimage"); //$NON-NLS-1$
			sb.append("\n"); //$NON-NLS-1$
		}
		
		// A single space separates the flags from the user's additional arguments.
		sb.append(" "); //$NON-NLS-1$

		// The additional arguments come from the handler's advanced options, not from this item's
		// lists.
		String extended = getValue("com.ralvelor.mcuxpresso.flash.additional", null, handler.getAdvOptions(), handler.getOverride()).toString(); //$NON-NLS-1$
		if (extended != null && !extended.isEmpty()) {
			sb.append(extended);			sb.append("\n"); //$NON-NLS-1$
		}
		
		return sb.toString();
	}

	/**
	 * Without a working copy the item always counts as complete. An absolute program path is
	 * complete only if it names an existing regular file. A relative path needs both the project
	 * and program names, and is then looked up inside that workspace project.
	 */
	@Override
	public boolean isComplete() {
	
		ILaunchConfigurationWorkingCopy wc = handler.getWorkingCopy();
		if (wc != null) {
			String programName = ""; //$NON-NLS-1$
			String projectName = ""; //$NON-NLS-1$
			try {
				programName = wc.getAttribute(ICDTLaunchConfigurationConstants.ATTR_PROGRAM_NAME, ""); //$NON-NLS-1$
				File programFile = new File(programName);
				if (programFile.isAbsolute()) {
					if (programFile.exists() && programFile.isFile()) {
						return true;
					} else {
						return false;
					}
				}
				
				projectName = wc.getAttribute(ICDTLaunchConfigurationConstants.ATTR_PROJECT_NAME, ""); //$NON-NLS-1$
				if (projectName.isEmpty() || programName.isEmpty()) {
					return false;
				}
			} catch (CoreException e1) {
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
	
}
