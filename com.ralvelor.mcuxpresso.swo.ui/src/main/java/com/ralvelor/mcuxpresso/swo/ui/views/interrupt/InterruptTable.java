/*
 * Lists interrupt entry and exit events from the interrupt model's ring buffer in a virtual table,
 * with rows counting back from the buffer's current sequence number. The base view passes the
 * model to setInput, which stores it and sets the table's item count. SWT then asks for each row
 * through the SetData listener, which builds the row text from the ring buffer by row index.
 * Property changes from the stored model request a display update, and updateDisplay resets the
 * item count and refreshes. Item count changes are posted to the display thread with asyncExec.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.interrupt;

import com.ralvelor.mcuxpresso.swo.core.model.ISwvPacketConsumer;
import com.ralvelor.mcuxpresso.swo.core.model.interrupt.InterruptEvent;
import com.ralvelor.mcuxpresso.swo.core.model.interrupt.SwvInterruptModel;
import com.ralvelor.mcuxpresso.swo.core.model.itm.RingBuffer;
import com.ralvelor.mcuxpresso.swo.core.model.time.Timestamp;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.constants.ExceptionPacketType;
import com.ralvelor.mcuxpresso.swo.ui.views.common.IStringable;
import com.ralvelor.mcuxpresso.swo.ui.views.common.PacketConsumerView;
import com.ralvelor.mcuxpresso.swo.ui.views.common.SwvColumnBuilder;

import java.beans.PropertyChangeEvent;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

/**
 * The InterruptTable gives you a table view with a line for every interrupt entry and exit
 * 
 * 
 */
public class InterruptTable extends PacketConsumerView {

    /** The id of this view, for example to use in assigning key bindings */
    public static final String ID = "com.ralvelor.mcuxpresso.swo.ui.views.interrupt.InterruptTable";

    /**
     * Holder composite with a FillLayout. setFocus falls back to it when the table viewer has not
     * been created.
     */
    private Composite viewParent; // reference to the parent GUI object of the viewer object
    private TableViewer tableViewer; // ref to table viewer object

