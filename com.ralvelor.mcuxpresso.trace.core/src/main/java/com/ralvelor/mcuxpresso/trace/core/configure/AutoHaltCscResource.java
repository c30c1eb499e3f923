/*
 * Holds one on/off flag for a CoreSight resource and reports a fixed resource identifier; the flag
 * starts false and is read and written only through the accessors.
 */
package com.ralvelor.mcuxpresso.trace.core.configure;

import com.ralvelor.mcuxpresso.trace.core.coresight.AbstractCscResource;

public class AutoHaltCscResource extends AbstractCscResource {
	
	private static final String ID = "com.crt.csc.mtb.autohalt";
	private boolean state;

	@Override
	public String getCscResourceId() {
		return ID;
	}


	public boolean getState() {
		return state;
	}


	public void setState(boolean state) {
		this.state = state;
	}

}
