package com.ralvelor.mcuxpresso.trace.core.configure;

/**
 * No-op lock for components that need no unlock sequence.
 */
public class NullCsLock extends AbstractCsLock {

	@Override
	public void lock() {
	}

	@Override
	public void unlock() {
	}

}
