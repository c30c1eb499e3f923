/*
 * Stand-in for the IDE core's com.crt.config.database.generated.TargetSettingsEnum (not served by any registry): launch configuration attributes of the target settings.
 */
package com.crt.config.database.generated;

/**
 * Launch configuration attributes of the target settings.
 */
public enum TargetSettingsEnum {

	ATTACH("com.crt.ctarget.attach"), //$NON-NLS-1$
	INTERNAL_ATTACH_SLAVE("com.crt.ctarget.internal.attachSlave"), //$NON-NLS-1$
	MISC_OPTIONS("misc.options"), //$NON-NLS-1$
	GDBSERVER_START("gdbserver.start"), //$NON-NLS-1$
	GDBSERVER_HOST("gdbserver.host"), //$NON-NLS-1$
	GDBSERVER_PORT("gdbserver.port"), //$NON-NLS-1$
	ISP_CONTROL("isp.control"), //$NON-NLS-1$
	BOOT_CONFIG_ENABLE("boot.config.enable"), //$NON-NLS-1$
	BOOT_CONFIGURATION_CONTROL("boot.config.control"), //$NON-NLS-1$
	INTERNAL_CONNECT_SCRIPT("internal.connect.script"), //$NON-NLS-1$
	INTERNAL_RESET_SCRIPT("internal.reset.script"), //$NON-NLS-1$
	MEM_ACCESS("mem.access"), //$NON-NLS-1$
	REDLINK_DISABLE_PRECONNECT_SCRIPT("redlink.disable.preconnectscript"), //$NON-NLS-1$
	REDLINK_ENABLE_FLASHHASHING("redlink.enable.flashhashing"), //$NON-NLS-1$
	REDLINK_ENABLE_RANGESTEPPING("redlink.enable.rangestepping"), //$NON-NLS-1$
	BOOTROM_STALL("bootrom.stall"); //$NON-NLS-1$

	private final String value;

	TargetSettingsEnum(String value) {
		this.value = value;
	}

	/** @return the launch configuration attribute name */
	public String value() {
		return value;
	}
}
