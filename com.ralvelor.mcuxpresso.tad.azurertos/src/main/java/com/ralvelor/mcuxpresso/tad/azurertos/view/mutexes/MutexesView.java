/*
 * Defines the table view that lists mutexes. It binds to the plugin's TAD model as a SINGLE view
 * and declares five columns matching the ids MutexItem handles. Through its overridden factory
 * methods it supplies a ThreadX controller bound to itself and a ThreadX label provider for each
 * column.
 */
package com.ralvelor.mcuxpresso.tad.azurertos.view.mutexes;

import com.ralvelor.mcuxpresso.tad.azurertos.Activator;
import com.ralvelor.mcuxpresso.tad.azurertos.Messages;
import com.ralvelor.mcuxpresso.tad.azurertos.controller.ThreadXRtosTadViewController;
import com.ralvelor.mcuxpresso.tad.azurertos.model.ThreadXTadModel;
import com.ralvelor.mcuxpresso.tad.azurertos.view.column.ThreadXTadColumnId;
import com.ralvelor.mcuxpresso.tad.azurertos.view.common.ThreadXTadView;
import com.ralvelor.mcuxpresso.tad.azurertos.view.providers.ThreadXTadItemColumnLabelProvider;
import com.ralvelor.mcuxpresso.tad.common.controller.TadViewController;
import com.ralvelor.mcuxpresso.tad.common.view.TadView;
import com.ralvelor.mcuxpresso.tad.common.view.TadViewType;
import com.ralvelor.mcuxpresso.tad.common.view.column.TadColumn;
import com.ralvelor.mcuxpresso.tad.common.view.column.TadColumnCopyable;
import com.ralvelor.mcuxpresso.tad.common.view.column.TadColumnWeight;
import com.ralvelor.mcuxpresso.tad.common.view.providers.TadItemColumnLabelProvider;

/**
 * Mutexes item list
 */
public class MutexesView extends ThreadXTadView
{
    public MutexesView()
    {
        // The model is fetched once, at construction, from the Activator singleton.
        super(Activator.getDefault().getTadModel(), TadViewType.SINGLE);

        //@formatter:off

        // Add parent columns
        parentColumns.add(new TadColumn(ThreadXTadColumnId.ID,          Messages.ColumnLabel_ID,          Messages.ColumnTooltip_ID,          TadColumnWeight.NARROW, TadColumnCopyable.COPYABLE));
        // Each column id here needs a matching case in MutexItem.getText; an id without one would
        // show null text.
        parentColumns.add(new TadColumn(ThreadXTadColumnId.NAME,        Messages.ColumnLabel_Name,        Messages.ColumnTooltip_Name,        TadColumnWeight.NORMAL, TadColumnCopyable.COPYABLE));
        parentColumns.add(new TadColumn(ThreadXTadColumnId.OWNER,       Messages.ColumnLabel_Owner,       Messages.ColumnTooltip_Owner,       TadColumnWeight.SMALL,  TadColumnCopyable.COPYABLE));
        parentColumns.add(new TadColumn(ThreadXTadColumnId.OWNER_COUNT, Messages.ColumnLabel_OwnerCount,  Messages.ColumnTooltip_OwnerCount,  TadColumnWeight.SMALL,  TadColumnCopyable.COPYABLE));
        parentColumns.add(new TadColumn(ThreadXTadColumnId.SUSPENDED,   Messages.ColumnLabel_Suspended,   Messages.ColumnTooltip_Suspended,   TadColumnWeight.NORMAL, TadColumnCopyable.COPYABLE));
        //@formatter:on
    }

    @Override
    protected TadView getTadView()
    {
        // The view returns itself, so the controller built in createController is bound to this
        // instance.
        return this;
    }

    @Override
    public String getTitle()
    {
        // The title is the model's MUTEXES constant rather than a Messages entry.
        return ThreadXTadModel.MUTEXES;
    }

    @Override
    protected TadViewController createController()
    {
        // Each call builds a new controller for this view.
        return new ThreadXRtosTadViewController(getTadView());
    }

    @Override
    protected TadItemColumnLabelProvider createColumnLabelProvider(TadColumn column)
    {
        // A separate provider is made for each column, and each one reads the model's RTOS in its
        // constructor.
        return new ThreadXTadItemColumnLabelProvider(column);
    }
}
