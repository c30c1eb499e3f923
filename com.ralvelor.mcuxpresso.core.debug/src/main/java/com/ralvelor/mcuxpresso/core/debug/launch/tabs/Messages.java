/*
 * Holds the localized UI strings for the debug launch configuration tabs. They are filled once,
 * when the class loads, by NLS.initializeMessages, which matches each public static String field
 * to the bundle key with the same name. Callers read the fields directly.
 */
package com.ralvelor.mcuxpresso.core.debug.launch.tabs;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS 
{
	/**
	 * Base name of the messages properties file in this package; if the package or file is renamed
	 * without changing this string, the fields lose their text.
	 */
	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.core.debug.launch.tabs.messages"; //$NON-NLS-1$
	/**
	 * Each field name must equal a bundle key, so renaming a field also requires renaming its key.
	 */
	public static String CommonDebugger_TabName;
	public static String CommonStartup_RequestHWBP;
	public static String CommonStartupTab_RequestHWBPTooltip;
	public static String CommonStartupTab_TabName;
	public static String OtherSymbolsTab_TabName;
	public static String OtherSymbolsTab_TextAddressEmpty, OtherSymbolsTab_AddSections, OtherSymbolsTab_LoadSymbolsLbl;
	public static String OtherSymbolsTab_Workspace, OtherSymbolsTab_SelectImage, OtherSymbolsTab_FileSystem, OtherSymbolsTab_RadioNone;
	public static String OtherSymbolsTab_RadioNoneTooltip;
	public static String OtherSymbolsTab_Offset, OtherSymbolsTab_OffsetTooltip, OtherSymbolsTab_LoadAddressTooltip;
	public static String OtherSymbolsTab_RemoveSections;
	public static String OtherSymbolsTab_SelectWorkspace;
	public static String OtherSymbolsTab_ErrorRestoreSettings, OtherSymbolsTab_Error;
	
	/**
	 * Fields declared together in one statement are still bound one by one, by name.
	 */
	public static String SymbolsAndImagesTab_TabName,
		SymbolsAndImagesTab_ElfComboSelection,
		SymbolsAndImagesTab_BinComboSelection,
		SymbolsAndImagesTab_HexComboSelection;
	public static String SymbolsAndImagesTab_LoadImageCheck,
		SymbolsAndImagesTab_FormatComboLabel,
		SymbolsAndImagesTab_LoadFileLabel,
		SymbolsAndImagesTab_LoadOffsetLabelText,
		SymbolsAndImagesTab_LoadOffsetTooltip,
		SymbolsAndImagesTab_LoadSymbolsCheck,
		SymbolsAndImagesTab_SymbolsTextAddressCheck,
		SymbolsAndImagesTab_SymbolsTextAddressTooltip;
	

	static {
		// initializing resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class is never instantiated, since every value it holds is static.
	 */
	private Messages() {}
}
