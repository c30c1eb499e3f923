/*
 * Configures DWT program-counter sampling for the profile view. configure reads the sample rate
 * from the profile model, registers the model with the performance counters and sets the rate on
 * the DWT component, and program writes the DWT to the target. unconfigure reuses the same path
 * with a null rate to turn sampling off. Subclasses choose which consumer is registered by
 * overriding getSvwConsumerModel.
 */
package com.ralvelor.mcuxpresso.swo.core.config;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.models.cortex.ICortex;
import com.ralvelor.mcuxpresso.swo.core.Activator;
import com.ralvelor.mcuxpresso.swo.core.model.AbstractSwvPacketConsumer;
import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.swo.core.model.counters.SwvPerformanceCounters;
import com.ralvelor.mcuxpresso.swo.core.model.profile.SwvProfileModel;
import com.ralvelor.mcuxpresso.trace.core.configure.Features;
import com.ralvelor.mcuxpresso.trace.core.configure.dwt.AbstractDwtCoreSightComponent;
import com.ralvelor.mcuxpresso.trace.core.configure.dwt.DwtPcSampleRate;
import com.ralvelor.mcuxpresso.trace.core.constants.OverflowEvent;

import java.util.EnumSet;

import org.eclipse.ui.IMemento;

public class ProfileConfig extends SwvConfigurer {

	private DwtPcSampleRate sampleRate;

	public ProfileConfig(ISwoTraceModel swvModel, ICortex core) throws Exception {
		super(swvModel, core);
	}
	
	@Override
	public void configure() throws Exception {
		
		EnumSet<OverflowEvent> overflowEvents = EnumSet.noneOf(OverflowEvent.class);
		SwvProfileModel swvProfile = getSwvModel().getPacketConsumer(SwvProfileModel.class);
		DwtPcSampleRate sampleRate = swvProfile.getPcSampleRate();

		configure(sampleRate, overflowEvents);
	}

	/**
	 * This method is shared by configure, unconfigure and subclasses. The consumer is registered
	 * with the counters before the DWT check, so it is registered even when the target has no DWT.
	 */
	protected void configure(DwtPcSampleRate sampleRate, EnumSet<OverflowEvent> overflowEvents) throws Exception {
		Features features = fDetails.getFeatures(fMemory, false);
		if (features == null) {
			return;
		}

		SwvPerformanceCounters pc = getSwvModel().getPacketConsumer(SwvPerformanceCounters.class);
		AbstractSwvPacketConsumer swvProfile = getSvwConsumerModel();
		pc.addEvents(swvProfile, overflowEvents);

		AbstractDwtCoreSightComponent dwtCsc = features.romTableFactory.getDwtCSC();
		if(dwtCsc == null) {
			Reporter.trace(Activator.PLUGIN_ID, "Dwt not found on this target");
			return;
		}

		features.romTableFactory.getDwtCSC().setPcSampleRate(sampleRate);
		// Sampling is enabled exactly when a rate is given; the null that unconfigure passes both
		// clears the rate and disables PC sampling.
		features.romTableFactory.getDwtCSC().setEnablePcSample(sampleRate != null);

	}

	protected void setSampleRate(DwtPcSampleRate sampleRate) {
		this.sampleRate = sampleRate;
	}

	public DwtPcSampleRate getSampleRate() {
		return sampleRate;
	}

	@Override
	public void save(IMemento memento) {

	}

	@Override
	public boolean unconfigure() throws Exception {
		configure(null, EnumSet.noneOf(OverflowEvent.class));
		return true;
	}

	@Override
	public void refresh() throws Exception {

	}

	@Override
	public void program() throws Exception {
		// Missing features or a missing DWT make program return without doing anything.
		Features features = fDetails.getFeatures(getMemory(), false);
		if (features == null) {
			return;
		}
		AbstractDwtCoreSightComponent dwtCsc = features.romTableFactory.getDwtCSC();
		if (dwtCsc == null) {
			return;
		}
		dwtCsc.program();
	}

	/**
	 * Hook for subclasses; configure registers the returned consumer with the performance
	 * counters.
	 */
	protected AbstractSwvPacketConsumer getSvwConsumerModel() {
		return getSwvModel().getPacketConsumer(SwvProfileModel.class);
	}

}
