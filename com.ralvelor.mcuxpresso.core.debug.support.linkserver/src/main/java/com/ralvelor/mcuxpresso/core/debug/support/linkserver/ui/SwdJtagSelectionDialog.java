/*
 * Dialog that asks the user to choose between SWD and JTAG from the wire types a probe reports.
 * The dialog shows a description, then a group with one radio button per reported interface. Its
 * result is read from the SWD radio's value, or from the stored automation preference instead.
 * Only an OK button is shown.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.ui;

import com.crt.utils.automation.AutomationPreferences;
import com.crt.utils.dialogs.GadgetData;
import com.crt.utils.dialogs.GadgetDialog;
import com.crt.utils.dialogs.GadgetGroup;
import com.crt.utils.dialogs.GadgetLink;
import com.crt.utils.dialogs.GadgetRadioButton;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag.IJtagDiscovery;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class SwdJtagSelectionDialog extends GadgetDialog {
	private static final String ID_JTAG = "id.jtag"; //$NON-NLS-1$
	private static final String ID_SWD = "id.swd"; //$NON-NLS-1$
	
	public SwdJtagSelectionDialog(Shell parentShell, String[] interfaces) {
		super(parentShell, Messages.SwdJtagSelectionDialog_2, Messages.SwdJtagSelectionDialog_3 + Messages.SwdJtagSelectionDialog_4);
		setData(getData(interfaces));
	}
	
	private GadgetData[] getData(String[] interfaces) {
		// One slot each for the description, the group start and the group end, plus one per
		// interface. For example, two interfaces give five entries: radios at indices 2 and 3 and
		// the end marker at 4.
		GadgetData[] data = new GadgetData[interfaces.length + 3];
		String desc = Messages.SwdJtagSelectionDialog_5 + Messages.SwdJtagSelectionDialog_6 + Messages.SwdJtagSelectionDialog_7;
		data[0] = new GadgetLink(0, null, desc + "\n", null); //$NON-NLS-1$
		data[1] = new GadgetGroup(Messages.SwdJtagSelectionDialog_9);
		for (int i = 0; i<interfaces.length; i++) {
			// Any interface string other than the SWD name gets a JTAG radio button.
			if (interfaces[i].equals(IJtagDiscovery.WireType.SWD.toString()))				
				data[2+i] = new GadgetRadioButton(ID_SWD, 0, Messages.SwdJtagSelectionDialog_10);
			else 
				data[2+i] = new GadgetRadioButton(ID_JTAG, 0, Messages.SwdJtagSelectionDialog_11);
				
		}
		data[data.length - 1] = new GadgetGroup(); //end group
		return data;
	}

	public IJtagDiscovery.WireType getWireType() {
		return getWireType(false);
	}
	
	public IJtagDiscovery.WireType getWireType(boolean stored) {		
		boolean value;

		if (stored) {
			// The stored preference records whether JTAG is selected, so it is negated to mean
			// SWD.
			value = !AutomationPreferences.selectJtag();
		} else {
			GadgetData[] data = getData();
			// The SWD radio's value is parsed as a boolean. Any value other than "true" gives
			// JTAG.
			value = Boolean.parseBoolean(getValue(ID_SWD, data)); 
		}
		return value ? IJtagDiscovery.WireType.SWD : IJtagDiscovery.WireType.JTAG;
	}

    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        // Only OK is created. The base dialog's buttons are not added, so there is no Cancel
        // button.
        createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
    }
	
}
