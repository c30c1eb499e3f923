/*
 * Holds what every CoreSight component shares: its base address, the memory it is reached through,
 * the core, the ROM table service, a word lock on that same memory and base, and a list of
 * resources. Subclasses fill the resources list, and getResources filters it by class. State is
 * persisted through save, which creates a child named after the runtime class. The restoring
 * constructor takes the memento but reads nothing from it, leaving subclasses to read their own
 * child.
 */
package com.ralvelor.mcuxpresso.trace.core.coresight;

import com.ralvelor.mcuxpresso.core.models.cortex.ICortex;
import com.ralvelor.mcuxpresso.romtable.service.ROMTableService;
import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.configure.WordCsLock;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.ui.IMemento;

/**
 * Base of the CoreSight components found in the ROM table: the component's base address, the
 * memory it is reached through, its lock and the resources it hands out.
 */
public abstract class CoreSightComponent {

	protected IRam fMemory;
	protected ICortex core;
	protected ROMTableService romTableService;
	protected AbstractCsLock csLock;
	/**
	 * Starts empty; nothing here adds to it.
	 */
	protected List<ICscResource> resources = new ArrayList<ICscResource>();
	private final int baseAddress;

	public CoreSightComponent(int baseAddress, IRam memory, ICortex core, ROMTableService romTableService)
			throws Exception {
		this.baseAddress = baseAddress;
		this.fMemory = memory;
		this.core = core;
		this.romTableService = romTableService;
		// Every component, including one built by the restoring constructor, gets a WordCsLock on
		// its own base address.
		this.csLock = new WordCsLock(memory, baseAddress);
	}

	/**
	 * Restoring constructor: the subclasses read their state from the child of the memento that
	 * {@link #save(IMemento)} created.
	 */
	public CoreSightComponent(int baseAddress, IRam memory, IMemento memento, ICortex core,
			ROMTableService romTableService) throws Exception {
		this(baseAddress, memory, core, romTableService);
	}

	public int getBaseAddress() {
		return baseAddress;
	}

	public IRam getMemory() {
		return fMemory;
	}

	/**
	 * @return the resources of this component that are instances of the given class
	 */
	public List<ICscResource> getResources(Class<? extends ICscResource> type) {
		List<ICscResource> result = new ArrayList<ICscResource>();
		for (ICscResource r : resources) {
			// isInstance also matches subclasses and implementations of type, so asking for an
			// interface returns every resource that implements it.
			if (type.isInstance(r)) {
				result.add(r);
			}
		}
		return result;
	}

	/**
	 * Creates the child named after the runtime class, which the restoring constructors read.
	 *
	 * @return the child to which subclasses add their state
	 */
	public IMemento save(IMemento memento) {
		// createChild adds a new child on each call, so saving twice into one memento gives two
		// children with the same name.
		return memento.createChild(getClass().getSimpleName());
	}
}
