/*
 * Builds the debug preference page over the plugin store, adding some editors only on certain
 * systems or when an environment variable is set. It copies the non-stop setting into the GDB
 * plugin whenever the page is applied or accepted. performOk and performApply first let the base
 * class store every editor's value, and only then read P_NON_STOP back, so GDB receives the new
 * value rather than the old one.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.preferences;

import com.crt.utils.general.Utils;
import com.crt.utils.gui.RegexListEditor;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;

import org.eclipse.cdt.dsf.gdb.internal.GdbPlugin;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.FileFieldEditor;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.IntegerFieldEditor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class DbgPrefsPage extends FieldEditorPreferencePage
		implements IWorkbenchPreferencePage {


	/**
	 * Constructor
	 */
	public DbgPrefsPage() {
		super(FieldEditorPreferencePage.FLAT);
		// This is the same store the initializer fills, and doGetPreferenceStore returns it too,
		// so either path gives the editors those defaults.
		setPreferenceStore(Activator.getDefault().getPreferenceStore());
		setDescription(Messages.DbgPrefsPage_0);
	}
	
	/**
	 * Creates the field editors. Field editors are abstractions of
	 * the common GUI blocks needed to manipulate various types
	 * of preferences. Each field editor knows how to save and
	 * restore itself.
	 */
	protected void createFieldEditors() {

		IntegerFieldEditor timoutEdit = new IntegerFieldEditor(IDbgPrefsConstants.P_DEBUGGER_TIMEOUT, Messages.DbgPrefsPage_1, getFieldEditorParent());
		timoutEdit.setEmptyStringAllowed(false);
		// Together these reject blank text and anything outside 0 to 1000 inclusive; for example,
		// 1001 marks the page invalid and blocks OK until corrected.
		timoutEdit.setValidRange(0, 1000);
		addField(timoutEdit);
		
		addField(new IntegerFieldEditor(IDbgPrefsConstants.P_SWV_PACKET_TIMEOUT, Messages.DbgPrefsPage_2, getFieldEditorParent()));
		addField(new HexStringFieldEditor(IDbgPrefsConstants.P_EXTENDED_DEBUG_TRACE, Messages.DbgPrefsPage_3, getFieldEditorParent()));
		addField(new BooleanFieldEditor(IDbgPrefsConstants.P_STREAM_ALL, Messages.DbgPrefsPage_4, getFieldEditorParent()));
		addField(new BooleanFieldEditor(IDbgPrefsConstants.P_WARNING_AS_NOTE, Messages.DbgPrefsPage_5, getFieldEditorParent()));
		addField(new BooleanFieldEditor(IDbgPrefsConstants.P_DISPLAY_CONSOLE, Messages.DbgPrefsPage_6, getFieldEditorParent()));
		addField(new BooleanFieldEditor(IDbgPrefsConstants.P_DISPLAY_ASYNC_ERRORS, Messages.DbgPrefsPage_7, getFieldEditorParent()));
		addField(new BooleanFieldEditor(IDbgPrefsConstants.P_DISABLE_MULTICORE_AUTOSELECT, Messages.DbgPrefsPage_8, getFieldEditorParent()));
		addField(new BooleanFieldEditor("autodebug.enable", Messages.DbgPrefsPage_8a, getFieldEditorParent()));
		IntegerFieldEditor delayAutoDebugEdit = new IntegerFieldEditor("autodebug.delay", Messages.DbgPrefsPage_8b, getFieldEditorParent());
		// Accepts 0 to 10000; the initializer's default of 1000 falls inside this range.
		delayAutoDebugEdit.setValidRange(0, 10000);
		addField(delayAutoDebugEdit);
		// auto debug regex exclude list
		addField(new RegexListEditor("autodebug.exclude.list", Messages.DbgPrefsPage_24, getFieldEditorParent(), Messages.DbgPrefsPage_25));
		addField(new BooleanFieldEditor(IDbgPrefsConstants.P_SHOW_JTAG_CONFIG, Messages.DbgPrefsPage_9, getFieldEditorParent()));
		addField(new BooleanFieldEditor(IDbgPrefsConstants.P_SHOW_PROGRESS_IN_LOG, Messages.DbgPrefsPage_10, getFieldEditorParent()));
		addField(new BooleanFieldEditor(IDbgPrefsConstants.P_SHOW_EXTENDED_MESSAGES, Messages.DbgPrefsPage_11, getFieldEditorParent()));
		addField(new BooleanFieldEditor(IDbgPrefsConstants.P_NON_STOP, Messages.DbgPrefsPage_12, getFieldEditorParent()));

		addField(new BooleanFieldEditor(IDbgPrefsConstants.P_ENABLE_FPU_DP_REGISTERS_GROUP, IDbgPrefsConstants.L_ENABLE_FPU_DP_REGISTERS_GROUP, getFieldEditorParent()));	
			
		// The port editor exists only on Linux and macOS; on Windows this page cannot change
		// P_STUB_SERVER_PORT, so its stored value is left as it is.
		if (Utils.isLinux() || Utils.isMacOSX()) {
			IntegerFieldEditor port = new IntegerFieldEditor(IDbgPrefsConstants.P_STUB_SERVER_PORT, Messages.DbgPrefsPage_13, getFieldEditorParent());
			addField(port);
		}
		
		String envVar = null;
		// The extra logging and semihosting editors appear only when the environment variable
		// named by Messages.DbgPrefsPage_14 is defined, whatever its value, even an empty one.
		envVar = System.getenv(Messages.DbgPrefsPage_14);
		if (envVar != null) {
			addField(new BooleanFieldEditor(IDbgPrefsConstants.P_EXTENDED_LOGGING_DEBUG, Messages.DbgPrefsPage_15, getFieldEditorParent()));
			addField(new BooleanFieldEditor(IDbgPrefsConstants.P_OVERRIDE_SEMIHOSTING, Messages.DbgPrefsPage_16, getFieldEditorParent()));
			addField(new BooleanFieldEditor(IDbgPrefsConstants.P_SEMIHOSTING_STATE, Messages.DbgPrefsPage_17, getFieldEditorParent()));
		}
		
		
		// On Windows, P_DRIVER_SETTLE gets the DbgPrefsPage_21 label; elsewhere the same key
		// appears with DbgPrefsPage_23, so the setting is on the page on every system.
		if (Utils.isWindows()) {
			addField(new BooleanFieldEditor(IDbgPrefsConstants.P_PROBE_USE_HID_PROBE, Messages.DbgPrefsPage_18, getFieldEditorParent()));
			// Shown only on Windows 8, matching the initializer's default for this key, which is
			// true only there.
			if (Utils.isWindows8()) {
				addField(new BooleanFieldEditor(IDbgPrefsConstants.P_PROBE_IGNORE_HID_WIN8, Messages.DbgPrefsPage_19, getFieldEditorParent()));
			}
			addField(new IntegerFieldEditor(IDbgPrefsConstants.P_PROBE_DOWNLOAD_SETTLE, Messages.DbgPrefsPage_20, getFieldEditorParent()));
			addField(new IntegerFieldEditor(IDbgPrefsConstants.P_DRIVER_SETTLE, Messages.DbgPrefsPage_21, getFieldEditorParent()));
			FileFieldEditor ffe = new FileFieldEditor(IDbgPrefsConstants.P_EXTENDED_BOOT_LOG_FILE, Messages.DbgPrefsPage_22, getFieldEditorParent());
			addField(ffe);
		} else {
			addField(new IntegerFieldEditor(IDbgPrefsConstants.P_DRIVER_SETTLE, Messages.DbgPrefsPage_23, getFieldEditorParent()));
		}
	}
	
	 /**
     * Stores the field editor values and passes the non-stop setting
     * on to the GDB plugin.
     */
    @Override
    public boolean performOk() {
    	// Storing must come first: updateGDBPref reads P_NON_STOP from the store, which would
    	// still hold the old value before super.performOk. The base result is returned unchanged.
    	boolean value = super.performOk();
    	updateGDBPref();
    	return value;
    }
    
    /**
     * Writes the current P_NON_STOP store value to the GDB plugin's defaultNonStop key, the same
     * key DbgPrefsInitializer sets at start-up, which keeps the two in step after edits.
     */
    private void updateGDBPref() {
    	boolean nonStop = getPreferenceStore().getBoolean(IDbgPrefsConstants.P_NON_STOP);

		Preferences prefs = GdbPlugin.getDefault().getPluginPreferences();
		prefs.setValue("defaultNonStop", nonStop);
    }
    
    @Override
    protected void performApply() {
    	// Apply stores values without closing the page, so GDB must be updated here as well as in
    	// performOk.
    	super.performApply();
    	updateGDBPref();
    }

	/**
	 * Nothing to do here, because the store is already set in the constructor.
	 */
	public void init(IWorkbench workbench) {
	}

	protected IPreferenceStore doGetPreferenceStore() {
		return Activator.getDefault().getPreferenceStore();
	}
}
