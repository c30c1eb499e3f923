/*
 * Edits a file path with an editable combo and a Browse button, side by side in a two-column
 * composite that is the property's control. The combo's Modify events call changed, so typing, a
 * file picked in the dialog and showValue all feed value. hookListener sends added listeners to
 * the combo instead of the composite. The dialog starts in basePath and filters by extensions when
 * these are set.
 */
package com.ralvelor.mcuxpresso.core.debug.ui.properties;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IPath;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Listener;

/**
 * A file option: an editable drop-down of known files and a Browse button opening a file dialog
 * in the base path, filtered by the extensions.
 */
public class BrowseUIProperty extends AbstractUIProperty<String> {

	/** Files offered in the drop-down; subclasses add to it in {@link #getExistingItems()}. */
	protected List<String> existingItems = new ArrayList<>();
	/**
	 * When null, the dialog's start folder is left to SWT.
	 */
	private IPath basePath;
	private String[] extensions;
	private Combo combo;

	public BrowseUIProperty(IDirtyable tab, String id, String name, String defaultValue, String tooltip) {
		super(tab, id, name, defaultValue, tooltip);
	}

	public void setBasePath(IPath basePath) {
		this.basePath = basePath;
	}

	public IPath getBasePath() {
		return basePath;
	}

	public void setExtensions(String[] extensions) {
		this.extensions = extensions;
	}

	/**
	 * @return the files offered in the drop-down
	 */
	protected String[] getExistingItems() {
		// Read once in createControl, so items added later appear only in a control created
		// afterwards.
		return existingItems.toArray(new String[existingItems.size()]);
	}

	@Override
	protected Control createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout(2, false);
		// Zero margins keep the combo aligned with controls placed directly in the parent.
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		composite.setLayout(layout);
		composite.setLayoutData(createFillData(parent, 1));
		combo = new Combo(composite, SWT.DROP_DOWN);
		combo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		combo.setItems(getExistingItems());
		combo.addListener(SWT.Modify, e -> changed());
		Button browse = new Button(composite, SWT.PUSH);
		browse.setText(Messages.BrowseUIProperty_0);
		browse.addListener(SWT.Selection, e -> {
			FileDialog dialog = new FileDialog(composite.getShell(), SWT.OPEN);
			dialog.setText(Messages.BrowseUIProperty_1);
			if (basePath != null) {
				dialog.setFilterPath(basePath.toOSString());
			}
			if (extensions != null) {
				dialog.setFilterExtensions(extensions);
			}
			// open returns null when the dialog is cancelled, and the text then stays as it was.
			String file = dialog.open();
			if (file != null) {
				// setText fires Modify, which calls changed and so updates value.
				combo.setText(file);
			}
		});
		return composite;
	}

	@Override
	protected void hookListener(int eventType, Listener listener) {
		combo.addListener(eventType, listener);
	}

	@Override
	protected void showValue() {
		String shown = value == null ? "" : value; //$NON-NLS-1$
		// Setting the text only when it differs avoids a needless Modify event and changed call
		// when value already matches.
		if (!combo.getText().equals(shown)) {
			combo.setText(shown);
		}
	}

	@Override
	protected String readValue() {
		return combo.getText();
	}

	public void setExtensions(List<String> extensions) {
		setExtensions(extensions.toArray(new String[extensions.size()]));
	}
}
