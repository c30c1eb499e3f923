/*
 * Eclipse view for SWO DWT data. It lays out a single-column grid holding one SWODataViewContainer
 * and names SwvDwtModel as the packet consumer class it binds to. Property changes reach the
 * container first for a "Fail unconfigure" event and then go to the superclass. The two accessors
 * find the data table tab among the container's tabs and then that table's ComparatorFilter, so
 * callers can switch comparators on or off.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.data;

import com.ralvelor.mcuxpresso.core.debug.ui.NXPAbstractTraceTab;
import com.ralvelor.mcuxpresso.swo.core.model.ISwvPacketConsumer;
import com.ralvelor.mcuxpresso.swo.core.model.data.SwvDwtModel;
import com.ralvelor.mcuxpresso.swo.ui.views.common.SWOAbstractPacketConsumerView;

import java.beans.PropertyChangeEvent;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

/**
 * SWO 'DWT' data view
 *
 */
public class DataView extends SWOAbstractPacketConsumerView {

	/**
	 * The ID of the view as specified by the extension.
	 */
	public static final String ID = "com.ralvelor.mcuxpresso.swo.ui.views.DataView"; //$NON-NLS-1$

	@Override
	public void createPartControlBody(Composite parent) {

		// Get handle to help system
		IWorkbenchHelpSystem wbHelpSystem = PlatformUI.getWorkbench().getHelpSystem();
		// Associate context help with page
		wbHelpSystem.setHelp(parent, "com.ralvelor.lpcxpresso.swotrace.docs.swo_dwt_view"); //$NON-NLS-1$

		parent.setLayout(new GridLayout(1, true));
		parent.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		// The container builds the tabs that getTraceDataViewer later searches.
		this.viewContainer = new SWODataViewContainer(this, parent, SWT.NONE);
	}

	@Override
	protected Class<? extends ISwvPacketConsumer> getModelClass() {
		return SwvDwtModel.class;
	}

	@Override
	public void propertyChange(PropertyChangeEvent e) {
		String propertyName = e.getPropertyName();
		// The container is told before super.propertyChange runs, so the failure notice comes
		// ahead of the superclass's handling.
		if ("Fail unconfigure".equals(propertyName)) { //$NON-NLS-1$
			((SWODataViewContainer) this.viewContainer).notifyUnconfigureExpressionFailure();
		}
		super.propertyChange(e);
	}

	/**
	 * @return the viewer of the data table tab
	 */
	public TableViewer getTraceDataViewer() {
		// Returns the viewer of the first table tab found, or null when the container holds none.
		for (NXPAbstractTraceTab tab : viewContainer.tabs) {
			if (tab instanceof SWODataTableTab) {
				return ((SWODataTableTab) tab).getTraceDataViewer();
			}
		}
		return null;
	}

	/**
	 * @return the comparator filter of the data table
	 */
	public ComparatorFilter getDataFilter() {
		// Needs a data table tab to exist, because the loop reads the filters of the viewer
		// returned above.
		for (ViewerFilter filter : getTraceDataViewer().getFilters()) {
			if (filter instanceof ComparatorFilter) {
				return (ComparatorFilter) filter;
			}
		}
		return null;
	}

}
