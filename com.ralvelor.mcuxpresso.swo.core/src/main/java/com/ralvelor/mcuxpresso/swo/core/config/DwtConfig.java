/*
 * Trace configurer whose configure only switches on ITM timestamps and whose program writes the
 * DWT component's settings to the target; save, refresh and unconfigure do nothing, and
 * unconfigure always returns false.
 */
package com.ralvelor.mcuxpresso.swo.core.config;

import com.ralvelor.mcuxpresso.core.models.cortex.ICortex;
import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.trace.core.configure.Features;
import com.ralvelor.mcuxpresso.trace.core.configure.dwt.AbstractDwtCoreSightComponent;

import org.eclipse.ui.IMemento;

public class DwtConfig extends SwvConfigurer {

	public DwtConfig(ISwoTraceModel swvModel, ICortex core) throws Exception {
		super(swvModel, core);
	}

	@Override
	public void save(IMemento memento) {

	}

	@Override
	public void configure() throws Exception {
		// When the feature set cannot be resolved, configure returns without error and leaves the
		// target untouched.
		Features features = fDetails.getFeatures(fMemory, false);
		if (features == null) {
			return;
		}
		features.romTableFactory.getItmCSC().configureTimstamp(true);
	}

	@Override
	public boolean unconfigure() throws Exception {
		return false;
	}

	@Override
	public void program() throws Exception {
		AbstractDwtCoreSightComponent dwtCsc = getFeatures().romTableFactory.getDwtCSC();
		dwtCsc.program();
	}

	@Override
	public void refresh() throws Exception {

	}

}
