/*
 * Runs a two-page import that turns a selected ELF executable into a new C project for a chosen
 * MCU. Both pages get this wizard at construction, and the public getters are what they can ask it
 * for: the title, the parser ids and the default project name. refreshNextPage stores the SDK
 * manifest and, once page two has controls, hands it the MCU's memory data. performFinish later
 * builds the project from page one's choices and saves page two's target configuration with that
 * stored manifest.
 */
package com.ralvelor.mcuxpresso.ide.wizard.importexecutable;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.TargetConfig;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;

import java.io.File;
import java.util.Map;

import org.eclipse.cdt.core.CProjectNature;
import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IImportWizard;
import org.eclipse.ui.IWorkbench;

/**
 * Imports an ELF executable into a new project for the selected MCU: page one selects the file,
 * the project name and the MCU, page two shows the MCU's memory configuration.
 */
public class MCUXImportExecutableWizard extends Wizard implements IImportWizard {

	/** Binary parser of the ELF executables this wizard imports */
	private static final String ELF_PARSER_ID = "org.eclipse.cdt.core.GNU_ELF"; //$NON-NLS-1$

	private MCUXImportExecutablePageOne pageOne;
	private MCUXImportExecutablePageTwo pageTwo;
	/** SDK of the selected MCU, as page one last gave it */
	private ISDKManifest sdkManifest;

	@Override
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		setWindowTitle(Messages.MCUXImportExecutableWizard_0);
	}

	@Override
	public void addPages() {
		pageOne = new MCUXImportExecutablePageOne(this);
		addPage(pageOne);
		pageTwo = new MCUXImportExecutablePageTwo(this);
		addPage(pageTwo);
	}

	public String getPageOneTitle() {
		return Messages.MCUXImportExecutableWizard_1;
	}

	public String getPageOneDescription() {
		return Messages.MCUXImportExecutableWizard_2;
	}

	public String[] getDefaultBinaryParserIDs() {
		return new String[] { ELF_PARSER_ID };
	}

	/**
	 * @return the name of the selected executable without its extension, e.g. "blinky" for
	 *         "blinky.axf"
	 */
	public String getDefaultProjectName() {
		// lastSegment is null for an empty path; e.g. "/x/blinky.axf" gives "blinky", while
		// ".gdbinit" keeps its leading dot because the dot must lie past index 0 to be cut.
		String name = new Path(pageOne.getSelectedExecutable()).lastSegment();
		if (name == null) {
			return ""; //$NON-NLS-1$
		}
		int dot = name.lastIndexOf('.');
		return dot > 0 ? name.substring(0, dot) : name;
	}

	/**
	 * Shows the memory of the selected MCU on page two.
	 */
	public void refreshNextPage(ChipVendor chipVendor, ISDKManifest sdkManifest, Map<String, String> sdkProperties) {
		this.sdkManifest = sdkManifest;
		// getControl is null until page two's controls exist; a call before then only records the
		// manifest, and page two's memory view is not updated.
		if (pageTwo.getControl() != null) {
			pageTwo.refreshMemoryConfigurationInput(chipVendor, sdkManifest, sdkProperties);
		}
	}

	/**
	 * Creates the C project with its description, links the executable into it and saves the
	 * target configuration of page two as the project's one, into its description.
	 */
	@Override
	public boolean performFinish() {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(pageOne.getNewProjectName());
		File executable = new File(pageOne.getSelectedExecutable());
		try {
			// create throws CoreException when a project of that name already exists; returning
			// false then keeps the wizard open.
			project.create(null);
			project.open(null);
			IProjectDescription description = project.getDescription();
			// The new project gets the C nature before CDT creates its project description.
			description.setNatureIds(new String[] { CProjectNature.C_NATURE_ID });
			project.setDescription(description, null);
			ICProjectDescription des = CoreModel.getDefault().getProjectDescriptionManager().createProjectDescription(project, false);
			CoreModel.getDefault().setProjectDescription(project, des);
			// The executable is linked, not copied: the project's file refers to the absolute path
			// of the selected file.
			project.getFile(executable.getName()).createLink(new Path(executable.getAbsolutePath()), IResource.NONE, null);
		} catch (CoreException e) {
			Reporter.log(e);
			return false;
		}
		// Reached only when every workspace step succeeded; sdkManifest is what refreshNextPage
		// last stored, or null if it never ran.
		TargetConfig tc = pageTwo.getTargetConfiguration();
		tc.setProject(project);
		tc.save(null, sdkManifest);
		return true;
	}
}
