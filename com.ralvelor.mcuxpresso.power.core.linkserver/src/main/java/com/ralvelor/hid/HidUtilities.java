/*
 * Locates the USB HID power probe through the hidapi manager and opens it. The method goes through
 * the attached devices, opens the first one whose vendor and product ids match the constants, and
 * returns null in every other case. An IOException is logged through Reporter, while a missing
 * native library is passed over without a message.
 */
package com.ralvelor.hid;

import com.codeminders.hidapi.HIDDevice;
import com.codeminders.hidapi.HIDDeviceInfo;
import com.codeminders.hidapi.HIDManager;
import com.crt.utils.general.Reporter;

import java.io.IOException;

/**
 * Finds and opens the HID power probe through hidapi.
 */
public class HidUtilities {

	/** USB vendor id of the probe */
	public static final int PROBE_VENDOR_ID = 0x1FC9;
	/** USB product id of the probe */
	public static final int PROBE_PRODUCT_ID = 0x0090;

	/**
	 * Opens the first attached HID device with the probe's vendor and product ids.
	 *
	 * @return the opened device, or null when none is attached or HID access is not available
	 */
	public static HIDDevice getFirstVoltageProbe() {
		try {
			HIDDeviceInfo[] devices = HIDManager.getInstance().listDevices();
			// listDevices may give null instead of an empty array, and that is handled as if no
			// probe were attached.
			if (devices == null) {
				return null;
			}
			for (HIDDeviceInfo info : devices) {
				if (info.getVendor_id() == PROBE_VENDOR_ID && info.getProduct_id() == PROBE_PRODUCT_ID) {
					// Only the first matching device is opened, even when several probes are
					// plugged in.
					return info.open();
				}
			}
		} catch (IOException e) {
			Reporter.log("com.ralvelor.mcuxpresso.power.core.linkserver", "Unable to open the HID power probe", e); //$NON-NLS-1$ //$NON-NLS-2$
		} catch (UnsatisfiedLinkError e) {
			// the native library did not load: Activator.start() has reported it
		}
		// Reached when nothing matches, or after either error has been handled.
		return null;
	}
}
