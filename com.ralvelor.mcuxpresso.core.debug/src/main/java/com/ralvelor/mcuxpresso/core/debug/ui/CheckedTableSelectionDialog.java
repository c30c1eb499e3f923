/*
 * Builds a dialog with a filter field, a checkbox table of symbols, select-all and deselect-all
 * buttons and a count label. The checked list is the one record of the user's picks: it outlives
 * filtering and is pushed back into the table after every refresh or bulk change. OK copies it
 * into the dialog result.
 */
package com.ralvelor.mcuxpresso.core.debug.ui;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.SelectionDialog;

import com.crt.utils.general.SymbolWrapper;

/**
 * Lets the user check symbols (e.g. the global variables to watch) in a filtered table. The result
 * is the checked symbols.
 */
public class CheckedTableSelectionDialog extends SelectionDialog {

	/**
	 * May be null, which updateCount treats as zero symbols.
	 */
	private List<SymbolWrapper> input;
	/**
	 * Checked elements in the order they were checked; it holds symbols hidden by the filter as
	 * well as shown ones.
	 */
	private final List<Object> checked = new ArrayList<>();
	private CheckboxTableViewer viewer;
	private Label countLabel;

	public CheckedTableSelectionDialog(Shell parentShell, List<SymbolWrapper> input) {
		super(parentShell);
		this.input = input;
		setMessage(Messages.CheckedTableSelectionDialog_8);
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}

	/**
	 * Works before or after the dialog area exists; with a viewer present, the table is reloaded,
	 * while the checked list is left unchanged.
	 */
	public void setInput(List<SymbolWrapper> input) {
		this.input = input;
		if (viewer != null) {
			viewer.setInput(input);
		}
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		// Placed first so the message sits above the filter.
		createMessageArea(area);
		Composite filterArea = new Composite(area, SWT.NONE);
		filterArea.setLayout(new GridLayout(2, false));
		filterArea.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		new Label(filterArea, SWT.NONE).setText(Messages.CheckedTableSelectionDialog_6);
		Text filter = new Text(filterArea, SWT.BORDER | SWT.SEARCH);
		filter.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		viewer = CheckboxTableViewer.newCheckList(area, SWT.BORDER | SWT.V_SCROLL);
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
		data.heightHint = 300;
		data.widthHint = 400;
		viewer.getTable().setLayoutData(data);
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		viewer.setLabelProvider(new LabelProvider() {
			@Override
			public String getText(Object element) {
				return ((SymbolWrapper) element).getName();
			}
		});
		viewer.addFilter(new ViewerFilter() {
			@Override
			public boolean select(Viewer v, Object parentElement, Object element) {
				// Case-insensitive substring match on the symbol name; an empty filter text lets
				// every symbol through.
				return ((SymbolWrapper) element).getName().toLowerCase().contains(filter.getText().toLowerCase());
			}
		});
		viewer.setInput(input);
		// Initial selections seed the checked list and are checked in the table.
		checked.addAll(getInitialElementSelections());
		viewer.setCheckedElements(checked.toArray());
		// Single clicks keep the list in step with the table and the count.
		viewer.addCheckStateListener(event -> {
			if (event.getChecked()) {
				checked.add(event.getElement());
			} else {
				checked.remove(event.getElement());
			}
			updateCount();
		});
		// After refiltering, checks are reapplied from the list so rows filtered out and back in
		// show their state again.
		filter.addModifyListener(e -> {
			viewer.refresh();
			viewer.setCheckedElements(checked.toArray());
		});

		Composite buttons = new Composite(area, SWT.NONE);
		buttons.setLayout(new GridLayout(3, false));
		Button selectAll = new Button(buttons, SWT.PUSH);
		selectAll.setText(Messages.CheckedTableSelectionDialog_0);
		selectAll.addListener(SWT.Selection, e -> setAll(true));
		Button deselectAll = new Button(buttons, SWT.PUSH);
		deselectAll.setText(Messages.CheckedTableSelectionDialog_1);
		deselectAll.addListener(SWT.Selection, e -> setAll(false));
		countLabel = new Label(buttons, SWT.NONE);
		countLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		updateCount();
		return area;
	}

	/** Checks or unchecks the symbols shown (those the filter lets through). */
	private void setAll(boolean state) {
		// Touches only rows the filter currently shows; hidden symbols keep their state. Removing
		// before adding keeps each element in the list once.
		for (int i = 0; i < viewer.getTable().getItemCount(); i++) {
			Object element = viewer.getElementAt(i);
			checked.remove(element);
			if (state) {
				checked.add(element);
			}
		}
		viewer.setCheckedElements(checked.toArray());
		updateCount();
	}

	private void updateCount() {
		// Shows the checked count against the full input size, not the filtered count.
		countLabel.setText(NLS.bind(Messages.CheckedTableSelectionDialog_7, checked.size(), input == null ? 0 : input.size()));
	}

	@Override
	protected void okPressed() {
		// A copy, so later changes to checked do not alter the result.
		setResult(new ArrayList<>(checked));
		super.okPressed();
	}
}
