/*
 * Shows SWO interrupt events in a virtual SWT table whose rows are filled on demand from the event
 * ring buffer of the current SwvInterruptModel. setDataModel stores the model and refreshes the
 * display, and getTableCount reports the buffer's element count. The SetData listener turns each
 * row index into a sequence number and builds six column strings in getRowText. With no model set,
 * rows are blank and the count comes from the superclass.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.interrupt;

import com.ralvelor.mcuxpresso.core.debug.ui.NXPAbstractViewerTab;
import com.ralvelor.mcuxpresso.swo.core.model.ISwvPacketConsumer;
import com.ralvelor.mcuxpresso.swo.core.model.interrupt.InterruptEvent;
import com.ralvelor.mcuxpresso.swo.core.model.interrupt.SwvInterruptModel;
import com.ralvelor.mcuxpresso.swo.core.model.itm.RingBuffer;
import com.ralvelor.mcuxpresso.swo.core.model.time.Timestamp;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.constants.ExceptionPacketType;
import com.ralvelor.mcuxpresso.swo.ui.views.common.IStringable;
import com.ralvelor.mcuxpresso.swo.ui.views.common.SwvColumnBuilder;
import com.ralvelor.mcuxpresso.trace.ui.utils.TableSaver;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * Table tab of SWO views - shows more detailed information about every {@link InterruptEvent} as it occurs
 *
 */
public class SWOTableTab extends NXPAbstractViewerTab
{

    /**
     * Shared by the SetData listener, the handler-name column, getTableCount, doClear and
     * setDataModel; null until setDataModel is called and means there is no data source.
     */
    private SwvInterruptModel model = null;

    public SWOTableTab(CTabFolder parent, int style, int index)
    {
        super(parent, style, index);
    }

    protected void createViewer(Composite parent)
    {
        // SWT.VIRTUAL makes the table ask for row contents through SWT.SetData only when a row
        // becomes visible, so rows are built from the buffer at display time rather than stored up
        // front.
        Table table = new Table(parent, SWT.FULL_SELECTION | SWT.BORDER | SWT.VIRTUAL);
        viewer = new TableViewer(table);
        createColumns();

        table.addListener(SWT.SetData, new Listener()
        {
            public void handleEvent(Event event)
            {
                TableItem item = (TableItem) event.item;
                int index = event.index;
                // With no model yet, six empty strings (one per column) are written, so the row
                // shows blanks instead of calling getRowText, which needs a model.
                if(model==null) {
                    String[] msgs = new String[6];
                    for (int i = 0; i < msgs.length; i++) {
                        msgs[i] = "";
                    }
                    item.setText(msgs);
                }
                else
                {
                    String[] msgs = getRowText(index);
                    item.setText(msgs);
                }
            }
        });

        table.setLinesVisible(true);
        table.setHeaderVisible(true);
    }

    protected String[] getRowText(int index) {

        // Must equal the number of columns added in createColumns; the array slots follow the
        // column order, from sequence number to raw ticks.
        final int NUM_COLUMNS = 6;
        String[] msgs = new String[NUM_COLUMNS];

        // The field is read once so that every lookup in this call uses the same model instance,
        // even if setDataModel replaces it meanwhile; it assumes the model is not null.
        SwvInterruptModel localModel = model;

        RingBuffer<InterruptEvent> buffer = localModel.getEventsRingBuffer();

        // Row 0 maps to the buffer's current sequence number and later rows to older ones, so the
        // newest event is on top; for example, with sequence number 120, row 3 asks for sequence
        // 117.
        long seq = buffer.getSequenceNumber() - index;

        InterruptEvent ie = buffer.getItemAtSequence(seq);

        // A sequence with no item in the buffer gets a placeholder message in the first column and
        // blanks elsewhere.
        if (ie==null)
        {
            msgs[0] = Messages.getString("SWO.20");
            for (int i=1; i < msgs.length; i++)
            {
                msgs[i] = "";
            }
            return msgs;
        }

        int id = ie.getId();

        msgs [0] = Long.toString(seq);
        msgs [1] = Integer.toString(id);
        msgs [2] = ie.getType().toString();
        // id 0 has no handler name
        if (id == 0)
        {
            msgs [3] = "";
        }
        else
        {
            // The handler name comes from the same model instance used for the buffer lookup
            // above.
            msgs [3] = localModel.getHandlerName(ie.getId());
        }
        msgs [4] = ie.getTimeStamp().toString();
        // The last column shows raw tick count, while the column before it uses the timestamp's
        // own text form.
        msgs [5] = Long.toString(ie.getTimeStamp().getTicks());

        return msgs;

    }

