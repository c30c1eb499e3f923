package com.ralvelor.mcuxpresso.ide.theme.colors;

/**
 * Console, tab gradient, debug mode and probe list color keys. The console field names match those
 * in IDebugConsoleColors, but the ids differ because both the prefix and the suffixes differ.
 */
public interface ILaunchConfigurationsColors {

	/**
	 * Suffixes are one camelCase word after a dot, e.g. ".probeDisabled".
	 */
	public static final String CATEGORY = "com.ralvelor.mcuxpresso.ide.theme.launch.configuration"; //$NON-NLS-1$

	// Commons
	/** Launch Configurations Common Tab - Console Text color */
	public static final String CONSOLE_TEXT_CLR 			= CATEGORY + ".consoleTextForeground"; //$NON-NLS-1$
	/** Launch Configurations Common Tab - Console Warning Text color */
	public static final String CONSOLE_WARNING_CLR 			= CATEGORY + ".consoleWarningText"; //$NON-NLS-1$
	/** Launch Configurations Common Tab - Console Error Text color */
	public static final String CONSOLE_ERROR_CLR 			= CATEGORY + ".consoleErrorText"; //$NON-NLS-1$	
	/** Launch Configurations - Tab selection gradient color 1 */
	public static final String TAB_SELECTION_GRADIENT_1		= CATEGORY + ".tabSelectionGradient1"; //$NON-NLS-1$
	/** Launch Configurations - Tab selection gradient color 2 */
	public static final String TAB_SELECTION_GRADIENT_2		= CATEGORY + ".tabSelectionGradient2"; //$NON-NLS-1$
	/** Launch Configurations - Debug Mode - Non Stop */
	public static final String DEBUG_NON_STOP_CLR 			= CATEGORY + ".debugModeNonStopText"; //$NON-NLS-1$
	/** Launch Configurations - Debug Mode - All Stop */
	public static final String DEBUG_ALL_STOP_CLR 			= CATEGORY + ".debugModeAllStopText"; //$NON-NLS-1$
	/** Probes list view on Debug Probes UI - Probe disabled */
	public static final String PROBE_DISABLED_CLR 			= CATEGORY + ".probeDisabled"; //$NON-NLS-1$
}
