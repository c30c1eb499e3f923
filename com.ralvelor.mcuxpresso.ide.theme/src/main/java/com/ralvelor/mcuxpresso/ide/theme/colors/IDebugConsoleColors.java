package com.ralvelor.mcuxpresso.ide.theme.colors;

/**
 * Other console color interfaces also declare CONSOLE_ERROR_CLR. A class implementing two of them
 * must qualify that name, or the simple name is ambiguous.
 */
public interface IDebugConsoleColors {

	/**
	 * Every key is this prefix plus a dotted suffix, e.g. CATEGORY + ".error.foreground".
	 */
	public static final String CATEGORY = "com.ralvelor.mcuxpresso.ide.theme.debug.console"; //$NON-NLS-1$

	// Commons
	/** Debug console default text color */
	public static final String CONSOLE_TEXT_CLR 	 		= CATEGORY + ".text.foreground"; //$NON-NLS-1$
	/** Debug console warning text color */
	public static final String CONSOLE_WARNING_CLR	 		= CATEGORY + ".warning.foreground"; //$NON-NLS-1$
	/** Debug console error text color */
	public static final String CONSOLE_ERROR_CLR	 		= CATEGORY + ".error.foreground"; //$NON-NLS-1$

	/** SEGGER JLink server view type text */
	public static final String CONSOLE_TELNET_INFO_CLR 		= CATEGORY + ".telnet.text.foreground"; //$NON-NLS-1$

}
