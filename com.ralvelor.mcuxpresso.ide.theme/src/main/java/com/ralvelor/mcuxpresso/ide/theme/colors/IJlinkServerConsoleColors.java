package com.ralvelor.mcuxpresso.ide.theme.colors;

public interface IJlinkServerConsoleColors {

	/**
	 * Only this prefix keeps these keys apart from the RedLink and ITM console keys, which use the
	 * same ".errorForeground" and ".infoForeground" suffixes.
	 */
	public static final String CATEGORY = "com.ralvelor.mcuxpresso.ide.theme.jlink.server.console"; //$NON-NLS-1$

	// Commons
	/** SEGGER JLink server view type text */
	public static final String CONSOLE_OUTPUT_CLR 		= CATEGORY + ".outputForground"; //$NON-NLS-1$
	/** SEGGER JLink stderr view type text */
	public static final String CONSOLE_ERROR_CLR 		= CATEGORY + ".errorForeground"; //$NON-NLS-1$
	/** SEGGER JLink internal informational text messages view type text */
	public static final String CONSOLE_INFO_CLR			= CATEGORY + ".infoForeground"; //$NON-NLS-1$
}
