/*
 * Stand-in for CDT's org.eclipse.cdt.debug.gdbjtag.core.jtagdevice.GDBJtagDeviceContribution (CDT
 * is not served by any registry): one JTAG device contributed to the extension point
 * org.eclipse.cdt.debug.gdbjtag.core.JTagDevice. Only the members the project calls.
 */
package org.eclipse.cdt.debug.gdbjtag.core.jtagdevice;

/**
 * A contributed JTAG device: its id, shown name and implementing class name.
 */
public class GDBJtagDeviceContribution {

	private final String deviceId;
	private final String deviceName;
	private final String deviceClassName;

	public GDBJtagDeviceContribution(String deviceId, String deviceName, String deviceClassName) {
		this.deviceId = deviceId;
		this.deviceName = deviceName;
		this.deviceClassName = deviceClassName;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public String getDeviceClassName() {
		return deviceClassName;
	}
}
