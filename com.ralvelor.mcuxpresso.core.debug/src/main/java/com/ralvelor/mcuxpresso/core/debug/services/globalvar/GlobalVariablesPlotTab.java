/*
 * Plots live sampled values of selected variables on Nebula XY charts. They appear either together
 * on one shared chart or on one chart per variable. createGraph only records the parent composite.
 * display() builds the shared chart on first use and a chart for each selected expression, then
 * sets visibility and GridData exclusion according to the single/multiple mode.
 * updateDisplay(LiveVariableItem) parses each sample to a double and creates one circular-buffer
 * trace per variable name on first sight. It feeds that same buffer to both the shared chart and
 * the variable's own chart. doPause and doPlay set a flag that stops plotting and statistics but
 * not buffering.
 */
package com.ralvelor.mcuxpresso.core.debug.services.globalvar;

import com.ralvelor.mcuxpresso.core.debug.Activator;
import com.ralvelor.mcuxpresso.core.debug.nebulawidget.AbstractTimeAxis;
import com.ralvelor.mcuxpresso.core.debug.nebulawidget.GraphWidget;
import com.ralvelor.mcuxpresso.core.debug.ui.NXPAbstractPlotTab;
import com.ralvelor.mcuxpresso.core.debug.ui.RuntimeToolbarManager;
import com.ralvelor.mcuxpresso.core.debug.ui.StatusLine;
import com.ralvelor.mcuxpresso.core.debug.ui.views.LiveVariable;
import com.ralvelor.mcuxpresso.core.debug.ui.views.LiveVariableItem;
import com.ralvelor.mcuxpresso.core.debug.ui.views.Messages;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.cdt.dsf.debug.ui.viewmodel.variable.VariableVMNode;
import org.eclipse.core.resources.IProject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.nebula.visualization.xygraph.dataprovider.CircularBufferDataProvider;
import org.eclipse.nebula.visualization.xygraph.figures.ZoomType;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ToolBar;

public class GlobalVariablesPlotTab extends NXPAbstractPlotTab {

    /**
     * Shared chart that gets every variable's trace; null until display() runs and again after
     * disposeData().
     */
    private GlobalVariablesWidget nebulaChart;

    /**
     * Per-variable charts keyed by the selected expression text. updateDisplay looks them up by
     * the LiveVariable name, so a chart receives samples only when the two strings are equal.
     */
    private Map<String, GlobalVariablesWidget> nebulaCharts = new HashMap<>();

    /**
     * One trace buffer plus statistics per variable name, shared by the combined chart and the
     * per-variable chart.
     */
    private Map<String, VariableTraceData> variableTraces = new HashMap<>();

    /**
     * Capacity, in samples, given to each new circular buffer.
     */
    private int traceProviderBufferSize = 100000;

    private Composite control;

    /**
     * True shows only the shared chart, false only the per-variable charts. The toolbar check box
     * toggles it, and display, doSave and resetTimeZeroLabel read it.
     */
    private boolean singleChart = true;

    /**
     * While true, samples are still buffered but neither plotted nor added to the statistics.
     */
    private boolean pause;

    private Action singleMultipleGraphAction;

    public GlobalVariablesPlotTab(CTabFolder parent, int style, int index) {
        super(parent, style, index);
    }

    @Override
    protected void createGraph(Composite viewParent) {
        // Charts are created lazily in display(); only the parent is kept here
        control = viewParent;
    }

    /**
     * Uses the parent recorded by createGraph, so createGraph must have run first.
     */
    private void createSingleNebulaChart() {
        nebulaChart = new GlobalVariablesWidget(control, SWT.DOUBLE_BUFFERED | SWT.SINGLE);
        nebulaChart.createXYGraph();
    }

