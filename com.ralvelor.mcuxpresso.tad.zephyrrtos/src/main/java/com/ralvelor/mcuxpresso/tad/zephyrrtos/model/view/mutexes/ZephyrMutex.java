package com.ralvelor.mcuxpresso.tad.zephyrrtos.model.view.mutexes;

import com.ralvelor.mcuxpresso.tad.common.model.view.generic.TadObject;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.common.ZephyrSuspendedThreadInfo;

import java.util.List;

/**
 * This class holds the updated properties for the mutexes
 * inserted in a table in the Mutex peripheral window.
 *  
 */
public class ZephyrMutex extends TadObject {
	private long address;
	private int lockCount;
	private String threadName;
	private long ownerThreadAddress;
	private int ownerOriginalPriority;
	List<ZephyrSuspendedThreadInfo> blockedThreads;

	/**
	 * Constructor which corresponds to the number of fields in the model. 
	 * 
	 * @param address (long)
	 * @param lockCount (int)
	 * @param ownerOriginalPriority (int)
	 * @param ownerThreadAddress (long)
	 * @param threadName (String)
	 * @param blockedThreads (List<ZephyrSuspendedThreadInfo>)
	 */
	public ZephyrMutex(long address, int lockCount, int ownerOriginalPriority, long ownerThreadAddress, String threadName,
	    List<ZephyrSuspendedThreadInfo> blockedThreads) {
		// The parameter order differs from the field order. lockCount and ownerOriginalPriority
		// are both int, so passing them swapped compiles without error. ownerThreadAddress comes
		// before threadName.
		this.address = address;
		this.lockCount = lockCount;
		this.ownerOriginalPriority = ownerOriginalPriority;
		this.threadName = threadName;
		this.ownerThreadAddress = ownerThreadAddress;
		this.blockedThreads = blockedThreads;
	}

	/**
	 * Return the mutex address
	 * 
	 * @return address (long)
	 */
	public long getAddress() {
		return address;
	}

	/**
	 * Return the blocked threads of the mutex
	 * 
	 * @return blockedThreads (List<ZephyrSuspendedThreadInfo>)
	 */
	public List<ZephyrSuspendedThreadInfo> getBlockedThreads() {
		// Returns the list passed to the constructor, not a copy.
		return blockedThreads;
	}

	/**
	 * Return the mutex lockCount
	 * 
	 * @return lockCount (int)
	 */
	public int getLockCount() {
		return lockCount;
	}

	/**
	 * Return the original priority of the owner thread
	 * 
	 * @return ownerOriginalPriority (int)
	 */
	public int getOwnerOriginalPriority() {
		return ownerOriginalPriority;
	}

	/**
	 * Return the address of the owner thread
	 * 
	 * @return ownerThreadAddress (long)
	 */
	public long getOwnerThreadAddress() {
		return ownerThreadAddress;
	}

	/**
	 * Return the name of the owner thread
	 * 
	 * @return threadName (String)
	 */
	public String getOwnerThreadName() {
		// Reads the threadName field, which names the owner thread at ownerThreadAddress.
		return threadName;
	}
}
