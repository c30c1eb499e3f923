/*
 * Preference page with three checkboxes, one per parser-disable flag, kept in step with the
 * plug-in's instance-scope store. createContents seeds each box from the stored value.
 * performDefaults resets the boxes to the store defaults without writing anything, and performOk
 * copies the box states back into the store. The boxes are built by hand rather than as field
 * editors, so the fields are only set once createContents has run.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.ui.preferences;

import com.crt.utils.gui.SWTUtils;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ui.Messages;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.preferences.ScopedPreferenceStore;

public class EditorsParentPreferencePage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

	/**
	 * These checkboxes hold the edited values until performOk; the store is not touched before
	 * then.
	 */
	private Button disableMapParser;	
	private Button disableGNULinkerScript;
	private Button disableLinkerScriptTemplate;
	
	@Override
	protected void createFieldEditors() {}	

	@Override
	public void init(IWorkbench workbench) {
		setDescription(Messages.EditorsParentPreferencePage_Preference_Page_Main_Message);
	}

	@Override
	protected Control createContents(Composite parent) {
		Composite comp = SWTUtils.createStandardComposite(parent,1);
		
		Composite other = SWTUtils.createStandardGroup(comp, Messages.EditorAwarenessEnablement, 3);
		
		disableMapParser = new Button(other, SWT.CHECK);
		disableMapParser.setText(Messages.MapFileDisable);
		disableMapParser.setSelection(getPreferenceStore().getBoolean(IPreferencesConstants.P_MAP_PARSER_DISABLE));
		SWTUtils.setLayoutData(disableMapParser, 3);
		
		disableGNULinkerScript = new Button(other, SWT.CHECK);
		disableGNULinkerScript.setText(Messages.GnuLinkerScriptDisable);
		disableGNULinkerScript.setSelection(getPreferenceStore().getBoolean(IPreferencesConstants.P_GNU_LINKER_PARSER_DISABLE));
		SWTUtils.setLayoutData(disableGNULinkerScript, 3);
		
		disableLinkerScriptTemplate = new Button(other, SWT.CHECK);
		disableLinkerScriptTemplate.setText(Messages.LinkerScriptTemplateDisable);
		disableLinkerScriptTemplate.setSelection(getPreferenceStore().getBoolean(IPreferencesConstants.P_LINKER_SCRIPT_TEMPLATE_PARSER_DISABLE));
		SWTUtils.setLayoutData(disableLinkerScriptTemplate, 3);	
		
		// The superclass adds its field-editor area under the group, but no field editors are
		// registered, so it adds no preference controls.
		return super.createContents(comp);
	}

	/** {@inheritDoc} */
	@Override
	protected void performDefaults() {
		super.performDefaults();
		
		// EditorPrefInit sets each default to false, so Restore Defaults clears all three boxes;
		// the stored values change only if OK follows.
		disableMapParser.setSelection(getPreferenceStore().getDefaultBoolean(IPreferencesConstants.P_MAP_PARSER_DISABLE));
		disableGNULinkerScript.setSelection(getPreferenceStore().getDefaultBoolean(IPreferencesConstants.P_GNU_LINKER_PARSER_DISABLE));
		disableLinkerScriptTemplate.setSelection(getPreferenceStore().getDefaultBoolean(IPreferencesConstants.P_LINKER_SCRIPT_TEMPLATE_PARSER_DISABLE));
	}

	/** {@inheritDoc} */
	@Override
	public boolean performOk() {
		
		// A ticked box stores true, which makes the matching content describer return INVALID.
		getPreferenceStore().setValue(IPreferencesConstants.P_MAP_PARSER_DISABLE, disableMapParser.getSelection());
		getPreferenceStore().setValue(IPreferencesConstants.P_GNU_LINKER_PARSER_DISABLE, disableGNULinkerScript.getSelection());
		getPreferenceStore().setValue(IPreferencesConstants.P_LINKER_SCRIPT_TEMPLATE_PARSER_DISABLE, disableLinkerScriptTemplate.getSelection());
		
		return super.performOk();
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.FieldEditorPreferencePage#doGetPreferenceStore()
	 */
	protected IPreferenceStore doGetPreferenceStore() {
		// Opens the same node that EditorPrefInit and the content describers use, so the values
		// written here are the ones they read.
		return new ScopedPreferenceStore(InstanceScope.INSTANCE, IPreferencesConstants.PLUGIN_ID);
	}	
}
