/*
 * Common superclass for LinkServer reflection sequences; it passes the executor and request
 * monitor to ReflectionSequence unchanged.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.override;

import org.eclipse.cdt.dsf.concurrent.DsfExecutor;
import org.eclipse.cdt.dsf.concurrent.ReflectionSequence;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;

/**
 * Base of the LinkServer sequences whose steps are methods named in their execution order.
 */
public abstract class LSReflectionSequence extends ReflectionSequence {

	public LSReflectionSequence(DsfExecutor executor, RequestMonitor rm) {
		super(executor, rm);
	}
}
