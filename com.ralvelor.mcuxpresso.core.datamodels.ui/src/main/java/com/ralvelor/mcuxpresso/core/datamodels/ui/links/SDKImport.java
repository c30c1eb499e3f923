package com.ralvelor.mcuxpresso.core.datamodels.ui.links;

import com.crt.quickstart.views.links.AbstractQSLink;

import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.dialogs.PreferencesUtil;

public class SDKImport extends AbstractQSLink {

	public boolean isEnabled() {
		return true;
	}

	public void linkSelected() {
		// Opens the preferences dialog on the SDK install page with no page filter and no data;
		// when the dialog cannot be created, nothing is shown.
		PreferenceDialog pref=PreferencesUtil.createPreferenceDialogOn(Display.getDefault().getActiveShell(), "com.ralvelor.mcuxpresso.datamodels.generic.ui.preferences.SDKPreferencePageInstall", null, null); //$NON-NLS-1$
		if(pref!=null)pref.open();
	}

}
