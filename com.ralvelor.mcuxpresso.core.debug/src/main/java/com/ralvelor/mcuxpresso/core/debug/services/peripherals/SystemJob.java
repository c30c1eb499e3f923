/*
 * Runs Eclipse background work marked as a system job, so progress views do not show it, and
 * matches the job to its family by object identity so callers can join or cancel all jobs of one
 * family.
 */
package com.ralvelor.mcuxpresso.core.debug.services.peripherals;

import org.eclipse.core.runtime.jobs.Job;

/**
 * A background job hidden from the user, belonging to the family of the object it works for.
 */
public abstract class SystemJob extends Job {
	private final Object family;

	public SystemJob(Object family, String name) {
		super(name);
		this.family = family;
		setSystem(true);
	}

	@Override
	public boolean belongsTo(Object family) {
		// Compares by identity, not equals, so only the very object passed at construction counts
		// as the family.
		return this.family == family;
	}
}
