/*
 * String constants for template generation: option names, the entries a template folder may hold
 * and still count as empty, and the key under which TemplateEngine places the caller's global
 * option map in the data model.
 */
package com.ralvelor.mcuxpresso.core.datamodels.template;

public interface ITemplateConstants {
	/**
	 * Each constant below is a plain string key; nothing in this interface ties a key to a value
	 * type, so callers filling the global map must agree on what each one holds.
	 */
	public static final String GLOBAL_PROJECT_CPP_NATURE = "project_cpp_nature"; //$NON-NLS-1$
	public static final String GLOBAL_PROJECT_NAME = "project_name"; //$NON-NLS-1$ 
	public static final String GLOBAL_OPT_DEBUG_CONSOLE = "debug_console_enabled"; //$NON-NLS-1$
	public static final String GLOBAL_OPT_SG_LOCATION = "SG_LOCATION"; //$NON-NLS-1$
	public static final String GLOBAL_OPT_SEMIHOST = "semihost_enabled"; //$NON-NLS-1$
	public static final String GLOBAL_OPT_BOARD_PERIPHERALS = "board_peripherals"; //$NON-NLS-1$ 
	public static final String GLOBAL_OPT_BOARD = "board_enabled"; //$NON-NLS-1$ 
	public static final String GLOBAL_OPT_EMPTY = "board_empty"; //$NON-NLS-1$ 
	public static final String GLOBAL_OPT_ITM = "itm_redirect"; //$NON-NLS-1$ 
	public static final String GLOBAL_OPT_BOARD_NAME = "board_name"; //$NON-NLS-1$ 
	public static final String GLOBAL_OPT_DEVICE = "device"; //$NON-NLS-1$ 
	public static final String GLOBAL_OPT_CMSIS = "cmsis_enabled"; //$NON-NLS-1$ 
	public static final String GLOBAL_OPT_UTILS = "utils_enabled"; //$NON-NLS-1$ 
	public static final String GLOBAL_OPT_LIB = "lib_project"; //$NON-NLS-1$
	public static final String GLOBAL_OPT_HF_HANDLER = "hardfault_enabled"; //$NON-NLS-1$
	public static final String GLOBAL_OPT_MTB_SIZE = "mtb_size";
	public static final String GLOBAL_OPT_MTB = "mtb_enabled";
	public static final String GLOBAL_OPT_EXAMPLE = "project_example"; //$NON-NLS-1$
	public static final String GLOBAL_OPT_DEFINES = "defines"; //$NON-NLS-1$
	public static final String GLOBAL_OPT_COMPONENTS = "components"; //$NON-NLS-1$
	public static final String GLOBAL_OPT_SOURCE_FOLDER = "source_folder"; //$NON-NLS-1$
	public static final String GLOBAL_OPT_IS_MASTER = "is_master"; //$NON-NLS-1$
	public static final String GLOBAL_OPT_IS_MULTICORE = "is_multicore"; //$NON-NLS-1$
	public static final String GLOBAL_OPT_SOURCE_FOLDERS = "components_source"; //$NON-NLS-1$
	public static final String GLOBAL_OPT_YEAR = "year"; //$NON-NLS-1$
	public static final String GLOBAL_OPT_CORE_TYPE = "core_type";
	public static final String GLOBAL_OPT_VERSION_MAJOR  = "sdk_version_major";
	public static final String GLOBAL_OPT_VERSION_MINOR  = "sdk_version_minor";
	/**
	 * isFolderEmpty drops these names before counting a folder's entries, so a folder holding only
	 * .svn counts as empty and buildAllFromTemplate returns without running fmpp.
	 */
	public static final String[] FILES_TO_EXLUDE = new String[]{".svn"}; //$NON-NLS-1$
	/**
	 * buildAllFromTemplate stores the caller's global map in the root data model under this name,
	 * so templates read every option through it.
	 */
	public static final String KEY_DOM_GLOBAL = "global"; //$NON-NLS-1$
}
