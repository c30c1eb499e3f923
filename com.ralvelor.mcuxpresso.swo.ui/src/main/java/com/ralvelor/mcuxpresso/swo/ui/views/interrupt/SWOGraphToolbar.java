/*
 * Extends the graph toolbar with two buttons that widen or narrow the time window used while
 * panning. The window ranges from 5,000,000 to 100,000,000 in steps of 5,000,000 and starts at the
 * maximum. Each change asks the connected graph, cast to ISWOTraceGraphWidget, to refresh its
 * ruler range. updateTimePannig uses the window to set the X range to the last panningFrameTime
 * units ending at a given time. Button enablement is recomputed from the window on each click, on
 * setAvailableItems and on cleanup.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.interrupt;

import com.ralvelor.mcuxpresso.core.debug.nebulawidget.CustomPlotArea;
import com.ralvelor.mcuxpresso.core.debug.nebulawidget.GraphWidget;
import com.ralvelor.mcuxpresso.core.debug.nebulawidget.GraphWidgetToolbar;
import com.ralvelor.mcuxpresso.swo.ui.Activator;
import com.ralvelor.mcuxpresso.swo.ui.views.common.ISWOTraceGraphWidget;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ToolItem;

public class SWOGraphToolbar extends GraphWidgetToolbar {
	private static final int MINIMUM_FRAME_TIME = 5000000;
	private static final int MAXIMUM_FRAME_TIME = 100000000;
	private static final int FRAME_TIME_INCREMENT = 5000000;
	private int panningFrameTime = MAXIMUM_FRAME_TIME; /* Default frame time */


	private ToolItem increaseTimeFrame;
	private ToolItem decreaseTimeFrame;

	public SWOGraphToolbar(Composite parent) {
		super(parent);
	}

	@Override
	public void connectToGraph(GraphWidget graphWidget){
		super.connectToGraph(graphWidget);
		// The toolbar is registered on the widget before the ruler update. The cast requires the
		// widget to implement ISWOTraceGraphWidget, or a ClassCastException is thrown.
		graphWidget.addToolbar(this);
		// the ruler range has to be updated once the toolbar is connected
		((ISWOTraceGraphWidget)graphWidget).updateRulerRange();
	}

	@Override
	protected void addPanningButtons() {
		super.addPanningButtons();
		// time frame increase
		increaseTimeFrame = new ToolItem(toolBar, SWT.PUSH);
		increaseTimeFrame.setImage(Activator.getDefault().getImageRegistry().get("com.ralvelor.mcuxpresso.swo.uiimage.arrowUp")); //$NON-NLS-1$
		increaseTimeFrame.setToolTipText(com.ralvelor.mcuxpresso.core.debug.ui.views.Messages.NebulaPlotDetailPane_14);
		increaseTimeFrame.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Steps up only while a full increment fits under the maximum; e.g. at 95,000,000
				// the window grows to 100,000,000 and the increase button is then disabled, while
				// at 100,000,000 nothing changes.
				if (panningFrameTime <= MAXIMUM_FRAME_TIME - FRAME_TIME_INCREMENT) {
					panningFrameTime += FRAME_TIME_INCREMENT;
					((ISWOTraceGraphWidget)graphWidget).updateRulerRange();
				}

				// enable increase if not at max
				if (panningFrameTime > MAXIMUM_FRAME_TIME - FRAME_TIME_INCREMENT) {
					increaseTimeFrame.setEnabled(false);
				} else {
					increaseTimeFrame.setEnabled(true);
				}
				// always enable decrease since we're moving away from min
				decreaseTimeFrame.setEnabled(true);
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		increaseTimeFrame.setEnabled(true);

		// time frame decrease
		decreaseTimeFrame = new ToolItem(toolBar, SWT.PUSH);
		decreaseTimeFrame.setImage(Activator.getDefault().getImageRegistry().get("com.ralvelor.mcuxpresso.swo.uiimage.arrowDown")); //$NON-NLS-1$
		decreaseTimeFrame.setToolTipText(com.ralvelor.mcuxpresso.core.debug.ui.views.Messages.NebulaPlotDetailPane_15);
		decreaseTimeFrame.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Mirrors the increase: at 10,000,000 the window drops to 5,000,000, and the check
				// below then disables the decrease button because the minimum has been reached.
				if (panningFrameTime >= MINIMUM_FRAME_TIME + FRAME_TIME_INCREMENT) {
					panningFrameTime -= FRAME_TIME_INCREMENT;
					((ISWOTraceGraphWidget)graphWidget).updateRulerRange();
				}

				// enable decrease if not at min
				if (panningFrameTime <= MINIMUM_FRAME_TIME) {
					decreaseTimeFrame.setEnabled(false);
				} else {
					decreaseTimeFrame.setEnabled(true);
				}
				// always enable increase since we're moving away from max
				increaseTimeFrame.setEnabled(true);
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		decreaseTimeFrame.setEnabled(true);
	}

	/**
	 * Enable / disable buttons based on the model state
	 *
	 * @param update
	 */
	public void updatePanningButtons(boolean update) {
		// When update is true, the buttons follow the window limits: decrease is enabled only if a
		// step down stays at or above the minimum, and increase only if a step up stays at or
		// below the maximum. When update is false, both buttons are disabled.
		if (update) {
			if (panningFrameTime >= MINIMUM_FRAME_TIME + FRAME_TIME_INCREMENT) {
				decreaseTimeFrame.setEnabled(update);
			} else {
				decreaseTimeFrame.setEnabled(!update);
			}

			if (panningFrameTime <= MAXIMUM_FRAME_TIME - FRAME_TIME_INCREMENT) {
				increaseTimeFrame.setEnabled(update);
			} else {
				increaseTimeFrame.setEnabled(!update);
			}
		} else {
			decreaseTimeFrame.setEnabled(update);
			increaseTimeFrame.setEnabled(update);
		}
	}

	@Override
	public void setAvailableItems(boolean available) {
		super.setAvailableItems(available);
		// The panning buttons get the inverse of available, so when the inherited items are made
		// available the time-frame buttons are disabled, and the other way round.
		updatePanningButtons(!available);
	}

	void updateTimePannig(double timeEndValue) {
		// Moves the view only once the end time exceeds one window; e.g. with a window of
		// 100,000,000 and an end of 250,000,000 the X range becomes 150,000,000 to 250,000,000,
		// while an end of 80,000,000 leaves the range untouched.
		if (timeEndValue > panningFrameTime) {
			((ISWOTraceGraphWidget)graphWidget).setXAxisRange(timeEndValue-panningFrameTime, timeEndValue);
		}
	}

	public int getPanningTimeFrame(){
		return panningFrameTime;
	}

	public void resetPanningTimeFrame(){
		// Only the value is reset here; the graph's ruler range is not refreshed by this call.
		panningFrameTime = MAXIMUM_FRAME_TIME;
	}

	/**
	 * Resets the time frame and the panning buttons
	 */
	public void cleanup(){
		// At the maximum window, updatePanningButtons(true) enables decrease and disables
		// increase.
		resetPanningTimeFrame();
		updatePanningButtons(true);
	}

	@Override
	protected void unselectOtherZoomItems(ToolItem item) {
		super.unselectOtherZoomItems(item);

		// Choosing any zoom item other than horizontal measurement unchecks that item and clears
		// the measurement in the plot area, which must be a CustomPlotArea for the cast to
		// succeed.
		if (!horizontalMeasurementItem.equals(item)) {
			// Disable horizontal measurement
			horizontalMeasurementItem.setSelection(false);
			((CustomPlotArea) graphWidget.getXYGraph().getPlotArea()).resetMeasurement();
		}
	}
}
