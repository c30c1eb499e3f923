/*
 * Defines the Zephyr mutexes view as a two-level table backed by the plugin's model, using the
 * DOUBLE view type with the PARENT weight. The constructor fills parentColumns with five mutex
 * columns and childColumns with three blocked-thread columns. ZephyrMutexItem switches on these
 * column ids in getText, so a parent column added here without a matching case there shows null.
 * The factory overrides supply a Zephyr label provider for each column and a Zephyr controller
 * bound to this view.
 */
package com.ralvelor.mcuxpresso.tad.zephyrrtos.view.mutexes;

import com.ralvelor.mcuxpresso.tad.common.controller.TadViewController;
import com.ralvelor.mcuxpresso.tad.common.view.TadDoubleViewWeight;
import com.ralvelor.mcuxpresso.tad.common.view.TadView;
import com.ralvelor.mcuxpresso.tad.common.view.TadViewType;
import com.ralvelor.mcuxpresso.tad.common.view.column.TadColumn;
import com.ralvelor.mcuxpresso.tad.common.view.column.TadColumnCopyable;
import com.ralvelor.mcuxpresso.tad.common.view.column.TadColumnWeight;
import com.ralvelor.mcuxpresso.tad.common.view.providers.TadItemColumnLabelProvider;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.Activator;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.controller.ZephyrRtosTadViewController;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.ZephyrTadModel;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.zephyr.ZephyrRTOSConfig;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.view.column.ZephyrTadColumnId;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.view.common.ZephyrTadView;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.view.providers.ZephyrTadItemColumnLabelProvider;

/**
 * Zephyr OS mutexes view implementation.
 * 
 */
public class ZephyrMutexesView extends ZephyrTadView {

	public ZephyrMutexesView() {
		// Activator.getDefault() must already be set when the view is created, because the model
		// is fetched from it here.
		super(Activator.getDefault().getTadModel(), TadViewType.DOUBLE, TadDoubleViewWeight.PARENT);
		// The parent columns are ID, handle, lock count, original priority and owner, the same
		// order that ZephyrMutexItem.toString exports; the ADDRESS id is labelled as the handle.
		parentColumns.add(new TadColumn(ZephyrTadColumnId.ID,
				com.ralvelor.mcuxpresso.tad.zephyrrtos.Messages.ColumnLabel_ID,
				com.ralvelor.mcuxpresso.tad.zephyrrtos.Messages.ColumnTooltip_ID, TadColumnWeight.NARROW,
				TadColumnCopyable.COPYABLE));
		parentColumns.add(new TadColumn(ZephyrTadColumnId.ADDRESS,
				com.ralvelor.mcuxpresso.tad.zephyrrtos.Messages.ColumnLabel_Handle,
				com.ralvelor.mcuxpresso.tad.zephyrrtos.Messages.ColumnTooltip_Handle, TadColumnWeight.SMALL,
				TadColumnCopyable.COPYABLE));
		parentColumns.add(new TadColumn(ZephyrTadColumnId.LOCK_COUNT,
				com.ralvelor.mcuxpresso.tad.zephyrrtos.Messages.ColumnLabel_MutexLockCount,
				com.ralvelor.mcuxpresso.tad.zephyrrtos.Messages.ColumnTooltip_MutexLockCount,
				TadColumnWeight.SMALL, TadColumnCopyable.COPYABLE));
		// The PRIORITY id holds the owner's original priority, which is what ZephyrMutexItem
		// returns for this column.
		parentColumns.add(new TadColumn(ZephyrTadColumnId.PRIORITY,
				com.ralvelor.mcuxpresso.tad.zephyrrtos.Messages.ColumnLabel_MutexOrigPriorty,
				com.ralvelor.mcuxpresso.tad.zephyrrtos.Messages.ColumnTooltip_MutexOrigPriority,
				TadColumnWeight.SMALL, TadColumnCopyable.COPYABLE));
		parentColumns.add(new TadColumn(ZephyrTadColumnId.OWNER,
				com.ralvelor.mcuxpresso.tad.zephyrrtos.Messages.ColumnLabel_MutexOwner,
				com.ralvelor.mcuxpresso.tad.zephyrrtos.Messages.ColumnTooltip_MutexOwner, TadColumnWeight.NORMAL,
				TadColumnCopyable.COPYABLE));

		// The child columns describe the blocked threads listed under each mutex, and the ADDRESS
		// id is reused with a thread-address label.
		childColumns.add(new TadColumn(ZephyrTadColumnId.ADDRESS,
				com.ralvelor.mcuxpresso.tad.zephyrrtos.Messages.ColumnLabel_BlockedThreadAddress,
				com.ralvelor.mcuxpresso.tad.zephyrrtos.Messages.ColumnTooltip_BlockedThreadAddress,
				TadColumnWeight.SMALL, TadColumnCopyable.COPYABLE));
		// Only this column passes two extra arguments, null and ZephyrRTOSConfig.THREAD_NAME,
		// which links it to that configuration entry.
		childColumns.add(new TadColumn(ZephyrTadColumnId.NAME,
				com.ralvelor.mcuxpresso.tad.zephyrrtos.Messages.ColumnLabel_BlockedThreadName,
				com.ralvelor.mcuxpresso.tad.zephyrrtos.Messages.ColumnTooltip_BlockedThreadName,
				TadColumnWeight.SMALL, TadColumnCopyable.COPYABLE, null, ZephyrRTOSConfig.THREAD_NAME));
		childColumns.add(new TadColumn(ZephyrTadColumnId.TIMEOUT,
				com.ralvelor.mcuxpresso.tad.zephyrrtos.Messages.ColumnLabel_BlockedThreadTimeout,
				com.ralvelor.mcuxpresso.tad.zephyrrtos.Messages.ColumnTooltip_BlockedThreadTimeout,
				TadColumnWeight.SMALL, TadColumnCopyable.COPYABLE));
	}

	@Override
	protected TadItemColumnLabelProvider createColumnLabelProvider(TadColumn column) {
		// Each column gets its own Zephyr label provider, built from that column.
		return new ZephyrTadItemColumnLabelProvider(column);
	}

	@Override
	protected TadViewController createController() {
		// getTadView returns this view, so the controller is bound to this instance.
		return new ZephyrRtosTadViewController(getTadView());
	}

	@Override
	protected TadView getTadView() {
		return this;
	}

	@Override
	public String getTitle() {
		// The title comes from ZephyrTadModel.MUTEXES, not from Messages like the column labels.
		return ZephyrTadModel.MUTEXES;
	}

}
