package com.ralvelor.mcuxpresso.tad.common.model.view.generic;

/**
 * Base class for every TAD object
 *
 *
 */
public abstract class TadObject {

	/**
	 * C'tor
	 */
	public TadObject() {
		//nothing to do
	}

	/**
	 * @return the object's number as the RTOS counts it, or -1 when it has none
	 */
	public long getId() {
		return -1;
	}

	/**
	 * @return the object's name, or null when it has none
	 */
	public String getName() {
		return null;
	}

	/**
	 * @return the names of the threads suspended on this object, or null when none can be
	 */
	public String getSuspended() {
		return null;
	}
}
