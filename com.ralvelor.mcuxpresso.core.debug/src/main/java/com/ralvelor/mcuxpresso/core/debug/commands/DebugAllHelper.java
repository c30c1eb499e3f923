/*
 * Answers questions that cover every active DSF session by running DSF queries on each session's
 * executor and waiting for them on the calling thread. getDebugTargets collects containers from
 * every session. The state and step checks then, for each container, find the session by id, open
 * a services tracker on the debug plug-in's bundle context, query threads and run control, and
 * dispose the tracker in a finally block. A session that fails or does not answer within the
 * timeout is skipped rather than failing the whole answer.
 */
package com.ralvelor.mcuxpresso.core.debug.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.eclipse.cdt.debug.core.model.ISteppingModeTarget;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.Query;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.debug.service.IRunControl.IContainerDMContext;
import org.eclipse.cdt.dsf.debug.service.IRunControl.IExecutionDMContext;
import org.eclipse.cdt.dsf.debug.service.IRunControl.StepType;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.Activator;

/**
 * Helpers of the "all cores" debug actions: the debugged containers of every active DSF session,
 * their active threads and their common running state.
 */
public class DebugAllHelper {

	/** Time a synchronous query waits for a session's answer. */
	private static final long QUERY_TIMEOUT_MS = 2000;

	/**
	 * Running state of every thread of every debugged container.
	 */
	public enum RunningStates {
		/**
		 * SOME_RUNNING means at least one thread running and one suspended; NOTHING_BEING_DEBUGGED
		 * means no thread was counted at all.
		 */
		ALL_RUNNING, ALL_SUSPENDED, SOME_RUNNING, NOTHING_BEING_DEBUGGED
	}

	/**
	 * Not instantiable; only static helpers.
	 */
	private DebugAllHelper() {
	}

	/**
	 * @return the containers debugged by every active DSF session
	 */
	public static IContainerDMContext[] getDebugTargets() {
		// Each session gets one query and up to QUERY_TIMEOUT_MS of waiting, so k sessions that do
		// not answer can block the call for about k × 2 seconds; a null answer adds nothing.
		List<IContainerDMContext> targets = new ArrayList<>();
		for (DsfSession session : DsfSession.getActiveSessions()) {
			ThreadsContainerQuery query = new ThreadsContainerQuery(session);
			IContainerDMContext[] containers = runQuery(session, query);
			if (containers != null) {
				for (IContainerDMContext c : containers) {
					targets.add(c);
				}
			}
		}
		return targets.toArray(new IContainerDMContext[targets.size()]);
	}

	/**
	 * @return the threads of the container, or null when the session does not answer
	 */
	public static IExecutionDMContext[] syncGetThreads(IContainerDMContext container, DsfSession session) {
		// Null on any failure or timeout of the query.
		return runQuery(session, new ThreadsQuery(session, container));
	}

	/**
	 * @return the active (first) thread of the container, or null when it has none
	 */
	public static IExecutionDMContext syncGetActiveThread(IContainerDMContext container, DsfServicesTracker tracker,
			DsfSession session) {
		IExecutionDMContext[] threads = syncGetThreads(container, session);
		// The first element of the thread array, or null for a null or empty array.
		return threads != null && threads.length > 0 ? threads[0] : null;
	}

	/**
	 * @return the stepping mode target adapter of the session, or null
	 */
	public static ISteppingModeTarget getSteppingModeTarget(DsfSession session) {
		return (ISteppingModeTarget) session.getModelAdapter(ISteppingModeTarget.class);
	}

	/**
	 * Combines the state of the active thread of every debugged container.
	 */
	public static RunningStates getRunningState() {
		// Counts every thread returned for each container.
		int running = 0;
		int suspended = 0;
		for (IContainerDMContext c : getDebugTargets()) {
			DsfSession session = DsfSession.getSession(c.getSessionId());
			if (session == null) {
				continue;
			}
			DsfServicesTracker tracker = new DsfServicesTracker(Activator.getDefault().getBundle().getBundleContext(),
					session.getId());
			try {
				IRunControl runControl = tracker.getService(IRunControl.class);
				IExecutionDMContext[] threads = syncGetThreads(c, session);
				// A session with no run control, or no answer about threads, adds nothing to
				// either count.
				if (runControl == null || threads == null) {
					continue;
				}
				for (IExecutionDMContext thread : threads) {
					if (runControl.isSuspended(thread)) {
						suspended++;
					} else {
						running++;
					}
				}
			} finally {
				tracker.dispose();
			}
		}
		// For example, 0 running and 3 suspended gives ALL_SUSPENDED; 2 and 0 gives ALL_RUNNING; 2
		// and 1 gives SOME_RUNNING.
		if (running == 0 && suspended == 0) {
			return RunningStates.NOTHING_BEING_DEBUGGED;
		}
		if (running == 0) {
			return RunningStates.ALL_SUSPENDED;
		}
		return suspended == 0 ? RunningStates.ALL_RUNNING : RunningStates.SOME_RUNNING;
	}

	/**
	 * @return true when the active thread of at least one debugged container can do the step
	 */
	public static boolean syncCanStepAnyThreads(final StepType stepType) {
		// Stops at the first container whose active thread can step; a null answer from a failed
		// or late query counts as no.
		for (IContainerDMContext c : getDebugTargets()) {
			final DsfSession session = DsfSession.getSession(c.getSessionId());
			if (session == null) {
				continue;
			}
			final DsfServicesTracker tracker = new DsfServicesTracker(
					Activator.getDefault().getBundle().getBundleContext(), session.getId());
			try {
				final IRunControl runControl = tracker.getService(IRunControl.class);
				final IExecutionDMContext thread = syncGetActiveThread(c, tracker, session);
				if (runControl == null || thread == null) {
					continue;
				}
				// canStep runs on the session executor inside the query, where DSF service calls
				// are made.
				Boolean canStep = runQuery(session, new Query<Boolean>() {
					@Override
					protected void execute(DataRequestMonitor<Boolean> rm) {
						runControl.canStep(thread, stepType, rm);
					}
				});
				if (Boolean.TRUE.equals(canStep)) {
					return true;
				}
			} finally {
				tracker.dispose();
			}
		}
		return false;
	}

	/*
	 * Runs the query on the session executor and waits for its answer; null on failure.
	 */
	private static <V> V runQuery(DsfSession session, Query<V> query) {
		// Must not be called on this session's executor thread, where the query could not run
		// while get waits, so such a call would end only at the timeout. Every exception, the
		// timeout included, is logged at debug level with the session id and turned into null.
		try {
			session.getExecutor().execute(query);
			return query.get(QUERY_TIMEOUT_MS, TimeUnit.MILLISECONDS);
		} catch (Exception e) {
			Reporter.logDebug(Activator.PLUGIN_ID, Messages.DebugAllHelper_5 + session.getId() + ": " + e.getMessage()); //$NON-NLS-1$
			return null;
		}
	}
}
