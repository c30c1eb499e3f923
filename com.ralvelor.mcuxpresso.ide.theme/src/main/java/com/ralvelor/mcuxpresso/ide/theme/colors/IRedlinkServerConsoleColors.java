package com.ralvelor.mcuxpresso.ide.theme.colors;

public interface IRedlinkServerConsoleColors {

	/**
	 * Prefix for five console keys. Two pairs share the same javadoc text but still map to
	 * different keys.
	 */
	public static final String CATEGORY = "com.ralvelor.mcuxpresso.ide.theme.redlink.server.console"; //$NON-NLS-1$

	// Commons
	/** RedLink - Redlink server view type text */
	public static final String CONSOLE_INFO_CLR 		= CATEGORY + ".infoForeground"; //$NON-NLS-1$
	/** RedLink - serial2tcp view type text */
	public static final String CONSOLE_ERROR_CLR 		= CATEGORY + ".errorForeground"; //$NON-NLS-1$
	/** RedLink - serial2tcp view type text */
	public static final String CONSOLE_OUTPUT_CLR		= CATEGORY + ".outputForeground"; //$NON-NLS-1$
	/** RedLink - RedLinkEclipse and RedPeakEclipse view type text */
	public static final String CONSOLE_PARAMETRES_CLR	= CATEGORY + ".parametersForeground"; //$NON-NLS-1$
	/** RedLink - RedLinkEclipse and RedPeakEclipse view type text */
	public static final String CONSOLE_INPUT_CLR		= CATEGORY + ".inputColor"; //$NON-NLS-1$
}
