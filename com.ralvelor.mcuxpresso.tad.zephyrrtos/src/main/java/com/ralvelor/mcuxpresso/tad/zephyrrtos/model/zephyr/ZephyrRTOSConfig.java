package com.ralvelor.mcuxpresso.tad.zephyrrtos.model.zephyr;

import com.ralvelor.mcuxpresso.tad.common.rtos.IRtosConfig;

/**
 * All possible RTOS macros that need to be monitored.
 */
public enum ZephyrRTOSConfig implements IRtosConfig {
    /**
     * Defines whether threads are linked in a list in kernel->threads.
     * Useful in multithreading mode for detecting new/dead thread states.
     */
    THREAD_MONITOR("CONFIG_THREAD_MONITOR"),
    /**
     * Defines whether theads have names.
     * Useful for obtaining the thread name directly from the kernel.
     */
    THREAD_NAME("CONFIG_THREAD_NAME"),
    /**
     * Defines whether thread_info is added to the end of each thread's stack.
     * Useful for getting stack info unavailable from standard fields (e.g. high water mark).
     */
    STACK_INFO("CONFIG_THREAD_STACK_INFO"),
    /**
     * Defines whether all stacks are filled with 0xAA when the thread starts.
     * Useful for determining stack usage (less accurate than THREAD_STACK_INFO).
     */
    INIT_STACKS("CONFIG_INIT_STACKS"),
    /** Defines whether k_event_* should use waitq or rbtree, needed for determining event blocked threads */
    WAITQ_SCALABLE("CONFIG_WAITQ_SCALABLE"),
    /** Defines whether all kernel objects are linked in a list. Required for mutexes, timers and events detection*/
    CONFIG_TRACING_OBJECT_TRACKING("CONFIG_TRACING_OBJECT_TRACKING"),
    // macros for backward compatibility
    /** Defines whether all kernel mutex is linked in a list. Required for mutexes detection*/
    CONFIG_TRACING_MUTEX("CONFIG_TRACING_MUTEX"),
    /** Defines whether all kernel timer objects are linked in a list. Required for timers detection */
    CONFIG_TRACING_TIMER("CONFIG_TRACING_TIMER"),
    /** Defines whether all kernel semaphore objects are linked in a list. Required for semaphores detection */
    CONFIG_TRACING_SEMAPHORE("CONFIG_TRACING_SEMAPHORE"),
    /** Defines whether all kernel event objects are linked in a list. Required for events detection */
    CONFIG_TRACING_EVENT("CONFIG_TRACING_EVENT");

    /**
     * This is the exact .config key. loadConfigMacros looks each option up through toString.
     */
    private String macroName;

    private ZephyrRTOSConfig(String macroName) {
        this.macroName = macroName;
    }

    @Override
    public String toString() {
        // Returns the macro name rather than the constant name, so THREAD_NAME reads as
        // CONFIG_THREAD_NAME. Changing this breaks the .config lookup and the text of
        // disabled-option log messages.
        return this.macroName;
    }

    /**
     * Returns null for every option.
     */
    public String getInfo() {
        return null;
    }
}
