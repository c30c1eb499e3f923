package com.ralvelor.mcuxpresso.swo.ui.views.interrupt;

import com.ralvelor.mcuxpresso.core.debug.nebulawidget.GraphWidget;
import com.ralvelor.mcuxpresso.core.debug.ui.NXPAbstractPlotTab;
import com.ralvelor.mcuxpresso.core.debug.ui.StatusLine;
import com.ralvelor.mcuxpresso.swo.core.model.interrupt.SWONebulaPlotData;
import com.ralvelor.mcuxpresso.swo.core.model.interrupt.SwvInterruptModel;
import com.ralvelor.mcuxpresso.swo.core.model.time.TimeUnits;
import com.ralvelor.mcuxpresso.swo.core.model.time.Timestamp;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.constants.ExceptionPacketType;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ToolBar;

/**
 * Tab for Plotting data
 *
 */
public class SWOPlotTab extends NXPAbstractPlotTab{

	/*
	 * When number of plotted samples exceed this value, scanning of queue is stopped.
	 * (to avoid plot freeze)
	 */
	private static final int MAX_SAMPLES_GUARD = 1000;

	/**
	 * True from an accepted OVERFLOW packet until the next ENTRY or RETURN sample closes the
	 * overflow span. Further OVERFLOW packets are ignored meanwhile.
	 */
	private boolean returnFromOverflow = false;
	/**
	 * Time, in nanoseconds, at which the last overflow was marked.
	 */
	private double lastOverflowTime = 0;

	private NXPNebulaSWOTraces traces;

	private SwvInterruptModel model = null;

	private SWOTraceNebulGraphWidget interruptsGraphWidget;

	/**
	 * Traces are kept per model, so switching back to a model reattaches its existing buffers
	 * instead of new ones.
	 */
	private Map<SwvInterruptModel, NXPNebulaSWOTraces> graphs = new HashMap<SwvInterruptModel, NXPNebulaSWOTraces>();

	public SWOPlotTab(CTabFolder parent, int style, int index) {
		super(parent, style, index);
	}

	@Override
	protected void createGraph(Composite viewParent) {

		interruptsGraphWidget = new SWOTraceNebulGraphWidget(viewParent,SWT.SINGLE|SWT.DOUBLE_BUFFERED);
		interruptsGraphWidget.createXYGraph();
	}

	protected void clearTrace() {
		// traces stays null until setDataModel receives a non-null model.
		traces.clearBuffers();
	}

	/**
	 * Updates existing traces based on new input data
	 */
	public void updateDisplay() {

		//TODO: better scanning of data queue and using timeouts for update
		int guard = 0;

		Object data;
		// Drains the model's queue until it is empty, the model or its plot data is null, the
		// buffer is full, or 1000 samples were taken. The guard is checked before polling, so the
		// samples past it stay queued; the sample polled when the buffer is full is not plotted.
		while(guard < MAX_SAMPLES_GUARD && model != null && model.getPlotData() != null && (data = model.getPlotData().getDataQueue().poll()) != null) {

			//stop if buffer is full
			if (model.bufferFull()) {
				break;
			}
			guard++; //increase guard counter

			// The queue must hold only InterruptSample objects; anything else throws
			// ClassCastException.
			SWONebulaPlotData.InterruptSample traceSample = (SWONebulaPlotData.InterruptSample) data;

			Timestamp timeStamp = traceSample.timestamp();

			TimeUnits timeUnit = timeStamp.getStartTime().getUnits();
			// Start and end are both converted using the start time's unit.
			double timeValue = timeStamp.getStartTime().convertInNanoS(timeUnit, timeStamp.getStartTime().getTime());
			double timeEndValue = timeStamp.getEndTime().convertInNanoS(timeUnit, timeStamp.getEndTime().getTime());

			//TODO: HANDLE OVERFLOW CAUSED BY EXCEPTION ?

			if ( timeEndValue < 0 ) {
				// Samples with a negative end time are dropped entirely, including the panning
				// update and the buffer check.
				continue;
			}


			if(traceSample.exceptionPacketType().equals(ExceptionPacketType.ENTRY) || traceSample.exceptionPacketType().equals(ExceptionPacketType.RETURN)){
				// ENTRY and RETURN are plotted at their end time on the interrupt trace.
				interruptsGraphWidget.plotInterruptSample(timeEndValue, traceSample.id(), traceSample.name(), traces.getInterruptTraceProvider());
				if (lastOverflowTime == timeEndValue) {
					// A sample at exactly the last overflow time adds no overflow markers and
					// skips panning and the buffer check. returnFromOverflow stays set.
					continue;
				}
				if (returnFromOverflow == true) {
					// The first ENTRY or RETURN after an overflow closes the span with a start and
					// end marker at the same time.
					interruptsGraphWidget.plotOverflowEvent(timeEndValue, traces.getOverflowTraceProvider());
					interruptsGraphWidget.plotOverflowEndEvent(timeEndValue, traces.getOverflowTraceProvider());
					returnFromOverflow = false;

				}
			}
			else if(traceSample.exceptionPacketType().equals(ExceptionPacketType.EXIT)){
				// EXIT is plotted at its start time on the overhead trace.
				interruptsGraphWidget.plotInterruptSample(timeValue, traceSample.id(), traceSample.name(), traces.getOverheadTraceProvider());
			} else if (traceSample.exceptionPacketType().equals(ExceptionPacketType.OVERFLOW)) {
				if(returnFromOverflow == false){ // Ignore consecutive overflow packets
					// The overflow is marked at the later of start and end time, end marker before
					// start marker.
					lastOverflowTime = Math.max(timeValue, timeEndValue);
					interruptsGraphWidget.plotOverflowEndEvent(lastOverflowTime, traces.getOverflowTraceProvider());
					interruptsGraphWidget.plotOverflowEvent(lastOverflowTime, traces.getOverflowTraceProvider());
					returnFromOverflow = true;
				}

			}


			interruptsGraphWidget.getToolbar().updateTimePannig(timeEndValue);

			// FIXME: could not get capacity of all traces

			if (traces.getInterruptTraceProvider().getSize() == traces.getDefaultBufferSize() || traces.getInterruptTraceProvider().getSize() == traces.getDefaultBufferSize() || traces.getInterruptTraceProvider().getSize() == traces.getDefaultBufferSize()) {
				// Once the interrupt trace reaches the default buffer size, the model is flagged
				// full, which stops later updateDisplay calls here and in the container.
				setBufferFull(true);
			}
		}
	}

