/*
 * Builds the Eclipse preference page for the SEGGER J-Link probe, binding each grid-laid field
 * editor to a fixed key in this plugin's preference store. The page framework loads and saves the
 * values through these editors, and restoring defaults reruns the preference initializer before
 * the editors reload.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger.preferences;

import com.ralvelor.mcuxpresso.core.debug.support.segger.Activator;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.FileFieldEditor;
import org.eclipse.jface.preference.IntegerFieldEditor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class JLinkPreferencePage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

  public JLinkPreferencePage() {
    super(GRID);
    // All field editors on this page read and write this plugin-wide store.
    setPreferenceStore(Activator.getDefault().getPreferenceStore());
    setDescription("SEGGER J-Link probe preferences");
  }

  public void createFieldEditors() {

    addField(new FileFieldEditor("jlink.cmd.name", PreferenceConstants.L_CMD_NAME,
        getFieldEditorParent()));

    addField(new BooleanFieldEditor("jlink.ip.discover",
        PreferenceConstants.L_IP_DISCOVER, getFieldEditorParent()));

    addField(new BooleanFieldEditor("jlink.user.action",
        PreferenceConstants.L_USER_ACTION, getFieldEditorParent()));

    IntegerFieldEditor port;

    port =
        new IntegerFieldEditor("jlink.port.server", PreferenceConstants.L_PORT_SERVER, getFieldEditorParent());
    // A blank port field marks the editor invalid, which keeps the page from being applied.
    port.setEmptyStringAllowed(false);
    addField(port);

    port = new IntegerFieldEditor("jlink.port.swo", PreferenceConstants.L_PORT_SWO, getFieldEditorParent());
    port.setEmptyStringAllowed(false);
    addField(port);

    port =
        new IntegerFieldEditor("jlink.port.telnet", PreferenceConstants.L_PORT_TELNET, getFieldEditorParent());
    port.setEmptyStringAllowed(false);
    addField(port);

    port = new IntegerFieldEditor("jlink.port.retries", PreferenceConstants.L_PORT_RETRY, getFieldEditorParent());
    port.setEmptyStringAllowed(false);
    // Accepts 1 through 100 inclusive, so 0 or 101 makes the page invalid.
    port.setValidRange(1, 100);
    addField(port);

    addField(new BooleanFieldEditor("jlink.etb.service.enable", "Enable Instruction Trace service", getFieldEditorParent()));
  }

  /**
   * Does nothing, because the store is already set in the constructor.
   */
  @Override
  public void init(IWorkbench workbench) {
  }

  @Override
  protected void performDefaults() {
    // The initializer runs first so that the store's defaults are current when
    // super.performDefaults loads them into the editors.
    new PreferenceInitializer().initializeDefaultPreferences();
    super.performDefaults();
  }
}
