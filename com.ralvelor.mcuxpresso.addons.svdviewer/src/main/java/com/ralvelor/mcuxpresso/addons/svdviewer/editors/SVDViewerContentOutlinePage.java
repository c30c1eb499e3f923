/*
 * Shows the peripheral most recently selected on the workbench page as a five-column tree in the
 * Outline view. The page listens to page selections from init until dispose. When the first
 * selected element is a Peripheral, it stores that element and makes it the tree input. Each
 * column's label provider receives this page, its ColumnType and an SVDLabelProvider, and can read
 * the current peripheral through getPeripheral.
 */
package com.ralvelor.mcuxpresso.addons.svdviewer.editors;

import com.ralvelor.mcuxpresso.addons.svdviewer.Messages;
import com.ralvelor.mcuxpresso.addons.svdviewer.editors.PeripheralColumnLabelProvider.ColumnType;
import com.ralvelor.mcuxpresso.addons.svdviewer.xml.Peripheral;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.layout.TreeColumnLayout;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.part.IPageSite;
import org.eclipse.ui.views.contentoutline.ContentOutlinePage;

public class SVDViewerContentOutlinePage extends ContentOutlinePage
		implements ISelectionListener {
	private TreeViewer viewer;
	private Composite container;

	private Peripheral peripheral;

	public SVDViewerContentOutlinePage() {
	}

	/**
	 * Registering with the page's selection service here means every part's selection reaches
	 * selectionChanged until dispose removes it.
	 */
	@Override
	public void init(IPageSite pageSite) {
		super.init(pageSite);
		getSite().getPage().addSelectionListener(this);
	}

	@Override
	public void dispose() {
		getSite().getPage().removeSelectionListener(this);
		super.dispose();
	}

	/**
	 * Returns the wrapping composite rather than the tree, so the workbench sizes the container
	 * whose TreeColumnLayout lays out the columns.
	 */
	@Override
	public Control getControl() {
		return container;
	}

	@Override
	public void createControl(Composite parent) {
		container = new Composite(parent, SWT.NONE);

		TreeColumnLayout layoutTable = new TreeColumnLayout();
		container.setLayout(layoutTable);
		// The inherited tree is created inside container, so the TreeColumnLayout assigned above
		// controls its column widths.
		super.createControl(container);
		viewer = getTreeViewer();
		viewer.setContentProvider(new SVDContentProvider());
		viewer.getTree().setHeaderVisible(true);
		viewer.getTree().setLinesVisible(true);

		List<String> columns = new ArrayList<String>();
		columns.add(Messages.SVDViewerContentOutlinePage_0);
		columns.add(Messages.SVDViewerContentOutlinePage_1);
		columns.add(Messages.SVDViewerContentOutlinePage_2);
		columns.add(Messages.SVDViewerContentOutlinePage_3);
		columns.add(Messages.SVDViewerContentOutlinePage_4);

		// Must stay in the same order as columns: index i pairs the i-th header with the i-th
		// ColumnType.
		List<ColumnType> columnTypes = new ArrayList<ColumnType>();
		columnTypes.add(ColumnType.NAME);
		columnTypes.add(ColumnType.ADDRESS);
		columnTypes.add(ColumnType.FORMAT);
		columnTypes.add(ColumnType.NOTE);
		columnTypes.add(ColumnType.DESCRIPTION);

		buildColumns(columns, layoutTable, columnTypes);
		viewer.getTree().setSortDirection(SWT.UP);
		viewer.getTree().setSortColumn(viewer.getTree().getColumn(0));
		viewer.refresh(true);
		// ContentOutlinePage is itself a selection-changed listener, so it passes selections from
		// its own tree on to its listeners.
		viewer.addSelectionChangedListener(this);
	}

	private void buildColumns(List<String> columns,
			TreeColumnLayout layoutTable, List<ColumnType> columnTypes) {
		for (int i = 0; i < columns.size(); i++) {
			String columnName = columns.get(i);
			final TreeViewerColumn tvc = new TreeViewerColumn(viewer, SWT.NONE,
					i);
			final TreeColumn tc = tvc.getColumn();
			tvc.setLabelProvider(new PeripheralColumnLabelProvider(this,
					columnTypes.get(i), new SVDLabelProvider(i), i));
			tc.setText(columnName);
			tc.setResizable(true);
			// Five columns each get a weight of 20, with a minimum width of 50 pixels.
			layoutTable.setColumnData(tc,
					new ColumnWeightData(100 / columns.size(), 50, true));
		}
	}

	/**
	 * Stays null until a Peripheral has been selected somewhere on the page.
	 */
	public Peripheral getPeripheral() {
		return peripheral;

	}

	@Override
	public void selectionChanged(IWorkbenchPart part, ISelection selection) {
		// Selections that are not structured, or whose first element is not a Peripheral, leave
		// both the stored peripheral and the tree input unchanged.
		if (selection instanceof IStructuredSelection) {
			Object element = ((IStructuredSelection) selection)
					.getFirstElement();
			if (element instanceof Peripheral) {
				peripheral = (Peripheral) element;
				viewer.setInput(element);
			}
		}
	}

	/**
	 * Re-reads labels for the current input without changing which peripheral is shown.
	 */
	public void refresh() {
		viewer.refresh();
	}
}
