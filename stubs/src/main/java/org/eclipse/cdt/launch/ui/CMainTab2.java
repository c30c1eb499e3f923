/*
 * Stand-in for CDT's org.eclipse.cdt.launch.ui.CMainTab2 (not served by any registry): the Main tab
 * of C/C++ launch configurations (project, build configuration, program).
 */
package org.eclipse.cdt.launch.ui;

import org.eclipse.cdt.debug.core.ICDTLaunchConfigurationConstants;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.ui.AbstractLaunchConfigurationTab;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;

/**
 * Main tab: the project, its build configuration and the program to debug.
 */
public class CMainTab2 extends AbstractLaunchConfigurationTab {

	protected Text fProjText;
	protected Combo fBuildConfigCombo;
	protected Text fProgText;

	@Override
	public void createControl(Composite parent) {
		Composite comp = new Composite(parent, SWT.NONE);
		comp.setLayout(new GridLayout(3, false));
		setControl(comp);
		new Label(comp, SWT.NONE).setText("Project:"); //$NON-NLS-1$
		fProjText = new Text(comp, SWT.BORDER);
		fProjText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		fProjText.addModifyListener(e -> updateLaunchConfigurationDialog());
		Button browse = new Button(comp, SWT.PUSH);
		browse.setText("Browse..."); //$NON-NLS-1$
		browse.addListener(SWT.Selection, e -> handleProjectButtonSelected());
		new Label(comp, SWT.NONE).setText("Build configuration:"); //$NON-NLS-1$
		fBuildConfigCombo = new Combo(comp, SWT.DROP_DOWN);
		fBuildConfigCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		fBuildConfigCombo.addModifyListener(e -> updateLaunchConfigurationDialog());
		new Label(comp, SWT.NONE).setText("C/C++ Application:"); //$NON-NLS-1$
		fProgText = new Text(comp, SWT.BORDER);
		fProgText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		fProgText.addModifyListener(e -> updateLaunchConfigurationDialog());
	}

	/**
	 * Lets the user choose the project among the open ones.
	 */
	protected void handleProjectButtonSelected() {
		ElementListSelectionDialog dialog = new ElementListSelectionDialog(getShell(), new LabelProvider() {
			@Override
			public String getText(Object element) {
				return ((IProject) element).getName();
			}
		});
		dialog.setElements(ResourcesPlugin.getWorkspace().getRoot().getProjects());
		if (dialog.open() == Window.OK && dialog.getFirstResult() != null) {
			fProjText.setText(((IProject) dialog.getFirstResult()).getName());
		}
	}

	/**
	 * @return true when the file is a binary the tab accepts
	 */
	protected boolean isBinary(IProject project, IPath exePath) throws CoreException {
		// Every path is accepted in this stub; CDT's tab checks the file with the project's binary
		// parsers.
		return true;
	}

	/**
	 * Shows the project and build configuration of the configuration.
	 */
	protected void updateProjectFromConfig(ILaunchConfiguration config) {
		try {
			fProjText.setText(config.getAttribute(ICDTLaunchConfigurationConstants.ATTR_PROJECT_NAME, "")); //$NON-NLS-1$
			updateBuildConfigCombo(config.getAttribute(ICDTLaunchConfigurationConstants.ATTR_PROJECT_BUILD_CONFIG_ID, "")); //$NON-NLS-1$
		} catch (CoreException e) {
			setErrorMessage(e.getMessage());
		}
	}

	/**
	 * Shows the build configuration id in the combo.
	 */
	protected void updateBuildConfigCombo(String selectedConfigId) {
		// This stub only writes the id into the combo; CDT's tab also fills the combo with the
		// project's build configurations.
		if (selectedConfigId != null) {
			fBuildConfigCombo.setText(selectedConfigId);
		}
	}

	@Override
	public void initializeFrom(ILaunchConfiguration config) {
		updateProjectFromConfig(config);
		try {
			fProgText.setText(config.getAttribute(ICDTLaunchConfigurationConstants.ATTR_PROGRAM_NAME, "")); //$NON-NLS-1$
		} catch (CoreException e) {
			setErrorMessage(e.getMessage());
		}
	}

	@Override
	public void performApply(ILaunchConfigurationWorkingCopy config) {
		config.setAttribute(ICDTLaunchConfigurationConstants.ATTR_PROJECT_NAME, fProjText.getText().trim());
		config.setAttribute(ICDTLaunchConfigurationConstants.ATTR_PROJECT_BUILD_CONFIG_ID, fBuildConfigCombo.getText().trim());
		config.setAttribute(ICDTLaunchConfigurationConstants.ATTR_PROGRAM_NAME, fProgText.getText().trim());
	}

	/**
	 * Leaves the configuration untouched in this stub; CDT's tab fills in the project and program
	 * from the current selection.
	 */
	@Override
	public void setDefaults(ILaunchConfigurationWorkingCopy config) {
	}

	@Override
	public String getName() {
		return "Main"; //$NON-NLS-1$
	}
}
