package com.ralvelor.mcuxpresso.core.debug.support.linkserver.preferences;

public interface IRedlinkPrefs {
	public static final String P_ASK_TO_BOOT = "redlink_ask_to_boot";
	public static final String P_BOOT_STATE = "redlink_boot_state";
	public static final String P_SHUTDOWN_REDLINK_SERVER = "redlink_server_shutdown";
	public static final String P_KILL_REDLINK_ON_EXIT = "redlink_kill_exit";
	public static final String P_LINK_SERVER_GOD_MODE = "redlink_god_mode";
	public static final String P_REDLINK_USE_LISTUSB = "redlink_uselistusb";
	/**
	 * The key is spelled relink_dfu_find, and saved values depend on that exact spelling.
	 */
	public static final String P_REDLINK_USE_DFU_IN_DISCOVERY = "relink_dfu_find";
	public static final String P_REDLINK_SERVER_PORT = "redlink_server_port";
	public static final String P_REDLINK_ENABLE_RANGESTEPPING = "redlink.enable.rangestepping";
	public static final String P_REDLINK_ENABLE_FLASHHASHING = "redlink.enable.flashhashing";
	public static final String P_REDLINK_DISABLE_PRECONNECTSCRIPT = "redlink.disable.preconnectscript";
	/**
	 * Three comma-separated ports in one string, so this value cannot be read as a single integer.
	 */
	public static final String REDLINK_SERVER_PORT_DEFAULT = "3025,3050,3075";	
	public static final String P_REDLINK_BOOT_IMAGE = "redlink_boot_image";
	public static final String P_REDLINK_WIRESPEED = "redlink_wirespeed";
	public static final String P_SHOW_TIMESTAMPS = "redlink_showTimestamps";
	public static final String P_REDLINK_USE_ISP_RESET = "redlink_useIspReset";

	
	/**
	 * The data and control ports share the retry range given by P_RLTOOL_PORT_RETRIES.
	 */
	public static final String P_RLTOOL_DATA_PORT = "rltool.data.port";
	public static final String P_RLTOOL_CONTROL_PORT = "rltool.control.port";
	// Search up to range of repeats to find the initial data/control port
	public static final String P_RLTOOL_PORT_RETRIES = "rltool.port.retries";
	
	/**
	 * First GDB server port tried. P_GDB_SERVER_PORT_RETRIES bounds the search from here.
	 */
	public static final String P_GDB_SERVER_PORT_INITIAL = "gdbserver.port.initial";
	// Search up to range of repeats to find the initial port
	public static final String P_GDB_SERVER_PORT_RETRIES = "gdbserver.port.retries";

	// Override path for linkserver
	public static final java.lang.String P_LINKSERVER_PATH_CUSTOM = "linkserver.path.custom_path";

	// Preference specifies whether we use linkserver->P_LINKSERVER_PATH_CUSTOM (true) or P_LINKSERVER_PATH_DEFAULT (false)
	public static final java.lang.String P_LINKSERVER_PATH_CUSTOM_ENABLEMENT = "linkserver.path.custom_path.enablement";

	// Default path for linkserver
	public static final java.lang.String P_LINKSERVER_PATH_DEFAULT = "linkserver.path.default_path";

	// Linkserver path default for IDE installation
	public static final java.lang.String P_LINKSERVER_PATH_FACTORY_DEFAULT = "linkserver.path.factory_default_path";

}