    /**
     * Titles the chart with the project name and its Y axis with the variable, then registers it
     * under varName; callers check containsKey first.
     */
    private void addNebulaChart(String varName, String projectName) {
        GlobalVariablesWidget nebulaChart = new GlobalVariablesWidget(control, SWT.DOUBLE_BUFFERED | SWT.SINGLE);
        nebulaChart.createXYGraph();
        nebulaChart.getXYGraph().setTitle(projectName);
        nebulaChart.getXYGraph().getPrimaryYAxis().setTitle(varName);
        nebulaChart.setVisible(true);
        nebulaCharts.put(varName, nebulaChart);
    }

    /**
     * @return the nebulaChart
     */
    protected GlobalVariablesWidget getNebulaChart() {
        return nebulaChart;
    }

    @Override
    protected void clearGraph() {
    }

    @Override
    protected GlobalVariablesWidget getGraphWidget() {
        return null;
    }

    @Override
    public void updateDisplay() {
    }

    @Override
    public void setDataModel(Object model) {
    }

    /**
     * The check box means "multiple graphs", so it starts unchecked to match singleChart = true.
     */
    protected Action addActions(RuntimeToolbarManager toolbarManager) {
        toolbarManager.add(new Separator());

        singleMultipleGraphAction = new Action(Messages.NebulaPlotDetailPane_3, Action.AS_CHECK_BOX) {
            @Override
            public void run() {
                // Checked selects multiple charts, so singleChart is the inverse of the check
                // state.
                singleChart = !this.isChecked();

                if (!singleChart) {
                    // Excluding a widget from the GridLayout as well as hiding it lets the visible
                    // charts take over the freed space.
                    if (nebulaChart != null) {
                        ((GridData) nebulaChart.getLayoutData()).exclude = true;
                        nebulaChart.setVisible(false);
                    }
                    nebulaCharts.forEach((varName, chart) -> {
                        ((GridData) chart.getLayoutData()).exclude = false;
                        chart.setVisible(true);
                    });
                } else {
                    if (nebulaChart != null) {
                        ((GridData) nebulaChart.getLayoutData()).exclude = false;
                        nebulaChart.setVisible(true);
                    }
                    nebulaCharts.forEach((varName, chart) -> {
                        ((GridData) chart.getLayoutData()).exclude = true;
                        chart.setVisible(false);
                    });
                }

                // Exclusion flags only take effect once the composite is laid out again.
                control.layout(true);
                control.setRedraw( true );
            }
        };
        singleMultipleGraphAction.setChecked(false);
        singleMultipleGraphAction.setImageDescriptor(Activator.getDefault().getImageDescriptor("img.globals.multiple.graphs"));  //$NON-NLS-1$
        singleMultipleGraphAction.setToolTipText(Messages.NebulaPlotDetailPane_3);

        toolbarManager.add(singleMultipleGraphAction);
        return singleMultipleGraphAction;
    }

    /**
     * @return the singleMultipleGraphAction
     */
    public Action getSingleMultipleGraphAction() {
        return singleMultipleGraphAction;
    }

