/*
 * Builds the timers view as a parent table and a child table over the plugin's shared model. The
 * parent columns match the cases that ZephyrTimerItem.getText handles. The child columns show the
 * address and name of blocked threads. The overrides plug in the Zephyr label provider for each
 * column, a Zephyr controller built around this view, and a title taken from the model rather than
 * from Messages.
 */
package com.ralvelor.mcuxpresso.tad.zephyrrtos.view.timers;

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

public class ZephyrTimersView extends ZephyrTadView {

    /**
     * The View constructor.
     */
    public ZephyrTimersView() {
        // DOUBLE selects the layout that parentColumns and childColumns below fill. The model
        // comes from the activator singleton, so every instance of this view reads the same model.
        super(Activator.getDefault().getTadModel(), TadViewType.DOUBLE, TadDoubleViewWeight.PARENT);

        // Set up the parent table's columns.
        parentColumns.add(new TadColumn(ZephyrTadColumnId.ID, Messages.ColumnLabel_ID, Messages.ColumnTooltip_ID, TadColumnWeight.NARROW,
                        TadColumnCopyable.COPYABLE));
        // The ADDRESS column uses the Handle label and tooltip. ZephyrTimerItem renders its value
        // as 0x followed by at least eight hex digits.
        parentColumns.add(new TadColumn(ZephyrTadColumnId.ADDRESS, Messages.ColumnLabel_Handle, Messages.ColumnTooltip_Handle, TadColumnWeight.NORMAL,
                        TadColumnCopyable.COPYABLE));
        // Columns are added in this order. TIMEOUT is third here, but ZephyrTimerItem.toString
        // leaves it out, so the item's text form has no remaining-tick field.
        parentColumns.add(new TadColumn(ZephyrTadColumnId.TIMEOUT, Messages.ColumnLabel_TimerTicks, Messages.ColumnToolTip_TimerTicks,
                        TadColumnWeight.NORMAL, TadColumnCopyable.COPYABLE));
        parentColumns.add(new TadColumn(ZephyrTadColumnId.TIMER_PERIOD, Messages.ColumnLabel_TimerPeriod, Messages.ColumnToolTip_TimerPeriod,
                        TadColumnWeight.SMALL, TadColumnCopyable.COPYABLE));
        parentColumns.add(new TadColumn(ZephyrTadColumnId.TIMER_STATUS, Messages.ColumnLabel_TimerStatus, Messages.ColumnToolTip_TimerStatus,
                        TadColumnWeight.SMALL, TadColumnCopyable.COPYABLE));
        parentColumns.add(new TadColumn(ZephyrTadColumnId.STOP_FN, Messages.ColumnLabel_TimerStopFn, Messages.ColumnToolTip_TimerStopFn,
                        TadColumnWeight.NORMAL, TadColumnCopyable.COPYABLE));
        parentColumns.add(new TadColumn(ZephyrTadColumnId.EXPIRY_FN, Messages.ColumnLabel_TimerExpiryFn, Messages.ColumnToolTip_TimerExpiryFn,
                        TadColumnWeight.NORMAL, TadColumnCopyable.COPYABLE));

        // Set up the child table's columns.
        childColumns.add(new TadColumn(ZephyrTadColumnId.ADDRESS, Messages.ColumnLabel_BlockedThreadAddress,
                        Messages.ColumnTooltip_BlockedThreadAddress, TadColumnWeight.SMALL, TadColumnCopyable.COPYABLE));
        // Unlike the other columns, this one uses the longer constructor, passing null and
        // ZephyrRTOSConfig.THREAD_NAME as extra arguments.
        childColumns.add(new TadColumn(ZephyrTadColumnId.NAME, Messages.ColumnLabel_BlockedThreadName, Messages.ColumnTooltip_BlockedThreadName,
                        TadColumnWeight.NORMAL, TadColumnCopyable.COPYABLE, null, ZephyrRTOSConfig.THREAD_NAME));
    }

    @Override
    protected TadItemColumnLabelProvider createColumnLabelProvider(TadColumn column) {
        // Each column gets its own Zephyr label provider built from that column.
        return new ZephyrTadItemColumnLabelProvider(column);
    }

    @Override
    protected TadViewController createController() {
        // The controller receives this view, since getTadView returns this.
        return new ZephyrRtosTadViewController(getTadView());
    }

    @Override
    protected TadView getTadView() {
        return this;
    }

    @Override
    public String getTitle() {
        // The title is the model's TIMERS constant, not a localized Messages string.
        return ZephyrTadModel.TIMERS;
    }
}
