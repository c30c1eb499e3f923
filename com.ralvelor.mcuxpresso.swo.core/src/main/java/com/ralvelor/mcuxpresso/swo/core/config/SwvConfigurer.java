/*
 * Base class for the trace feature configurers. It keeps the target memory, project details and
 * trace model that subclasses use, and declares the configure, program, refresh and unconfigure
 * steps each subclass implements. Subclasses look up the CoreSight feature set from fDetails and
 * fMemory when they need it.
 */
package com.ralvelor.mcuxpresso.swo.core.config;

import com.ralvelor.mcuxpresso.core.models.cortex.ICortex;
import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.configure.Features;
import com.ralvelor.mcuxpresso.trace.core.manager.EtbProjectDetails;

import org.eclipse.ui.IMemento;

public abstract class SwvConfigurer {

	protected IRam fMemory;
	protected IMemento fMemento;
	protected EtbProjectDetails fDetails;
	protected ISwoTraceModel swvModel;
	protected ICortex core;

	public SwvConfigurer(ISwoTraceModel swvModel, ICortex core) throws Exception {
		super();
		this.fDetails = swvModel.getTraceService().getTraceProjectDetails();
		this.fMemory = swvModel.getMemory();
		this.swvModel = swvModel;
		this.core = core;
	}

	protected ISwoTraceModel getSwvModel() {
		return swvModel;
	}

	/**
	 * This constructor leaves swvModel and core null, so getSwvModel returns null for objects
	 * built this way.
	 */
	public SwvConfigurer(EtbProjectDetails details, IRam memory, IMemento memento) {
		this.fDetails = details;
		this.fMemory = memory;
		this.fMemento = memento;
	}

	public abstract void save(IMemento memento);

	public Features getFeatures() {
		try {
			return fDetails.getFeatures(getMemory(), false);
		} catch (Exception e) {
			e.printStackTrace();
			// Failures are printed and turned into null, so callers must check the result.
			return null;
		}
	}

	public IRam getMemory() {
		return fMemory;
	}

	public EtbProjectDetails getDetails() {
		return fDetails;
	}

	public abstract void configure() throws Exception;
	public abstract boolean unconfigure() throws Exception;
	public abstract void program() throws Exception;
	public abstract void refresh() throws Exception;
	
}
