package com.ralvelor.mcuxpresso.core.debug.ui;

import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * Abstract class to implement a tab in the main container. The tab is instantiated in the viewer container class, its content is created by the class parent. Also a {@code Viewer} object managed by the SWT framework can be created in this tab.
 *
 */
@SuppressWarnings("restriction")
public abstract class NXPAbstractViewerTab extends NXPAbstractTraceTab {

	/** JFace Viewer component to display the data in the tree. */
	protected ColumnViewer viewer;

	/**
	 * Constructor.
	 *
	 * @param parent the parent container
	 * @param style the style
	 * @param index the index
	 */
	public NXPAbstractViewerTab(CTabFolder parent, int style, int index) {
		super(parent, style, index);
	}

	@Override
	protected void createContent(Composite comp) {
		createViewer(comp);
	}

	@Override
	protected void setContainerLayout(Composite comp) {
		FillLayout layout = new FillLayout();
		comp.setLayout(layout);
	}

	/**
	 * Update results, with actual values. Overrides the method to perform a refresh of the viewer if needed.
	 */
	@Override
	public void updateDisplay() {
		// Check the viewer
		if(viewer == null || viewer.getControl().isDisposed())
			return;

		// The refresh is posted to the UI thread. The control can be disposed between posting and
		// running, so run() checks it again.
		Display.getDefault().asyncExec(new Runnable() {
			@Override
			public void run() {
				if(viewer == null || viewer.getControl() == null || viewer.getControl().isDisposed())
					return;

				// Set tree limits
				if(getTableCount() != 0) {
					if(viewer instanceof TreeViewer) {
						((TreeViewer) viewer).getTree().setItemCount(getTableCount());
					} else if(viewer instanceof TableViewer) {
						((TableViewer) viewer).getTable().setItemCount(getTableCount());
					}
				}

				// Runs after the item count is set and before the refresh, so subclasses see the
				// new count.
				customUpdate();

				viewer.refresh();
			}
		});
	}

	/**
	 * Custom update method. Can be overridden by inheriting classes for custom update requirements.
	 */
	protected void customUpdate() {

	}

	/**
	 * Gets the number of items to activate in the table/tree.
	 *
	 * @return the count
	 */
	protected int getTableCount() {
		return 0;
	}

	/**
	 * Creates the viewer and populates it with required columns.
	 *
	 * @param parent the table or tree parent
	 */
	protected abstract void createViewer(Composite parent);
}
