package com.ralvelor.mcuxpresso.addons.gnuscript.editor.ui;

import org.eclipse.osgi.util.NLS;

/**
 * NLS fills each public static String field from the property with the same key when the class is
 * loaded. Renaming a field without renaming its key leaves the field without its text.
 */
public class Messages extends NLS {
	/**
	 * Base name of the messages properties file in this package.
	 */
	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.addons.gnuscript.editor.ui.messages"; //$NON-NLS-1$

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Never instantiated; all messages are read through the static fields.
	 */
	private Messages() {
		super();
	}

	/**
	 * Generic text for Message box
	 */
	public static String Editor_Info_Message_Box;

	/**
	 * Editors parent page - first TAB to set the common preferences
	 */
	public static String EditorsParentPreferencePage_Preference_Page_Main_Message;

	/**
	 * open linker script command - unable to find source file
	 */
	public static String CommandsHandler_Source_Not_Found;

	/**
	 * Linker script - error text when unable to open hyperlink
	 */
	public static String GNULinkerIncludeHyperlink_File_Not_Found;

	/**
	 * Linker script - tooltip with entry info
	 */
	public static String GNULinkerScriptTextHover_Tooltip_Entry;

	/**
	 * Linker script - tooltip with include info
	 */
	public static String GNULinkerScriptTextHover_Tooltip_Include;

	/**
	 * Default text on Preference Page for enablement of all awerness handle
	 */
	public static String EditorAwarenessEnablement;
	/**
	 * Default text on Preference Page for disablement of GNU Script linker
	 * awareness
	 */
	public static String GnuLinkerScriptDisable;
	/**
	 * Default text on Preference Page for disablement of linker template awareness
	 */
	public static String LinkerScriptTemplateDisable;
	/**
	 * Default text on Preference Page for disablement of map file editor awareness
	 */
	public static String MapFileDisable;
}
