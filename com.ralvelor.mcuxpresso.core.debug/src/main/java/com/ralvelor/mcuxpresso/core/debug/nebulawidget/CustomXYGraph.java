/*
 * Graph that uses CustomPlotArea as its plot area and hands it a status line callback, so that
 * mouse measurements and cursor positions can be reported outside the graph. Traces added without
 * a color get one from a fixed cycle of eight theme colors, picked by how many traces the plot
 * area already holds.
 */
package com.ralvelor.mcuxpresso.core.debug.nebulawidget;

import com.ralvelor.mcuxpresso.core.debug.ui.StatusLine;
import com.ralvelor.mcuxpresso.ide.theme.manager.ThemeManager;

import org.eclipse.nebula.visualization.xygraph.figures.IAxesFactory;
import org.eclipse.nebula.visualization.xygraph.figures.IXYGraph;
import org.eclipse.nebula.visualization.xygraph.figures.PlotArea;
import org.eclipse.nebula.visualization.xygraph.figures.Trace;
import org.eclipse.nebula.visualization.xygraph.figures.XYGraph;
import org.eclipse.swt.graphics.Color;

/** 
 * Customized graph which using @StatusLine as a callback to update graph status info
 * 
 */
public class CustomXYGraph extends XYGraph
{   
    /**
     * Resolved once, when the class is loaded, from eight theme keys; addTrace picks from them in
     * order and wraps around.
     */
    public final static Color TRACES_COLOR_CYCLE[] = {
            ThemeManager.getInstance()
                    .getColor("com.ralvelor.mcuxpresso.details.pane.colors.traceColor#0"),
            ThemeManager.getInstance()
                    .getColor("com.ralvelor.mcuxpresso.details.pane.colors.traceColor#1"),
            ThemeManager.getInstance()
                    .getColor("com.ralvelor.mcuxpresso.details.pane.colors.traceColor#2"), 
            ThemeManager.getInstance()
                    .getColor("com.ralvelor.mcuxpresso.details.pane.colors.traceColor#3"),
            ThemeManager.getInstance()
                    .getColor("com.ralvelor.mcuxpresso.details.pane.colors.traceColor#4"),
            ThemeManager.getInstance()
                    .getColor("com.ralvelor.mcuxpresso.details.pane.colors.traceColor#5"), 
            ThemeManager.getInstance()
                    .getColor("com.ralvelor.mcuxpresso.details.pane.colors.traceColor#6"), 
            ThemeManager.getInstance()
                    .getColor("com.ralvelor.mcuxpresso.details.pane.colors.traceColor#7"), 
    };

	public CustomXYGraph(IAxesFactory customAxesFactory, StatusLine.IStatusLineCallBack statusLineCallBack)
	{
		// The cast below works only because createPlotArea builds a CustomPlotArea; changing
		// either one must keep them in step.
		super(customAxesFactory);
		((CustomPlotArea)getPlotArea()).setStatusLineCallBack(statusLineCallBack);
	}
	
	/**
	 * Sets no status line callback on the plot area.
	 */
	public CustomXYGraph()
	{
	}
	
	@Override
	public void addTrace(Trace trace)
	{
	    if (trace.getTraceColor() == null)
	    {
	        // The count is read before super.addTrace, so the first trace gets color 0. With nine
	        // traces already present, 9 % 8 = 1, so the tenth gets color 1.
	        trace.setTraceColor (TRACES_COLOR_CYCLE[getPlotArea().getTraceList().size() % TRACES_COLOR_CYCLE.length]);
	    }
	    super.addTrace(trace);
	}

	@Override
	protected PlotArea createPlotArea(IXYGraph xyGraph)
	{
		// Each graph gets its own plot area, which also registers the measurement and hover mouse
		// listeners.
		return new CustomPlotArea(xyGraph);
	}
}
