/*
 * Preference page for component-handling options, stored in the non-UI plugin's preference store.
 * The page puts boolean toggles and policy combos into one titled group. Each policy combo uses
 * the enum's value string as both the label shown and the value stored, so the stored preference
 * reads exactly as displayed.
 */
package com.ralvelor.mcuxpresso.datamodels.generic.ui.preferences;

import com.ralvelor.mcuxpresso.datamodels.generic.Activator;
import com.ralvelor.mcuxpresso.datamodels.generic.ComponentHandlingPolicyEnums;
import com.ralvelor.mcuxpresso.datamodels.generic.IPreferenceConstants;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.ComboFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class SDKPreferencePageComponents extends FieldEditorPreferencePage
		implements IWorkbenchPreferencePage {
	public SDKPreferencePageComponents() {
		// GRID style tells the field-editor page to lay its editors out in a shared grid,
		// adjusting the column count to the editors it holds.
		super(FieldEditorPreferencePage.GRID);
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		setPreferenceStore(store);
		setDescription(Messages.SDKPreferencePageComponents_0);
	}

	public void createFieldEditors() {
		// The group spans both columns of the page's grid, and its own two-column layout holds
		// every editor on this page.
		Group pnlComposite = new Group(getFieldEditorParent(), SWT.SHADOW_NONE);
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.horizontalSpan = 2;
		GridLayout gridLayout = new GridLayout(2, false);
		pnlComposite.setLayout(gridLayout);
		pnlComposite.setLayoutData(gridData);
		pnlComposite.setText(IPreferenceConstants.L_SDK_COMPONENTS);
		addField(new BooleanFieldEditor("sdk.complex.dependencies", IPreferenceConstants.L_SDK_COMPLEX_DEP, pnlComposite));
		addField(new BooleanFieldEditor("sdk.middleware", IPreferenceConstants.L_SDK_MIDDLEWARE, pnlComposite));
		addField(new BooleanFieldEditor("sdk.component.confirm", IPreferenceConstants.L_SDK_COMP_CONFIRM, pnlComposite));
		addField(new BooleanFieldEditor("sdk.component.overwrite.ask", IPreferenceConstants.L_SDK_COMP_POLICY_ASK1, pnlComposite));
		// The overwrite policy offers compare, overwrite or skip, saved under
		// sdk.component.overwrite.policy next to its ask toggle.
		final String [][] entryNamesAndValues = {
				{ComponentHandlingPolicyEnums.COMPARE.value(), ComponentHandlingPolicyEnums.COMPARE.value()},
				{ComponentHandlingPolicyEnums.OVERWRITE.value(), ComponentHandlingPolicyEnums.OVERWRITE.value()},
				{ComponentHandlingPolicyEnums.SKIP.value(), ComponentHandlingPolicyEnums.SKIP.value()}
		};
		addField(new ComboFieldEditor("sdk.component.overwrite.policy", IPreferenceConstants.L_SDK_COMP_IMPORT, entryNamesAndValues, pnlComposite));
		
		addField(new BooleanFieldEditor("sdk.component.delete.ask", IPreferenceConstants.L_SDK_COMP_DEL_POLICY_ASK1, pnlComposite));
		// The delete combo swaps overwrite for delete and keeps compare and skip. It is saved
		// under its own key, so the import and delete policies are set independently.
		final String [][] entryDelNamesAndValues = {
				{ComponentHandlingPolicyEnums.COMPARE.value(), ComponentHandlingPolicyEnums.COMPARE.value()},
				{ComponentHandlingPolicyEnums.DELETE.value(), ComponentHandlingPolicyEnums.DELETE.value()},
				{ComponentHandlingPolicyEnums.SKIP.value(), ComponentHandlingPolicyEnums.SKIP.value()}
		};
		addField(new ComboFieldEditor("sdk.component.delete.policy", IPreferenceConstants.L_SDK_COMP_DEL, entryDelNamesAndValues, pnlComposite));
	}

	@Override
	public void init(IWorkbench workbench) {
		super.initialize();
	}

}
