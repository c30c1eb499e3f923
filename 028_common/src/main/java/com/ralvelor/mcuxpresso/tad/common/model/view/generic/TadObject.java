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
}
