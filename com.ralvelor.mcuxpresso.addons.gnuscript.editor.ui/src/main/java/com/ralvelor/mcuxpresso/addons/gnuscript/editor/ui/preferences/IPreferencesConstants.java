/*
 * Preference keys for the three parser-disable flags, plus the plug-in id that names the
 * instance-scope node every store in this package opens.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.ui.preferences;

/**
 * 
 * Constants needed for preferences
 *
 */
public interface IPreferencesConstants {
	
	public static final String P_MAP_PARSER_DISABLE="mapParserDisable"; //$NON-NLS-1$
	
	public static final String P_GNU_LINKER_PARSER_DISABLE="gnuLinkerParserDisable"; //$NON-NLS-1$
	
	public static final String P_LINKER_SCRIPT_TEMPLATE_PARSER_DISABLE="linkerScriptTemplateParserDisable"; //$NON-NLS-1$
	
	public static final String PLUGIN_ID="com.ralvelor.mcuxpresso.addons.gnuscript.editor.ui"; //$NON-NLS-1$
	
}
