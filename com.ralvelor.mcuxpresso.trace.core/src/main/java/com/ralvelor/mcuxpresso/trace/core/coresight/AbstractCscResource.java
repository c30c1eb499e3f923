/*
 * Keeps one owner and its usage text per resource. setOwner hands the resource over and tells the
 * displaced owner through lostResource.
 */
package com.ralvelor.mcuxpresso.trace.core.coresight;

/**
 * A resource that records its current owner and what the owner uses it for.
 */
public abstract class AbstractCscResource implements ICscResource {

	private ICscResourceOwner owner;
	private String usage;

	public ICscResourceOwner getOwner() {
		return owner;
	}

	/**
	 * Gives the resource to a new owner. Without force, a resource held by another owner is not
	 * taken. The previous owner is told when it loses the resource.
	 *
	 * @return true if the owner was set
	 */
	public boolean setOwner(ICscResourceOwner newOwner, String usage, boolean force) {
		ICscResourceOwner old = this.owner;
		// The resource counts as free when it is unowned, already held by newOwner, or held by an
		// UnownedCscResourceOwner.
		boolean free = old == null || old == newOwner || old instanceof UnownedCscResourceOwner;
		if (!free && !force) {
			return false;
		}
		this.owner = newOwner;
		this.usage = usage;
		// The old owner is told only after the fields have changed, so getOwner already returns
		// the new owner inside lostResource. Setting the same owner again tells no one.
		if (old != null && old != newOwner) {
			old.lostResource(this);
		}
		return true;
	}

	public String getUsageDescription() {
		return usage;
	}

	@Override
	public abstract String getCscResourceId();
}
