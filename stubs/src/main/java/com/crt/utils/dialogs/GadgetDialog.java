/*
 * Stand-in for the IDE core's com.crt.utils.dialogs.GadgetDialog (not served by any registry),
 * written from its callers: a dialog made of a list of fields.
 */
package com.crt.utils.dialogs;

import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog showing its {@link GadgetData} fields; on OK their values hold what was entered.
 */
public class GadgetDialog extends TitleAreaDialog {

	private final String title;
	private final String message;
	private GadgetData[] data = new GadgetData[0];
	/** Adapts the widgets subclasses add to the dialog area; made with the dialog area. */
	protected org.eclipse.ui.forms.widgets.FormToolkit toolkit;

	public GadgetDialog(Shell parentShell, String title, String message) {
		super(parentShell);
		this.title = title;
		this.message = message;
	}

	public void setData(GadgetData[] data) {
		this.data = data;
	}

	public GadgetData[] getData() {
		return data;
	}

	/**
	 * @return the value of the field with that id, or null
	 */
	public String getValue(String id, GadgetData[] fields) {
		GadgetData d = GadgetData.findName(id, fields);
		return d != null ? d.getValue() : null;
	}

	/**
	 * @return the values of the fields, in their order
	 */
	public String[] getValues() {
		String[] values = new String[data.length];
		for (int i = 0; i < data.length; i++) {
			values[i] = data[i] != null ? data[i].getValue() : null;
		}
		return values;
	}

	/**
	 * Stores each field's value in the settings under the field's id.
	 */
	public void storeSettings(org.eclipse.jface.dialogs.IDialogSettings settings, GadgetData[] fields) {
		for (GadgetData d : fields) {
			if (d != null && d.getId() != null) {
				settings.put(d.getId(), d.getValue());
			}
		}
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		toolkit = new org.eclipse.ui.forms.widgets.FormToolkit(parent.getDisplay());
		area.addDisposeListener(e -> toolkit.dispose());
		setTitle(title);
		setMessage(message);
		Composite composite = new Composite(area, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		Composite current = composite;
		for (GadgetData d : data) {
			if (d != null) {
				current = d.create(current);
			}
		}
		return area;
	}

	@Override
	protected void okPressed() {
		for (GadgetData d : data) {
			if (d != null) {
				d.save();
			}
		}
		super.okPressed();
	}
}
