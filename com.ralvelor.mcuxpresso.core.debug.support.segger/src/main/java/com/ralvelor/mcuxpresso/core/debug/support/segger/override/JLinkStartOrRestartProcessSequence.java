/*
 * Extends the CDT start-or-restart sequence with three RAM steps, inserted right after its first
 * top-level step when a program file is given. The first step creates the RAM helper for the
 * container and the file; the other two use that helper, so they must run after it. The launch
 * attributes supply the project name and decide whether the image is loaded.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger.override;

import com.ralvelor.mcuxpresso.core.debug.override.RAMDebugStartOrRestartSteps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.debug.core.CDebugUtils;
import org.eclipse.cdt.debug.core.ICDTLaunchConfigurationConstants;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DsfExecutor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.gdb.service.StartOrRestartProcessSequence_7_0;

/**
 * Starts or restarts the program of a J-Link session. For a program debugged in RAM, the stack
 * pointer and the PSR are set from the program's vector table, and on a restart the PC too.
 */
public class JLinkStartOrRestartProcessSequence extends StartOrRestartProcessSequence_7_0 {

	private final IRunControl.IContainerDMContext containerDmc;
	private final Map<String, Object> attributes;
	private final boolean restart;
	private final String execFile;
	/**
	 * Null until stepSetupRAMStartOrRestart runs.
	 */
	private RAMDebugStartOrRestartSteps ramDebugSteps;

	public JLinkStartOrRestartProcessSequence(DsfExecutor executor, IRunControl.IContainerDMContext containerDmc,
			Map<String, Object> attributes, boolean restart, DataRequestMonitor<IRunControl.IContainerDMContext> rm, String execFile) {
		super(executor, containerDmc, attributes, restart, rm);
		this.containerDmc = containerDmc;
		this.attributes = attributes;
		this.restart = restart;
		this.execFile = execFile;
	}

	/**
	 * The RAM steps follow the base sequence's first step, once the program file is known.
	 */
	@Override
	protected String[] getExecutionOrder(String group) {
		// Example: top-level order [a, b, c] becomes [a, stepSetupRAMStartOrRestart,
		// stepSetStackPointer, stepSetPsr, b, c]. Other groups, a null order or a null file leave
		// the base order unchanged.
		String[] order = super.getExecutionOrder(group);
		if (order == null || execFile == null || !GROUP_TOP_LEVEL.equals(group)) {
			return order;
		}
		List<String> steps = new ArrayList<>(Arrays.asList(order));
		steps.addAll(1, Arrays.asList("stepSetupRAMStartOrRestart", "stepSetStackPointer", "stepSetPsr")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return steps.toArray(new String[steps.size()]);
	}

	private boolean isAttachOnly() {
		// Same rule as the new-process sequence: a missing attribute means the image is loaded.
		return !CDebugUtils.getAttribute(attributes, "org.eclipse.cdt.debug.gdbjtag.core.loadImage", true).booleanValue(); //$NON-NLS-1$
	}

	@Execute
	public void stepSetupRAMStartOrRestart(RequestMonitor rm) {
		ramDebugSteps = new RAMDebugStartOrRestartSteps(getExecutor(), containerDmc, execFile);
		rm.done();
	}

	@Execute
	public void stepSetStackPointer(RequestMonitor rm) {
		// A missing project name becomes an empty string; the step receives !restart, so a restart
		// passes false.
		ramDebugSteps.stepSetStackPointerAndProgramCounter(rm,
				CDebugUtils.getAttribute(attributes, ICDTLaunchConfigurationConstants.ATTR_PROJECT_NAME, ""), !restart, isAttachOnly()); //$NON-NLS-1$
	}

	@Execute
	public void stepSetPsr(RequestMonitor rm) {
		ramDebugSteps.stepSetPsr(rm, isAttachOnly());
	}
}
