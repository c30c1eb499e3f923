package com.ralvelor.mcuxpresso.tad.zephyrrtos.model.view.timers;

import com.ralvelor.mcuxpresso.tad.common.model.view.generic.TadObject;
import com.ralvelor.mcuxpresso.tad.common.model.view.generic.TadValue;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.common.ZephyrSuspendedThreadInfo;

import java.util.List;

/**
 * This class holds all the required information for a Zephyr timer.
 */
public class ZephyrTimer extends TadObject {

	/**
	 * This is a boxed Long, so unlike the primitive fields the address may be null.
	 */
	private Long address;

	private long period;

	private int status;

	private TadValue stopFunction;

	private TadValue expiryFunction;

	private List<ZephyrSuspendedThreadInfo> blockedThreads;

	private long remainingTicks;

	/**
	 * Constructor which corresponds to the number of fields in the model. 
	 * 
	 * @param address (Long)
	 * @param status (int)
	 * @param period (long)
	 * @param remainingTicks (long)
	 * @param stopFunction (TadValue)
	 * @param expiryFunction (TadValue)
	 * @param blockedThreads (List<ZephyrSuspendedThreadInfo>)
	 */
	public ZephyrTimer(Long address, int status, long period, long remainingTicks, TadValue stopFunction,
	    TadValue expiryFunction, List<ZephyrSuspendedThreadInfo> blockedThreads) {
		// The argument order is status, period, remainingTicks, which differs from the field
		// order. An int passed as period or remainingTicks widens and compiles, so a misplaced
		// status is not caught. Both function arguments are TadValue and are equally unchecked.
		this.address = address;
		this.status = status;
		this.period = period;
		this.remainingTicks = remainingTicks;
		this.stopFunction = stopFunction;
		this.expiryFunction = expiryFunction;
		this.blockedThreads = blockedThreads;
	}

	/**
	 * @return Return the timer address.
	 */
	public Long getAddress() {
		return address;
	}

	/**
	 * @return Returns all suspended threads.
	 */
	public List<ZephyrSuspendedThreadInfo> getBlockedThreads() {
		// Returns the list passed to the constructor, not a copy.
		return blockedThreads;
	}

	/**
	 * @return Return the expiry function.
	 */
	public TadValue getExpiryFunction() {
		return expiryFunction;
	}

	/**
	 * @return Return the timer period.
	 */
	public long getPeriod() {
		return period;
	}

	/**
	 * @return Return the timer remaining ticks.
	 */
	public long getRemainingTicks() {
		return remainingTicks;
	}

	/**
	 * @return Return the timer status.
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * @return Return the timer stop function.
	 */
	public TadValue getStopFunction() {
		return stopFunction;
	}

}
