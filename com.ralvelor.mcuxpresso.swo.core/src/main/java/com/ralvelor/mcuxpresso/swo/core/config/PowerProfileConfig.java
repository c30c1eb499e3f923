/*
 * Extends PC-sample profiling with power measurement. configure sets up PC sampling only when the
 * IDE owns the SWO setup, then makes this profile's power source the single active source on the
 * power tool service at the profile's power sample rate. unconfigure reverses both parts, and
 * program writes the DWT only when the IDE owns the setup. The power steps run only when the trace
 * service also implements IPowerToolService.
 */
package com.ralvelor.mcuxpresso.swo.core.config;

import com.ralvelor.mcuxpresso.core.models.cortex.ICortex;
import com.ralvelor.mcuxpresso.swo.core.model.AbstractSwvPacketConsumer;
import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.swo.core.model.power.Source;
import com.ralvelor.mcuxpresso.swo.core.model.power.profile.SwvPowerProfileModel;
import com.ralvelor.mcuxpresso.trace.core.configure.dwt.DwtPcSampleRate;
import com.ralvelor.mcuxpresso.trace.core.constants.OverflowEvent;
import com.ralvelor.mcuxpresso.trace.core.services.IPowerToolService;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;

import java.util.EnumSet;
import java.util.Map;

public class PowerProfileConfig extends ProfileConfig {

	private SwvPowerProfileModel swvProfile;
	private IPowerToolService powerToolService;
	private Source powerSource;
	
	public PowerProfileConfig(ISwoTraceModel swvModel, ICortex core) throws Exception {
		super(swvModel, core);
		swvProfile = swvModel.getPacketConsumer(SwvPowerProfileModel.class);

		ITraceService traceService = swvModel.getTraceService();

		// powerToolService and powerSource stay null without power tool support, and configure and
		// unconfigure check both before touching sources.
		if (traceService instanceof IPowerToolService) {
			powerToolService = (IPowerToolService) traceService;

			powerSource = swvProfile.getPowerSource();
		}
	}

	@Override
	public void configure() throws Exception { 
		if (swvProfile.getSwvModel().getSwoIDEConfig()) {

			// No overflow events are registered with the performance counters for the power
			// profile.
			EnumSet<OverflowEvent> overflowEvents = EnumSet.noneOf(OverflowEvent.class);
			DwtPcSampleRate sampleRate = swvProfile.getPcSampleRate();

			configure(sampleRate, overflowEvents);
		}

		if (powerToolService == null || powerSource == null) {
			return;
		}

		Map<Integer, Integer> activeSources = powerToolService.getActiveSources();

		// Every active source is removed first, so afterwards only this profile's source is
		// sampled.
		for (Integer sourceID : activeSources.keySet()) {
			powerToolService.removeSource(sourceID);
		}

		powerToolService.addSource(powerSource.getSourceId(), swvProfile.getPowerSampleRate());
	}

	@Override
	public void program() throws Exception { 
		if (swvProfile.getSwvModel().getSwoIDEConfig()) {
			super.program();
		}
	}

	@Override
	public boolean unconfigure() throws Exception { 
		boolean success = true;

		if (swvProfile.getSwvModel().getSwoIDEConfig()) {
			success = super.unconfigure();
		}

		// Without power support this returns false, even if the PC-sampling teardown succeeded.
		if (powerToolService == null || powerSource == null) {
			return false;
		}

		Map<Integer, Integer> activeSources = powerToolService.getActiveSources();

		for (Integer sourceID : activeSources.keySet()) {
			// Only this profile's source is removed; other active sources stay as they are.
			if (sourceID == powerSource.getSourceId()) {
				powerToolService.removeSource(powerSource.getSourceId());
			}
		}
		return success;
	}

	@Override
	protected AbstractSwvPacketConsumer getSvwConsumerModel() { 
		return getSwvModel().getPacketConsumer(SwvPowerProfileModel.class);
	} 

}
