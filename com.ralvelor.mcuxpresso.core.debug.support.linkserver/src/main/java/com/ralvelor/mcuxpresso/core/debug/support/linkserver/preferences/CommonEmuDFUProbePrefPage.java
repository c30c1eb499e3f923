/*
 * Builds a flat preference page over the plugin store with one editor per generic probe key. The
 * editors show the defaults set by CommonEmuDFUProbePrefInit and save edits back under the same
 * keys.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.preferences;

import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.ComboFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.FileFieldEditor;
import org.eclipse.jface.preference.IntegerFieldEditor;
import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class CommonEmuDFUProbePrefPage extends FieldEditorPreferencePage
		implements IWorkbenchPreferencePage {

	public CommonEmuDFUProbePrefPage() {
		super(FieldEditorPreferencePage.FLAT);
		// Must be the same store the initializer fills; otherwise the editors would load empty
		// values instead of the defaults.
		setPreferenceStore(Activator.getDefault().getPreferenceStore());
		setDescription(Messages.CommonEmuDFUProbePrefPage_0);
	}

	protected void createFieldEditors() {

		addField(new BooleanFieldEditor(IGenericEmuDFUProbeConstants.GENERIC_ENABLED, Messages.CommonEmuDFUProbePrefPage_1, getFieldEditorParent()));
		addField(new IntegerFieldEditor(IGenericEmuDFUProbeConstants.GENERIC_VID, "&VID", getFieldEditorParent()));
		addField(new IntegerFieldEditor(IGenericEmuDFUProbeConstants.GENERIC_PID, "&PID", getFieldEditorParent()));
		addField(new StringFieldEditor(IGenericEmuDFUProbeConstants.GENERIC_PARAMETER, "Para&meter", getFieldEditorParent()));
		addField(new FileFieldEditor(IGenericEmuDFUProbeConstants.GENERIC_VID_PID_SCRIPT, "Vidpid Script (blank=default)", getFieldEditorParent()));
		// Each row of GENERIC_PROBE_IMAGES is a label and a value. The combo shows the label and
		// stores the value, so choosing the first row stores LPC_XPRESSO_HS_ENC.
		addField(new ComboFieldEditor(IGenericEmuDFUProbeConstants.GENERIC_PROBE_IMAGE, "&Probe Image", IGenericEmuDFUProbeConstants.GENERIC_PROBE_IMAGES, getFieldEditorParent()));
	}

	public void init(IWorkbench workbench) {
	}

}
