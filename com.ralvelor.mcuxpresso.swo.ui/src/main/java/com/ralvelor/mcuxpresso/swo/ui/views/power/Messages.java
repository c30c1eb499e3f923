/*
 * Holds the localized strings for the power views. The first time the class is loaded,
 * NLS.initializeMessages reads the properties bundle named by BUNDLE_NAME. It assigns each entry
 * to the public static String field whose name equals the entry's key. Other classes read the
 * fields directly, so the text is ready as soon as Messages is touched. A field whose key is
 * absent from the bundle does not fail the load; NLS fills it with a placeholder message and logs
 * a warning instead.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.power;

import org.eclipse.osgi.util.NLS;

/**
 * The class is only a holder for static fields that NLS fills. Nothing here creates an instance.
 */
public class Messages extends NLS {
	/**
	 * The name is resolved like a class name, so the file is messages.properties in this package.
	 * A locale-specific variant, such as a _de suffix, is preferred when it matches the running
	 * locale.
	 */
	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.swo.ui.views.power.messages"; //$NON-NLS-1$
	/**
	 * These fields must stay public, static and non-final, because NLS assigns them by reflection
	 * at class load. Keys are matched by exact field name, so renaming a field without changing
	 * its key in the properties file leaves that field holding the placeholder text.
	 */
	public static String CustomPowerPlotArea_StatusStat;
	public static String CustomPowerPlotArea_StatusStatPower;
	public static String CustomPowerPlotArea_StatusStatEnergy;
	public static String CustomPowerPlotArea_StatusX;
	public static String CustomPowerPlotArea_StatusXRel;
	public static String CustomPowerPlotArea_StatusXDefault;
	public static String CustomPowerPlotArea_StatusY;
	public static String CustomPowerPlotArea_StatusYDefault;
	public static String CustomPowerPlotArea_StatusMeasure;
	public static String CustomPowerPlotArea_StatusAvg;
	public static String CustomPowerPlotArea_StatusPowerAvg;
	/**
	 * For keys made of a class prefix and a number, the properties file is the only place that
	 * shows the text each one carries.
	 */
	public static String PowerViewContainer_0;
	public static String PowerViewContainer_1;
	public static String PowerViewContainer_2;
	public static String PowerViewContainer_3;
	public static String PowerViewContainer_4;
	public static String PowerViewContainer_5;
	public static String PowerViewContainer_6;
	public static String PowerViewContainer_7;
	public static String PowerViewContainer_8;
	public static String PowerViewContainer_10;
	public static String PowerViewContainer_11;
	public static String PowerViewContainer_12;
	public static String PowerViewContainer_13;
	public static String PowerViewContainer_14;
	public static String PowerViewContainer_15;
	public static String PowerViewContainer_16;
	public static String PowerViewContainer_18;
	public static String PowerViewContainer_19;
	public static String PowerViewContainer_20;
	public static String PowerViewContainer_21;
	public static String PowerViewContainer_22;
	public static String PowerViewContainer_23;
	public static String PowerViewContainer_24;
	public static String PowerViewContainer_25;
	public static String PowerViewContainer_26;
	/**
	 * The order of fields does not matter to NLS, which looks each field up by name. Java's rule
	 * against duplicate field names means each key binds to at most one field.
	 */
	public static String PowerConfigTab_0;
	public static String PowerConfigTab_1;
	public static String PowerConfigTab_2;
	public static String PowerConfigTab_3;
	public static String PowerConfigTab_4;
	public static String PowerConfigTab_48;
	public static String PowerConfigTab_5;
	public static String PowerConfigTab_6;
	public static String PowerConfigTab_7;
	public static String PowerConfigTab_8;
	public static String PowerConfigTab_9;
	public static String PowerConfigTab_10;
	public static String PowerConfigTab_11;
	public static String PowerConfigTab_12;
	public static String PowerConfigTab_13;
	public static String PowerConfigTab_14;
	public static String PowerConfigTab_15;
	public static String PowerConfigTab_16;
	public static String PowerConfigTab_19;
	public static String PowerConfigTab_20;
	public static String PowerConfigTab_21;
	public static String PowerConfigTab_22;
	public static String PowerConfigTab_23;
	public static String PowerConfigTab_24;
	public static String PowerConfigTab_25;
	public static String PowerConfigTab_26;
	public static String PowerConfigTab_27;
	public static String PowerConfigTab_28;
	public static String PowerConfigTab_29;
	public static String PowerConfigTab_30;
	public static String PowerGraphToolbar_ZoomInMouseBinding;
	public static String PowerGraphToolbar_ZoomOutMouseBinding;
	public static String PowerGraphToolbar_PanMouseBinding;
	public static String PowerGraphToolbar_AllMouseBinding;
	/**
	 * As with every field here, this is null until the static initializer has run. NLS fills it
	 * only when the class is first initialized, not when the field is read.
	 */
	public static String PowerGraphWidget_0;
	public static String OutOfDebug_NoProbeSelected;
	public static String OutOfDebug_SelectProbeAction;
	public static String OutOfDebug_PinToDebugContextAction;
	public static String OutOfDebug_PinToDebugContextActionTooltip;
	public static String OutOfDebug_SelectProbeActionTooltip;
	public static String OutOfDebug_UsedProbeLabel;
	public static String OutOfDebug_PreviouslyUsedProbeLabel;
	public static String OutOfDebug_UsedDebugContextLabel;
	public static String OutOfDebug_PreviouslyUsedDebugContextLabel;
	public static String OutOfDebug_TerminateAnalysisAction;
	public static String OutOfDebug_TerminateAnalysisActionTooltip;
	public static String OutOfDebug_InfoTitle;
	public static String OutOfDebug_ErrorTitle;
	public static String OutOfDebug_ServicesNotInitialized;
	public static String OutOfDebug_ServicesNotInitializedWithErr;
	public static String OutOfDebug_ClosingAllServices;
	public static String OutOfDebug_ConnectingViewToProbe;
	public static String OutOfDebug_FileNotFound;
	public static String OutOfDebug_Preferences;
	public static String OutOfDebug_CleanupWarning;
	public static String OutOfDebug_UnsupportedProbeError;
	public static String PowerPlotTab_0;
	public static String PowerView_MaximumNumberOfViewsReached;
	public static String ImportExportUiControls_ExportFailed;
	public static String ImportExportUiControls_ExportFailed1;
	public static String TriggerConfigArea_0;
	public static String TriggerConfigArea_1;
	public static String TriggerConfigArea_10;
	public static String TriggerConfigArea_2;
	public static String TriggerConfigArea_3;
	public static String TriggerConfigArea_4;
	public static String TriggerConfigArea_5;
	public static String TriggerConfigArea_6;
	public static String TriggerConfigArea_8;
	public static String TriggerConfigArea_9;
	public static String TriggerConfigTab_0;
	public static String TriggerConfigTab_1;
	public static String TriggerConfigTab_10;
	public static String TriggerConfigTab_11;
	public static String TriggerConfigTab_12;
	public static String TriggerConfigTab_13;
	public static String TriggerConfigTab_14;
	public static String TriggerConfigTab_15;
	public static String TriggerConfigTab_2;
	public static String TriggerConfigTab_3;
	public static String TriggerConfigTab_4;
	public static String TriggerConfigTab_5;
	public static String TriggerConfigTab_6;
	public static String TriggerConfigTab_8;
	public static String TriggerConfigTab_9;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private, so the class is used only through its static fields.
	 */
	private Messages() {
	}
}
