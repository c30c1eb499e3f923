/*
 * Defines the table view of ThreadX memory block pools. The constructor binds the view to the
 * model from the Activator in single-core mode and registers the nine columns that
 * MemoryBlockPoolItem can fill. createController wraps this same view in a
 * ThreadXRtosTadViewController. createColumnLabelProvider supplies a ThreadX label provider for a
 * given column. The view title is the model's MEMORY_BLOCK_POOLS constant.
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

public class MemoryBlockPoolsView extends ThreadXTadView {

	/**
	 * Creates a new MemoryBlockPoolsView view with single core mode
	 */
	public MemoryBlockPoolsView() {
		// Each column id added below needs a matching case in MemoryBlockPoolItem.getText, because
		// getText returns null for any id it does not handle.
		super(Activator.getDefault().getTadModel(), TadViewType.SINGLE);

		// initialize parent columns (used for TadItems)
		parentColumns.add(new TadColumn(ThreadXTadColumnId.ID, Messages.ColumnLabel_ID, Messages.ColumnTooltip_ID,
				TadColumnWeight.SMALL, TadColumnCopyable.COPYABLE));
		// Only ID uses SMALL weight. This column and all later ones use NORMAL, and every column
		// is COPYABLE.
		parentColumns.add(new TadColumn(ThreadXTadColumnId.NAME, Messages.ColumnLabel_Name, Messages.ColumnTooltip_Name,
				TadColumnWeight.NORMAL, TadColumnCopyable.COPYABLE));
		// The item renders block and pool sizes through formatBytes rather than as raw numbers.
		parentColumns.add(new TadColumn(ThreadXTadColumnId.BLOCK_SIZE, Messages.ColumnLabel_BlockSize,
				Messages.ColumnTooltip_BlockSize, TadColumnWeight.NORMAL, TadColumnCopyable.COPYABLE));
		parentColumns.add(new TadColumn(ThreadXTadColumnId.POOL_SIZE, Messages.ColumnLabel_PoolSize,
				Messages.ColumnTooltip_PoolSize, TadColumnWeight.NORMAL, TadColumnCopyable.COPYABLE));
		// The item shows the address as "0x" followed by at least eight zero-padded hex digits.
		parentColumns.add(new TadColumn(ThreadXTadColumnId.ADDRESS, Messages.ColumnLabel_Address,
				Messages.ColumnTooltip_Address, TadColumnWeight.NORMAL, TadColumnCopyable.COPYABLE));
		parentColumns.add(new TadColumn(ThreadXTadColumnId.USED, Messages.ColumnLabel_Used, Messages.ColumnTooltip_Used,
				TadColumnWeight.NORMAL, TadColumnCopyable.COPYABLE));
		parentColumns.add(new TadColumn(ThreadXTadColumnId.FREE, Messages.ColumnLabel_Free, Messages.ColumnTooltip_Free,
				TadColumnWeight.NORMAL, TadColumnCopyable.COPYABLE));
		parentColumns.add(new TadColumn(ThreadXTadColumnId.TOTAL, Messages.ColumnLabel_Total,
				Messages.ColumnTooltip_Total, TadColumnWeight.NORMAL, TadColumnCopyable.COPYABLE));
		// This is the one column for which the item also returns an icon. It shows the
		// NoThreadsSuspended message when the pool's suspended string is empty.
		parentColumns.add(new TadColumn(ThreadXTadColumnId.SUSPENDED, Messages.ColumnLabel_Suspended, Messages.ColumnTooltip_Suspended,
				TadColumnWeight.NORMAL, TadColumnCopyable.COPYABLE));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ralvelor.mcuxpresso.tad.common.view.TadGenericView#getTadView()
	 */
	@Override
	protected TadView getTadView() {
		// Because this returns the view itself, the controller built in createController wraps
		// this same object.
		return this;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ralvelor.mcuxpresso.tad.common.view.TadView#getTitle()
	 */
	@Override
	public String getTitle() {
		return ThreadXTadModel.MEMORY_BLOCK_POOLS;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ralvelor.mcuxpresso.tad.common.view.TadGenericView#createController()
	 */
	@Override
	protected TadViewController createController() {
		return new ThreadXRtosTadViewController(getTadView());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ralvelor.mcuxpresso.tad.common.view.TadView#createColumnLabelProvider(com.ralvelor.mcuxpresso.tad.common.view.column.TadColumn)
	 */
	@Override
	protected TadItemColumnLabelProvider createColumnLabelProvider(TadColumn column) {
		// Each call creates a new ThreadX label provider that holds the given column.
		return new ThreadXTadItemColumnLabelProvider(column);
	}
}
