/*
 * Builds the single-table view that lists memory byte pools from the plugin's shared ThreadX
 * model. The constructor registers eight columns whose ids are the ones MemoryBytePoolItem
 * answers, in the same order its toString writes them. createController and
 * createColumnLabelProvider are factory hooks. The first supplies a controller wrapping this view.
 * The second supplies a ThreadX label provider for a given column.
 */
package com.ralvelor.mcuxpresso.tad.azurertos.view.memory;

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
 * View for showing memory byte pools.
 */
public class MemoryBytePoolsView extends ThreadXTadView {

    public MemoryBytePoolsView() {
        // Takes the model held by the plugin activator and SINGLE as the view type; the columns
        // below follow the same ID-through-SUSPENDED order as MemoryBytePoolItem.toString.
        super(Activator.getDefault().getTadModel(), TadViewType.SINGLE);
        // ID gets the narrow weight; the other seven columns use normal weight, and all eight are
        // copyable.
        parentColumns.add(new TadColumn(ThreadXTadColumnId.ID, Messages.ColumnLabel_ID, Messages.ColumnTooltip_ID, 
                TadColumnWeight.NARROW, TadColumnCopyable.COPYABLE));
        parentColumns.add(new TadColumn(ThreadXTadColumnId.NAME, Messages.ColumnLabel_Name, Messages.ColumnTooltip_Name, 
                TadColumnWeight.NORMAL, TadColumnCopyable.COPYABLE));
        parentColumns.add(new TadColumn(ThreadXTadColumnId.ADDRESS, Messages.ColumnLabel_Address, Messages.ColumnTooltip_Address, 
                TadColumnWeight.NORMAL, TadColumnCopyable.COPYABLE));
        parentColumns.add(new TadColumn(ThreadXTadColumnId.USED, Messages.ColumnLabel_Used, Messages.ColumnTooltip_Used, 
                TadColumnWeight.NORMAL, TadColumnCopyable.COPYABLE));
        parentColumns.add(new TadColumn(ThreadXTadColumnId.FREE, Messages.ColumnLabel_Free, Messages.ColumnTooltip_Free, 
                TadColumnWeight.NORMAL, TadColumnCopyable.COPYABLE));
        parentColumns.add(new TadColumn(ThreadXTadColumnId.SIZE, Messages.ColumnLabel_Size, Messages.ColumnTooltip_Size, 
                TadColumnWeight.NORMAL, TadColumnCopyable.COPYABLE));
        parentColumns.add(new TadColumn(ThreadXTadColumnId.FRAGMENTS, Messages.ColumnLabel_Fragments, Messages.ColumnTooltip_Fragments, 
                TadColumnWeight.NORMAL, TadColumnCopyable.COPYABLE));
        // Last column; its cells show the suspended threads next to the icon that
        // MemoryBytePoolItem.getImage returns for SUSPENDED.
        parentColumns.add(new TadColumn(ThreadXTadColumnId.SUSPENDED, Messages.ColumnLabel_Suspended, Messages.ColumnTooltip_Suspended, 
                TadColumnWeight.NORMAL, TadColumnCopyable.COPYABLE));
    }
    
    @Override
    protected TadView getTadView() {
        // Returns the view itself, which createController hands to the new controller.
        return this;
    }

    @Override
    public String getTitle() {
        // The title reuses the model's MEMORY_BYTE_POOLS constant rather than a localized message.
        return ThreadXTadModel.MEMORY_BYTE_POOLS;
    }

    @Override
    protected TadViewController createController() {
        // Each call builds a new controller bound to this view.
        return new ThreadXRtosTadViewController(getTadView());
    }
    
    @Override
    protected TadItemColumnLabelProvider createColumnLabelProvider(TadColumn column) {
        // Creates a fresh provider for each column, so each provider renders only the column it
        // was given.
        return new ThreadXTadItemColumnLabelProvider(column);
    }

}
