/*
 * Subclasses define how a component's registers are unlocked for writing and locked again; either
 * call may throw any exception.
 */
package com.ralvelor.mcuxpresso.trace.core.coresight;

/**
 * Locks and unlocks the registers of a CoreSight component for writing.
 */
public abstract class AbstractCsLock {

	public abstract void lock() throws Exception;

	public abstract void unlock() throws Exception;
}
