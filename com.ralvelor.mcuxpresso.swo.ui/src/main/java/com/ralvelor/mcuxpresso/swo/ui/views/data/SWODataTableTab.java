/*
 * Shows DWT data records from an SwvDwtModel in a four-column virtual table. createContent builds
 * the viewer with weighted columns, a lazy content provider and a filter. setDataModel sets the
 * row count from the model and makes the model the input, and each updateDisplay resets the count
 * and refreshes. doClear empties the model itself, so the rows go away on the next update, and
 * doSave writes the table out through a save dialog.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.data;

import com.ralvelor.mcuxpresso.core.debug.ui.NXPAbstractTraceTab;
import com.ralvelor.mcuxpresso.swo.core.model.data.SwvDwtModel;
import com.ralvelor.mcuxpresso.swo.ui.Activator;
import com.ralvelor.mcuxpresso.swo.ui.views.common.SwvViewColumn;
import com.ralvelor.mcuxpresso.swo.ui.views.data.columns.DwtDataAccessColumn;
import com.ralvelor.mcuxpresso.swo.ui.views.data.columns.DwtDataNameColumn;
import com.ralvelor.mcuxpresso.swo.ui.views.data.columns.DwtDataTimeColumn;
import com.ralvelor.mcuxpresso.swo.ui.views.data.columns.DwtDataValueColumn;
import com.ralvelor.mcuxpresso.trace.ui.utils.TableSaver;

import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

public class SWODataTableTab extends NXPAbstractTraceTab {
    private TableViewer traceDataViewer;
    private SwvDwtModel model;

    public SWODataTableTab(CTabFolder parent, int style, int index) {
        super(parent, style, index);
    }

    public TableViewer getTraceDataViewer() {
        return traceDataViewer;
    }

    @Override
    protected void createContent(Composite comp) {
        Composite viewParent = new Composite(comp, SWT.NONE);
        // With SWT.VIRTUAL, rows are created only when needed and the row count must be set by
        // hand, which is why setItemCount is called on every update.
        traceDataViewer = new TableViewer(viewParent, SWT.VIRTUAL | SWT.FULL_SELECTION | SWT.BORDER);

        // The true argument makes the column widths account for the vertical scroll bar.
        TableColumnLayout layout = new TableColumnLayout(true);
        viewParent.setLayout(layout);
        viewParent.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

        createViewColumns(layout);
        traceDataViewer.setContentProvider(new DwtVirtualDataProvider(traceDataViewer));

        // Tags the table with a fixed identifier so UI tests can find it.
        traceDataViewer.getTable().setData(Activator.SWTBOT_DEFAULT_KEY, "swodata.traceTable");
        traceDataViewer.getTable().setLinesVisible(true);
        traceDataViewer.getTable().setHeaderVisible(true);
        traceDataViewer.addFilter(new ComparatorFilter());
        // Hash lookup speeds up finding the table item for a model element during refresh.
        traceDataViewer.setUseHashlookup(true);
    }

    /**
     * The weight also serves as the minimum width, and the column stays resizable.
     */
    private void setupColumn(TableColumnLayout layout, TableViewer viewer, SwvViewColumn column, int weight) {
        TableViewerColumn columnViewer = column.create(viewer, layout);
        layout.setColumnData(columnViewer.getColumn(), new ColumnWeightData(weight, weight, true));
    }

    private void createViewColumns(TableColumnLayout layout) {

        // The weights sum to 100, so on a 500-pixel table the name column gets about 200 pixels
        // and the access column about 50.
        setupColumn(layout, traceDataViewer, new DwtDataNameColumn(), 40);
        setupColumn(layout, traceDataViewer, new DwtDataValueColumn(), 30);
        setupColumn(layout, traceDataViewer, new DwtDataTimeColumn(), 20);
        setupColumn(layout, traceDataViewer, new DwtDataAccessColumn(), 10);
    }

    @Override
    public void doClear() {
        // Without a model there is nothing to clear. The rows empty once the next updateDisplay
        // resets the count.
        if (model != null) {
            model.clear();
        }
    }

    @Override
    public void doSave() {
        new TableSaver().saveTableUsingDlg(traceDataViewer, Display.getDefault().getActiveShell(), com.ralvelor.mcuxpresso.swo.ui.views.interrupt.Messages.getString("SWO.44")); //$NON-NLS-1$
    }

    @Override
    public void updateDisplay() {
        // Updates can arrive after the tab is disposed; touching the viewer then would throw.
        if (traceDataViewer.getControl().isDisposed()) {
            return;
        }
        if (model != null) {
            // The row count is read from the model on every refresh, so new records and a cleared
            // model both show up.
            traceDataViewer.setItemCount(model.getData().getItemCount());
            traceDataViewer.refresh();
        } else {
            traceDataViewer.setItemCount(0);
        }
    }

    @Override
    public void setDataModel(Object model) {
        this.model = (SwvDwtModel) model;
        if (this.model != null) {
            int itemCount = this.model.getData().getItemCount();
            traceDataViewer.setItemCount(itemCount);
        } else {
            traceDataViewer.setItemCount(0);
        }

        // The item count is set before the input so the virtual table knows its size, and
        // updateDisplay then refreshes the rows.
        traceDataViewer.setInput(this.model);
        updateDisplay();
    }
}
