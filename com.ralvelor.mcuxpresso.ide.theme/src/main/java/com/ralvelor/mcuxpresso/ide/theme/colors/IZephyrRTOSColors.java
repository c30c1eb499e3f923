/*
 * Declares the string keys for the theme's Zephyr RTOS colors, each one built by appending a
 * dotted suffix to a shared category prefix.
 */
package com.ralvelor.mcuxpresso.ide.theme.colors;

public interface IZephyrRTOSColors {

	/**
	 * Every key below starts with this prefix, so changing it renames all keys at once; interface
	 * fields are implicitly public, so any class can read them.
	 */
	static final String CATEGORY = "com.ralvelor.mcuxpresso.ide.theme.zephyr"; //$NON-NLS-1$

	static final String THREAD_ITEM_LABEL_FOREGROUND_CLR = CATEGORY + ".thread.item.foreground"; //$NON-NLS-1$

	/**
	 * One key per thread state; for example, THREAD_DEAD is CATEGORY followed by ".thread.dead".
	 */
	static final String THREAD_RUNNNING = CATEGORY + ".thread.running"; //$NON-NLS-1$
	static final String THREAD_DUMMY = CATEGORY + ".thread.dummy"; //$NON-NLS-1$
	static final String THREAD_PENDING = CATEGORY + ".thread.pending"; //$NON-NLS-1$
	static final String THREAD_PRESTART = CATEGORY + ".thread.prestart"; //$NON-NLS-1$
	static final String THREAD_DEAD = CATEGORY + ".thread.dead"; //$NON-NLS-1$
	static final String THREAD_SUSPENDED = CATEGORY + ".thread.suspended"; //$NON-NLS-1$
	static final String THREAD_ABORTING = CATEGORY + ".thread.aborting"; //$NON-NLS-1$
	static final String THREAD_QUEUED = CATEGORY + ".thread.queued"; //$NON-NLS-1$
	static final String THREAD_UNKNOWN = CATEGORY + ".thread.unknown"; //$NON-NLS-1$

	/**
	 * The keys from here to the end each name a single state of a mutex, semaphore, timer or event
	 * bit.
	 */
	static final String LOCKED_MUTEX = CATEGORY + ".mutex.locked"; //$NON-NLS-1$

	static final String SEMAPHORE_NO_PERMITS = CATEGORY + ".semaphore.no.permits"; //$NON-NLS-1$

	static final String TIMER_INACTIVE = CATEGORY + ".timer.inactive"; //$NON-NLS-1$

	static final String COMPLETED_EVENT_BIT = CATEGORY + ".completed.event.bit"; //$NON-NLS-1$

}
