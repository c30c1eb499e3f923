/*
 * Trace tab whose content is a graph: createContent forwards to the subclass's createGraph, and
 * setZoomTypePanning forwards to the subclass's GraphWidget. Because the base constructor calls
 * createContent, createGraph runs before the subclass's field initializers.
 */
package com.ralvelor.mcuxpresso.core.debug.ui;

import com.ralvelor.mcuxpresso.core.debug.nebulawidget.GraphWidget;
import com.ralvelor.mcuxpresso.core.debug.ui.views.IHideShowToolbar;

import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.widgets.Composite;

public abstract class NXPAbstractPlotTab  extends NXPAbstractTraceTab  implements IHideShowToolbar {

	public NXPAbstractPlotTab(CTabFolder parent, int style, int index) {
		super(parent, style, index);
	}
	
    /**
     * getGraphWidget must return a non-null widget by the time this is called.
     */
    public void setZoomTypePanning() {
    	getGraphWidget().updateZoomPannig();
    }

    protected abstract GraphWidget getGraphWidget();

    @Override
    protected void createContent(Composite composite) {
        this.createGraph(composite);
    }

    protected abstract void createGraph(Composite composite);

    protected abstract void clearGraph();

	public abstract void enableUnavailableToolItems(boolean available);
	
}
