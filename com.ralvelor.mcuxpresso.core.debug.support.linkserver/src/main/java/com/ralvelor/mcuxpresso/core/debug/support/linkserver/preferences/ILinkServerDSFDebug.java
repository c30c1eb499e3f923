/*
 * Holds the preference keys for debugger behaviour that LinkServerDSFPrefInitializer gives
 * defaults and LinkServerDSFPrefPage edits.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.preferences;

/**
 * Preferences specifically affecting DSF Debugger
 */
public interface ILinkServerDSFDebug {
	
	/**
	 * The stored key strings differ from the constant names; saved values are found by these
	 * strings, so renaming one loses the user's setting.
	 */
	public static final java.lang.String P_DISASSEMBLER_ALWAYS_GET_OPCODES = "dontForceOpcodes";
	public static final java.lang.String P_BREAKPOINT_LOCATION_HACK = "bkptLocationFix";
	public static final java.lang.String P_ADJUST_DEBUGGER_PATH_FIX = "debuggerPathFix";
	public static final java.lang.String P_DEBUGGER_MAKE_PATHS_RELATIVE = "windowsMakePathsRelative";
	public static final java.lang.String P_DEFAULT_COMPLEX_EXPRESSION_BEHAVIOR = "complexExpressionBehavior";
	public static final java.lang.String P_ARRAY_CHUNK_SIZE = "arrayChunkSize";
	public static final java.lang.String P_ATTACH_RESTART = "attachRestart";
	public static final java.lang.String P_RESTART_DISABLED = "restartDisabled";
	public static final java.lang.String P_USE_STANDARD_RESTART_SEQUENCE = "useStandardRestartSequence";

}
