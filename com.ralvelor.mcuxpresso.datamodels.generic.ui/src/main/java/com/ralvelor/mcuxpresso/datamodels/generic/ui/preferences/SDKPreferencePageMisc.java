/*
 * Builds a preference page of seven boolean flags, covering flash driver use, example semihost and
 * hard-fault defaults, SDK option checks, read-only SDK files, opening the main file of examples,
 * and SDK selection in wizards. All flags are kept in the plugin's preference store, and the base
 * page loads and stores them.
 */
package com.ralvelor.mcuxpresso.datamodels.generic.ui.preferences;

import com.crt.utils.gui.BooleanFieldEditorWithTip;
import com.ralvelor.mcuxpresso.datamodels.generic.Activator;
import com.ralvelor.mcuxpresso.datamodels.generic.IPreferenceConstants;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class SDKPreferencePageMisc extends FieldEditorPreferencePage implements
		IWorkbenchPreferencePage {
	/**
	 * Uses GRID layout and the same plugin preference store as the other SDK pages.
	 */
	public SDKPreferencePageMisc() {
		super(FieldEditorPreferencePage.GRID);
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		setPreferenceStore(store);
		setDescription(Messages.SDKPreferencePageMisc_0);
	}

	@Override
	public void createFieldEditors() {
		// All editors share the page's single field editor parent, with no grouping.
		Composite group = this.getFieldEditorParent();
		addField(new BooleanFieldEditor("ide.use.flashdriver",
				IPreferenceConstants.L_SDK_FLASHDRIVER, group));
		addField(new BooleanFieldEditor("example.semihost.default",
				IPreferenceConstants.L_DEFAULT_SEMIHOST, group));
		addField(new BooleanFieldEditor("example.hardfault.default",
				IPreferenceConstants.L_DEFAULT_HARDFAULT, group));
		addField(new BooleanFieldEditor("sdk.options.check",
				IPreferenceConstants.L_SDK_OPTIONS_CHECK, group));
		addField(new BooleanFieldEditor("sdk.files.readonly",
				IPreferenceConstants.L_READ_ONLY, group));
		addField(new BooleanFieldEditor("sdk.example.open.main",
				IPreferenceConstants.L_SDK_OPEN_ALL_MAIN, group));
		// This editor takes a fourth argument, T_ENABLE_SDK_SELECTION, as extra tip text beside
		// its label.
		addField(new BooleanFieldEditorWithTip("sdk.enable.wizard.selection",
				IPreferenceConstants.L_ENABLE_SDK_SELECTION, group, IPreferenceConstants.T_ENABLE_SDK_SELECTION));
	}

	@Override
	public void init(IWorkbench workbench) {
		// Calls the base initialize directly.
		super.initialize();
	}

}
