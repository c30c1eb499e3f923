package com.ralvelor.mcuxpresso.tad.common.model;

import com.ralvelor.mcuxpresso.tad.common.controller.TadFactoryData;

/**
 * TadModel calls these from its worker thread, except dataCorrupted when queuing a request is
 * interrupted.
 */
public interface IDataListener {

	/**
	 * Notify listener - the requested data are fetched and ready.
	 * @param data
	 */
	void dataReady(TadFactoryData data);
	

	
	/**
	 * Notify listener - the requested view has no data to be viewed.
	 */
	void dataEmpty(TadFactoryData data);
	
	
	
	/**
	 * Notify listener - the view is uninitialized.
	 */
	void dataCorrupted();
}
