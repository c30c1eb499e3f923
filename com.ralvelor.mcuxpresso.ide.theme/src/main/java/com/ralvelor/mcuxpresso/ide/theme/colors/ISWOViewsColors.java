package com.ralvelor.mcuxpresso.ide.theme.colors;

public interface ISWOViewsColors {

	/**
	 * The three out-of-debug keys share ".outofdebug.probeused.text." and differ only in the last
	 * word.
	 */
	public static final String CATEGORY = "com.ralvelor.mcuxpresso.ide.theme.swo.views"; //$NON-NLS-1$


	/** SWO views - Out of debugging - Second line Text - Needs the probe selection */
	public static final String OUT_OF_DBG_PROBE_USED_TEXT_1_CLR					= CATEGORY + ".outofdebug.probeused.text.needselection"; //$NON-NLS-1$
	
	/** SWO views - Out of debugging - Second line Text - Info about selected Probe */
	public static final String OUT_OF_DBG_PROBE_USED_TEXT_2_CLR					= CATEGORY + ".outofdebug.probeused.text.selected"; //$NON-NLS-1$
	
	/** SWO views - Out of debugging - Second line Text - Info about previously used Probe */
	public static final String OUT_OF_DBG_PROBE_USED_TEXT_3_CLR					= CATEGORY + ".outofdebug.probeused.text.previouslyused"; //$NON-NLS-1$

}
