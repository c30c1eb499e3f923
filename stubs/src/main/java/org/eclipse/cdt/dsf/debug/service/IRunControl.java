/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.debug.service.IRunControl (not served by any registry).
 */
package org.eclipse.cdt.dsf.debug.service;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.datamodel.IDMEvent;
import org.eclipse.cdt.dsf.service.IDsfService;

/**
 * Run control of execution contexts (threads, cores) and their containers.
 */
public interface IRunControl extends IDsfService {

	enum StateChangeReason {
		UNKNOWN, USER_REQUEST, STEP, BREAKPOINT, EXCEPTION, CONTAINER, WATCHPOINT, SIGNAL, SHAREDLIB, ERROR, EVALUATION, EVENT_BREAKPOINT
	}

	enum StepType {
		STEP_OVER, STEP_INTO, STEP_RETURN, INSTRUCTION_STEP_OVER, INSTRUCTION_STEP_INTO, INSTRUCTION_STEP_RETURN
	}

	/** A thread or core that runs and stops. */
	interface IExecutionDMContext extends IDMContext {
	}

	/** An execution context holding others, e.g. a process. */
	interface IContainerDMContext extends IExecutionDMContext {
	}

	interface ISuspendedDMEvent extends IDMEvent<IExecutionDMContext> {
		StateChangeReason getReason();
	}

	interface IResumedDMEvent extends IDMEvent<IExecutionDMContext> {
		StateChangeReason getReason();
	}

	interface IStartedDMEvent extends IDMEvent<IExecutionDMContext> {
	}

	interface IExitedDMEvent extends IDMEvent<IExecutionDMContext> {
	}

	boolean isSuspended(IExecutionDMContext context);

	boolean isStepping(IExecutionDMContext context);

	void suspend(IExecutionDMContext context, RequestMonitor rm);

	void resume(IExecutionDMContext context, RequestMonitor rm);

	void step(IExecutionDMContext context, StepType stepType, RequestMonitor rm);

	/** Answers whether the context can do the step: here, whether it is suspended. */
	default void canStep(IExecutionDMContext context, StepType stepType, DataRequestMonitor<Boolean> rm) {
		// CDT's IRunControl declares canStep without a body, so each service answers it. This stub
		// answers it for every service.
		rm.setData(isSuspended(context));
		rm.done();
	}

	void getExecutionContexts(IContainerDMContext c, DataRequestMonitor<IExecutionDMContext[]> rm);
}
