/*
 * Builds the single-level table view of ThreadX semaphores over the plugin's shared model. The
 * constructor registers four copyable columns whose ids match those SemaphoreItem answers, and the
 * factory methods supply the ThreadX controller and a per-column label provider. The controller is
 * built from getTadView, which returns this view.
 */
package com.ralvelor.mcuxpresso.tad.azurertos.view.semaphores;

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
 * View with all ThreadX Semaphores.
 */
public class SemaphoresView extends ThreadXTadView {

    /**
     * Constructor.
     * Initialize the view with all
     * defined column labels.
     */
    public SemaphoresView() {
        // Uses the one model held by the plugin Activator, so this view reads the same data as the
        // other ThreadX views built the same way, and requests a SINGLE view type.
        super(Activator.getDefault().getTadModel(), TadViewType.SINGLE);
        // Columns are added in the same ID, NAME, COUNT, SUSPENDED order that
        // SemaphoreItem.toString uses; each id added here must be one handled in
        // SemaphoreItem.getText, or that cell's text is null.
        parentColumns.add(new TadColumn(ThreadXTadColumnId.ID, Messages.ColumnLabel_ID, Messages.ColumnTooltip_ID, TadColumnWeight.NARROW, TadColumnCopyable.COPYABLE));
        parentColumns.add(new TadColumn(ThreadXTadColumnId.NAME, Messages.ColumnLabel_Name, Messages.ColumnTooltip_Name, TadColumnWeight.NORMAL, TadColumnCopyable.COPYABLE));
        parentColumns.add(new TadColumn(ThreadXTadColumnId.COUNT, Messages.ColumnLabel_Count, Messages.ColumnTooltip_Count, TadColumnWeight.SMALL, TadColumnCopyable.COPYABLE));
        // SUSPENDED gets the WIDE weight because its text can list several thread names or the
        // no-threads message.
        parentColumns.add(new TadColumn(ThreadXTadColumnId.SUSPENDED, Messages.ColumnLabel_Suspended, Messages.ColumnTooltip_Suspended, TadColumnWeight.WIDE, TadColumnCopyable.COPYABLE));
    }

    @Override
    protected TadView getTadView() {
        // Returns this view so that createController can hand the controller this same instance.
        return this;
    }

    @Override
    public String getTitle() {
        // The title is the model's SEMAPHORES constant rather than a message string.
        return ThreadXTadModel.SEMAPHORES;
    }

    @Override
    protected TadViewController createController() {
        return new ThreadXRtosTadViewController(getTadView());
    }
    
    @Override
    protected TadItemColumnLabelProvider createColumnLabelProvider(TadColumn column) {
        // A new ThreadX label provider is made for each column passed in.
        return new ThreadXTadItemColumnLabelProvider(column);
    }
}
