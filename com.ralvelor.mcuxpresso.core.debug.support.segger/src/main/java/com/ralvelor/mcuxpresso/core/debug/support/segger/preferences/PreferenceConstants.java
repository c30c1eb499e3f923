package com.ralvelor.mcuxpresso.core.debug.support.segger.preferences;

import com.ralvelor.mcuxpresso.core.debug.support.segger.Messages;

/**
 * This class holds preference keys (P_), labels (L_) and defaults (V_). The P_ strings are the
 * names under which values are stored, so renaming one leaves previously saved values unread.
 */
public class PreferenceConstants {
	/** P_ the property name. L_... the display label. V_... the default value */

	/**
	 * Whether or not to display the IP list in the 'select target' dialog.
	 */
	public static final String P_IP_DISCOVER = "jlink.ip.discover";
	public static final String L_IP_DISCOVER = Messages.PreferenceConstants_1;
	public static final boolean V_IP_DISCOVER = false;

	/**
	 * The J-Link command.
	 */
	public static final String L_CMD_NAME = Messages.PreferenceConstants_5;

	/**
	 * Whether or not to ask for a user action
	 */
	public static final String P_USER_ACTION = "jlink.user.action";
    public static final String L_USER_ACTION = Messages.PreferenceConstants_3;
	public static final boolean V_USER_ACTION = true;

	/**
	 * Location of the default JLink installation home
	 */
	public static final String P_JLINK_DEFAULT_INSTALL = "jlink.default.install.path";

	/**
	 * Location of a custom JLink home
	 */
	public static final String P_JLINK_CUSTOM_INSTALL = "jlink.custom.install.path";

	/**
	 * Whether or not the JLink_CUSTOM_INSTALL should be used instead of the DEFAULT
	 */
	public static final String P_JLINK_PATH_CUSTOM_ENABLEMENT = "jlink.custom.path.enablement";

	/**
	 * Port used to communicate with J-Link Debugger
	 */
	public static final String P_PORT_SERVER = "jlink.port.server";
	public static final String L_PORT_SERVER = Messages.PreferenceConstants_8;
	/**
	 * The server, SWO and telnet defaults are 2331, 2332 and 2333.
	 */
	public static final int V_PORT_SERVER = 2331;

	/**
	 * Port used for Telnet
	 */
	public static final String P_PORT_TELNET = "jlink.port.telnet";
	public static final String L_PORT_TELNET = Messages.PreferenceConstants_10;
	public static final int V_PORT_TELNET = 2333;

	/**
	 * Port used for SWO
	 */
	public static final String P_PORT_SWO = "jlink.port.swo";
	public static final String L_PORT_SWO = Messages.PreferenceConstants_12;
	public static final int V_PORT_SWO = 2332;

	public static final String P_PORT_RETRY = "jlink.port.retries";
	public static final String L_PORT_RETRY = Messages.PreferenceConstants_14;
	public static final int V_PORT_RETRY = 100;

	/* ETB service enable */
	public static final String P_ENABLE_ETB_SERVICE = "jlink.etb.service.enable";
	public static final String L_ENABLE_ETB_SERVICE = Messages.PreferenceConstants_0;
	public static final boolean V_ENABLE_ETB_SERVICE = true;

	/* FPU double precision registers group enable */
	public static final String P_ENABLE_FPU_DP_REGISTERS_GROUP = "jlink.registers.dp.group";
	public static final String L_ENABLE_FPU_DP_REGISTERS_GROUP = Messages.PreferenceConstants_4;
	public static final boolean V_ENABLE_FPU_DP_REGISTERS_GROUP = true;

	/* LiveMem service enable */
	public static final String P_ENABLE_LIVEMEM_SERVICE = "jlink.livemem.service.enable";
	public static final String L_ENABLE_LIVEMEM_SERVICE = Messages.PreferenceConstants_2;
	public static final boolean V_ENABLE_LIVEMEM_SERVICE = true;

	/* FreeRTOS support enable */
	public static final String P_ENABLE_FREERTOS_SUPPORT = "jlink.freertos.support.enable";
	public static final String L_ENABLE_FREERTOS_SUPPORT = Messages.PreferenceConstants_6;
	public static final boolean V_ENABLE_FREERTOS_SUPPORT = false;

	/* Connect reset disable list */
	public static final String P_RESET_CONNECT_DISABLE = "reset.connect.disable";

	/* Run reset disable list */
	public static final String P_RESET_RUN_DISABLE = "reset.run.disable";

	/* Reset disable tooltip */
	public static final String L_RESET_TOOLTIP_DISABLE = Messages.PreferenceConstants_7;

    public static final String L_RESET_RUN_DISABLE = Messages.PreferenceConstants_9;
	public static final String L_RESET_CONNECT_DISABLE = Messages.PreferenceConstants_11;
	/**
	 * Both reset-disable lists start empty.
	 */
	public static final String V_RESET_CONNECT_DISABLE = "";
	public static final String V_RESET_RUN_DISABLE = "";

	/* Enable Multicore Auto-Debug feature */
	public static final String L_ENABLE_MULTICORE_AUTODEBUG = Messages.PreferenceConstants_15;
	public static final boolean V_ENABLE_MULTICORE_AUTODEBUG = true;
	public static final String L_AUTODEBUG_EXCLUDE_LIST = Messages.PreferenceConstants_17;
	public static final String L_AUTODEBUG_EXCLUDE_LIST_TOOLTIP = Messages.PreferenceConstants_18;
	/**
	 * This is a ';'-separated list of regular expressions. Each is wrapped in .* so that the
	 * family token can appear anywhere in a name.
	 */
	public static final String V_AUTODEBUG_EXCLUDE_LIST = ".*RT116.*;.*RT117.*;.*RT118.*"; // Exclude 116, 117, 118 family by default

	/* Multicore Auto-Debug feature delay */
	public static final String L_DELAY_MULTICORE_AUTODEBUG = Messages.PreferenceConstants_16;
	public static final int V_DELAY_MULTICORE_AUTODEBUG = 1000;

}
