package com.ralvelor.mcuxpresso.core.datamodels.preferences;

import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;

import org.eclipse.jface.preference.PathEditor;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.List;

/**
 * PathEditor extended class which adds a listener that prevents removing the default path
 * 
 * Records when some button was pressed or the selection changed (see isDirty)
 *
 */
public class SDKPathEditor extends PathEditor {
	
	/**
	 * Set by any list selection or button press and never reset here.
	 */
	boolean dirty = false;

	/**
	 * Constructor
	 * @param name - name in settings file
	 * @param labelText - for preference label
	 * @param dirChooserLabelText - for dir chooser
	 * @param parent - parent view
	 */
	public SDKPathEditor(String name, String labelText,
			String dirChooserLabelText, Composite parent) {
		super(name, labelText, dirChooserLabelText, parent);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.PathEditor#createControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected void createControl(Composite parent) {
		super.createControl(parent );
		final List list = getList();
		// One listener for the list and all four buttons: every event marks the editor dirty and
		// rechecks whether Remove may be enabled.
		SelectionAdapter listener = new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				disableRemove (list);
				dirty = true;
			}
		};
		// Added after super.createControl, and SWT notifies listeners in the order they were
		// added, so the Remove state set here is the last one set.
		list.addSelectionListener(listener);
		getDownButton().addSelectionListener(listener);
		getUpButton().addSelectionListener(listener);
		getAddButton().addSelectionListener(listener);
		getRemoveButton().addSelectionListener(listener);
	}
	
	/**
	 * get dirty
	 * @return true if there was some button pressed
	 */
	public boolean isDirty  () {
		return dirty;
	}

	/**
	 * Enables the Remove button when something is selected,
	 * but disables it when the default path is among the selection
	 * @param list - list of paths
	 */
	private void disableRemove(List list) {
		String[] selection = list.getSelection();
		// First enabled for any non-empty selection, then disabled if the default path is
		// selected, compared ignoring case.
		getRemoveButton().setEnabled(selection != null && selection.length != 0);
		for (String item : selection) {
			if (item.equalsIgnoreCase(SDKManifestProvider.getDefaultPath())) {
				// syncExec called from the UI thread runs the runnable at once, so Remove is
				// disabled before this method returns.
				Display.getDefault().syncExec(new Runnable() {
					@Override
					public void run() {
						getRemoveButton().setEnabled(false);
					}
				});
				break;
			}
		}
	}
	
}
