/*
 * Both lock operations are no-ops, so using this lock never touches target memory.
 */
package com.ralvelor.mcuxpresso.trace.core.configure;

import com.ralvelor.mcuxpresso.trace.core.coresight.AbstractCsLock;

public class NullCsLock extends AbstractCsLock {

	@Override
	public void lock() {
	}

	@Override
	public void unlock() {
	}

}
