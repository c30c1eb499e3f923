/*
 * A field-editor preference page that lays out a text field for the ET&B base address and three
 * colour pickers for trace highlighting: trigger line background, failed-condition text and FIFO
 * overflow. FieldEditorPreferencePage loads, stores and restores defaults for each editor through
 * the Activator's preference store, using the keys in PreferenceConstants.
 */
package com.ralvelor.mcuxpresso.trace.ui.preferences;

import com.ralvelor.mcuxpresso.trace.ui.Activator;

import org.eclipse.jface.preference.ColorFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class EtmEtbPreferencePage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage
{

  public EtmEtbPreferencePage()
  {
    // GRID places each editor's label and control in aligned columns.
    super(GRID);
    setTitle("Instruction Trace");
    setPreferenceStore(Activator.getDefault().getPreferenceStore());
    setDescription("Settings for the Instruction Trace configuration");
  }

  /**
   * Creates the field editors. Field editors are abstractions of the common GUI
   * blocks needed to manipulate various types of preferences. Each field editor
   * knows how to save and restore itself.
   */
  @Override
  public void createFieldEditors()
  {
    StringFieldEditor sfe = new StringFieldEditor(PreferenceConstants.P_STRING_ETB_BASE_ADDRESS, "ET&B base address",
        getFieldEditorParent());
    // Once empty strings are not allowed, an empty base address makes the page invalid, so it
    // shows an error and cannot be applied.
    sfe.setEmptyStringAllowed(false);
    addField(sfe);

    ColorFieldEditor cfe = new ColorFieldEditor(PreferenceConstants.P_COLOR_TRIGGER_BGRND, "Trigger line (background)",
        getFieldEditorParent());
    addField(cfe);

    cfe = new ColorFieldEditor(PreferenceConstants.P_COLOR_CONDITION_FAIL, "Condition test failed (text)",
        getFieldEditorParent());
    addField(cfe);

    cfe = new ColorFieldEditor(PreferenceConstants.P_COLOR_OVERFLOW, "FIFO Overflow", getFieldEditorParent());
    addField(cfe);
  }

  /**
   * Nothing to set up here, because the preference store is already assigned in the constructor.
   */
  @Override
  public void init(IWorkbench workbench)
  {
  }

}