    private void createColumns()
    {
        // Each builder call below adds one column to this viewer, so the order of these calls sets
        // the column order that getRowText has to follow.
        TableViewer intTableViewer = (TableViewer) viewer;
        // displays the sequence number
        SwvColumnBuilder.create().
        withHeader(Messages.getString("SWO.7")).withTooltip(Messages.getString("SWO.8")).withWeight(100).
        withStringVal(new IStringable()
        {

            @Override
            public String getStringValue(Object element)
            {
                if (element instanceof InterruptEvent)
                {
                    Long count = ((InterruptEvent) element).getSequenceNumber();
                    return Long.toString(count.longValue());
                }
                // Elements that are not InterruptEvent get the same fallback message in every
                // column.
                return Messages.getString("SWO.9");
            }
        }).build().create(intTableViewer, null);

        // displays interrupt/exception ID
        SwvColumnBuilder.create().
        withHeader(Messages.getString("SWO.10")).withTooltip(Messages.getString("SWO.11")).withWeight(100).
        withStringVal(new IStringable()
        {
            @Override
            public String getStringValue(Object element)
            {
                if (element instanceof InterruptEvent)
                {
                    int id = ((InterruptEvent) element).getId();
                    return Integer.toString(id);
                }
                return Messages.getString("SWO.9");
            }
        }).build().create(intTableViewer, null);

        // displays type of event
        SwvColumnBuilder.create().
        withHeader(Messages.getString("SWO.12")).withTooltip(Messages.getString("SWO.13")).withWeight(100).
        withStringVal(new IStringable()
        {
            @Override
            public String getStringValue(Object element)
            {
                if (element instanceof InterruptEvent)
                {
                    ExceptionPacketType pktType = ((InterruptEvent) element).getType();
                    return pktType.toString();
                }
                return Messages.getString("SWO.9");
            }
        }).build().create(intTableViewer, null);

        // displays name of handler routine
        SwvColumnBuilder.create().
        withHeader(Messages.getString("SWO.14")).withTooltip(Messages.getString("SWO.15")).withWeight(100).
        withStringVal(new IStringable()
        {
            @Override
            public String getStringValue(Object element)
            {
                if (element instanceof InterruptEvent)
                {
                    int excNum = ((InterruptEvent) element).getId();
                    // Reads the tab's current model at render time; a null or non-interrupt model
                    // fails the instanceof check and gives an empty name.
                    ISwvPacketConsumer intModel = getInput();
                    if (!(intModel instanceof SwvInterruptModel))
                    {
                        return "";
                    }
                    return ((SwvInterruptModel) intModel).getHandlerName(excNum);
                }
                return Messages.getString("SWO.9");
            }

            private ISwvPacketConsumer getInput()
            {
                return model;
            }
        }).build().create(intTableViewer, null);

        // displays human-readable timestamp value
        SwvColumnBuilder.create().
        withHeader(Messages.getString("SWO.16")).withTooltip(Messages.getString("SWO.17")).withWeight(100).
        withStringVal(new IStringable()
        {
            @Override
            public String getStringValue(Object element)
            {
                if (element instanceof InterruptEvent)
                {
                    Timestamp ts = ((InterruptEvent) element).getTimeStamp();
                    return ts.toString();
                }
                return Messages.getString("SWO.9");
            }
        }).build().create(intTableViewer, null);

        // displays  raw timestamp value
        SwvColumnBuilder.create().
        withHeader(Messages.getString("SWO.18")).withTooltip(Messages.getString("SWO.19")).withWeight(100).
        withStringVal(new IStringable()
        {
            @Override
            public String getStringValue(Object element)
            {
                if (element instanceof InterruptEvent)
                {
                    Timestamp ts = ((InterruptEvent) element).getTimeStamp();
                    return Long.toString(ts.getTicks());
                }
                return Messages.getString("SWO.9");
            }
        }).build().create(intTableViewer, null);

    }


    @Override
    protected int getTableCount()
    {
        // The row count tracks the ring buffer's element count, which sets how many sequence
        // numbers below the current one the SetData listener will ask for.
        if(model!=null) {
            RingBuffer<InterruptEvent> buffer = model.getEventsRingBuffer();
            return buffer.getNumElements();
        }
        else
            return super.getTableCount();
    }

    /**
     * Only the model's data is cleared here, and no display refresh is requested in this method.
     */
    public void doClear()
    {
        // clears the model data
        if (model != null)
        {
            model.clear();
        }
    }

    @Override
    public void setDataModel(Object add)
    {
        // A null argument is accepted and switches the tab back to blank rows; any other object
        // that is not a SwvInterruptModel throws ClassCastException before updateDisplay runs.
        model = (SwvInterruptModel) add;
        updateDisplay();
    }

    public void doSave()
    {
        // The save dialog is parented to the default display's active shell, and the table data is
        // taken from this tab's viewer.
        new TableSaver().saveTableUsingDlg(viewer, Display.getDefault().getActiveShell(), Messages.getString("SWO.44"));
    }
}
