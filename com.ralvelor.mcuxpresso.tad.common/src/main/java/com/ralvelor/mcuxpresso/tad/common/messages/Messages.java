/*
 * Holds the plugin's localized strings as public static fields that are read directly, many as
 * String.format patterns, for example by the logger and the view handler. The static block fills
 * each field once, at class load, from the properties bundle named by BUNDLE_NAME, matching keys
 * to field names. Adding a message therefore takes a field here and a key of the same name in the
 * bundle.
 */
package com.ralvelor.mcuxpresso.tad.common.messages;

import org.eclipse.osgi.util.NLS;

/**
 * Message bundle class for Tad common messages.
 *
 */
public class Messages extends NLS {

	/**
	 * Base name of the properties resource, resolved against this package's classpath location,
	 * plus locale variants.
	 */
	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.tad.common.messages.messages";

	/**
	 * Only the static fields are used, so no instance is created.
	 */
	private Messages() {
		// Do not instantiate
	}

	/* Preferences Page and Abstract Tad Preferences Page */
	public static String PreferencesPage_Title;
	public static String PreferencesPage_Description;

	/* General titles and information */
	public static String General_TadShort;
	public static String General_Tad;
	public static String General_Version;
	public static String General_Copyright;

	/* Generic info */
	public static String Info_BenchmarkStart;
	public static String Info_BenchmarkEnd;
	public static String Info_BenchmarkEndCache;
	public static String Info_ViewPaused;
	public static String Info_DSFStarted;
	public static String Info_DSFEnded;
	public static String Info_FetchingData;
	public static String Info_MacroDisabled;
	public static String Info_RTOSNotUsed;
	public static String Info_ViewDataEmpty;

	/* Generic warnings */
	public static String Warning_Dependency;
	public static String Warning_DependencyInvalidValue;

	/* Generic errors */
	public static String Error_Unknown;
	/**
	 * Pattern with one string argument, the absolute path of the log directory that could not be
	 * created.
	 */
	public static String Error_LogDirNotCreated;
	public static String Error_WhileReadingVariable;
	public static String Error_ReadBytesTimout;
	public static String Error_CouldNotGetMemoryBlock;
	public static String Error_ReadSafely;
	public static String Error_SavePathInvalid;
	public static String Error_ShowMessage;
	public static String Error_DataRequestFailed;
	public static String Error_FactoryNotFound;
	public static String Error_CouldNotGetFactoryData;
	public static String Error_TaskStackDefault;

	/* Generic exceptions */
	public static String Exception_CouldNotAccess;
	/**
	 * Pattern with one string argument, the view ID that could not be opened.
	 */
	public static String Exception_CouldNotInit;
	public static String Exception_ElementsNotComparable;
	public static String Exception_WhileSavingLog;
	public static String Exception_WhileSavingView;
	public static String Exception_WhileInit;
	public static String Exception_WhileReadingVariable;
	public static String Exception_CouldNotStopWorkerThread;
	public static String Exception_WhileDataLoad;
	public static String Exception_WhileGetTextColumn;

	/* Log */
	public static String Log_FileExtension;
	public static String Log_Saved;
	/**
	 * Start of a saved log file name; a timestamp and Log_FileExtension follow. The extension
	 * alone decides which files count as old logs when pruning.
	 */
	public static String Log_SaveName;
	public static String Log_EnablementDescription;
	public static String Log_LocationDescription;
	public static String Log_DontSave;
	public static String Log_Workspace;
	public static String Log_Custom;
	public static String Log_CustomPath;
	public static String Log_GroupLabel;

	/* Miscellaneous */
	public static String State_Change;
	public static String Label_PauseView;
	public static String Label_PauseView_ToolTip;
	public static String Label_CopyLine;
	public static String Label_SaveToFile;
	public static String StackOverflow;

	// initialize resource bundle
	static {
		// Must run before any field is read; until then every field above is null.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

}
