package com.ralvelor.mcuxpresso.tad.freertos.model.freertos;

import com.ralvelor.mcuxpresso.tad.common.rtos.IRtosConfig;
import com.ralvelor.mcuxpresso.tad.freertos.strings.Texts;

/**
 * This Enum defines list of macros used by awareness plugin.
 * The purpose is to group macros and attach some addition info, like comments.
 * <p/>
 * Note: Fill comment field only if it is really helpful. Other cases leave empty.
 *
 */
public enum FreeRTOSConfig implements IRtosConfig {
	/**
	 * Use trace facility
	 */
	USE_TRACE("configUSE_TRACE_FACILITY", null),
	/**
	 * Generate runtime stats
	 */
	RUNTIME_STATS("configGENERATE_RUN_TIME_STATS", null),
	/**
	 * Use mutexes
	 */
	USE_MUTEXES("configUSE_MUTEXES", null),
	/**
	 * Record last address of task stack when task overflow check method 2 is used
	 */
	RECORD_STACK_HIGH_ADDRESS("configRECORD_STACK_HIGH_ADDRESS", null),
	/**
	 * Used memory scheme
	 */
	MEMORY_SCHEME("configFRTOS_MEMORY_SCHEME", Texts.get("Info.HeapTypeIdentifyHelp")),
	/**
	 * Use static and dynamic allocation
	 */
	STATIC_AND_DYNAMIC_ALLOCATION("configSUPPORT_STATIC_ALLOCATION", null),
	/**
	 * Use task notifications
	 */
	USE_TASK_NOTIFICATIONS("configUSE_TASK_NOTIFICATIONS", null),
	/**
	 * Use core affinity
	 */
	USE_CORE_AFFINITY("configUSE_CORE_AFFINITY", null);

	/**
	 * toString returns this name, so log messages show the C macro rather than the enum constant.
	 */
	private String macroName;
	/**
	 * Null for every macro except MEMORY_SCHEME, whose help text is read once when the enum loads.
	 */
	private String info;

	private FreeRTOSConfig(String macroName, String info) {
		this.macroName = macroName;
		this.info = info;
	}

	public String getInfo() {
		return info;
	}

	public String toString() {
		return macroName;
	}
}
