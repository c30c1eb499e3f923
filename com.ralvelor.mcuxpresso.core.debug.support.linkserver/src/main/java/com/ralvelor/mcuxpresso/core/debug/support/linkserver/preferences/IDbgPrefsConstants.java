/*
 * Holds the preference keys, as strings, for the debug settings, plus a few default values and one
 * label, shared by DbgPrefsInitializer and DbgPrefsPage.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.preferences;

/**
 * Constants used for preferences
 */
public interface IDbgPrefsConstants {
	
	/**
	 * Used as the P_STUB_SERVER_PORT default.
	 */
	public static final int ANY_PORT = 0;
	
	// Debugger timeout value
	public static final java.lang.String P_DEBUGGER_TIMEOUT = "debuggerTimeout";
	public static final java.lang.String P_STREAM_ALL = "streamAll";
	public static final java.lang.String P_DISPLAY_CONSOLE = "displayConsole";
	public static final java.lang.String P_WARNING_AS_NOTE = "warning_as_note";
	public static final java.lang.String P_EXTENDED_LOGGING_DEBUG = "extendedLogging";
	public static final java.lang.String P_OVERRIDE_SEMIHOSTING = "overrideSemihosting";
	public static final java.lang.String P_SEMIHOSTING_STATE = "semihostingState";
	public static final java.lang.String P_SHOW_PROGRESS_IN_LOG = "showProgressInLog";
	public static final java.lang.String P_SHOW_EXTENDED_MESSAGES = "showExtended";
	public static final java.lang.String P_DISPLAY_ASYNC_ERRORS = "displayAsyncErrors";
	public static final java.lang.String P_STUB_SERVER_PORT = "serverPort";
	/**
	 * The stored key is the string, not the constant's name; changing any string here leaves
	 * values saved under the old key unread.
	 */
	public static final java.lang.String P_PROBE_USE_HID_PROBE = "probe_use_old";
	public static final java.lang.String P_PROBE_IGNORE_HID_WIN8 = "probe_ignore_hid_win8";
	public static final java.lang.String P_PROBE_DOWNLOAD_SETTLE = "probe_settle";
	public static final java.lang.String P_DRIVER_SETTLE = "driver_settle";
	public static final java.lang.String P_SHOW_JTAG_CONFIG = "showJtagConfig";
	public static final java.lang.String P_SWV_PACKET_TIMEOUT = "swvPacketTimeout";
	public static final java.lang.String P_EXTENDED_BOOT_LOG_FILE = "bootLogFile";
	
	public static final java.lang.String P_DISABLE_MULTICORE_AUTOSELECT = "debug.disable.multicore.autoselect";
	public static final java.lang.String P_ENABLE_MULTICORE_AUTODEBUG = "debug.enable.multicore.autodebug";
	public static final java.lang.String P_AUTODEBUG_EXCLUDE_LIST = "linkserver.debug.autodebug.exclude.list";
	public static final java.lang.String P_DELAY_MULTICORE_AUTODEBUG = "debug.delay.multicore.autodebug";
	
	public static final java.lang.String P_NON_STOP = "debug.enable.nonstop";

	public static final java.lang.String P_ENABLE_FPU_DP_REGISTERS_GROUP = "linkserver.registers.dp.group";
	/**
	 * This is a label, not a key: DbgPrefsPage shows it beside the P_ENABLE_FPU_DP_REGISTERS_GROUP
	 * checkbox, and it is read from Messages when this interface is initialized.
	 */
	public static final java.lang.String L_ENABLE_FPU_DP_REGISTERS_GROUP = Messages.IDbgPrefsConstants_0;
	public static final boolean V_ENABLE_FPU_DP_REGISTERS_GROUP = true;

    /**
     * Key for the trace setting that DbgPrefsPage edits with HexStringFieldEditor; its default is
     * the empty string.
     */
    public static final java.lang.String P_EXTENDED_DEBUG_TRACE = "CRTDebugTrace";
	
	/**
	 * These three are the defaults DbgPrefsInitializer registers for the autodebug.enable,
	 * autodebug.delay and autodebug.exclude.list keys.
	 */
	public static final boolean V_ENABLE_MULTICORE_AUTODEBUG = true;
	public static final int     V_DELAY_MULTICORE_AUTODEBUG = 1000;
	/**
	 * A regular expression that matches any name containing the text between its two wildcards.
	 */
	public static final String  V_AUTODEBUG_EXCLUDE_LIST = ".*RT118.*";
}
