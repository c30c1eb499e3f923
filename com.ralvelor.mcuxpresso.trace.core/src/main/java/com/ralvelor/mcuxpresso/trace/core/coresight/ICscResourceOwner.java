package com.ralvelor.mcuxpresso.trace.core.coresight;

/**
 * A user of CoreSight resources; it is told when another owner takes one of its resources.
 */
public interface ICscResourceOwner {
	/**
	 * Called when the resource has been taken away from this owner.
	 */
	void lostResource(ICscResource resource);
}
