/*
 * Suspends every debugged core together and then runs an optional callback. run takes the
 * container contexts from DebugAllHelper and looks up each session's IRunControl. For each one it
 * submits a suspend Query to that session's executor, skipping sessions that are gone, lack the
 * service or are already suspended. It waits on the queries one by one only after all of them have
 * been submitted, so the suspends proceed in parallel. The callback, set beforehand through
 * setCallback, runs after all waits end, whatever their outcome. The delegate is held only for
 * getDelegate.
 */
package com.ralvelor.mcuxpresso.core.debug.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.Query;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.debug.service.IRunControl.IContainerDMContext;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.debug.internal.ui.commands.actions.SuspendCommandAction;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.Activator;
import com.ralvelor.mcuxpresso.core.debug.commands.DebugAllHelper;

/**
 * Suspends every debugged core at once, then runs the callback (if any) when every suspend request
 * has been answered.
 */
@SuppressWarnings("restriction")
public class SuspendAllAction extends SuspendCommandAction {

	/** Time to wait for one core's suspend answer. */
	private static final long SUSPEND_TIMEOUT_MS = 2000;

	/**
	 * Work to run once all cores are suspended.
	 */
	public interface ISuspendCallback {
		void execute();
	}

	private final SuspendAllActionDelegate delegate;
	private ISuspendCallback callback;

	public SuspendAllAction(SuspendAllActionDelegate delegate) {
		this.delegate = delegate;
	}

	public void setCallback(ISuspendCallback callback) {
		this.callback = callback;
	}

	public SuspendAllActionDelegate getDelegate() {
		return delegate;
	}

	@Override
	public void run() {
		List<Query<Object>> pending = new ArrayList<>();
		for (IContainerDMContext c : DebugAllHelper.getDebugTargets()) {
			DsfSession session = DsfSession.getSession(c.getSessionId());
			if (session == null) {
				continue;
			}
			DsfServicesTracker tracker = new DsfServicesTracker(Activator.getDefault().getBundle().getBundleContext(),
					session.getId());
			final IRunControl runControl = tracker.getService(IRunControl.class);
			tracker.dispose();
			// A skipped context gets no query, so it adds no wait to the loop below.
			if (runControl == null || runControl.isSuspended(c)) {
				continue;
			}
			// The query's execute runs on the session executor, and the request monitor handed to
			// suspend completes the query.
			Query<Object> query = new Query<Object>() {
				@Override
				protected void execute(DataRequestMonitor<Object> rm) {
					runControl.suspend(c, rm);
				}
			};
			session.getExecutor().execute(query);
			pending.add(query);
		}
		for (Query<Object> query : pending) {
			try {
				// Each wait is capped at 2000 ms, so three unanswered cores can hold the loop for
				// up to 6 seconds. A query that was answered during an earlier wait returns at
				// once.
				query.get(SUSPEND_TIMEOUT_MS, TimeUnit.MILLISECONDS);
			} catch (Exception e) {
				// A timeout, failure or interruption is only logged as a warning, and the
				// remaining waits and the callback still happen.
				Reporter.logWarning(Activator.PLUGIN_ID, Messages.SuspendAllAction_1 + ": " + e.getMessage()); //$NON-NLS-1$
			}
		}
		// Runs even when some suspends failed or timed out, and also when no query was pending.
		if (callback != null) {
			callback.execute();
		}
	}

	@Override
	public String getText() {
		return Messages.SuspendAllAction_0;
	}

	@Override
	public String getToolTipText() {
		return Messages.SuspendAllAction_0;
	}
}
