/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.concurrent.DsfExecutor (not served by any registry).
 */
package org.eclipse.cdt.dsf.concurrent;

import java.util.concurrent.ScheduledExecutorService;

/**
 * The single-threaded executor of a DSF session: tasks run one at a time, in the order submitted.
 */
public interface DsfExecutor extends ScheduledExecutorService {
}
