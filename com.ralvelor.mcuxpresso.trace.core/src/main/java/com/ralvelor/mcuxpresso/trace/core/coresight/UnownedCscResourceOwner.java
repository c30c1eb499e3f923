package com.ralvelor.mcuxpresso.trace.core.coresight;

/**
 * ICscResourceOwner implementation for situations when a resource does not have
 * an owner.
 * 
 */
public class UnownedCscResourceOwner implements ICscResourceOwner {

	/**
	 * Shared instance. The private constructor makes this the only one.
	 */
	public static final UnownedCscResourceOwner DEFAULT = new UnownedCscResourceOwner();
	public static final String USAGE_STRING = "unowned";

	private UnownedCscResourceOwner() {

	}

	/**
	 * There is no owner to notify, so losing a resource is ignored.
	 */
	@Override
	public void lostResource(ICscResource resource) {

	}

}
