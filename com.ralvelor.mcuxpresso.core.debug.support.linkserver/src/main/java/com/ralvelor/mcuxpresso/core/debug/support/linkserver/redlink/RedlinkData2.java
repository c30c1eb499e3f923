package com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink;

/**
 * Redlink data in form of class - Redlink with a probe name
 *
 */
@SuppressWarnings("nls")
public class RedlinkData2 extends RedlinkData implements IRedlinkData2 {

	public RedlinkData2() {
		super();
	}

	public String getProbeName() {
		return "LPC-Link2";
	}
	
}
