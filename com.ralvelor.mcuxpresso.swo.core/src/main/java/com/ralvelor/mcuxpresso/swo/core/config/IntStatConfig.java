/*
 * Sets up exception (interrupt) tracing: configure turns on DWT exception trace and ITM
 * timestamps, program writes the DWT settings to the target, and unconfigure tears the feature
 * down. Teardown also detaches the interrupt model from the performance counters and stops the
 * timing model from using the core clock, so the model side and the hardware side are switched off
 * together.
 */
package com.ralvelor.mcuxpresso.swo.core.config;

import com.ralvelor.mcuxpresso.core.models.cortex.ICortex;
import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.swo.core.model.counters.SwvPerformanceCounters;
import com.ralvelor.mcuxpresso.swo.core.model.interrupt.SwvInterruptModel;
import com.ralvelor.mcuxpresso.swo.core.model.time.TimingModel;
import com.ralvelor.mcuxpresso.trace.core.configure.Features;
import com.ralvelor.mcuxpresso.trace.core.configure.dwt.AbstractDwtCoreSightComponent;

import org.eclipse.ui.IMemento;

public class IntStatConfig extends SwvConfigurer {

	public IntStatConfig(ISwoTraceModel swvModel, ICortex core) throws Exception {
		super(swvModel, core);
	}

	@Override
	public void save(IMemento memento) {

	}

	@Override
	public void configure() throws Exception {
		Features features = fDetails.getFeatures(fMemory, false);
		if (features == null) {
			return;
		}
		AbstractDwtCoreSightComponent dwtCsc = features.romTableFactory.getDwtCSC();
		// Exception trace and ITM timestamps are enabled as a pair, and unconfigure disables the
		// same pair.
		dwtCsc.configureExceptionTrace(true);
		features.romTableFactory.getItmCSC().configureTimstamp(true);
	}

	@Override
	public boolean unconfigure() throws Exception {
		Features features = fDetails.getFeatures(fMemory, false);
		if (features == null) {
			return false;
		}
		
		// The model-side consumers are looked up on the trace model and reset before the DWT and
		// ITM bits are cleared.
		TimingModel timingModel = getSwvModel().getPacketConsumer(TimingModel.class);
		timingModel.disableFromCoreClock();

		SwvPerformanceCounters pc = getSwvModel().getPacketConsumer(SwvPerformanceCounters.class);
		SwvInterruptModel interuptModel = getSwvModel().getPacketConsumer(SwvInterruptModel.class);
		pc.removeEvents(interuptModel);
		AbstractDwtCoreSightComponent dwtCsc = features.romTableFactory.getDwtCSC();
		dwtCsc.configureExceptionTrace(false);
		features.romTableFactory.getItmCSC().configureTimstamp(false);
		// Returns false whether or not teardown ran, so the result does not tell the caller
		// whether anything changed.
		return false;
	}

	@Override
	public void program() throws Exception {
		Features features = fDetails.getFeatures(fMemory, false);
		if (features == null) {
			return;
		}
		AbstractDwtCoreSightComponent dwtCsc = features.romTableFactory.getDwtCSC();
		dwtCsc.program();
	}

	@Override
	public void refresh() throws Exception {

	}

}