    /**
     * Samples in one batch share timestamp ts. The loop condition stops at once if the shared
     * chart is null, so batches arriving before display() or after disposeData() are dropped.
     */
    public void updateDisplay(LiveVariableItem values) {
        long ts = values.getTimestamp();

        for (Iterator<LiveVariable> it = values.getValues().keySet().iterator(); it.hasNext() && nebulaChart != null;) {
            LiveVariable var = it.next();
            String varName = var.getVariable();
            String value = values.getValues().get(var);
            if (value == null) {
                continue;
            }

            // parse value from string to double
            double doubleValue;
            try {
                // A value that does not parse, such as "abc", skips that variable for this batch
                // only.
                doubleValue = Double.parseDouble(value);
            } catch (NumberFormatException e) {
                continue;
            }

            // check if there is a variable in the list
            VariableTraceData varData = variableTraces.get(varName);
            // if not, create one entry
            if (varData == null) {

                // First sample of this variable: the new buffer is registered on the shared chart
                // and, if one exists, on the variable's own chart.
                CircularBufferDataProvider traceProvider = new CircularBufferDataProvider(false);

                traceProvider.setBufferSize(traceProviderBufferSize);
                // The floating-point flag comes from the batch's type info, not from this
                // particular variable.
                varData = new VariableTraceData(varName, traceProvider, values.getTypeInfo().isFloatingPoint);
                variableTraces.put(varName, varData);

                nebulaChart.addTraceToGraph(traceProvider, 1, varName);
                if (nebulaCharts.get(varName) != null) {
                    nebulaCharts.get(varName).addTraceToGraph(traceProvider, 1, varName);
                    // The new chart's time origin is aligned with one already set on another
                    // per-variable chart, so their time axes line up; -1 means none is set yet.
                    double sharedT0 = getSharedT0();
                    if (sharedT0 != -1) {
                        ((AbstractTimeAxis) nebulaCharts.get(varName).getPrimaryXAxis()).setT0(sharedT0);
                    }
                }
            }

            // Recorded before the pause check, so the buffer keeps filling while paused.
            variableTraces.get(varName).addSample(doubleValue, ts);

            if (!pause) {

                nebulaChart.plotSample(ts, doubleValue, variableTraces.get(varName).getTraceProvider());

                if (nebulaCharts.get(varName) != null) {
                    nebulaCharts.get(varName).plotSample(ts, doubleValue, variableTraces.get(varName).getTraceProvider());
                }
                // Statistics receive the raw string value, not the parsed double.
                variableTraces.get(varName).statistics(value);

            }
        }
    }

    /**
     * Returns the t0 of the first per-variable chart whose time axis has one, or -1 when none
     * does. HashMap iteration order decides which chart is found first.
     */
    private double getSharedT0() {
        for (Map.Entry<String, GlobalVariablesWidget> entry : nebulaCharts.entrySet()) {
            GlobalVariablesWidget chart = entry.getValue();
            if (chart != null) {
                double sharedT0 = ((AbstractTimeAxis) chart.getPrimaryXAxis()).getT0();
                if (sharedT0 != -1) {
                    return sharedT0;
                }
            }
        }
        return -1;
    }

    /**
     * Called with the current selection. It first hides every per-variable chart, then shows only
     * those whose expressions are selected, creating any that are missing. Selection items that
     * are not VariableExpressionVMC are ignored. Redraw stays off until the final layout, so the
     * rebuild is not drawn halfway.
     */
    public void display(IStructuredSelection selection, IProject project) {
        if (nebulaCharts == null) {
            nebulaCharts = new HashMap<>();
        }

        control.setRedraw(false);

        nebulaCharts.forEach((varName, chart) -> {
            chart.setVisible(false);
        });

        if (nebulaChart == null) {
            createSingleNebulaChart();
        }
        Iterator<?> selectionItemIter = selection.iterator();

        while (selectionItemIter.hasNext()) {
            Object selectionItem = selectionItemIter.next();

            if (selectionItem instanceof VariableVMNode.VariableExpressionVMC) {
                VariableVMNode.VariableExpressionVMC exp = (VariableVMNode.VariableExpressionVMC) selectionItem;
                if (!nebulaCharts.containsKey(exp.getExpression())) {
                    // A null project gives an empty chart title.
                    addNebulaChart(exp.getExpression(), project != null ? project.getName() : ""); //$NON-NLS-1$
                }
                // Visibility here marks which charts are selected; the multiple-mode branch below
                // turns it into layout exclusion.
                nebulaCharts.get(exp.getExpression()).setVisible(true);
            }
        }

        // In single mode every per-variable chart is hidden and excluded, even selected ones.
        if (singleChart) {
            nebulaChart.setVisible(true);

            ((GridData) nebulaChart.getLayoutData()).exclude = false;
            nebulaCharts.forEach((varName, chart) -> {
                chart.setVisible(false);
                ((GridData) chart.getLayoutData()).exclude = true;
            });

        } else {

            nebulaChart.setVisible(false);
            ((GridData) nebulaChart.getLayoutData()).exclude = true;

            // In multiple mode only charts made visible by this selection keep layout space.
            nebulaCharts.forEach((varName, chart) -> {
                if (chart.getVisible()) {
                    ((GridData) chart.getLayoutData()).exclude = false;
                } else {
                    ((GridData) chart.getLayoutData()).exclude = true;
                }

            });
        }
        control.layout(true);
        control.setRedraw(true);
    }

