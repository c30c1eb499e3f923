package com.ralvelor.mcuxpresso.ide.theme.colors;

/**
 * 
 * Color definitions used in ThreadX view
 *
 */
public interface IThreadXRTOSColors {
	/**
	 * Prefix for ThreadX thread view keys. Each status key is this prefix plus ".thread." and a
	 * status path, e.g. THREAD_QUEUE_SUSPENDED is
	 * "com.ralvelor.mcuxpresso.ide.theme.threadx.thread.queue.suspended". There are sixteen status keys
	 * besides the label foreground key. The values are compile-time constants that javac copies
	 * into the code using them, so that code must be rebuilt after a change.
	 */
	public static final String CATEGORY = "com.ralvelor.mcuxpresso.ide.theme.threadx"; //$NON-NLS-1$
	
	/** ThreadX - Thread view text */
	public static final String THREAD_ITEM_LABEL_FOREGROUND_CLR 		= CATEGORY + ".thread.item.foreground"; //$NON-NLS-1$
	/** ThreadX - Thread view running status text */
	public static final String THREAD_RUNNNING 							= CATEGORY + ".thread.running"; //$NON-NLS-1$
	/** ThreadX - Thread view ready status text */
	public static final String THREAD_READY 							= CATEGORY + ".thread.ready"; //$NON-NLS-1$
	/** ThreadX - Thread view completed status text */
	public static final String THREAD_COMPLETED 						= CATEGORY + ".thread.completed"; //$NON-NLS-1$
	/** ThreadX - Thread view terminated status text */
	public static final String THREAD_TERMINATED 						= CATEGORY + ".thread.terminated"; //$NON-NLS-1$
	/** ThreadX - Thread view suspended status text */
	public static final String THREAD_SUSPENDED 						= CATEGORY + ".thread.suspended"; //$NON-NLS-1$
	/** ThreadX - Thread view sleep status text */
	public static final String THREAD_SLEEP 							= CATEGORY + ".thread.sleep"; //$NON-NLS-1$
	/** ThreadX - Thread view queue suspended status text */
	public static final String THREAD_QUEUE_SUSPENDED 					= CATEGORY + ".thread.queue.suspended"; //$NON-NLS-1$
	/** ThreadX - Thread view semaphore suspended status text */
	public static final String THREAD_SEMAPHORE_SUSPENDED				= CATEGORY + ".thread.semaphore.suspended"; //$NON-NLS-1$
	/** ThreadX - Thread view event flag status text */
	public static final String THREAD_EVENT_FLAG 						= CATEGORY + ".thread.event.flag"; //$NON-NLS-1$	
	/** ThreadX - Thread view block memory status text */
	public static final String THREAD_BLOCK_MEMORY 						= CATEGORY + ".thread.block.memory"; //$NON-NLS-1$	
	/** ThreadX - Thread view byte memory status text */
	public static final String THREAD_BYTE_MEMORY 						= CATEGORY + ".thread.byte.memory"; //$NON-NLS-1$
	/** ThreadX - Thread view IO driver status text */
	public static final String THREAD_IO_DRIVER 						= CATEGORY + ".thread.io.driver"; //$NON-NLS-1$
	/** ThreadX - Thread view file status text */
	public static final String THREAD_FILE 								= CATEGORY + ".thread.file"; //$NON-NLS-1$	
	/** ThreadX - Thread view TCP/IP status text */
	public static final String THREAD_TCP_IP 							= CATEGORY + ".thread.tcp.ip"; //$NON-NLS-1$
	/** ThreadX - Thread view mutex suspended status text */
	public static final String THREAD_MUTEX_SUSPENDED 					= CATEGORY + ".thread.mutex.suspended"; //$NON-NLS-1$	
	/** ThreadX - Thread view priority change status text */
	public static final String THREAD_PRIORITY_CHANGE 					= CATEGORY + ".thread.priority.change"; //$NON-NLS-1$
}
