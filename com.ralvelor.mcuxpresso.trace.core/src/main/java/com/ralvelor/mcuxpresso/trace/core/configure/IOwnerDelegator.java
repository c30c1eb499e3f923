package com.ralvelor.mcuxpresso.trace.core.configure;

import com.ralvelor.mcuxpresso.trace.core.coresight.ICscResource;

/**
 * Interface for obtaining exclusive rights to hardware resources such as DWT
 * comparators.
 */
public interface IOwnerDelegator {

	/**
	 * Try to take ownership of the hardware resource.
	 * 
	 * @param osr
	 *            Abstract resource
	 * @return true if succeeded
	 */
	public boolean requestResource(ICscResource osr);

	/**
	 * Release ownership of hardware resource.
	 * 
	 * @param osr
	 *            Abstract resource
	 * @return true if succeeded
	 */
	public boolean releaseResource(ICscResource osr);

}
