/*
 * Shows the peripherals of the owning SVDViewer's model in a sortable three-column table on a form
 * page. createFormContent builds the table and attaches one SVDSorter plus an SVDLabelProvider per
 * column. It then loads a copy of the peripheral list and registers the table as the site's
 * selection provider, so the outline page's selection listener can receive the chosen Peripheral.
 * refresh reloads the input from the editor's current model and relies on createFormContent having
 * already created the viewer.
 */
package com.ralvelor.mcuxpresso.addons.svdviewer.editors;

import com.ralvelor.mcuxpresso.addons.svdviewer.Messages;
import com.ralvelor.mcuxpresso.addons.svdviewer.xml.Peripheral;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormPage;

public class SVDPage extends FormPage {

	private SVDViewer editor;
	private TableViewer viewer;

	public SVDPage(SVDViewer editor, String id, String title) {
		super(editor, id, title);
		this.editor = editor;
	}

	/**
	 * Builds a fresh list from the editor's model; viewer is only assigned in createFormContent,
	 * so this must run after the form content exists.
	 */
	public void refresh() {
		viewer.setInput(load());
	}


	@Override
	protected void createFormContent(IManagedForm managedForm) {
		super.createFormContent(managedForm);

		TableColumnLayout layoutTable = new TableColumnLayout();
		managedForm.getForm().getBody().setLayout(layoutTable);

		viewer = new TableViewer(managedForm.getForm().getBody(), SWT.H_SCROLL | SWT.V_SCROLL | SWT.SINGLE | SWT.BORDER | SWT.FULL_SELECTION);
		viewer.setContentProvider(new ArrayContentProvider());
		SVDSorter sorter = new SVDSorter();
		// A new sorter starts DESCENDING, so this single doSort(0) flips it to ascending on column
		// 0, matching the SWT.UP indicator set below.
		sorter.doSort(0);
		viewer.setComparator(sorter);
		viewer.getTable().setHeaderVisible(true);
		viewer.getTable().setLinesVisible(true);

		List<String> columns = new ArrayList<String>();
		columns.add(Messages.SVDPage_0);
		columns.add(Messages.SVDPage_1);
		columns.add(Messages.SVDPage_2);

		buildColumns(columns, layoutTable);

		viewer.setInput(load());
		viewer.getTable().setSortDirection(SWT.UP);
		viewer.getTable().setSortColumn(viewer.getTable().getColumn(0));
		viewer.refresh(true);

		// Publishing the table's selection lets listeners on the workbench page, such as the
		// outline, receive the selected Peripheral.
		getSite().setSelectionProvider(viewer);
	}

	/**
	 * With no model loaded the table gets an empty list rather than null, so the viewer always has
	 * valid input.
	 */
	private List<Peripheral> load() {
		List<Peripheral> input = new ArrayList<Peripheral>();
		if (editor.getModel() != null) {
			input.addAll(editor.getModel().getPeripheral());
		}

		return input;
	}

	private void buildColumns(List<String> columns, TableColumnLayout layoutTable) {
		for (int i = 0; i < columns.size(); i++) {

			// A final copy of the index, so each header listener sorts by its own column rather
			// than by the loop variable.
			final int column = i;
			String columnName = columns.get(i);
			final TableViewerColumn tvc = new TableViewerColumn(viewer, SWT.NONE, i);
			final TableColumn tc = tvc.getColumn();
			tvc.setLabelProvider(new SVDLabelProvider(i));
			tc.setText(columnName);
			tc.setResizable(true);
			tc.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent event) {

					// doSort flips the direction on every call, even when the clicked column
					// differs from the previous one, and the header arrow follows getDirection.
					SVDSorter sorter = (SVDSorter)viewer.getComparator();
					sorter.doSort(column);
					int dir = sorter.getDirection();
					viewer.getTable().setSortDirection(dir);
					viewer.getTable().setSortColumn(tc);
					viewer.refresh();
				}
			});

			// Each column gets an equal integer share of 100 weight, for example 33 each for three
			// columns, with a minimum width of 50 pixels.
			layoutTable.setColumnData(tc, new ColumnWeightData(100 / columns.size(), 50, true));
		}
	}

}
