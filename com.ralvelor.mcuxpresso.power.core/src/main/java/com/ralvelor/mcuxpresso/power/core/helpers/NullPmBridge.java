/*
 * Implements the progress bridge as a no-op: every report call is ignored, setCanceled has no
 * effect and isCanceled always returns false, so it can be passed wherever no monitor exists.
 */
package com.ralvelor.mcuxpresso.power.core.helpers;

/**
 * Progress bridge used when no monitor is given: it reports nothing and is never cancelled.
 */
public class NullPmBridge implements IBridgePM {

	@Override
	public void setTaskName(String string) {
	}

	@Override
	public void beginTask(String string, int monitoredRegisters) {
	}

	@Override
	public void done() {
	}

	@Override
	public void subTask(String string) {
	}

	@Override
	public void worked(int val) {
	}

	@Override
	public void internalWorked(double val) {
	}

	@Override
	public boolean isCanceled() {
		return false;
	}

	@Override
	public void setCanceled(boolean value) {
	}
}
