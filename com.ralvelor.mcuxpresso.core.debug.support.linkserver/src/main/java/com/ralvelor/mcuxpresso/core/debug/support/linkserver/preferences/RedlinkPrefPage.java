/*
 * Preference page for the LinkServer plug-in, built from field editors in a grid layout and stored
 * in the plug-in's preference store. Most fields are booleans or integers saved as entered. The
 * Redlink server port field is valid only for a comma-separated list of port numbers that
 * extractPorts accepts. On OK the fields are saved first; then the saved custom-path switch,
 * custom path and default path are passed to LinkServerPrefsUtils.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.preferences;

import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.DirectoryFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.IntegerFieldEditor;
import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * Preference page of the LinkServer (Redlink) probes: probe booting, the Redlink server, the GDB
 * server and rltool ports, debug options and the LinkServer installation used.
 */
public class RedlinkPrefPage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

	public RedlinkPrefPage() {
		super(GRID);
		setDescription(Messages.RedlinkPrefPage_0);
	}

	/**
	 * @return the ports of a comma separated list ("3025,3050,3075"), in order; empty when a part
	 *         is no port number (1 to 65535)
	 */
	public static int[] extractPorts(String ports) {
		// Ports are collected in input order, and duplicates are kept.
		List<Integer> list = new ArrayList<Integer>();
		// A null string yields an empty array without error.
		if (ports != null) {
			// Splitting "3025, 3050" gives "3025" and " 3050", and trim lets both parse; a
			// trailing comma, as in "3025,", is dropped by split, while a leading comma leaves an
			// empty part that fails.
			for (String part : ports.split(",")) { //$NON-NLS-1$
				try {
					int port = Integer.parseInt(part.trim());
					// One bad part rejects the whole list: 3025,70000 returns an empty array, not
					// 3025 alone.
					if (port < 1 || port > 65535) {
						return new int[0];
					}
					list.add(Integer.valueOf(port));
				} catch (NumberFormatException e) {
					// Non-numeric or empty parts, including blank input, also reject the whole
					// list.
					return new int[0];
				}
			}
		}
		// Unboxes the collected ports into the int array that callers use.
		return list.stream().mapToInt(Integer::intValue).toArray();
	}

	@Override
	protected void createFieldEditors() {
		addField(new BooleanFieldEditor(IRedlinkPrefs.P_ASK_TO_BOOT, Messages.RedlinkPrefPage_1, getFieldEditorParent()));
		addField(new BooleanFieldEditor(IRedlinkPrefs.P_BOOT_STATE, Messages.RedlinkPrefPage_2, getFieldEditorParent()));
		addField(new BooleanFieldEditor(IRedlinkPrefs.P_REDLINK_USE_DFU_IN_DISCOVERY, Messages.RedlinkPrefPage_3, getFieldEditorParent()));
		addField(new BooleanFieldEditor(IRedlinkPrefs.P_REDLINK_USE_LISTUSB, Messages.RedlinkPrefPage_4, getFieldEditorParent()));
		addField(new StringFieldEditor(IRedlinkPrefs.P_REDLINK_BOOT_IMAGE, Messages.RedlinkPrefPage_5, getFieldEditorParent()));
		addField(new BooleanFieldEditor(IRedlinkPrefs.P_SHUTDOWN_REDLINK_SERVER, Messages.RedlinkPrefPage_6, getFieldEditorParent()));
		addField(new BooleanFieldEditor(IRedlinkPrefs.P_KILL_REDLINK_ON_EXIT, Messages.RedlinkPrefPage_7, getFieldEditorParent()));
		addField(new BooleanFieldEditor(IRedlinkPrefs.P_LINK_SERVER_GOD_MODE, Messages.RedlinkPrefPage_8, getFieldEditorParent()));
		// The field is invalid whenever extractPorts returns no port, which covers blank text as
		// well as any bad entry, so the page cannot be completed with an unusable port list.
		addField(new StringFieldEditor(IRedlinkPrefs.P_REDLINK_SERVER_PORT, Messages.RedlinkPrefPage_9, getFieldEditorParent()) {
			@Override
			protected boolean doCheckState() {
				return extractPorts(getStringValue()).length > 0;
			}
		});
		addField(new IntegerFieldEditor(IRedlinkPrefs.P_REDLINK_WIRESPEED, Messages.RedlinkPrefPage_10, getFieldEditorParent()));
		addField(new BooleanFieldEditor(IRedlinkPrefs.P_REDLINK_USE_ISP_RESET, Messages.RedlinkPrefPage_11, getFieldEditorParent()));
		addField(new BooleanFieldEditor(IRedlinkPrefs.P_REDLINK_ENABLE_RANGESTEPPING, Messages.RedlinkPrefPage_12, getFieldEditorParent()));
		addField(new BooleanFieldEditor(IRedlinkPrefs.P_REDLINK_ENABLE_FLASHHASHING, Messages.RedlinkPrefPage_13, getFieldEditorParent()));
		addField(new BooleanFieldEditor(IRedlinkPrefs.P_REDLINK_DISABLE_PRECONNECTSCRIPT, Messages.RedlinkPrefPage_14, getFieldEditorParent()));
		addField(new BooleanFieldEditor(IRedlinkPrefs.P_SHOW_TIMESTAMPS, Messages.RedlinkPrefPage_15, getFieldEditorParent()));
		addField(new IntegerFieldEditor(IRedlinkPrefs.P_GDB_SERVER_PORT_INITIAL, Messages.RedlinkPrefPage_16, getFieldEditorParent()));
		addField(new IntegerFieldEditor(IRedlinkPrefs.P_GDB_SERVER_PORT_RETRIES, Messages.RedlinkPrefPage_17, getFieldEditorParent()));
		addField(new IntegerFieldEditor(IRedlinkPrefs.P_RLTOOL_DATA_PORT, Messages.RedlinkPrefPage_18, getFieldEditorParent()));
		addField(new IntegerFieldEditor(IRedlinkPrefs.P_RLTOOL_CONTROL_PORT, Messages.RedlinkPrefPage_19, getFieldEditorParent()));
		addField(new IntegerFieldEditor(IRedlinkPrefs.P_RLTOOL_PORT_RETRIES, Messages.RedlinkPrefPage_20, getFieldEditorParent()));
		addField(new BooleanFieldEditor(IRedlinkPrefs.P_LINKSERVER_PATH_CUSTOM_ENABLEMENT, Messages.RedlinkPrefPage_21, getFieldEditorParent()));
		// This directory field and the switch above it are read back from the store in performOk.
		addField(new DirectoryFieldEditor(IRedlinkPrefs.P_LINKSERVER_PATH_CUSTOM, Messages.RedlinkPrefPage_22, getFieldEditorParent()));
	}

	/*
	 * A changed LinkServer path is applied to the IDE's tool folders.
	 */
	@Override
	public boolean performOk() {
		// The editors store their values first, so the reads below see what was just entered.
		boolean ok = super.performOk();
		IPreferenceStore store = getPreferenceStore();
		LinkServerPrefsUtils.linkServerPathChanged(store.getBoolean(IRedlinkPrefs.P_LINKSERVER_PATH_CUSTOM_ENABLEMENT),
				store.getString(IRedlinkPrefs.P_LINKSERVER_PATH_CUSTOM), store.getString(IRedlinkPrefs.P_LINKSERVER_PATH_DEFAULT));
		// The superclass result is returned whatever the path handling did.
		return ok;
	}

	/**
	 * The workbench is not needed; the page is set up in createFieldEditors.
	 */
	@Override
	public void init(IWorkbench workbench) {
	}

	@Override
	protected IPreferenceStore doGetPreferenceStore() {
		// The fields read and write the plug-in's own store instead of the workbench default.
		return Activator.getDefault().getPreferenceStore();
	}
}
