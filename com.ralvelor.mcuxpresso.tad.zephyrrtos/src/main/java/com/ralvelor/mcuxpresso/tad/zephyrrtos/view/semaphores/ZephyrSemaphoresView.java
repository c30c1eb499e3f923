/*
 * Defines the Zephyr semaphores view as a two-level table. Each parent row is a semaphore with ID,
 * handle, count and limit columns. The child rows show blocked threads by address, name and
 * timeout. The constructor registers all columns. Each column gets a
 * ZephyrTadItemColumnLabelProvider, so the Zephyr missing-address warning applies here. The view
 * hands itself to a ZephyrRtosTadViewController.
 */
package com.ralvelor.mcuxpresso.tad.zephyrrtos.view.semaphores;

import com.ralvelor.mcuxpresso.tad.common.controller.TadViewController;
import com.ralvelor.mcuxpresso.tad.common.view.TadDoubleViewWeight;
import com.ralvelor.mcuxpresso.tad.common.view.TadView;
import com.ralvelor.mcuxpresso.tad.common.view.TadViewType;
import com.ralvelor.mcuxpresso.tad.common.view.column.TadColumn;
import com.ralvelor.mcuxpresso.tad.common.view.column.TadColumnCopyable;
import com.ralvelor.mcuxpresso.tad.common.view.column.TadColumnWeight;
import com.ralvelor.mcuxpresso.tad.common.view.providers.TadItemColumnLabelProvider;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.Activator;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.Messages;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.controller.ZephyrRtosTadViewController;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.ZephyrTadModel;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.zephyr.ZephyrRTOSConfig;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.view.column.ZephyrTadColumnId;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.view.common.ZephyrTadView;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.view.providers.ZephyrTadItemColumnLabelProvider;

public class ZephyrSemaphoresView extends ZephyrTadView {

	public ZephyrSemaphoresView()
	{
		// Uses the plugin's shared model, the same one the label providers created for this view
		// read their RTOS from.
		super(Activator.getDefault().getTadModel(), TadViewType.DOUBLE, TadDoubleViewWeight.PARENT);
		
		parentColumns.add(new TadColumn(ZephyrTadColumnId.ID, Messages.ColumnLabel_ID, Messages.ColumnTooltip_ID, TadColumnWeight.NARROW, TadColumnCopyable.COPYABLE));
		// The handle column uses the ADDRESS id, which ZephyrSemaphoreItem renders as a
		// 0x-prefixed hex address.
		parentColumns.add(new TadColumn(ZephyrTadColumnId.ADDRESS, Messages.ColumnLabel_Handle, Messages.ColumnTooltip_Handle, TadColumnWeight.SMALL, TadColumnCopyable.COPYABLE));
		parentColumns.add(new TadColumn(ZephyrTadColumnId.LOCK_COUNT, Messages.ColumnLabel_SemCount, Messages.ColumnTooltip_SemCount, TadColumnWeight.SMALL, TadColumnCopyable.COPYABLE));
		parentColumns.add(new TadColumn(ZephyrTadColumnId.SEM_LIMIT, Messages.ColumnLabel_SemLimit, Messages.ColumnTooltip_SemLimit, TadColumnWeight.SMALL, TadColumnCopyable.COPYABLE));
		
		// The child table also uses ADDRESS, so the ADDRESS check in
		// ZephyrTadItemColumnLabelProvider sees these cells too.
		childColumns.add(new TadColumn(ZephyrTadColumnId.ADDRESS, Messages.ColumnLabel_BlockedThreadAddress, Messages.ColumnTooltip_BlockedThreadAddress, TadColumnWeight.SMALL, TadColumnCopyable.COPYABLE));
		// Unlike the other columns, the name column passes two extra arguments to the column
		// constructor: null and ZephyrRTOSConfig.THREAD_NAME.
		childColumns.add(new TadColumn(ZephyrTadColumnId.NAME, Messages.ColumnLabel_BlockedThreadName, Messages.ColumnTooltip_BlockedThreadName, TadColumnWeight.SMALL, TadColumnCopyable.COPYABLE, null, ZephyrRTOSConfig.THREAD_NAME ));
		childColumns.add(new TadColumn(ZephyrTadColumnId.TIMEOUT, Messages.ColumnLabel_BlockedThreadTimeout, Messages.ColumnTooltip_BlockedThreadTimeout, TadColumnWeight.SMALL, TadColumnCopyable.COPYABLE));
	}
	
	protected TadItemColumnLabelProvider createColumnLabelProvider(TadColumn column) {
		return new ZephyrTadItemColumnLabelProvider(column);
	}

	protected TadViewController createController() {
		return new ZephyrRtosTadViewController(getTadView());
	}


	/**
	 * Returns this view itself, which createController passes to the new controller.
	 */
	protected TadView getTadView() {
		return this;
	}

	@Override
	public String getTitle() {
		return ZephyrTadModel.SEMAPHORES;
	}
}