    /**
     * In multiple mode every per-variable chart is saved, including ones hidden by the current
     * selection.
     */
    @Override
    public void doSave() {
        if (singleChart) {
            ((GraphWidget) nebulaChart).saveXYGraph();
        } else {
            nebulaCharts.forEach((varName, chart) -> ((GraphWidget) chart).saveXYGraph());
        }
    }

    @Override
    public void doPause(boolean pauseState) {
        pause = pauseState;
    }

    @Override
    public void doPlay(boolean playState) {
        // Resuming also resets the shared chart's zoom tool to NONE.
        pause = !playState;
        if (playState) {
            nebulaChart.updateZoomItemSelection(ZoomType.NONE);
        }
    }

    /**
     * Empties each buffer and its statistics but keeps traces and charts registered, so later
     * samples reuse the same entries; then clears the time origin.
     */
    @Override
    public void doClear() {
        variableTraces.forEach((varName, varData) -> {
            varData.getTraceProvider().clearTrace();
            varData.clearStats();
        });
        resetTimeZeroLabel();
    }

    @Override
    public void enableUnavailableToolItems(boolean b) {
    }

    /**
     * After this, updateDisplay does nothing until display() recreates the shared chart, and
     * traces are re-created on each variable's next sample.
     */
    public void disposeData() {
        variableTraces.clear();
        if (nebulaChart != null) {
            nebulaChart.clearData();
            nebulaChart.dispose();
            nebulaChart = null;
        }
        nebulaCharts.forEach((var, chart) -> chart.clearData());
        nebulaCharts.forEach((var, chart) -> chart.dispose());
        nebulaCharts.clear();
    }

    @Override
    public void dispose() {
        if (control != null) {
            control.dispose();
        }
        disposeData();
    }

    /**
     * Clears the time origin on the charts of the current mode and resets the first status-line
     * field to "t0 = 0".
     */
    private void resetTimeZeroLabel() {
        if (singleChart) {
            ((CustomGlobalVariablesXAxis) nebulaChart.getXYGraph().getPrimaryXAxis()).clearT0();
            StatusLine statusLine = nebulaChart.getStatusLine();
            if (statusLine == null || statusLine.isDisposed()) {
                return;
            }
            statusLine.setText(0, "t0 = 0"); //$NON-NLS-1$
        } else {
            nebulaCharts.forEach((var, chart) -> {
                ((CustomGlobalVariablesXAxis) chart.getXYGraph().getPrimaryXAxis()).clearT0();
                StatusLine statusLine = chart.getStatusLine();
                if (statusLine == null || statusLine.isDisposed()) {
                    // Returning from the lambda skips only this chart's label; the loop goes on
                    // with the other charts.
                    return;
                }
                statusLine.setText(0, "t0 = 0"); //$NON-NLS-1$
            });
        }
    }

    /**
     * Needs the shared chart to exist, since it is dereferenced before the per-variable charts;
     * exclusion keeps a hidden toolbar from taking space.
     */
    @Override
    public void showHideToolbar(boolean enable) {
        ToolBar toolbar = nebulaChart.getToolbar().getToolBar();
        GridData toolbarData = (GridData)toolbar.getLayoutData();
        toolbar.setVisible(enable);
        toolbarData.exclude = !enable;
        toolbar.getParent().layout(true);

        nebulaCharts.forEach((varName, chart) -> {
            ToolBar chartToolbar = chart.getToolbar().getToolBar();
            GridData chartToolbarData = (GridData)chartToolbar.getLayoutData();
            chartToolbar.setVisible(enable);
            chartToolbarData.exclude = !enable;
            chartToolbar.getParent().layout(true);
        });
    }
}
