/*
 * Stand-in for CDT's org.eclipse.cdt.dsf.ui.concurrent.ViewerCountingRequestMonitor (not served by any registry). The DSF view-model framework is not rebuilt:
 * a counting monitor that completes a viewer update (with its status) when all counted are done.
 */
package org.eclipse.cdt.dsf.ui.concurrent;

import java.util.concurrent.Executor;

import org.eclipse.cdt.dsf.concurrent.CountingRequestMonitor;
import org.eclipse.debug.core.IRequest;

/**
 * Counts requests and then completes the viewer's update.
 */
public class ViewerCountingRequestMonitor extends CountingRequestMonitor {

	private final IRequest fUpdate;

	public ViewerCountingRequestMonitor(Executor executor, IRequest update) {
		super(executor, null);
		fUpdate = update;
	}

	@Override
	protected void handleCompleted() {
		if (!isSuccess()) {
			fUpdate.setStatus(getStatus());
		}
		fUpdate.done();
	}
}
