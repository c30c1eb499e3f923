package com.ralvelor.mcuxpresso.ide.theme.colors;

/**
 * Other console color interfaces also declare CONSOLE_ERROR_CLR; implementing two of them makes
 * the simple name ambiguous.
 */
public interface IITMConsoleColors {

	public static final String CATEGORY = "com.ralvelor.mcuxpresso.ide.theme.itm.console"; //$NON-NLS-1$

	// Commons

	/** ITM debug console error text color */	
	public static final String CONSOLE_ERROR_CLR 			= CATEGORY + ".errorForeground"; //$NON-NLS-1$
 
}
