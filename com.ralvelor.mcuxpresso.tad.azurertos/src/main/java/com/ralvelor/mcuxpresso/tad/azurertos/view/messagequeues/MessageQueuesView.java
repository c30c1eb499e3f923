/*
 * Defines the message queue view for the ThreadX plugin. It is built as a double view with one
 * column list for the parent tree and another for the child tree. The constructor passes the
 * shared model from the Activator to the superclass. It then fills the inherited parentColumns and
 * childColumns lists in display order. The overridden hooks give the superclass this view itself,
 * a fixed title from ThreadXTadModel, a ThreadX view controller and a ThreadX label provider for
 * each column.
 */
package com.ralvelor.mcuxpresso.tad.azurertos.view.messagequeues;

import com.ralvelor.mcuxpresso.tad.azurertos.Activator;
import com.ralvelor.mcuxpresso.tad.azurertos.Messages;
import com.ralvelor.mcuxpresso.tad.azurertos.controller.ThreadXRtosTadViewController;
import com.ralvelor.mcuxpresso.tad.azurertos.model.ThreadXTadModel;
import com.ralvelor.mcuxpresso.tad.azurertos.view.column.ThreadXTadColumnId;
import com.ralvelor.mcuxpresso.tad.azurertos.view.common.ThreadXTadView;
import com.ralvelor.mcuxpresso.tad.azurertos.view.providers.ThreadXTadItemColumnLabelProvider;
import com.ralvelor.mcuxpresso.tad.common.controller.TadViewController;
import com.ralvelor.mcuxpresso.tad.common.view.TadDoubleViewWeight;
import com.ralvelor.mcuxpresso.tad.common.view.TadView;
import com.ralvelor.mcuxpresso.tad.common.view.TadViewType;
import com.ralvelor.mcuxpresso.tad.common.view.column.TadColumn;
import com.ralvelor.mcuxpresso.tad.common.view.column.TadColumnCopyable;
import com.ralvelor.mcuxpresso.tad.common.view.column.TadColumnWeight;
import com.ralvelor.mcuxpresso.tad.common.view.providers.TadItemColumnLabelProvider;

