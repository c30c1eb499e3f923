/*
 * Stand-in for the IDE core's com.crt.config.target.TargetElement (not served by any registry): names of the target variables of a launch.
 */
package com.crt.config.target;

/**
 * Names of the target variables of a launch configuration.
 */
public class TargetElement {

	public static final String sP_SCRIPT_TYPE_INIT = "initScript"; //$NON-NLS-1$
	public static final String sP_SCRIPT_TYPE_RUN = "runScript"; //$NON-NLS-1$
	public static final String VAR_INTERNAL_CONNECT_SCRIPT = "internal.connect.script"; //$NON-NLS-1$
	public static final String VAR_INTERNAL_CORE_INDEX = "internal.core.index"; //$NON-NLS-1$
	public static final String VAR_ADDITIONAL_OPTIONS = "misc.options"; //$NON-NLS-1$
	public static final String VAR_CRT_DEBUG_RESERVED = "crt.debug.reserved"; //$NON-NLS-1$
	public static final String VAR_DEBUG_LEVEL = "debug.level"; //$NON-NLS-1$
	public static final String VAR_FLASH_DRIVER_RESET = "flash.driver.reset"; //$NON-NLS-1$
	public static final String VAR_HAS_SWO = "has.swo"; //$NON-NLS-1$
	public static final String VAR_INTERNAL_BOOTROMSTALL = "bootrom.stall"; //$NON-NLS-1$
	public static final String VAR_INTERNAL_CACHE = "internal.cache"; //$NON-NLS-1$
	public static final String VAR_INTERNAL_DEBUG_INTERFACE = "internal.debug.interface"; //$NON-NLS-1$
	public static final String VAR_INTERNAL_ERASE_SCRIPT = "internal.erase.script"; //$NON-NLS-1$
	public static final String VAR_INTERNAL_MULTI_SWD = "internal.multi.swd"; //$NON-NLS-1$
	public static final String VAR_INTERNAL_PRE_LAUNCH_COMMAND = "internal.prelaunch.command"; //$NON-NLS-1$
	public static final String VAR_INTERNAL_RESET_HANDLING = "internal.reset.handling"; //$NON-NLS-1$
	public static final String VAR_INTERNAL_RESET_SCRIPT = "internal.reset.script"; //$NON-NLS-1$
	public static final String VAR_INTERNAL_SEMIHOST = "internal.semihost"; //$NON-NLS-1$
	public static final String VAR_INTERNAL_WIRESPEED = "internal.wirespeed"; //$NON-NLS-1$
	public static final String VAR_ISP_CONTROL = "isp.control"; //$NON-NLS-1$
	public static final String VAR_LOAD_IMAGE = "load.image"; //$NON-NLS-1$
	public static final String VAR_REDLINK_DISABLE_PRECONNECTSCRIPT = "redlink.disable.preconnectscript"; //$NON-NLS-1$
	public static final String VAR_REDLINK_ENABLE_FLASHHASHING = "redlink.enable.flashhashing"; //$NON-NLS-1$
	public static final String VAR_VECTOR_CATCH = "vector.catch"; //$NON-NLS-1$
	public static final String VAR_WIRETYPE = "internal.wiretype"; //$NON-NLS-1$
}
