/*
 * Shows a table of minimum, maximum and average per live variable, and can export it as a
 * tab-separated file. createViewer builds a four-column TableViewer whose label providers read
 * name, min, max and avg from VariableTraceData rows. updateDisplay(LiveVariableItem) creates a
 * VariableTraceData per variable name on first sight and passes each raw string value into its
 * statistics. It then resets the table input to all entries. doPause and doPlay set a flag that
 * makes updateDisplay ignore whole batches; doClear resets the statistics while keeping the rows.
 */
package com.ralvelor.mcuxpresso.core.debug.services.globalvar;

import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.crt.utils.gui.StructuredViewSaver;
import com.ralvelor.mcuxpresso.core.debug.launch.NXPLaunchConfigUtils;
import com.ralvelor.mcuxpresso.core.debug.ui.NXPAbstractViewerTab;
import com.ralvelor.mcuxpresso.core.debug.ui.views.LiveVariable;
import com.ralvelor.mcuxpresso.core.debug.ui.views.LiveVariableItem;
import com.ralvelor.mcuxpresso.core.debug.ui.views.Messages;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.nebula.visualization.xygraph.dataprovider.CircularBufferDataProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class GlobalVariablesStatsTab extends NXPAbstractViewerTab {

    /**
     * Column headers, also set as column properties; their order fixes the index used by the
     * switch in addColumn.
     */
    private static final String[] STATISTICS = { "Variable", "min", "max", "avg" };
    private static final String NOTHING_TO_SAVE = Messages.NebulaPlotDetailPane_2; 
    
    /**
     * Table rows, one per variable name, in HashMap order.
     */
    private Map<String, VariableTraceData> variableTraces = new HashMap<>();
    private int traceProviderBufferSize = 100000;
    private Composite statisticsComposite;
    private boolean pause;

    public GlobalVariablesStatsTab(CTabFolder parent, int style, int index) {
        super(parent, style, index);
    }

    /**
     * TableColumnLayout sizes columns by weight; ArrayContentProvider lets a plain List serve as
     * input.
     */
    @Override
    protected void createViewer(Composite comp) {
        statisticsComposite = comp;

        statisticsComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        TableColumnLayout layout = new TableColumnLayout();
        statisticsComposite.setLayout(layout);

        viewer = new TableViewer(statisticsComposite, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
        Table table = ((TableViewer) viewer).getTable();

        table.setHeaderVisible(true);
        table.setLinesVisible(true);

        viewer.setContentProvider(new ArrayContentProvider());
        viewer.setColumnProperties(STATISTICS);

        for (int i = 0; i < STATISTICS.length; i++) {
            addColumn(STATISTICS[i], layout, i);
        }
    }

    /**
     * The index picks the field to show: 0 name, 1 min, 2 max, 3 avg. Any other index leaves the
     * cell text unset. Equal weights of 10 share the width evenly, with 10 pixels as each column's
     * minimum.
     */
    private void addColumn(String name, final TableColumnLayout layout, final int index) {
        TableViewerColumn tvc = new TableViewerColumn((TableViewer) viewer, SWT.NONE);
        tvc.setLabelProvider(new CellLabelProvider() {
            @Override
            public void update(ViewerCell cell) {
                String text = null;
                VariableTraceData item = (VariableTraceData) cell.getElement();
                switch (index) {
                case 0:
                    text = item.name;
                    break;
                case 1:
                    text = String.valueOf(item.min);
                    break;
                case 2:
                    text = String.valueOf(item.max);
                    break;
                case 3:
                    text = String.valueOf(item.avg);
                    break;
                default:
                    break;
                }
                if (text != null) {
                    cell.setText(text);
                }
            }

        });

        TableColumn tc = tvc.getColumn();
        tc.setText(name);
        tc.setResizable(true);
        layout.setColumnData(tc, new ColumnWeightData(10, 10, true));
    }

    @Override
    public void setDataModel(Object model) {
    }

    protected void updateDisplay(LiveVariableItem values) {
        // A paused tab drops whole batches, so neither rows nor statistics change until play
        // resumes.
        if (pause) {
            return;
        }

        for (Iterator<LiveVariable> it = values.getValues().keySet().iterator(); it.hasNext();) {
            LiveVariable var = it.next();
            String varName = var.getVariable();
            String value = values.getValues().get(var);
            if (value == null) {
                continue;
            }

            // check if there is a variable in the list
            VariableTraceData varData = variableTraces.get(varName);
            // if not, create one entry
            if (varData == null) {

                CircularBufferDataProvider traceProvider = new CircularBufferDataProvider(false);

                traceProvider.setBufferSize(traceProviderBufferSize);
                varData = new VariableTraceData(varName, traceProvider, values.getTypeInfo().isFloatingPoint);
                variableTraces.put(varName, varData);

            }

            // Statistics receive the raw string; no numeric parsing happens in this class.
            variableTraces.get(varName).statistics(value);

        }

        // The table is refreshed once per batch, not once per variable.
        updateStatistics();
    }

    /**
     * Builds a fresh list each call, so setInput replaces all rows. Nothing happens when the
     * viewer is missing or its table is disposed.
     */
    public void updateStatistics() {
        List<VariableTraceData> chartsSettings = new ArrayList<VariableTraceData>();
        // update  stats table
        if (viewer != null && !((TableViewer) viewer).getTable().isDisposed()) {
            variableTraces.forEach((varName, varData) -> chartsSettings.add(varData));
            viewer.setInput(chartsSettings);
        }

    }

    public void display(IStructuredSelection selection, IProject project) {
        statisticsComposite.setRedraw(false);

        if (selection.isEmpty()) {

            statisticsComposite.setRedraw(true);

        } else {
            statisticsComposite.setRedraw(true);
        }
    }

    @Override
    public void doPause(boolean pauseState) {
        pause = pauseState;
    }

    @Override
    public void doPlay(boolean playState) {
        pause = !playState;
    }

    @Override
    public void doClear() {
        // Rows stay in place with reset values; refresh(true) also updates the labels of existing
        // rows.
        variableTraces.forEach((varName, varData) -> {
            varData.clearStats();
        });
        if (viewer != null) {
            viewer.refresh(true);
        }
    }
    
    /**
     * Asks for a target file, with the directory and name preset from the program of the current
     * debug launch. It stops quietly when there is no launch or the dialog is cancelled, appends
     * ".tsv" to the chosen name and reports an error if writing the table fails.
     */
    @Override
    public void doSave() {

        FileDialog dialog = new FileDialog(Display.getDefault().getActiveShell(), SWT.SAVE);
        dialog.setText(Messages.GlobalsDumpDetailPane_6);

        dialog.setFilterExtensions(new String[] { Messages.NebulaPlotDetailPane_24 });
       
        if (!setExeAsName(dialog)) {
            return;
        }

        String filename = dialog.open();
        if (filename == null)
            return;

        filename = Utils.addExtensionToFile(filename, ".tsv"); //$NON-NLS-1$//

        StructuredViewSaver dump = new StructuredViewSaver((TableViewer) viewer);
        if (!dump.dump(filename, true, 1)) {
            Reporter.reportError(Messages.GlobalsDumpDetailPane_8, Messages.GlobalsDumpDetailPane_9);
        }
    }

    /**
     * Produces a suffix of a dash, an eight-digit date, a dash and a six-digit time, taken from
     * the local clock.
     */
    private static String getDateString() {
        Calendar now = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("-yyyyMMdd-HHmmss");   //$NON-NLS-1$
        return df.format(now.getTime());
    }

    /**
     * Returns false after a status message when there is no debug context or no launch. Otherwise,
     * for a program path "out/app.axf" it presets the directory to "out" and the file name to
     * "app" followed by the date suffix.
     */
    private boolean setExeAsName(FileDialog dialog) {
        // Get the current dir
        if (DebugUITools.getDebugContext() == null) {
            Reporter.statusMessage(NOTHING_TO_SAVE, false); 
            return false;
        }

        ILaunch launch = DebugUITools.getDebugContext().getAdapter(ILaunch.class);

        if (launch == null) {
            Reporter.statusMessage(NOTHING_TO_SAVE, false); 
            return false;
        }

        String programName = NXPLaunchConfigUtils.getProgramName(launch);

        IPath path = new Path(programName);

        dialog.setFilterPath(path.removeLastSegments(1).toOSString());
        dialog.setFileName(path.removeFileExtension().lastSegment() + getDateString());

        return true;
    }

    /**
     * Data and table contents are cleared before the composite holding the table is disposed.
     */
    @Override
    public void dispose() {
        disposeData();
        if (statisticsComposite != null) {
            statisticsComposite.dispose();
        }
        super.dispose();
    }

    /**
     * clearAll clears the contents of existing table items, and the map is emptied, so the next
     * batch starts new rows from scratch.
     */
    public void disposeData() {
        variableTraces.clear();
        if (viewer != null && !((TableViewer) viewer).getTable().isDisposed()) {
            ((TableViewer) viewer).getTable().clearAll();
        }
    }

}
