package com.ralvelor.mcuxpresso.swo.ui.views.interrupt;

import com.ralvelor.mcuxpresso.swo.core.Activator;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.nebula.visualization.xygraph.dataprovider.CircularBufferDataProvider;
import org.eclipse.nebula.visualization.xygraph.figures.Trace;

/**
 * Holds the interrupt, overhead and overflow data buffers, their graph traces, and the clock speed
 * set by the model.
 */
public class NXPNebulaSWOTraces {

	/**
	 * Must be declared before defaultBufferSize, because field initializers run in declaration
	 * order and that field reads the store. The size is read once per instance; later preference
	 * changes do not resize these buffers.
	 */
	final IPreferenceStore store = Activator.getDefault().getPreferenceStore();

	/**
	 * Number of records maintained and being displayed in each trace view
	 */
	private int defaultBufferSize = store.getInt("tracebuffersize"); //$NON-NLS-1$

	protected int getDefaultBufferSize() {
		return defaultBufferSize;
	}

	private CircularBufferDataProvider intGraphTraceProviderInterrupt = null;

	protected Trace intGraphInterruptTrace = null;

	private CircularBufferDataProvider intGraphTraceProviderOverhead = null;

	protected Trace intGraphOverheadTrace = null;

	private CircularBufferDataProvider intGraphTraceProviderOverflow = null;

	protected Trace intGraphOverflowTrace = null;

	private long clock;

	public NXPNebulaSWOTraces() {
		// Runs after the field initializers, so defaultBufferSize is already set from preferences.
		createDataProvider();
	}

	/**
	 * create all the data providers needed for the traces
	 */
	private void createDataProvider() {

		// Interrupts
		intGraphTraceProviderInterrupt = new CircularBufferDataProvider(false);
		// Each provider keeps at most defaultBufferSize points; once it is full, the oldest points
		// are dropped.
		intGraphTraceProviderInterrupt.setBufferSize(defaultBufferSize);

		// Overhead
		intGraphTraceProviderOverhead = new CircularBufferDataProvider(false);
		intGraphTraceProviderOverhead.setBufferSize(defaultBufferSize);

		// Overflow
		intGraphTraceProviderOverflow = new CircularBufferDataProvider(false);
		intGraphTraceProviderOverflow.setBufferSize(defaultBufferSize);

	}

	/**
	 * Add the traces to the graph
	 */
	public void addTracesToGraph(SWOTraceNebulGraphWidget intGraphViewer) {
		// remove all traces first if there are any, just to make sure we don't add them twice
		removeAllTraces(intGraphViewer);

		// All three traces share this line width.
		int traceWidth = 1;

		// add interrupts trace
		intGraphInterruptTrace = intGraphViewer.addTraceToGraph(intGraphTraceProviderInterrupt, traceWidth, Messages.INTERRUPT_TRACE);
		// Draws the interrupt level as horizontal steps, so each value holds until the next
		// sample.
		intGraphInterruptTrace.setTraceType(Trace.TraceType.STEP_HORIZONTALLY);

		// add overhead trace
		intGraphOverheadTrace = intGraphViewer.addTraceToGraph(intGraphTraceProviderOverhead, traceWidth,
				Messages.OVERHEAD_TRACE);
		intGraphOverheadTrace.setPointStyle(Trace.PointStyle.SQUARE);
		// Overhead samples are shown as separate squares, not as a connected line.
		intGraphOverheadTrace.setTraceType(Trace.TraceType.POINT);

		// add overflow trace
		intGraphOverflowTrace = intGraphViewer.addTraceToGraph(intGraphTraceProviderOverflow, traceWidth,
				Messages.OVERFLOW_TRACE);
		intGraphOverflowTrace.setPointStyle(Trace.PointStyle.NONE);
		// Overflow is drawn as a filled area with no point markers.
		intGraphOverflowTrace.setTraceType(Trace.TraceType.AREA);

	}

	/**
	 * Gets the interrupt trace data buffer
	 *
	 * @return the interrupt data provider
	 */
	public CircularBufferDataProvider getInterruptTraceProvider() {
		return intGraphTraceProviderInterrupt;
	}

	/**
	 * Gets the overhead trace buffer
	 *
	 * @return the overhead data provider
	 */
	public CircularBufferDataProvider getOverheadTraceProvider() {
		return intGraphTraceProviderOverhead;
	}

	/**
	 * Gets the overflow trace buffer
	 *
	 * @return the overflow data provider
	 */
	public CircularBufferDataProvider getOverflowTraceProvider() {
		return intGraphTraceProviderOverflow;
	}

	/**
	 * Remove all the traces from the graph
	 */
	public void removeAllTraces(SWOTraceNebulGraphWidget intGraphViewer) {
		// interrupt trace has to be removed
		if(intGraphInterruptTrace != null) {
			// remove traces from graph
			intGraphViewer.getXYGraph().removeTrace(intGraphInterruptTrace);
		}
		if(intGraphOverheadTrace != null) {
			// remove traces from graph
			intGraphViewer.getXYGraph().removeTrace(intGraphOverheadTrace);
		}
		if(intGraphOverflowTrace != null) {
			// remove traces from graph
			intGraphViewer.getXYGraph().removeTrace(intGraphOverflowTrace);
		}
	}

	/**
	 * Clears the data of all trace buffers
	 */
	public void clearBuffers() {

		// Clears data only; the traces stay attached to the graph. The providers are created in
		// the constructor, so they are never null here.
		this.intGraphTraceProviderInterrupt.clearTrace();
		this.intGraphTraceProviderOverhead.clearTrace();
		this.intGraphTraceProviderOverflow.clearTrace();

	}
	/**
	 * Set the clock provided by the model
	 *
	 * @param clockSpeed
	 */
	public void setClock(long clockSpeed) {
		// Only stored here; nothing in this class reads the clock.
		this.clock = clockSpeed;
	}

	/**
	 * Get the clock provided by the model
	 *
	 * @return the clock speed
	 */
	public long getClock() {
		return this.clock;
	}

}
