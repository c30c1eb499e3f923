/*
 * Checks that DebugAllHelper combines the run state of every core in the live DSF sessions into
 * one state. Each test starts a session on a fresh executor and adds a test command control, GDB's
 * processes service and the Cores fake registered as the IRunControl service. The test then
 * changes which cores are in the running set and reads the combined state. Ending the session must
 * turn that state into NOTHING_BEING_DEBUGGED.
 */
package com.ralvelor.mcuxpresso.core.debug.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DefaultDsfExecutor;
import org.eclipse.cdt.dsf.concurrent.ImmediateExecutor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.AbstractDMContext;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.gdb.service.extensions.GDBProcesses_HEAD;
import org.eclipse.cdt.dsf.service.AbstractDsfService;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.osgi.framework.BundleContext;

import com.ralvelor.mcuxpresso.core.debug.TestCommandControl;
import com.ralvelor.mcuxpresso.core.debug.TestFixture;

/**
 * The common running state of the cores of every debug session.
 */
public class DebugAllHelperTest {

	private DefaultDsfExecutor executor;
	private DsfSession session;
	private Cores cores;

	/** A debugged process or one of its cores. */
	private static class Context extends AbstractDMContext implements IRunControl.IContainerDMContext {
		private final String name;

		Context(String sessionId, String name) {
			super(sessionId, new IDMContext[0]);
			this.name = name;
		}

		@Override
		public boolean equals(Object obj) {
			// Contexts of the same session and parents are told apart by name.
			return baseEquals(obj) && ((Context) obj).name.equals(name);
		}

		@Override
		public int hashCode() {
			return baseHashCode() + name.hashCode();
		}
	}

	/** Run control of a target with two cores; the test says which run. */
	private static class Cores extends AbstractDsfService implements IRunControl {
		/**
		 * The container that process-level calls receive, and the two core threads.
		 * getExecutionContexts always returns those threads, whatever container it is asked about.
		 */
		final Context process;
		final Context[] threads;
		/**
		 * The cores currently running. The process counts as suspended only when this set is
		 * empty, and a core counts as suspended when it is absent from the set.
		 */
		final Set<IDMContext> running = new HashSet<>();

		Cores(DsfSession session) {
			super(session);
			process = new Context(session.getId(), "process"); //$NON-NLS-1$
			threads = new Context[] { new Context(session.getId(), "core0"), new Context(session.getId(), "core1") }; //$NON-NLS-1$ //$NON-NLS-2$
			// Registers the service as the session's IRunControl once initialization succeeds. The
			// immediate executor means registration finishes inside the constructor.
			initialize(new RequestMonitor(ImmediateExecutor.getInstance(), null) {
				@Override
				protected void handleSuccess() {
					register(new String[] { IRunControl.class.getName() }, new Hashtable<>());
				}
			});
		}

		@Override
		protected BundleContext getBundleContext() {
			return null;
		}

		@Override
		public void getExecutionContexts(IContainerDMContext c, DataRequestMonitor<IExecutionDMContext[]> rm) {
			rm.setData(threads);
			rm.done();
		}

		@Override
		public synchronized boolean isSuspended(IExecutionDMContext context) {
			// For example, with only core1 running: the process gives false, core0 gives true and
			// core1 gives false.
			return context == process ? running.isEmpty() : !running.contains(context);
		}

		@Override
		public boolean isStepping(IExecutionDMContext context) {
			return false;
		}

		@Override
		public synchronized void suspend(IExecutionDMContext context, RequestMonitor rm) {
			if (context == process) {
				// Suspending the process suspends every core. Resume only ever adds the given
				// context.
				running.clear();
			} else {
				running.remove(context);
			}
			rm.done();
		}

		@Override
		public synchronized void resume(IExecutionDMContext context, RequestMonitor rm) {
			running.add(context);
			rm.done();
		}

		@Override
		public void step(IExecutionDMContext context, StepType stepType, RequestMonitor rm) {
			rm.done();
		}
	}

	@BeforeEach
	public void startSession() throws Exception {
		TestFixture.start();
		// A fresh executor for each test, shut down after each test so its thread does not linger.
		executor = new DefaultDsfExecutor();
		session = DsfSession.startSession(executor, "test"); //$NON-NLS-1$
		// the command control gives the context the processes are asked under
		new TestCommandControl(session).start();
		// the session's processes service (GDB's) gives the debugged container
		new GDBProcesses_HEAD(session).initialize(new RequestMonitor(ImmediateExecutor.getInstance(), null));
		cores = new Cores(session);
	}

	@AfterEach
	public void endSession() {
		// The test may already have ended the session itself.
		if (session.isActive()) {
			DsfSession.endSession(session);
		}
		executor.shutdown();
	}

	@Test
	public void runningStateCombinesAllCores() {
		// No core is in the running set, so every core is suspended and stepping is possible.
		assertEquals(DebugAllHelper.RunningStates.ALL_SUSPENDED, DebugAllHelper.getRunningState());
		assertTrue(DebugAllHelper.syncCanStepAnyThreads(IRunControl.StepType.STEP_OVER));
		cores.running.add(cores.threads[1]);
		// Only core1 runs.
		assertEquals(DebugAllHelper.RunningStates.SOME_RUNNING, DebugAllHelper.getRunningState());
		cores.running.add(cores.threads[0]);
		assertEquals(DebugAllHelper.RunningStates.ALL_RUNNING, DebugAllHelper.getRunningState());
		// the active thread of the target runs, so no step is possible
		assertFalse(DebugAllHelper.syncCanStepAnyThreads(IRunControl.StepType.STEP_OVER));
		DsfSession.endSession(session);
		assertEquals(DebugAllHelper.RunningStates.NOTHING_BEING_DEBUGGED, DebugAllHelper.getRunningState());
	}
}