	/**
	 * Set buffer state (used to indicate buffer full)
	 * @param overflow
	 */
	private void setBufferFull(boolean overflow) {

		StatusLine statusLine = interruptsGraphWidget.getStatusLine();
		// Status slot 3 holds the buffer-full message. The model flag is only changed when the
		// status line exists and is not disposed.
		if (statusLine != null && !statusLine.isDisposed()) {
			if (overflow) {
				statusLine.setStatus(3, Messages.getString("SWOPlotTab.0"), Messages.getString("SWOPlotTab.1"), 2);
			}
			else {
				statusLine.clear(3);
			}
			if (model != null) {
				model.setBufferFull(overflow);
			}
		}
	}


	@Override
	protected void clearGraph() {
		if (traces != null) {
			// Traces are removed from the widget but stay in graphs for reuse.
			traces.removeAllTraces(interruptsGraphWidget);
		}

		interruptsGraphWidget.cleanup();

		resetTimeZeroLabel();
		resetMeasureLabel();
		setBufferFull(false);
	}

	private void resetTimeZeroLabel() {
		StatusLine statusLine = interruptsGraphWidget.getStatusLine();
		if (statusLine != null && !statusLine.isDisposed()) {
			statusLine.setText(0, "t0 = 0");
		}

	}

	private void resetMeasureLabel() {
		StatusLine statusLine = interruptsGraphWidget.getStatusLine();
		if (statusLine != null && !statusLine.isDisposed()) {

			statusLine.clear(1);
		}
	}

	@Override
	protected GraphWidget getGraphWidget() {
		return interruptsGraphWidget;
	}

	@Override
	public void setDataModel(Object model) {
		this.model = (SwvInterruptModel) model;
		// Clearing first detaches the previous model's traces before another set is attached.
		this.clearGraph();

		if ( this.model != null ) {

			if ( !this.graphs.containsKey(model) ) {
				this.traces = new NXPNebulaSWOTraces();
				this.traces.addTracesToGraph(this.interruptsGraphWidget);
				// The clock is set only when a model's traces are first created.
				this.traces.setClock(this.model.getSwvModel().getSWOClockSpeed());
				this.graphs.put(this.model, this.traces);

			} else {
				if ( this.model.getPlotData() == null){
					// A known model without plot data returns here with no traces attached to the
					// widget.
					return;
				}

				this.traces = this.graphs.get(this.model);
				this.traces.addTracesToGraph(this.interruptsGraphWidget);
			}

		}
	}

	@Override
	public void doClear() {
		if (traces != null) {
			traces.clearBuffers();
		}
		interruptsGraphWidget.updateZoomPannig(); //Initialise XRuler and XAxis

		((CustomXTimeAxis)interruptsGraphWidget.getXYGraph().getPrimaryXAxis()).clearT0();
		((CustomXTimeAxis)interruptsGraphWidget.getXRuler()).clearT0();
		resetTimeZeroLabel();
		resetMeasureLabel();
		setBufferFull(false);
		// clear remaining measurement fields
		interruptsGraphWidget.getStatusLine().clear(1);
		interruptsGraphWidget.getStatusLine().clear(2);
	}

	/**
	 * @see SWOInterruptsViewContainer#getPlotData()
	 */
	public SWONebulaPlotData getPlotData() {
		// Throws NullPointerException if no model has been set.
		return this.model.getPlotData();
	}

	@Override
	public void doSave() {
		((GraphWidget) this.interruptsGraphWidget).saveXYGraph();
	}

	@Override
	public void enableUnavailableToolItems(boolean available) {
		//Disables Open, hide/ show, zoom in and zoom out. Ignores the rest.
		interruptsGraphWidget.getToolbar().setAvailableItems(available);
	}

	/**
	 * @see com.ralvelor.mcuxpresso.core.debug.ui.views.IHideShowToolbar#showHideToolbar(boolean)
	 */
	public void showHideToolbar(boolean enabled) {

		ToolBar toolbar = interruptsGraphWidget.getToolbar().getToolBar();
		toolbar.setEnabled(enabled);
		GridData toolbar_data = (GridData) toolbar.getLayoutData();

		toolbar.setVisible(enabled);
		// exclude drops the hidden toolbar from the grid layout so it frees its space;
		// layout(true) applies the change.
		toolbar_data.exclude = !enabled;
		toolbar.getParent().layout(true);
	}
}
