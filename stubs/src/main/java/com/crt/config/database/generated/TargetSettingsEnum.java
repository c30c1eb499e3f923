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
	MISC_OPTIONS("com.crt.ctarget.miscOptions"), //$NON-NLS-1$
	BOOTROM_STALL("com.crt.ctarget.bootromStall"); //$NON-NLS-1$

	private final String value;

	TargetSettingsEnum(String value) {
		this.value = value;
	}

	/** @return the launch configuration attribute name */
	public String value() {
		return value;
	}
}
