/*
 * Builds the debugger behaviour preference page over the plugin store, showing three path and
 * breakpoint options only on Windows. Edited values are saved under ILinkServerDSFDebug keys,
 * whose defaults come from LinkServerDSFPrefInitializer.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.preferences;

import com.crt.utils.general.Utils;
import com.crt.utils.gui.BooleanFieldEditorWithTip;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.IntegerFieldEditor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class LinkServerDSFPrefPage extends FieldEditorPreferencePage
		implements IWorkbenchPreferencePage {

	protected void createFieldEditors() {

		addField(new BooleanFieldEditor(ILinkServerDSFDebug.P_ATTACH_RESTART, Messages.LinkServerDSFPrefPage_0, getFieldEditorParent()));
		addField(new BooleanFieldEditor(ILinkServerDSFDebug.P_RESTART_DISABLED, Messages.LinkServerDSFPrefPage_1, getFieldEditorParent()));
		addField(new BooleanFieldEditor(ILinkServerDSFDebug.P_DEFAULT_COMPLEX_EXPRESSION_BEHAVIOR, Messages.LinkServerDSFPrefPage_2 , getFieldEditorParent()));
		addField(new IntegerFieldEditor(ILinkServerDSFDebug.P_ARRAY_CHUNK_SIZE, Messages.LinkServerDSFPrefPage_3, getFieldEditorParent()));

		// On other systems these three keys have neither an editor nor a registered default, so
		// they read as false.
		if (Utils.isWindows()) {
			addField(new BooleanFieldEditor(ILinkServerDSFDebug.P_ADJUST_DEBUGGER_PATH_FIX, Messages.LinkServerDSFPrefPage_4, getFieldEditorParent()));
			addField(new BooleanFieldEditor(ILinkServerDSFDebug.P_DEBUGGER_MAKE_PATHS_RELATIVE, Messages.LinkServerDSFPrefPage_5, getFieldEditorParent()));
			addField(new BooleanFieldEditor(ILinkServerDSFDebug.P_BREAKPOINT_LOCATION_HACK, Messages.LinkServerDSFPrefPage_6, getFieldEditorParent()));
		}

		addField(new BooleanFieldEditor(ILinkServerDSFDebug.P_USE_STANDARD_RESTART_SEQUENCE, Messages.LinkServerDSFPrefPage_7, getFieldEditorParent()));
		addField(new BooleanFieldEditorWithTip(ILinkServerDSFDebug.P_DISASSEMBLER_ALWAYS_GET_OPCODES, Messages.LinkServerDSFPrefPage_8, getFieldEditorParent(), Messages.LinkServerDSFPrefPage_9));
	}

	/**
	 * Nothing to initialize, because the store is supplied by doGetPreferenceStore.
	 */
	public void init(IWorkbench workbench) {
	}

	/**
	 * No constructor sets a store, so the page obtains it through this override; it must match the
	 * store LinkServerDSFPrefInitializer fills, or the editors miss those defaults.
	 */
	protected IPreferenceStore doGetPreferenceStore() {
		return Activator.getDefault().getPreferenceStore();
	}
}
