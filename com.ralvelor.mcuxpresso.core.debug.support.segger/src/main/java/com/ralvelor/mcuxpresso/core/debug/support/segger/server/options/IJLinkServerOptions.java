/*
 * Constants for the J-Link GDB server options: for each option its attribute key, its localized
 * name and description from Messages, its allowed values and its default. The option classes and
 * the debugger tab read these keys, lists and defaults. Every field is an implicit static final,
 * so all of them are set when the interface is first initialized, including the Messages strings
 * and the device list from AbstractOption.loadDevices().
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger.server.options;

import com.ralvelor.mcuxpresso.core.debug.support.segger.Messages;

public interface IJLinkServerOptions {

	String NS = "com.ralvelor.mcuxpresso.segger."; //$NON-NLS-1$

	// common options
	String OPT_SEMIHOST = "semihost"; //$NON-NLS-1$
	/**
	 * Messages fields are read when this interface initializes, so these hold whatever text
	 * Messages has at that moment.
	 */
	String OPT_NAME_SEMIHOST = Messages.IJLinkServerOptions_2;
	String OPT_DESC_SEMIHOST = Messages.IJLinkServerOptions_3;
	boolean OPT_DEF_SEMIHOST = true;

	// JLink options
	String OPT_SERVER = "start.server"; //$NON-NLS-1$
	String OPT_NAME_SERVER = Messages.IJLinkServerOptions_43;
	String OPT_DESC_SERVER = Messages.IJLinkServerOptions_43a;

	String OPT_NAME_MAIN_BKP_HW = Messages.IJLinkServerOptions_34; // enforce main breakpoint through HW
	String OPT_DESC_MAIN_BKP_HW = Messages.IJLinkServerOptions_35;

	/**
	 * Uses the CDT GDB hardware debugging attribute key rather than a J-Link key, so reads and
	 * writes share that attribute.
	 */
	String OPT_CLIENT_PORT = "org.eclipse.cdt.debug.gdbjtag.core.portNumber"; // propagate
																				// port number
																				// from
																				// gdb client
																				// tab

	String OPT_NAME_CLIENT_PORT = Messages.IJLinkServerOptions_7;
	String OPT_DESC_CLIENT_PORT = Messages.IJLinkServerOptions_8;
	/**
	 * Same number as OPT_DEF_PORT.
	 */
	int OPT_DEF_CLIENT_PORT = 2331;

	String OPT_DEVICE = "device"; //$NON-NLS-1$
	String OPT_NAME_DEVICE = Messages.IJLinkServerOptions_10;
	String OPT_DESC_DEVICE = Messages.IJLinkServerOptions_11;

	/**
	 * Computed once, when this interface is first initialized.
	 */
	String[] OPT_V_DEVICE = AbstractOption.loadDevices(); // $NON-NLS-1$

	/**
	 * No device is preselected.
	 */
	String OPT_DEF_DEVICE = null;

	String OPT_INTERFACE = "if"; //$NON-NLS-1$
	String OPT_NAME_INTERFACE = Messages.IJLinkServerOptions_13;
	String OPT_DESC_INTERFACE = Messages.IJLinkServerOptions_14;
	String OPT_INTERFACE_JTAG = "JTAG"; //$NON-NLS-1$
	String OPT_INTERFACE_SWD = "SWD"; //$NON-NLS-1$
	String[] OPT_V_INTERFACE = { OPT_INTERFACE_JTAG, OPT_INTERFACE_SWD }; 
	
	String OPT_DEF_INTERFACE = OPT_INTERFACE_SWD;

	String OPT_JTAG_DEFAULT_CONFIG = "-JTAGConf -1,-1"; //$NON-NLS-1$

	String OPT_SELECT = "select"; //$NON-NLS-1$
	String OPT_NAME_SELECT = Messages.IJLinkServerOptions_18;
	String OPT_DESC_SELECT = Messages.IJLinkServerOptions_19;
	String OPT_NICKNAME = "nickname"; //$NON-NLS-1$
	String OPT_LABEL_NICKNAME = Messages.IJLinkServerOptions_18a;
	String OPT_DESC_NICKNAME = Messages.IJLinkServerOptions_19a;

	/**
	 * For EnumWithTextOption: both entries have a text field that starts empty, and either one is
	 * stored as its name, followed by the separator and text when text is given.
	 */
	EnumPair OPT_V_SELECT[] = { 
			new EnumPair("USB", "", true), 
			new EnumPair("IP", "", true) }; 

	/**
	 * A separate instance with the same content as the USB entry; updateControl compares enum
	 * values, not identity.
	 */
	EnumPair OPT_DEF_SELECT = new EnumPair("USB", "", true); //$NON-NLS-1$

	String OPT_ENDIANESS = "endian"; //$NON-NLS-1$
	String OPT_NAME_ENDIANESS = Messages.IJLinkServerOptions_27;
	String OPT_DESC_ENDIANESS = Messages.IJLinkServerOptions_28;

	String[] OPT_V_ENDIANESS = { "little", "big" }; // $NON-NLS-1$

	String OPT_DEF_ENDIANESS = OPT_V_ENDIANESS[0];

	String OPT_SPEED = "speed"; //$NON-NLS-1$

	String OPT_SPEED_DEFAULT = "4000"; //$NON-NLS-1$
	/**
	 * The fixed entry carries text "4000" and an info string, which EnumWithTextOption shows as
	 * the empty text box's hint.
	 */
	EnumPair OPT_SPEED_DEFAULT_SELECTION = new EnumPair("fixed", OPT_SPEED_DEFAULT, true, Messages.IJLinkServerOptions_15); //$NON-NLS-1$

	String OPT_NAME_SPEED = Messages.IJLinkServerOptions_32;
	String OPT_DESC_SPEED = Messages.IJLinkServerOptions_33;
	EnumPair[] OPT_V_SPEED = { 
			new EnumPair("adaptive", null, false),
			new EnumPair("auto", null, false),
			OPT_SPEED_DEFAULT_SELECTION }; 

	/**
	 * Same object as the third OPT_V_SPEED entry.
	 */
	EnumPair OPT_DEF_SPEED = OPT_SPEED_DEFAULT_SELECTION;

	String OPT_RESET = "reset"; //$NON-NLS-1$
	String OPT_NAME_RESET = Messages.IJLinkServerOptions_41a;
	String OPT_DESC_RESET = Messages.IJLinkServerOptions_42a;
	/**
	 * An array of a boolean and a String; the disabled variant differs only in its false flag.
	 */
	Object OPT_DEF_RESET = new Object[] { true, "" };
	Object OPT_DISABLE_RESET = new Object[] { false, "" };

	// network setting
	String OPT_DEF_HOST = "localhost"; //$NON-NLS-1$

	/**
	 * These entries use the overloads that also take a shown label; their enum values are "true"
	 * and "false". The "true" entry has no text field, while the "false" entry has one holding
	 * OPT_DEF_HOST plus an info hint.
	 */
	EnumPair[] OPT_V_SERVER = { 
			new EnumPair(Messages.IJLinkServerOptions_43b, Boolean.TRUE.toString(), "", false), //$NON-NLS-1$
			new EnumPair(Messages.IJLinkServerOptions_43c, Boolean.FALSE.toString(), OPT_DEF_HOST, true, Messages.IJLinkServerOptions_43d), }; 
	
	/**
	 * Equal in content to the first OPT_V_SERVER entry.
	 */
	EnumPair OPT_DEF_SERVER = new EnumPair(Messages.IJLinkServerOptions_43b, Boolean.TRUE.toString(), "", false); //$NON-NLS-1$

	String OPT_PORT = "port"; //$NON-NLS-1$
	String OPT_NAME_PORT = Messages.IJLinkServerOptions_41;
	String OPT_DESC_PORT = Messages.IJLinkServerOptions_42;
	/**
	 * Server port, SWO port and telnet port defaults are 2331, 2332 and 2333.
	 */
	int OPT_DEF_PORT = 2331;

	String OPT_SWOPORT = "swoport"; //$NON-NLS-1$
	String OPT_NAME_SWOPORT = Messages.IJLinkServerOptions_1;
	String OPT_DESC_SWOPORT = Messages.IJLinkServerOptions_45;
	int OPT_DEF_SWOPORT = 2332;

	String OPT_TELNETPORT = "telnetport"; //$NON-NLS-1$
	String OPT_NAME_TELNETPORT = Messages.IJLinkServerOptions_47;
	String OPT_DESC_TELNETPORT = Messages.IJLinkServerOptions_48;
	int OPT_DEF_TELNETPORT = 2333;

	// Other
	String OPT_INIT_REG = "init.register"; //$NON-NLS-1$
	String OPT_NAME_INIT_REG = Messages.IJLinkServerOptions_50;
	String OPT_DESC_INIT_REG = Messages.IJLinkServerOptions_51;
	/**
	 * Two command-line flag strings.
	 */
	String[] OPT_V_INIT_REG = { "-ir", "-noir" }; // $NON-NLS-1$

	boolean OPT_DEF_INIT_REG = false;

	String OPT_HALT_TARGET = "halt.target"; //$NON-NLS-1$
	String OPT_HALT_TARGET_V = "-halt"; //$NON-NLS-1$
	String OPT_NO_HALT_TARGET_V = "-nohalt"; //$NON-NLS-1$
	String OPT_NAME_HALT_TARGET = Messages.IJLinkServerOptions_55;
	String OPT_DESC_HALT_TARGET = Messages.IJLinkServerOptions_56;
	String[] OPT_V_HALT_TARGET = { OPT_HALT_TARGET_V, OPT_NO_HALT_TARGET_V }; // $NON-NLS-1$
	boolean OPT_DEF_HALT_TARGET = true;

	String OPT_SILENT = "silent"; //$NON-NLS-1$
	String OPT_NAME_SILENT = Messages.IJLinkServerOptions_60;
	String OPT_DESC_SILENT = Messages.IJLinkServerOptions_61;
	String[] OPT_V_SILENT = { "-silent", "-nosilent" }; // $NON-NLS-1$
	boolean OPT_DEF_SILENT = false;

	// -powertarget 50
	String OPT_POWER = "powertarget 50"; //$NON-NLS-1$
	String OPT_NAME_POWER = Messages.IJLinkServerOptions_9;
	String OPT_DESC_POWER = Messages.IJLinkServerOptions_12;
	boolean OPT_DEF_POWER = false;

	String OPT_VERIFY = "verify";
	String OPT_NAME_VERIFY = Messages.IJLinkServerOptions_65;
	String OPT_DESC_VERIFY = Messages.IJLinkServerOptions_66;
	String[] OPT_V_VERIFY = { "-vd", "-novd" }; // $NON-NLS-1$
	boolean OPT_DEF_VERIFY = true;

	String OPT_SINGLE = "singlerun";
	String OPT_NAME_SINGLE = Messages.IJLinkServerOptions_26;
	String OPT_DESC_SINGLE = Messages.IJLinkServerOptions_29;
	/**
	 * The second entry is an empty string.
	 */
	String[] OPT_V_SINGLE = { "-singlerun", "" }; // $NON-NLS-1$
	boolean OPT_DEF_SINGLE = true;

	String OPT_OTHER = "options"; //$NON-NLS-1$
	String OPT_NAME_OTHER = Messages.IJLinkServerOptions_70;
	String OPT_DESC_OTHER = Messages.IJLinkServerOptions_71;
	String OPT_DEF_OTHER = ""; //$NON-NLS-1$

	String OPT_SETTINGS_FILE = "SettingsFile"; //$NON-NLS-1$
	String OPT_NAME_SETTINGS_FILE = Messages.IJLinkServerOptions_72;
	String OPT_DESC_SETTINGS_FILE = Messages.IJLinkServerOptions_73;
	/**
	 * Built from ${...} variable references, and the file name contains a space.
	 */
	String OPT_DEF_SETTINGS_FILE = "${ProjDirPath}/${ConfigName}/${LaunchConfigName} SettingsFile.jlink";

	String OPT_SCRIPT = "jlinkscriptfile"; //$NON-NLS-1$
	String OPT_NAME_SCRIPT = Messages.IJLinkServerOptions_4;
	String OPT_DESC_SCRIPT = Messages.IJLinkServerOptions_5;
	String OPT_DEF_SCRIPT = ""; //$NON-NLS-1$

	String OPT_AUTO = "auto.startup"; //$NON-NLS-1$
	String OPT_NAME_AUTO = Messages.IJLinkServerOptions_17;
	String OPT_DESC_AUTO = Messages.IJLinkServerOptions_20;
	String OPT_AUTO_V_AUTO = Messages.IJLinkServerOptions_21;
	String OPT_AUTO_V_MANUAL = Messages.IJLinkServerOptions_22;
	/**
	 * The enum values here are localized Messages strings.
	 */
	EnumPair[] OPT_V_AUTO = { new EnumPair(OPT_AUTO_V_AUTO, null, false),
			new EnumPair(OPT_AUTO_V_MANUAL, null, false) };
	/**
	 * updateControl selects a button only when this enum value equals one of the OPT_V_AUTO enum
	 * values.
	 */
	EnumPair OPT_DEF_AUTO = new EnumPair("auto", null, false); //$NON-NLS-1$

	String OPT_RTOS = "rtos"; //$NON-NLS-1$
	String OPT_NAME_RTOS = Messages.IJLinkServerOptions_16;
	String OPT_DESC_RTOS = Messages.IJLinkServerOptions_23;

	/**
	 * Another CDT GDB hardware debugging attribute key, read and written directly.
	 */
	String OPT_ATTACH = "org.eclipse.cdt.debug.gdbjtag.core.loadImage";
	String OPT_NAME_ATTACH = Messages.IJLinkServerOptions_24;
	String OPT_DESC_ATTACH = Messages.IJLinkServerOptions_25;
	boolean OPT_DEF_ATTACH = true;

	String OPT_DISCONNECT = "disconnect"; //$NON-NLS-1$
	String OPT_NAME_DISCONNECT = Messages.IJLinkServerOptions_30;
	String OPT_DESC_DISCONNECT = Messages.IJLinkServerOptions_31;
	String OPT_V_DISCONNECT[] = { "Run", "Halt" };
	/**
	 * The first entry, "Run".
	 */
	String OPT_DEF_DISCONNECT = OPT_V_DISCONNECT[0];

}
