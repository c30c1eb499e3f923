/*
 * Holds RedLink command texts as string constants. Those with %d or %s slots are String.format
 * templates: %d takes an int, %s takes a string, and some %s slots are already wrapped in double
 * quotes. REDLINK_CMD_WIREISPRESET, REDLINK_CMD_WIRETIMEDRESET and REDLINK_CMD_WIRE_BOOT_CFG are
 * templates as well, even though their names lack the _FORMAT suffix.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.client;

public interface IRedLinkServerCommands {
	public static final String REDLINK_CMD_PROBESTATUS = "ProbeStatus";
	public static final String REDLINK_CMD_CORELIST_FORMAT = "CoreList %d";
	public static final String REDLINK_CMD_PROBELIST = "ProbeList";
	public static final String REDLINK_CMD_LOAD = "Load";
	public static final String REDLINK_CMD_UNLOAD = "New";
	public static final String REDLINK_VAR_SCRIPT_PROBE = "a%";
	public static final String REDLINK_CMD_RUN = "Run";
	public static final String REDLINK_CMD_EXIT = "quit";
	public static final String REDLINK_CMD_PROBEDAPINFO_FORMAT = "ProbeDapInfo %d";
	public static final String REDLINK_CMD_WIREDISCONNECT_FORMAT = "WireDisconnect %d";
	public static final String REDLINK_CMD_WIRESWDCONNECT_FORMAT = "WireSwdConnect %d";
	/**
	 * Takes two ints in order: the number first passed to the other Wire commands, then the speed
	 * value.
	 */
	public static final String REDLINK_CMD_WIRESETSPEED_FORMAT = "WireSetSpeed %d %d";
	public static final String REDLINK_CMD_WIREGETSPEED_FORMAT = "WireGetSpeed %d";
	public static final String REDLINK_CMD_WIREJTAGCONNECT_FORMAT = "WireJtagConnect %d";
	public static final String REDLINK_CMD_CORECONFIG_FORMAT = "CoreConfig %d";
	public static final String REDLINK_CMD_PROBECLOSEBYINDEX_FORMAT = "ProbeCloseByIndex %d";
	/**
	 * The serial is quoted here, so a caller passes it bare and String.format adds the quotes.
	 */
	public static final String REDLINK_CMD_PROBECLOSEBYSERIAL_FORMAT = "ProbeCloseBySerial \"%s\"";
	/**
	 * Unlike the serial variants, the %s argument is not quoted, so a value containing spaces
	 * would be sent as several words.
	 */
	public static final String REDLINK_CMD_PROBEOPENBYINDEX_FORMAT = "ProbeOpenByIndex %d %s";
	public static final String REDLINK_CMD_PROBEOPENBYSERIAL_FORMAT = "ProbeOpenBySerial \"%s\"";
	public static final String REDLINK_CMD_PROBEISOPEN_FORMAT = "ProbeIsOpen %d";
	public static final String REDLINK_CMD_WIREISCONNECTED_FORMAT = "WireIsConnected %d";
	public static final String REDLINK_CMD_WIREGETPROTOCOL_FORMAT = "WireGetProtocol %d";
	public static final String REDLINK_CMD_CORESCONFIGURED_FORMAT = "CoresConfigured %d";
	public static final String REDLINK_CMD_WIREISPRESET = "WireIspReset %d";
	/**
	 * Takes two ints, so callers must pass both or String.format throws
	 * MissingFormatArgumentException.
	 */
	public static final String REDLINK_CMD_WIRETIMEDRESET = "WireTimedReset %d %d";
	public static final String REDLINK_CMD_LASTERROR = "LastError";
	/**
	 * Takes an int and a string, and the string is placed inside quotes.
	 */
	public static final String REDLINK_CMD_WIRE_BOOT_CFG = "WireBootConfigSet %d \"%s\"";
}
