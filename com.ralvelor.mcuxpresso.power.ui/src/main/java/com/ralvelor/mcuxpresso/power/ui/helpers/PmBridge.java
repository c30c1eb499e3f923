/*
 * Adapts an Eclipse IProgressMonitor to the power core's IBridgePM by forwarding every call
 * unchanged. Task names, work counts and the cancel flag set through either side are therefore the
 * same monitor state.
 */
package com.ralvelor.mcuxpresso.power.ui.helpers;

import com.ralvelor.mcuxpresso.power.core.helpers.IBridgePM;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Passes progress reported by the power core to an Eclipse progress monitor.
 */
public class PmBridge implements IBridgePM {

	private final IProgressMonitor monitor;

	public PmBridge(IProgressMonitor monitor) {
		this.monitor = monitor;
	}

	@Override
	public void setTaskName(String string) {
		monitor.setTaskName(string);
	}

	@Override
	public void beginTask(String string, int monitoredRegisters) {
		// The second argument becomes the monitor's total work units, and later worked calls count
		// against it.
		monitor.beginTask(string, monitoredRegisters);
	}

	@Override
	public void done() {
		monitor.done();
	}

	@Override
	public void subTask(String string) {
		monitor.subTask(string);
	}

	@Override
	public void worked(int val) {
		monitor.worked(val);
	}

	@Override
	public void internalWorked(double val) {
		monitor.internalWorked(val);
	}

	@Override
	public boolean isCanceled() {
		return monitor.isCanceled();
	}

	@Override
	public void setCanceled(boolean value) {
		monitor.setCanceled(value);
	}
}
