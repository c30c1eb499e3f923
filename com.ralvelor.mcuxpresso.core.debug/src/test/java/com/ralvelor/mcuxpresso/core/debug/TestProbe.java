/*
 * A debug probe for tests with the serial, board and device fixed when it is built. Its name, type
 * and manufacturer are constant, it always reports non-stop support, and it has no interface. Each
 * setDefaultNonStop call is counted in nonStopDefaults, so a test can see how often discovery
 * applied the non-stop default.
 */
package com.ralvelor.mcuxpresso.core.debug;

import com.ralvelor.mcuxpresso.core.debug.launch.AbstractDebugProbe;
import com.ralvelor.mcuxpresso.core.debug.launch.ILaunchConfigHandler;

/**
 * An attached probe of the test handler, connected to a board and device.
 */
public class TestProbe extends AbstractDebugProbe {

	private final String serial;
	private final String board;
	private final String device;
	/**
	 * Public and mutable so a test can read it. It starts at 0 and grows by one per
	 * setDefaultNonStop call.
	 */
	public int nonStopDefaults;

	public TestProbe(ILaunchConfigHandler handler, String serial, String board, String device) {
		this.handler = handler;
		this.serial = serial;
		this.board = board;
		this.device = device;
	}

	@Override
	public String getProbeName() {
		return "Test probe " + serial; //$NON-NLS-1$
	}

	@Override
	public Object getInterface() {
		return null;
	}

	@Override
	public String getProbeSerial() {
		return serial;
	}

	@Override
	public String getProbeType() {
		return "test"; //$NON-NLS-1$
	}

	@Override
	public String getProbeManufacturer() {
		return "Tests"; //$NON-NLS-1$
	}

	@Override
	public boolean hasNonStop() {
		return true;
	}

	@Override
	public void setDefaultNonStop() {
		nonStopDefaults++;
	}

	@Override
	public String getDetectedBoard() {
		return board;
	}

	@Override
	public String getDetectedDevice() {
		return device;
	}
}