    /**
     * The current model, or null before setInput. getInput returns it and getRowText reads its
     * ring buffer.
     */
    private SwvInterruptModel model = null;

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        super.propertyChange(event);
        // The comparison is by identity, so only events whose source is the stored model request a
        // redraw.
        if (event.getSource() == model) {
            requestDisplayUpdate();
        }
    }

    @Override
    protected Class<? extends ISwvPacketConsumer> getModelClass() {
        return SwvInterruptModel.class;
    }

    @Override
    protected void setInput(ISwvPacketConsumer model) {
        setTableInput((SwvInterruptModel) model);
    }

    @Override
    public ISwvPacketConsumer getInput() {
        return model;
    }

    @Override
    protected void updateDisplay() {
        // The viewer is null before createPartControlBody and the table is disposed after close;
        // both cases skip the update.
        if (tableViewer != null && !tableViewer.getTable().isDisposed()) {
            // Resetting the item count makes the table ask for row data again, so newly buffered
            // events appear.
            updateCount();
            tableViewer.refresh();
        }
    }

    @Override
    public void createPartControlBody(Composite parent) {
        viewParent = new Composite(parent, SWT.NONE);

        IWorkbenchHelpSystem helpSystem = PlatformUI.getWorkbench().getHelpSystem();
        helpSystem.setHelp(parent, "com.ralvelor.lpcxpresso.swotrace.docs.swo_int_table_view");

        viewParent.setLayout(new FillLayout());
        createTable(viewParent);
    }

    /**
     * Create the table content of the view
     * 
     * @param parent
     */
    private void createTable(Composite parent) {
        // SWT.VIRTUAL makes the table create items lazily and request their text through SetData,
        // so only rows that are shown are built from the ring buffer.
        Table table = new Table(parent, SWT.VIRTUAL | SWT.BORDER | SWT.FULL_SELECTION);
        tableViewer = new TableViewer(table);
        // Each row supplies six texts, one for each of the six columns created here, so the two
        // counts must stay equal.
        createColumns();

        table.addListener(SWT.SetData, new Listener() {
            @Override
            public void handleEvent(Event event) {
                TableItem item = (TableItem) event.item;
                // event.index is the row position in the table, which getRowText turns into a
                // sequence number.
                int index = event.index;
                // With no model every column gets an empty string; the array length of 6 matches
                // the column count.
                if (getInput() == null) {
                    String[] rowText = new String[6];
                    for (int i = 0; i < rowText.length; i++) {
                        rowText[i] = "";
                    }
                    item.setText(rowText);
                } else {
                    String[] rowText = getRowText(index);
                    item.setText(rowText);
                }
            }
        });

        table.setLinesVisible(true);
        table.setHeaderVisible(true);
    }

    /**
     * Load a new interrupt event ring buffer into the view
     * 
     * @param data
     */
    private void setTableInput(SwvInterruptModel data) {
        // The model is reassigned only when it differs, but the item count is updated either way.
        // Passing the same model again still resizes the table to the current event count.
        if (model != data) {
            model = data;
        }

        updateCount();

    }

    private void updateCount() {
        final int count;
        if (model != null) {
            // The count is read now, on the calling thread, and captured by the posted runnable;
            // for example 1200 buffered events give 1200 rows.
            count = model.getEventsRingBuffer().getNumElements();
        } else {
            count = 0;
        }

        // The table may only be changed on the display thread, so the resize is posted with
        // asyncExec. The runnable rechecks the table because it may be disposed by the time it
        // runs.
        Display.getDefault().asyncExec(new Runnable() {
            @Override
            public void run() {
                if (tableViewer != null && tableViewer.getTable() != null && !tableViewer.getTable().isDisposed()) {
                    // Setting the count to 0 first drops all existing items, so rows at the same
                    // index are requested again rather than keeping text from an older sequence.
                    tableViewer.getTable().setItemCount(0);
                    // An empty buffer leaves the table with no rows.
                    if (count != 0) {
                        tableViewer.getTable().setItemCount(count);
                    }
                }
            }
        });
    }

    /**
     * Returns the text of the current data row
     * 
     * @param index
     *            The row index
     * @return The row text
     */
    private String[] getRowText(int index) {

        // 0:sequence 1:id 2:type 3:handler 4:time 5:ticks
        String[] rowText = new String[6];
        // The SetData listener calls this only when getInput is non-null, so the model here is
        // set.
        SwvInterruptModel model = (SwvInterruptModel) getInput();

        RingBuffer<InterruptEvent> buffer = model.getEventsRingBuffer();
        // Rows count backwards from the buffer's current sequence number. If it is 500, row 0 asks
        // for sequence 500 and row 3 for 497.
        long seq = buffer.getSequenceNumber() - index;
        InterruptEvent event = buffer.getItemAtSequence(seq);

        // A sequence the buffer returns null for shows "out of range" in the first column and
        // blanks in the rest.
        if (event == null) {
            rowText[0] = "out of range";
            for (int i = 1; i < rowText.length; i++) {
                rowText[i] = "";
            }
            return rowText;
        }

        int id = event.getId();

        rowText[0] = Long.toString(seq);
        rowText[1] = Integer.toString(id);
        rowText[2] = event.getType().toString();
        // Id 0 gets an empty handler name instead of a lookup in the model.
        if (id == 0) {
            rowText[3] = "";
        } else {
            rowText[3] = model.getHandlerName(event.getId());
        }
        rowText[4] = event.getTimeStamp().toString();
        // The raw tick count sits beside the formatted timestamp.
        rowText[5] = Long.toString(event.getTimeStamp().getTicks());

        return rowText;
    }

    /**
     * Create the table columns
     */
    private void createColumns() {
        // Column order must match the row layout in getRowText: sequence, id, type, handler, time,
        // ticks. These providers render only InterruptEvent elements; anything else shows
        // "unhandled data type".
        SwvColumnBuilder.create().withWeight(100).withHeader("Index").withTooltip("Sequence Index of the event").withStringVal(new IStringable() {
            @Override
            public String getStringValue(Object element) {
                if (element instanceof InterruptEvent) {
                    Long count = ((InterruptEvent) element).getSequenceNumber();
                    return Long.toString(count);
                }
                return "unhandled data type";
            }
        }).build().create(tableViewer, null);
        SwvColumnBuilder.create().withHeader("ID").withTooltip("Interrupt id").withWeight(100).withStringVal(new IStringable() {
            @Override
            public String getStringValue(Object element) {
                if (element instanceof InterruptEvent) {
                    int id = ((InterruptEvent) element).getId();
                    return Integer.toString(id);
                }
                return "unhandled data type";
            }
        }).build().create(tableViewer, null);
        SwvColumnBuilder.create().withHeader("Event").withTooltip("Interrupt event type").withWeight(100).withStringVal(new IStringable() {
            @Override
            public String getStringValue(Object element) {
                if (element instanceof InterruptEvent) {
                    ExceptionPacketType type = ((InterruptEvent) element).getType();
                    return type.toString();
                }
                return "unhandled data type";
            }
        }).build().create(tableViewer, null);
        // Unlike getRowText, this looks up a name for id 0 too, and returns an empty string when
        // the input is not an interrupt model.
        SwvColumnBuilder.create().withHeader("Handler").withTooltip("Interrupt handler name").withWeight(100).withStringVal(new IStringable() {
            @Override
            public String getStringValue(Object element) {
                if (element instanceof InterruptEvent) {
                    int id = ((InterruptEvent) element).getId();
                    ISwvPacketConsumer model = getInput();
                    if (!(model instanceof SwvInterruptModel)) {
                        return "";
                    }
                    return ((SwvInterruptModel) model).getHandlerName(id);
                }
                return "unhandled data type";
            }
        }).build().create(tableViewer, null);
        SwvColumnBuilder.create().withHeader("Time").withTooltip("Timestamp of event").withWeight(100).withStringVal(new IStringable() {
            @Override
            public String getStringValue(Object element) {
                if (element instanceof InterruptEvent) {
                    Timestamp timestamp = ((InterruptEvent) element).getTimeStamp();
                    return timestamp.toString();
                }
                return "unhandled data type";
            }
        }).build().create(tableViewer, null);
        SwvColumnBuilder.create().withHeader("Ticks").withTooltip("Time expressed in processor clock ticks").withWeight(100)
                .withStringVal(new IStringable() {
                    @Override
                    public String getStringValue(Object element) {
                        if (element instanceof InterruptEvent) {
                            Timestamp timestamp = ((InterruptEvent) element).getTimeStamp();
                            return Long.toString(timestamp.getTicks());
                        }
                        return "unhandled data type";
                    }
                }).build().create(tableViewer, null);
    }

    @Override
    public void setFocus() {
        // Focuses the table when it exists, otherwise the holder composite.
        if (tableViewer != null) {
            tableViewer.getTable().setFocus();
        } else {
            viewParent.setFocus();
        }
    }

    public boolean isAvailable() {
        return true;
    }

    public void setViewToRange(long start, long end) {
    }

    @Override
    public Viewer getViewer() {
        return tableViewer;
    }

    @Override
    public void save() {
        saveTable();
    }

}
