/*
 * Stand-in for the IDE core's com.crt.utils.dialogs.GadgetFilenameOnlyBrowse (not served by any
 * registry), written from its callers: a file name field with a Browse button.
 */
package com.crt.utils.dialogs;

import java.io.File;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * A file name (without its folder) chosen from a folder.
 */
public class GadgetFilenameOnlyBrowse extends GadgetData {

	private final String[] extensions;
	private final String folder;
	private Text text;

	public GadgetFilenameOnlyBrowse(String id, String label, String tooltip, String[] extensions, String value, String folder) {
		super(id, label, tooltip, value);
		this.extensions = extensions;
		this.folder = folder;
	}

	@Override
	protected Composite create(Composite parent) {
		new Label(parent, SWT.NONE).setText(label);
		Composite row = new Composite(parent, SWT.NONE);
		row.setLayout(new GridLayout(2, false));
		row.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		text = new Text(row, SWT.BORDER);
		text.setText(value != null ? value : ""); //$NON-NLS-1$
		text.setToolTipText(tooltip);
		text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		Button browse = new Button(row, SWT.PUSH);
		browse.setText("Browse..."); //$NON-NLS-1$
		browse.addListener(SWT.Selection, e -> {
			FileDialog dialog = new FileDialog(parent.getShell(), SWT.OPEN);
			dialog.setFilterExtensions(extensions);
			dialog.setFilterPath(folder);
			String file = dialog.open();
			if (file != null) {
				text.setText(new File(file).getName());
			}
		});
		return parent;
	}

	@Override
	protected void save() {
		value = text.getText();
	}
}
