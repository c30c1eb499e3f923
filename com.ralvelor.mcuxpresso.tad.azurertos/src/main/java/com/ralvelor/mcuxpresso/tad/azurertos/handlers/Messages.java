/*
 * Supplies the texts of the ThreadX trace export as public static String fields, which NLS fills
 * in the static block from messages.properties in this package, each field taking the entry whose
 * key equals its name.
 */
package com.ralvelor.mcuxpresso.tad.azurertos.handlers;

import org.eclipse.osgi.util.NLS;

/**
 * Texts of the ThreadX trace export.
 */
public class Messages extends NLS {

	/**
	 * Base name of the bundle; it must match the properties file's package path and name, or the
	 * fields get no text from it.
	 */
	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.tad.azurertos.handlers.messages"; //$NON-NLS-1$

	/**
	 * Each field's name is its bundle key, so keys and declarations change together; a field
	 * without an entry reads as a missing-message text, not null.
	 */
	public static String ThreadXTraceExport_BrowseButtonLabel;
	public static String ThreadXTraceExport_BrowseDialogFileFilter;
	public static String ThreadXTraceExport_BrowseDialogTitle;
	public static String ThreadXTraceExport_BrowseGroupName;
	public static String ThreadXTraceExport_BrowseGroupNameDescription;
	public static String ThreadXTraceExport_BuffSize;
	public static String ThreadXTraceExport_BuffStart;
	public static String ThreadXTraceExport_CannotWriteToAFolder;
	public static String ThreadXTraceExport_DialogAreaMessage_ProvideAllDetails;
	public static String ThreadXTraceExport_DialogAreaMessage_SelectFile;
	public static String ThreadXTraceExport_DialogAreaMessage_SelectedFile;
	public static String ThreadXTraceExport_DialogAreaTitle;
	public static String ThreadXTraceExport_EvaluatingExpression;
	public static String ThreadXTraceExport_ExportButtonLabel;
	public static String ThreadXTraceExport_ExpressionValueNA;
	public static String ThreadXTraceExport_FileAlreadyExists;
	public static String ThreadXTraceExport_InvalidParentFolder;
	public static String ThreadXTraceExport_InvalidPath;
	public static String ThreadXTraceExport_NoAddrOrSymbolSpecified;
	public static String ThreadXTraceExport_PathNotWritable;
	public static String ThreadXTraceExport_ReadingMemory;
	public static String ThreadXTraceExport_SymbolsGroupName;
	public static String ThreadXTraceExport_SymbolsGroupNameDescription;
	public static String ThreadXTraceExport_WindowTitle;
	public static String ThreadXTraceExport_JobName;
	public static String ThreadXTraceExport_NoDebugSession;
	public static String ThreadXTraceExport_ExportFailed;

	static {
		// This fills every field when the class first loads, so callers read the fields directly
		// with no lookup method.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
