package com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink;

/**
 * "RedlinkData" interface. It specifies basic data about Redlink2 driver implementation
 * In general, it is basically a copy of IRedlinkData with some few more methods
 *
 */
public interface IRedlinkData2 extends IRedlinkData {

	/**
	 * Name of the debug probe; RedlinkData2 always returns the same fixed name.
	 */
	public String getProbeName();
	
}
