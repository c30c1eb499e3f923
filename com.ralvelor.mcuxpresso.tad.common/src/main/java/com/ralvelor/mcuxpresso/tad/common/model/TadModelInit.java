package com.ralvelor.mcuxpresso.tad.common.model;

import org.eclipse.ui.IStartup;

public class TadModelInit implements IStartup {

	
	/**
	 * Eclipse calls this after workbench start-up; the body is empty.
	 */
	public void earlyStartup() {
		
		// nothing to do here
	}
}