public class MessageQueuesView extends ThreadXTadView
{
    public MessageQueuesView()
    {
        // Must run first as the superclass constructor call. The view type is DOUBLE and the
        // double-view weight is PARENT, and the model comes from the Activator.
        super(Activator.getDefault().getTadModel(), TadViewType.DOUBLE, TadDoubleViewWeight.PARENT);
        /* define columns for parent tree */
        parentColumns.add(new TadColumn(ThreadXTadColumnId.ID, Messages.ColumnLabel_ID,
                                        Messages.ColumnTooltip_ID, TadColumnWeight.NARROW, TadColumnCopyable.COPYABLE));
        // The order of these add calls is the column order in the parent tree. Here USED comes
        // before CAPACITY, which differs from the order MessageQueueItem.toString uses.
        parentColumns.add(
                new TadColumn(ThreadXTadColumnId.NAME, Messages.ColumnLabel_Name, Messages.ColumnTooltip_Name,
                              TadColumnWeight.SMALL, TadColumnCopyable.COPYABLE));
        parentColumns.add(new TadColumn(ThreadXTadColumnId.ADDRESS, Messages.ColumnLabel_Address,
                                        Messages.ColumnTooltip_Address, TadColumnWeight.SMALL,
                                        TadColumnCopyable.COPYABLE));
        parentColumns.add(
                new TadColumn(ThreadXTadColumnId.USED, Messages.ColumnLabel_Used, Messages.ColumnTooltip_Used,
                              TadColumnWeight.SMALL, TadColumnCopyable.COPYABLE));
        parentColumns.add(
                new TadColumn(ThreadXTadColumnId.CAPACITY, Messages.ColumnLabel_Capacity, Messages.ColumnTooltip_Capacity,
                              TadColumnWeight.SMALL, TadColumnCopyable.COPYABLE));
        parentColumns.add(new TadColumn(ThreadXTadColumnId.MESSAGE_SIZE, Messages.ColumnLabel_MessageSize,
                                        Messages.ColumnTooltip_MessageSize, TadColumnWeight.SMALL,
                                        TadColumnCopyable.COPYABLE));
        // SUSPENDED gets the NORMAL width weight, wider than the SMALL weight of the other text
        // columns, since it may list several thread names.
        parentColumns.add(new TadColumn(ThreadXTadColumnId.SUSPENDED, Messages.ColumnLabel_Suspended,
                                        Messages.ColumnTooltip_Suspended, TadColumnWeight.NORMAL,
                                        TadColumnCopyable.COPYABLE));
        /* define columns for children tree */
        childColumns.add(new TadColumn(ThreadXTadColumnId.ID, Messages.ColumnLabel_ID, Messages.ColumnTooltip_Queue_ID,
                                       TadColumnWeight.NARROW, TadColumnCopyable.COPYABLE));
        // Child columns use queue-specific tooltips for ID and address, but reuse the parent's ID
        // and address column ids, so each item type reads the same ids in its own way.
        childColumns.add(new TadColumn(ThreadXTadColumnId.ADDRESS, Messages.ColumnLabel_Address,
                                       Messages.ColumnTooltip_Queue_Address, TadColumnWeight.SMALL,
                                       TadColumnCopyable.COPYABLE));
        // The four DATA_ columns are separate column ids. Each one gets its own label, tooltip and
        // width weight, and DATA_BIN gets the wider NORMAL weight.
        childColumns.add(new TadColumn(ThreadXTadColumnId.DATA_BYTES, Messages.ColumnLabel_DataDec,
                                       Messages.ColumnTooltip_DataDec, TadColumnWeight.SMALL, TadColumnCopyable.COPYABLE));
        childColumns.add(new TadColumn(ThreadXTadColumnId.DATA_HEX, Messages.ColumnLabel_DataHex,
                                       Messages.ColumnTooltip_DataHex, TadColumnWeight.SMALL, TadColumnCopyable.COPYABLE));
        childColumns.add(new TadColumn(ThreadXTadColumnId.DATA_BIN, Messages.ColumnLabel_DataBin,
                                       Messages.ColumnTooltip_DataBin, TadColumnWeight.NORMAL, TadColumnCopyable.COPYABLE));
        childColumns.add(new TadColumn(ThreadXTadColumnId.DATA_TEXT, Messages.ColumnLabel_DataAscii,
                                       Messages.ColumnTooltip_DataAscii, TadColumnWeight.SMALL, TadColumnCopyable.COPYABLE));
    }
    /* (non-Javadoc)
     * @see com.ralvelor.mcuxpresso.tad.common.view.TadView#getTadView()
     */
    @Override
    protected TadView getTadView()
    {
        // Returns this object, so createController and other superclass code work on this view.
        return this;
    }
    /* (non-Javadoc)
     * @see com.ralvelor.mcuxpresso.tad.common.view.TadView#getTitle()
     */
    @Override
    public String getTitle()
    {
        // The title is a constant from ThreadXTadModel, so it is the same for every instance of
        // this view.
        return ThreadXTadModel.MESSAGE_QUEUES;
    }
    /* (non-Javadoc)
     * @see com.ralvelor.mcuxpresso.tad.common.view.TadView#createController()
     */
    @Override
    protected TadViewController createController()
    {
        // Builds the controller for this view; it calls getTadView(), which is this view.
        return new ThreadXRtosTadViewController(getTadView());
    }
    /**
     * @see com.ralvelor.mcuxpresso.tad.common.view.TadView#createColumnLabelProvider(com.ralvelor.mcuxpresso.tad.common.view.column.TadColumn)
     */
    @Override
    protected TadItemColumnLabelProvider createColumnLabelProvider(TadColumn column)
    {
        // Called once for each column, and each call returns a new
        // ThreadXTadItemColumnLabelProvider bound to that column.
        return new ThreadXTadItemColumnLabelProvider(column);
    }
}
