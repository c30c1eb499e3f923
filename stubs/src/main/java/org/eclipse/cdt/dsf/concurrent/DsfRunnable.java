/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.concurrent.DsfRunnable (not served by any registry).
 */
package org.eclipse.cdt.dsf.concurrent;

/**
 * A runnable meant for a DSF executor.
 */
public abstract class DsfRunnable implements Runnable {
}
