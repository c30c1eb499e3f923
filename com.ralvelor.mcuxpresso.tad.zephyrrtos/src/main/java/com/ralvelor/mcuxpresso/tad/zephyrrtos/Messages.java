/*
 * Supplies the user-visible strings for the Zephyr views through Eclipse NLS. The static
 * initializer loads the properties bundle named by BUNDLE_NAME and assigns each public static
 * String field the value whose key matches the field name exactly. NLS gives a key with no entry a
 * "missing message" text instead of leaving the field null, so a missing translation shows up in
 * the UI rather than failing. The fields are grouped by view: view titles, log texts, column
 * labels and tooltips for events, mutexes, timers, semaphores and threads, then informational and
 * value strings.
 */
package com.ralvelor.mcuxpresso.tad.zephyrrtos;

import org.eclipse.osgi.util.NLS;

/**
 * Externalized strings support.
 */
public class Messages extends NLS {

    /**
     * Base name of the properties file, resolved on the class path as
     * com/ralvelor/mcuxpresso/tad/zephyrrtos/messages.properties, with locale-suffixed variants
     * chosen by NLS.
     */
    private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.tad.zephyrrtos.messages"; //$NON-NLS-1$

    /**
     * View titles, one per kernel object view.
     */
    public static String ViewName_Events;
    public static String ViewName_Mutexes;
    public static String ViewName_Semaphores;
    public static String ViewName_Threads;
    public static String ViewName_Timers;

    /**
     * Strings for the console log and for saving it to a file: the directory name, the extension
     * and the dialog texts.
     */
    public static String Log_TadConsole;
    public static String Log_DirName;
    public static String Log_FileExtension;
    public static String Log_Saved;
    public static String Log_SaveName;
    public static String Log_SaveAs;

    /**
     * Column labels and tooltips for rows that describe a thread blocked on a kernel object,
     * including its address, name, wait mode and timeout.
     */
    public static String ColumnLabel_BlockedThreadAddress;
    public static String ColumnLabel_BlockedThreadEventWaitMode;
    public static String ColumnLabel_BlockedThreadName;
    public static String ColumnLabel_BlockedThreadTimeout;
    public static String ColumnLabel_ID;
    public static String ColumnTooltip_BlockedThreadAddress;
    public static String ColumnTooltip_BlockedThreadEventsBin;
    public static String ColumnTooltip_BlockedThreadEventsHex;
    public static String ColumnTooltip_BlockedThreadEventWaitMode;
    public static String ColumnTooltip_BlockedThreadName;
    public static String ColumnTooltip_BlockedThreadTimeout;

    /**
     * Columns for an event object's bitmask, shown both in binary and in hexadecimal.
     */
    public static String ColumnLabel_EventsBin;
    public static String ColumnTooltip_EventsBin;
    public static String ColumnLabel_EventsHex;
    public static String ColumnTooltip_EventsHex;

    /**
     * Mutex columns; the properties keys must match these field names exactly as they are spelled
     * here.
     */
    public static String ColumnLabel_MutexLockCount;
    public static String ColumnTooltip_MutexLockCount;
    public static String ColumnLabel_MutexOrigPriorty;
    public static String ColumnTooltip_MutexOrigPriority;
    public static String ColumnLabel_MutexOwner;
    public static String ColumnTooltip_MutexOwner;

    /**
     * Timer columns use the capitalization ColumnToolTip_ instead of ColumnTooltip_, and the keys
     * in the file must follow the same spelling.
     */
    public static String ColumnLabel_TimerExpiryFn;
    public static String ColumnToolTip_TimerExpiryFn;
    public static String ColumnLabel_TimerPeriod;
    public static String ColumnToolTip_TimerPeriod;
    public static String ColumnLabel_TimerStatus;
    public static String ColumnToolTip_TimerStatus;
    public static String ColumnLabel_TimerStopFn;
    public static String ColumnToolTip_TimerStopFn;
    public static String ColumnLabel_TimerTicks;
    public static String ColumnToolTip_TimerTicks;



    /**
     * Semaphore count and limit columns.
     */
    public static String ColumnLabel_SemCount;
    public static String ColumnTooltip_SemCount;
    public static String ColumnLabel_SemLimit;
    public static String ColumnTooltip_SemLimit;

    public static String ColumnTooltip_ID;

    /**
     * Thread view columns covering identity, scheduling state, stack bounds and usage, and the
     * three entry-point parameters.
     */
    public static String ColumnLabel_Name;
    public static String ColumnTooltip_Name;
    public static String ColumnLabel_Handle;
    public static String ColumnTooltip_Handle;
    public static String ColumnLabel_Priority;
    public static String ColumnTooltip_Priority;
    public static String ColumnLabel_State;
    public static String ColumnTooltip_State;
    public static String ColumnLabel_StackUsage;
    public static String ColumnTooltip_StackUsage;
    public static String ColumnLabel_Entry;
    public static String ColumnLabel_StackStart;
    public static String ColumnLabel_StackEnd;
    public static String ColumnLabel_StackSize;
    public static String ColumnLabel_StackSavedPtr;
    public static String ColumnLabel_StackHighWatermark;
    public static String ColumnLabel_StackDelta;
    public static String ColumnLabel_UserOptions;
    public static String ColumnLabel_EntryPointP1;
    public static String ColumnLabel_EntryPointP2;
    public static String ColumnLabel_EntryPointP3;

    /**
     * Informational texts shown when the target does not use the RTOS or when a view has no rows.
     */
    public static String Info_ZephyrNotUsed;

    public static String Info_EmptyView;

    /**
     * Label and tooltip for the control that selects the stack usage mode.
     */
    public static String Label_StackUsageMode;
    public static String Label_StackUsageMode_Tooltip;

    /**
     * Placeholder shown in cells that have no applicable value.
     */
    public static String Value_NA;

    /**
     * Log texts for cases where the build configuration file could not be read, either in general
     * or because the launch or its configuration was not valid.
     */
    public static String Log_DotConfigNotRead;

    public static String Log_DotConfigNotReadInvalidLaunch;

    public static String Log_DotConfigNotReadInvalidLaunchConfig;

    /**
     * Display texts for a blocked thread's event wait mode, waiting for all requested events or
     * for any of them.
     */
    public static String ThreadWaitModeAll;

    public static String ThreadWaitModeAny;

    /**
     * Display text for a timeout that never expires.
     */
    public static String TimeoutForever;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * The private constructor means the class is used only through its static fields.
     */
    private Messages() {
    }
}
