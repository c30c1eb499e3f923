package com.ralvelor.mcuxpresso.trace.core.configure;

import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.configure.etm.AbstractEtmCoresightComponent;
import com.ralvelor.mcuxpresso.trace.core.manager.EtbProjectDetails;

import org.eclipse.ui.IMemento;

/**
 * All components are taken from the shared ROM table factory held by the features object.
 */
public class EtmEtbTraceConfigurer extends TraceConfigurer {
	/**
	 * Creates a TraceConfigurer for a target with ETM and ETB.
	 * 
	 * @param details project details
	 * @param memory target memory access
	 */
	public EtmEtbTraceConfigurer(EtbProjectDetails details, IRam memory) throws Exception {
		super(details, memory);
	}
	
	/**
	 * Creates a TraceConfigurer for a target with ETM and ETB.
	 * 
	 * @param details project details
	 * @param memory target memory access
	 * @param memento persisted trace config state
	 */
	public EtmEtbTraceConfigurer(EtbProjectDetails details, IRam memory, IMemento memento ) throws Exception {
		super(details, memory, memento);
	}


	@Override
	public void save(IMemento memento) {
		// Only the features object is persisted; this configurer adds no state of its own.
		getFeatures().save(memento);
	}

	public AbstractEtmCoresightComponent getEtmCsc() {
		return getFeatures().romTableFactory.getEtmCSC();
	}

	@Override
	public boolean configureContinuous() throws Exception {
		// ETM is set continuous before ETB is set up. The continuous flag is set only after every
		// call returns, so an exception leaves it unchanged.
		getFeatures().romTableFactory.getEtmCSC().configureContinuous();
		getFeatures().romTableFactory.getItmCSC().program();
		getFeatures().romTableFactory.getEtbCSC().configureContinuous();
		getFeatures().romTableFactory.getEtbCSC().program();
		fDetails.getState().setContinuous(true);
		return true;
	}
	
	@Override
	public boolean disableTrace() throws Exception {
		// Only ETM and ITM are touched; the ETB keeps its current programming.
		getFeatures().romTableFactory.getEtmCSC().disableTrace();
		getFeatures().romTableFactory.getItmCSC().program();
		fDetails.getState().setContinuous(false);
		return true;
	}

	@Override
	public void refresh() throws Exception{
		// ITM is not refreshed here, although program() writes it.
		getFeatures().romTableFactory.getEtmCSC().refresh();
		getFeatures().romTableFactory.getEtbCSC().refresh();
		getFeatures().romTableFactory.getDwtCSC().refresh();
	}
	
	@Override
	public void program() throws Exception {
		getFeatures().romTableFactory.getEtmCSC().program();
		getFeatures().romTableFactory.getEtbCSC().program();
		getFeatures().romTableFactory.getDwtCSC().program();
		getFeatures().romTableFactory.getItmCSC().program();
	}

}
