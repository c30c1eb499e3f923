package com.ralvelor.mcuxpresso.ide.theme.colors;

/**
 * 
 * Color definitions used in FreeRTOS view
 *
 */
public interface IFreeRTOSColors {
	/**
	 * Each status key is this prefix plus ".task." and the status, e.g.
	 * "com.ralvelor.mcuxpresso.ide.theme.freertos.task.ready".
	 */
	public static final String CATEGORY = "com.ralvelor.mcuxpresso.ide.theme.freertos"; //$NON-NLS-1$
	
	/** FreeRTOS - Task view text */
	public static final String TASK_ITEM_LABEL_FOREGROUND_CLR 		= CATEGORY + ".task.item.foreground"; //$NON-NLS-1$
	/** FreeRTOS - Task view blocked status text */
	public static final String TASK_ITEM_BLOCKED	 				= CATEGORY + ".task.blocked"; //$NON-NLS-1$
	/** FreeRTOS - Task view ready status text */
	public static final String TASK_ITEM_READY		 				= CATEGORY + ".task.ready"; //$NON-NLS-1$
	/** FreeRTOS - Task view running status text */
	public static final String TASK_ITEM_RUNNING 					= CATEGORY + ".task.running"; //$NON-NLS-1$
	/** FreeRTOS - Task view suspended status text */
	public static final String TASK_ITEM_SUSPENDED					= CATEGORY + ".task.suspended"; //$NON-NLS-1$
}
