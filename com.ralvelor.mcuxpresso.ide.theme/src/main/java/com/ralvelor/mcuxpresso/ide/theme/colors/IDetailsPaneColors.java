package com.ralvelor.mcuxpresso.ide.theme.colors;

/**
 * 
 * Color definitions used in Details Pane - Live views
 *
 */
public interface IDetailsPaneColors {
	/**
	 * Every key here is this prefix plus a suffix with its own leading dot, so CLR_GRID is
	 * "com.ralvelor.mcuxpresso.details.pane.colors.gridColor". This prefix lacks the ".ide.theme"
	 * segment that most other color prefixes have. The eight trace keys differ only in the index
	 * after "#", from 0 to 7. All values are compile-time constants that javac copies into the
	 * classes using them, so those classes must be rebuilt after any change.
	 */
	public static final String CATEGORY = "com.ralvelor.mcuxpresso.details.pane.colors"; //$NON-NLS-1$
	/** Background color of the whole graph widget */
	public static final String CLR_GRAPH_WIDGET_BGND = CATEGORY + ".graphWidgetBackground"; //$NON-NLS-1$
	/** Background color of the plot area of the graph */
	public static final String CLR_PLOT_AREA_BGND 	 = CATEGORY + ".plotAreaBackground"; //$NON-NLS-1$
	/** Color of graph value axis */
	public static final String CLR_AXIS				 = CATEGORY + ".axisColor"; //$NON-NLS-1$
	/** Color of grid lines */
	public static final String CLR_GRID				 = CATEGORY + ".gridColor"; //$NON-NLS-1$
	/** First default color of signal curve */
	public static final String CLR_TRACE0			 = CATEGORY + ".traceColor#0"; //$NON-NLS-1$
	/** Second default color of signal curve */
	public static final String CLR_TRACE1			 = CATEGORY + ".traceColor#1"; //$NON-NLS-1$
	/** Third default color of signal curve */
	public static final String CLR_TRACE2			 = CATEGORY + ".traceColor#2"; //$NON-NLS-1$
	/** Fourth default color of signal curve */
	public static final String CLR_TRACE3			 = CATEGORY + ".traceColor#3"; //$NON-NLS-1$
	/** 5th default color of signal curve */
	public static final String CLR_TRACE4			 = CATEGORY + ".traceColor#4"; //$NON-NLS-1$
	/** 6th default color of signal curve */
	public static final String CLR_TRACE5			 = CATEGORY + ".traceColor#5"; //$NON-NLS-1$
	/** 7th default color of signal curve */
	public static final String CLR_TRACE6			 = CATEGORY + ".traceColor#6"; //$NON-NLS-1$
	/** 8th default color of signal curve */
	public static final String CLR_TRACE7			 = CATEGORY + ".traceColor#7"; //$NON-NLS-1$
	/** Background color of the current value label in graph */
	public static final String CLR_VALUE_BGND		 = CATEGORY + ".valueBackground"; //$NON-NLS-1$
	/** Color of actual energy trace */
	public static final String CLR_PWR_TRACE		 = CATEGORY + ".energyTrace"; //$NON-NLS-1$
	/** Color of average energy trace */
	public static final String CLR_PWR_AVG_TRACE	 = CATEGORY + ".energyAvgTrace"; //$NON-NLS-1$
	/** Details pane active tab text */
	public static final String CLR_ACTIVE_TAB_TEXT	 = CATEGORY + ".activeTabText"; //$NON-NLS-1$
	/** Details pane active text */
	public static final String CLR_ACTIVE_TEXT		 = CATEGORY + ".activeText"; //$NON-NLS-1$
	/** Details pane inactive text */
	public static final String CLR_INACTIVE_TEXT	 = CATEGORY + ".inactiveText"; //$NON-NLS-1$
}
