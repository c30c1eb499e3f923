package com.ralvelor.mcuxpresso.tad.common.preferences;

import com.ralvelor.mcuxpresso.tad.common.messages.Messages;

/**
 * <p>
 * Constants declaration for TAD preference page
 * </p>
 *
 */
public interface IPreferencesConstants {

	/** Logging/console enablement preference symbol */
	static final String P_RTOS_LOGGING_ENABLEMENT = "rtosLoggingEnablement"; //$NON-NLS-1$

	/** Logging/console directory selection options symbol */
	static final String P_RTOS_LOGGING_LOCATION = "rtosLoggingLocation"; //$NON-NLS-1$

	/** Logging/console directory custom path symbol */
	static final String P_RTOS_LOGGING_LOCATION_CUSTOM_PATH = "rtosLoggingLocationCustomPath"; //$NON-NLS-1$

	/** Logging/console enablement preference label */
	static final String L_RTOS_LOGGING_ENABLEMENT = Messages.Log_EnablementDescription;

	/** Logging/console directory related label */
	static final String L_RTOS_LOGGING_LOCATION = Messages.Log_LocationDescription;

	/** Directory choice 'Omit saving' option label */
	static final String L_RTOS_LOGGING_OMIT = Messages.Log_DontSave;

	/** Directory choice 'workspace' option label */
	static final String L_RTOS_LOGGING_WORKSPACE = Messages.Log_Workspace;

	/** Directory choice 'custom level' option label */
	static final String L_RTOS_LOGGING_CUSTOM = Messages.Log_Custom;

	/** Custom directory path label */
	static final String L_RTOS_LOGGING_LOCATION_CUSTOM_PATH = Messages.Log_CustomPath;

	/** Logging/console enablement default value */
	static final boolean V_RTOS_LOGGING_ENABLEMENT_DEFAULT = true;

	/** Directory choice 'Omit saving' option value */
	static final String V_RTOS_LOGGING_OMIT = "rtosLoggingOmit";

	/** Directory choice 'workspace' option value */
	static final String V_RTOS_LOGGING_WORKSPACE = "rtosLoggingWorkspace";

	/** Directory choice 'custom level' option value */
	static final String V_RTOS_LOGGING_CUSTOM = "rtosLoggingCustom";

	/** List of possible values for choosing directory path of output files */
	static final String[][] LV_RTOS_LOGGING_LOCATION = new String[][] {
			{ L_RTOS_LOGGING_OMIT, V_RTOS_LOGGING_OMIT },
			{ L_RTOS_LOGGING_WORKSPACE, V_RTOS_LOGGING_WORKSPACE },
			{ L_RTOS_LOGGING_CUSTOM, V_RTOS_LOGGING_CUSTOM }
	};

}
