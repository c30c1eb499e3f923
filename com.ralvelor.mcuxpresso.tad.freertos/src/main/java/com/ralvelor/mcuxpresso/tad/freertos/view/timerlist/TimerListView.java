/*
 * Defines the Eclipse view that lists FreeRTOS timers, backed by the TAD model held by the plugin
 * activator. The constructor registers the column set. The overridden factory methods hand the
 * base TadView a FreeRTOS controller and a FreeRTOS label provider for each column.
 * createPartControl then tags the parent tree control with a fixed identifier.
 */
package com.ralvelor.mcuxpresso.tad.freertos.view.timerlist;

import com.ralvelor.mcuxpresso.tad.common.controller.TadViewController;
import com.ralvelor.mcuxpresso.tad.common.view.TadView;
import com.ralvelor.mcuxpresso.tad.common.view.TadViewType;
import com.ralvelor.mcuxpresso.tad.common.view.TadViewViewerType;
import com.ralvelor.mcuxpresso.tad.common.view.column.TadColumn;
import com.ralvelor.mcuxpresso.tad.common.view.column.TadColumnCopyable;
import com.ralvelor.mcuxpresso.tad.common.view.column.TadColumnWeight;
import com.ralvelor.mcuxpresso.tad.common.view.providers.TadItemColumnLabelProvider;
import com.ralvelor.mcuxpresso.tad.freertos.Activator;
import com.ralvelor.mcuxpresso.tad.freertos.controller.FreeRtosTadViewController;
import com.ralvelor.mcuxpresso.tad.freertos.model.freertos.FreeRTOSConfig;
import com.ralvelor.mcuxpresso.tad.freertos.view.column.FreeRtosTadColumnId;
import com.ralvelor.mcuxpresso.tad.freertos.view.providers.FreeRtosTadItemColumnLabelProvider;

import org.eclipse.swt.widgets.Composite;

public class TimerListView extends TadView {

	public TimerListView() {
		// Takes the model from the plugin activator instead of building its own.
		super(Activator.getDefault().getTadModel(), TadViewType.SINGLE);

		// The enum id in each TadColumn is what TimerItem.getText and getNumValue switch on. A
		// column added here without a matching case there falls to the default branch and shows
		// null.
		parentColumns.add(new TadColumn(FreeRtosTadColumnId.ID, "ID", "Timer's ID", TadColumnWeight.SMALL,
				TadColumnCopyable.COPYABLE));
		parentColumns.add(new TadColumn(FreeRtosTadColumnId.NAME, "Timer Name", "User defined timer name",
				TadColumnWeight.NORMAL, TadColumnCopyable.COPYABLE));
		parentColumns.add(new TadColumn(FreeRtosTadColumnId.PERIOD, "Period [ticks]", "Timer period in ticks",
				TadColumnWeight.SMALL, TadColumnCopyable.COPYABLE));
		parentColumns.add(new TadColumn(FreeRtosTadColumnId.STATUS, "Status", "Timer status", TadColumnWeight.NORMAL,
				TadColumnCopyable.COPYABLE));
		// This is the only column built with the longer constructor, which takes an extra null and
		// FreeRTOSConfig.USE_TRACE. The other columns use the five-argument form.
		parentColumns.add(new TadColumn(FreeRtosTadColumnId.NUMBER, "Timer Number",
				"Timer's ID assigned by trace tools (e.g. FreeRTOS+Trace)", TadColumnWeight.NORMAL,
				TadColumnCopyable.COPYABLE, null, FreeRTOSConfig.USE_TRACE));
		parentColumns.add(new TadColumn(FreeRtosTadColumnId.CALLBACK, "Callback function",
				"Function that will be called when the timer expires", TadColumnWeight.WIDE,
				TadColumnCopyable.COPYABLE));
	}

	@Override
	protected TadView getTadView() {
		// Returns the view itself, so createController passes this concrete view to the FreeRTOS
		// controller.
		return this;
	}

	@Override
	public String getTitle() {
		return "Timer List";
	}

	@Override
	protected TadViewController createController() {
		return new FreeRtosTadViewController(getTadView());
	}

	@Override
	protected TadItemColumnLabelProvider createColumnLabelProvider(TadColumn column) {
		return new FreeRtosTadItemColumnLabelProvider(column);
	}

	@Override
	public void createPartControl(Composite parent) {
		super.createPartControl(parent);
		// Stores "freertos.timerList" under Activator.SWTBOT_DEFAULT_KEY on the parent tree
		// control. This runs after super.createPartControl, and it gives SWTBot tests a fixed
		// identifier for finding the control.
		getTreeViewers().get(TadViewViewerType.PARENT).getControl().setData(Activator.SWTBOT_DEFAULT_KEY,
				"freertos.timerList");
	}
}
