/*
 * A PathEditor for SDK directory lists. It tracks whether the user has touched the list or its
 * buttons, and it keeps the Remove button disabled while any selected path is one of the default
 * SDK paths. The listeners are attached once the parent has built its controls. Callers can
 * insert, read or clear entries through the widget list directly.
 */
package com.ralvelor.mcuxpresso.datamodels.generic.ui.preferences;

import com.ralvelor.mcuxpresso.datamodels.generic.preferences.PreferenceInitializer;

import org.eclipse.jface.preference.PathEditor;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.List;

public class SDKPathEditor extends PathEditor {

	/**
	 * Set to true by any list selection or button press. Nothing in this class sets it back to
	 * false.
	 */
	boolean dirty = false;

	public SDKPathEditor(String name, String labelText, String dirChooserLabelText, Composite parent) {
		super(name, labelText, dirChooserLabelText, parent);
	}
	@Override
	public int getNumberOfControls() {
		// Reports one more control than PathEditor does, and the field-editor page uses this count
		// when it sizes its grid columns.
		return super.getNumberOfControls() + 1;
	}
	/** Add an item to the list below the current selection */
	public void addItem(String input) {
		setPresentsDefaultValue(false);
		if (input != null) {
			int index = getList().getSelectionIndex();
			if (index >= 0)
				getList().add(input, index + 1);
			else
				getList().add(input, 0);
			selectionChanged();
		}
	}
	@Override
	protected void createControl(Composite parent) {
		// The list and buttons exist only after the parent builds them. The listener is registered
		// after the parent's own listeners, so it runs last and its Remove state is the one that
		// stays.
		super.createControl(parent);
		
		final List list = getList();
		final SelectionAdapter listener = new SelectionAdapter() {

			/* (non-Javadoc)
			 * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
			 */
			public void widgetSelected(SelectionEvent e) {
				disableRemove(list);
				dirty = true;
			}
			
		};
		list.addSelectionListener(listener);
		getDownButton().addSelectionListener(listener);
		getUpButton().addSelectionListener(listener);
		getAddButton().addSelectionListener(listener);
		getRemoveButton().addSelectionListener(listener);
	}
	
	public boolean isDirty() {
		return dirty;
	}
	
	/**
	 * First enables Remove when anything is selected. It then disables Remove if any selection
	 * matches a default path, ignoring case, so "/SDK" and "/sdk" count as the same path.
	 */
	private void disableRemove(List list) {
		
		String[] selection = list.getSelection();
		// if nothing is selected or selection is empty
		getRemoveButton().setEnabled(!(selection == null || selection.length == 0));

		// check if any of the selected paths is default
		for(final String selItem: selection){
			// compare with all default paths
			for(final String path : PreferenceInitializer.getDefaultPaths()){
				if(selItem.equalsIgnoreCase(path)){
					Display.getDefault().syncExec(new Runnable() {
						// user selects some default path
						// disable remove button
						@Override
						public void run() {
							getRemoveButton().setEnabled(false);
						}
					});
					// The break only leaves the inner loop, but once one match has disabled the
					// button, later matches change nothing.
					break;
				}
			}
		}
	}
	public List getDataList() {
		return getList();
	}
	/**
	 * Empties the list without setting dirty or changing the default-value state.
	 */
	public void clear() {
		List list = getList();
		list.removeAll();
	}
}
