/*
 * Builds a field-editor preference page over the debug plugin's store: each addField binds one
 * widget to one key from IPreferencesConstants. The FieldEditorPreferencePage base then loads,
 * validates, restores defaults for and stores those values. The values shown after Restore
 * Defaults come from MCXDsfDebugPrefInit. Integer fields with ranges keep OK disabled while a
 * value lies outside them.
 */
package com.ralvelor.mcuxpresso.core.debug.preferences;

import com.crt.utils.gui.BooleanFieldEditorWithTip;
import com.ralvelor.mcuxpresso.core.debug.Activator;
import com.ralvelor.mcuxpresso.core.debug.Messages;

import org.eclipse.cdt.dsf.debug.ui.viewmodel.numberformat.MessagesForNumberFormat;
import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.ComboFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.IntegerFieldEditor;
import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class MCXDsfDebugPrefPage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

	/**
	 * Each row pairs the label shown in the combo with the value stored under the variable-format
	 * key; for example, choosing the hex label stores "HEX.Format".
	 */
	private static final String[][] formatsList = new String[][] {
			{MessagesForNumberFormat.FormattedValueVMUtil_Natural_format__label, "NATURAL.Format"},
			{MessagesForNumberFormat.FormattedValueVMUtil_Hex_format__label, "HEX.Format"},
			{MessagesForNumberFormat.FormattedValueVMUtil_Decimal_format__label, "DECIMAL.Format"},
			{MessagesForNumberFormat.FormattedValueVMUtil_Octal_format__label, "OCTAL.Format"},
			{MessagesForNumberFormat.FormattedValueVMUtil_Binary_format__label, "BINARY.Format"},
			{MessagesForNumberFormat.FormattedValueVMUtil_String_format__label, "STRING.Format"}
	};
	
	@Override
	protected void createFieldEditors() {
		// Editors appear on the page from top to bottom in the order they are added here.
		addField(new StringFieldEditor(IPreferencesConstants.P_DEBUGGER_NAME, Messages.MCXDsfDebugPrefPage_1, getFieldEditorParent()));
		addField(new StringFieldEditor(IPreferencesConstants.P_DEBUGGER_INIT, Messages.MCXDsfDebugPrefPage_2, getFieldEditorParent()));
		addField(new BooleanFieldEditor(IPreferencesConstants.P_PERIPHERAL_DISPLAY_LEADIN_ZEROES, Messages.MCXDsfDebugPrefPage_3, getFieldEditorParent()));
		addField(new BooleanFieldEditor(IPreferencesConstants.P_REGISTERS_DISPLAY_LEADIN_ZEROES, Messages.MCXDsfDebugPrefPage_4, getFieldEditorParent()));
		addField(new BooleanFieldEditor(IPreferencesConstants.P_ALT_TERMINATE, Messages.MCXDsfDebugPrefPage_5, getFieldEditorParent()));
		addField(new ComboFieldEditor(IPreferencesConstants.P_DEFAULT_VARIABLE_FORMAT, Messages.MCXDsfDebugPrefPage_6, formatsList, getFieldEditorParent()));
		addField(new BooleanFieldEditorWithTip(IPreferencesConstants.P_WORKAROUND_FOR_MANTIS_1690, Messages.MCXDsfDebugPrefPage_7, getFieldEditorParent(), Messages.MCXDsfDebugPrefPage_8));
		addField(new BooleanFieldEditor(IPreferencesConstants.P_USE_TELNET, Messages.MCXDsfDebugPrefPage_9, getFieldEditorParent()));

		IntegerFieldEditor intField = new IntegerFieldEditor(IPreferencesConstants.P_DEFAULT_TELNET_PORT, Messages.MCXDsfDebugPrefPage_10, getFieldEditorParent());
		// The range is inclusive, so 2000 and 40000 are accepted, while 1999 marks the page
		// invalid and disables OK.
		intField.setValidRange(2000, 40000);
		addField(intField);

		// The one variable is reused for each ranged integer field; each editor is added before
		// the next is created, so reassigning it loses nothing.
		intField = new IntegerFieldEditor(IPreferencesConstants.P_TELNET_PORT_RETRIES, Messages.MCXDsfDebugPrefPage_11, getFieldEditorParent());
		intField.setValidRange(1, 100);
		addField(intField);

		intField = new IntegerFieldEditor(IPreferencesConstants.P_TELNET_DELAY, Messages.MCXDsfDebugPrefPage_12, getFieldEditorParent());
		// Zero delay is allowed; the upper bound is 10 * 1000 = 10000.
		intField.setValidRange(0, 10 * 1000);
		addField(intField);

		intField = new IntegerFieldEditor(IPreferencesConstants.P_TELNET_CONNECT_TIMEOUT, Messages.MCXDsfDebugPrefPage_13, getFieldEditorParent());
		intField.setValidRange(0, 60 * 1000);
		addField(intField);

		addField(new BooleanFieldEditor(IPreferencesConstants.P_TELNET_CONSOLE_POPUP, Messages.MCXDsfDebugPrefPage_14, getFieldEditorParent()));

		addField(new BooleanFieldEditor(IPreferencesConstants.P_ENABLE_FAULT_SERVICE, Messages.MCXDsfDebugPrefPage_15, getFieldEditorParent()));
		// With no range set, IntegerFieldEditor keeps its default range of 0 to Integer.MAX_VALUE,
		// so negative depths are rejected while the default of 2 passes.
		addField(new IntegerFieldEditor(IPreferencesConstants.P_MAX_DEPTH_LIVE_VARIABLES_SERVICE, Messages.LiveVariablesMaxInspectionDepth, getFieldEditorParent()));

		addField(new BooleanFieldEditor(IPreferencesConstants.P_FLASH_ERASE_TOGGLE, Messages.MCXDsfDebugPrefPage_16, getFieldEditorParent()));
	}

	@Override
	public void init(IWorkbench workbench) {
	}

	@Override
	protected IPreferenceStore doGetPreferenceStore() {
		// The editors read and write the same plugin store that the initializer fills and
		// MCXPrefsUtils reads.
		return Activator.getDefault().getPreferenceStore();
	}
}
