/*
 * Builds a single-column, sortable tree of ChipVendor entries, filtered by a search field and
 * reporting its state to a container. Each edit of the search text refreshes the viewer, which
 * reruns the filter. Each selection change runs validateInput: a leaf is kept as the chosen device
 * and clears the container's error, while anything else sets an error. createControlArea must run
 * before setEnabled or validateInput can do useful work.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.views;

import com.crt.config.database.ChipVendor;
import com.crt.utils.gui.LinkToolTip;

import org.eclipse.jface.layout.TreeColumnLayout;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * A tree viewer to select the MCU or device
 *
 */
public class SelectMCUTreeViewer {

	private TreeViewer viewer;
	/**
	 * Null until a leaf is selected; it is reset on every selection change.
	 */
	private ChipVendor chipVendor = null;
	private Text search;
	private ISelectTreeViewerContainer treeViewContainer;
	/**
	 * When false, a double-click also asks the container to update its view.
	 */
	private boolean closeOnDoubleClick;

	public SelectMCUTreeViewer(Text search, ISelectTreeViewerContainer treeViewContainer, boolean closeOnDoubleClick) {
		this.search = search;
		this.treeViewContainer = treeViewContainer;
		this.closeOnDoubleClick = closeOnDoubleClick;
	}

	/**
	 * Creates the device tree inside the given parent.
	 *
	 * @param parent
	 * @return the toolkit used to create the controls
	 */
	public FormToolkit createControlArea(Composite parent) {
		FormToolkit toolkit = new FormToolkit(parent.getDisplay());
		Composite composite = toolkit.createComposite(parent, SWT.NONE);
		// Set treecolumn layout
		TreeColumnLayout treeLayout = new TreeColumnLayout();
		composite.setLayout(treeLayout);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		viewer = new TreeViewer(composite, SWT.FULL_SELECTION | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		viewer.setUseHashlookup(true);
		viewer.setAutoExpandLevel(3);
		viewer.setComparator(new DevicesSorter());
		viewer.addFilter(new ViewerFilter() {
			@Override
			public boolean select(Viewer viewer, Object parentElement, Object element) {
				// Only ChipVendor elements are tested, and an empty search keeps everything. The
				// match ignores case: the text "k64" keeps a chip named "MK64F", and it keeps a
				// grouping entry with no chip name if any direct child's chip contains it. A
				// grouping entry with no children is always kept.
				if (element instanceof ChipVendor) {
					ChipVendor chip = (ChipVendor) element;
					String text = null;
					// Reading from a disposed Text would throw, so a disposed field counts as an
					// empty search.
					if (!search.isDisposed())
						text = search.getText();
					if (text != null && !text.isEmpty()) {
						text = text.toLowerCase();
						if (chip.getChip() != null)
							return (chip.getChip().toLowerCase().contains(text));
						else if (chip.getChildren().length != 0) {
							for (ChipVendor item : chip.getChildren())
								if (item.getChip().toLowerCase().contains(text))
									return true;
							return false;
						}
					}
				}
				return true;
			}
		});
		viewer.addSelectionChangedListener(
				new ISelectionChangedListener() {
					@Override
					public void selectionChanged(SelectionChangedEvent event) {
						validateInput();
					}
				}
				);

		viewer.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				Object selection = ((TreeSelection) event.getSelection()).getFirstElement();
				if (selection instanceof ChipVendor) {
					ChipVendor cv = (ChipVendor) selection;
					// Only a leaf is reported as a chosen MCU; double-clicking a group only
					// updates the view.
					if (!cv.hasChildren())
						treeViewContainer.mcuInfoSelected();

					if (!closeOnDoubleClick)
						treeViewContainer.mcuViewUpdate();
				}
			}
		});

		toolkit.adapt(viewer.getControl(), true, true);

		search.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				viewer.refresh();
			}
		});

		Tree tree = viewer.getTree();
		tree.setHeaderVisible(true);

		TreeViewerColumn tvc = new TreeViewerColumn(viewer, SWT.NONE);
		DevicesLabelProvider labelProvider = new DevicesLabelProvider(0);
		tvc.setLabelProvider(labelProvider);

		// Set the column attributes
		final TreeColumn column = tvc.getColumn();
		LinkToolTip.enableFor(viewer, ToolTip.NO_RECREATE, labelProvider);

		column.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				// This cast holds because the comparator installed above is a DevicesSorter.
				AbstractSDKViewSorter sorter = (AbstractSDKViewSorter) viewer.getComparator();
				sorter.doSort(0);
				// The sorter's direction is SWT.UP or SWT.DOWN, so it can be passed straight to
				// setSortDirection to draw the header arrow.
				int dir = sorter.getDirection();
				viewer.getTree().setSortDirection(dir);
				viewer.getTree().setSortColumn(column);
				viewer.refresh();
			}

		});

		column.setText(Messages.SelectMCUTreeViewer_0);
		column.setResizable(true);
		column.setMoveable(false);

		// Set column width and resizing
		treeLayout.setColumnData(column, new ColumnWeightData(100, true));
		viewer.setContentProvider(new DevicesContentProvider());
		viewer.setInput(new Object[0]);
		viewer.refresh(true);
		return toolkit;
	}

	public void setEnabled(boolean enable) {
		viewer.getControl().setEnabled(enable);
	}

	/**
	 * Sort direction starts ascending. doSort ignores its column argument and flips the direction
	 * on each call.
	 */
	private static abstract class AbstractSDKViewSorter extends ViewerComparator {
		protected static final int ASCENDING = SWT.UP;
		protected static final int DESCENDING = SWT.DOWN;

		protected int direction = ASCENDING;

		public int getDirection() {
			return direction;
		}

		public void doSort(int column) {
			if (direction == ASCENDING) {
				direction = DESCENDING;
			} else {
				direction = ASCENDING;
			}
		}

	}

	private static class DevicesSorter extends AbstractSDKViewSorter {
		@Override
		public int compare(Viewer viewer, Object e1, Object e2) {

			int rc = 0;
			if (e1 instanceof ChipVendor && e2 instanceof ChipVendor) {
				ChipVendor m1 = (ChipVendor) e1;
				ChipVendor m2 = (ChipVendor) e2;
				// Compares display texts, so "A" comes before "B" in ascending order and after it
				// once a header click makes the order descending.
				rc = m1.getText().compareTo(m2.getText());

			}
			// If descending order, flip the direction
			if (direction == DESCENDING) {
				rc = -rc;
			}
			return rc;
		}
	}

	protected void validateInput() {

		// Cleared first, so an empty or non-leaf selection leaves no device chosen.
		chipVendor = null;

		if (viewer != null && !viewer.getSelection().isEmpty()) {
			Object selection = ((TreeSelection) viewer.getSelection()).getFirstElement();
			// The container is updated once for any non-empty selection and a second time when the
			// selection is a leaf.
			treeViewContainer.mcuViewUpdate();
			// Only a leaf node is a selectable device
			if (selection instanceof ChipVendor && (((ChipVendor) selection).getChildren() == null || ((ChipVendor) selection).getChildren().length == 0)) {
				chipVendor = (ChipVendor) selection;
				treeViewContainer.mcuViewUpdate();
				treeViewContainer.updateErrorMessage(null);
				return;
			}
		}

		// Reached for an empty selection, a group, or a non-ChipVendor element.
		treeViewContainer.updateErrorMessage(Messages.SelectMCUTreeViewer_1);

	}

	/**
	 * Returns null unless the latest selection is a leaf device.
	 */
	public ChipVendor getChipVendor() {
		return chipVendor;
	}

}
