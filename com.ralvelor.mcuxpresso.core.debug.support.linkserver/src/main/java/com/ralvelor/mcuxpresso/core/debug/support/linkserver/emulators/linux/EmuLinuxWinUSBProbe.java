/*
 * LPC-Link-v1 probe over WinUSB on Linux: it supplies the DFU and runtime USB IDs, the boot image
 * and the stub wire argument, each read through the plugin preference store so that an enabled
 * generic-probe setting can replace the built-in value. Low-voltage parts are rejected before the
 * inherited suitability check.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.linux;

import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.vidpid.VidPid;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag.IJtagDiscovery;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.LowVoltagePart;

import org.eclipse.jface.preference.IPreferenceStore;

public class EmuLinuxWinUSBProbe extends AbstractLinuxCommonDFUProbe {
	
	/* Default NXP WinUSB device_descriptor */
	private static final int VID_DFU = 0x0471;
	private static final int PID_DFU = 0xDF55;	// DFU
	private static final int VID_NXP = 0x1FC9;	// NXP
	private static final int PID_WINUSB = 0x0009;// WinUSB
	
	
	private final static String STUB_PARAMETER_SWD = "-wire=winUSB"; //$NON-NLS-1$
	private final static String STUB_PARAMETER_JTAG = "-wire=winUSBjtag %s"; //$NON-NLS-1$
	private final static String LPCXPRESSO_BOOT_IMAGE = "LPCXpresso_boot";
	
	public static final String LPCXPRESSO_NAME = "LinkServer LPC-Link-v1"; //$NON-NLS-1$
	private final static String DFU_IMAGE = "LPCXpressoWIN.enc";
	
	@Override
	protected VidPid[] getBootedVidPid() {
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		int genericPID = store.getInt("genericPID"); //$NON-NLS-1$
		int genericVID = store.getInt("genericVID"); //$NON-NLS-1$
		boolean genericProbeEnabled = store.getBoolean("genericEnabled"); //$NON-NLS-1$
		
		// The generic IDs are used only with the generic probe enabled and a non-zero PID; the VID
		// is taken as stored, even when zero. Otherwise the runtime ID is 0x1FC9:0x0009.
		if(genericProbeEnabled && genericPID != 0) {
			
			return new VidPid[] {new VidPid(genericVID, genericPID)};
			
		}
		
		return new VidPid[] {new VidPid(VID_NXP, PID_WINUSB)};
	}

	@Override
	protected String getBootPicture() {
		
		return LPCXPRESSO_BOOT_IMAGE;
	}

	@Override
	protected VidPid getDfuVidPid() {	
		
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		int genericPID = store.getInt("genericPID"); //$NON-NLS-1$
		int genericVID = store.getInt("genericVID"); //$NON-NLS-1$
		boolean genericProbeEnabled = store.getBoolean("genericEnabled"); //$NON-NLS-1$
		
		// Same rule as getBootedVidPid, with 0x0471:0xDF55 as the fallback DFU-mode ID.
		if(genericProbeEnabled && genericPID != 0) {
			
			return new VidPid(genericVID, genericPID);
			
		}
		
		return new VidPid(VID_DFU, PID_DFU);
	}

	@Override
	protected String getImageName() {
		
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		String image = store.getString("genericImage"); //$NON-NLS-1$
		boolean genericProbeEnabled = store.getBoolean("genericEnabled"); //$NON-NLS-1$
		
		// An empty or missing generic image name falls back to DFU_IMAGE.
		if(genericProbeEnabled &&	image != null && !image.isEmpty()) {
			return image;
		}
		
		return DFU_IMAGE;
		
	}

	@Override
	public String getName() {
		return LPCXPRESSO_NAME;
	}

	@Override
	protected String getParameter(IJtagDiscovery.ConnectionType connectionType, IJtagDiscovery.WireType wireType) {
		String configOption = ""; //$NON-NLS-1$
		// Discovery connections get no JTAG config, so the %s is filled with an empty string; for
		// example, discovery over JTAG yields "-wire=winUSBjtag " with a trailing space.
		if(!connectionType.isDiscovery()) {
			configOption = getJtagConfigOption();
		}
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		String genericParam = store.getString("genericParameter"); //$NON-NLS-1$
		boolean genericProbeEnabled = store.getBoolean("genericEnabled"); //$NON-NLS-1$
		
		if(genericProbeEnabled && genericParam != null && !genericParam.isEmpty()) {
			
			// SWD uses the generic string as is, while JTAG passes it through String.format, so a
			// generic JTAG parameter may hold one %s for the config option.
			return wireType.isSwd() ? genericParam : String.format(genericParam, configOption);
			
		}	
		
		return wireType.isSwd() ? STUB_PARAMETER_SWD : String.format(STUB_PARAMETER_JTAG, configOption);
	}

	@Override
	public boolean isSuitableFor(String core, String vendor, String part) {

		if(LowVoltagePart.isLowVoltagePart(core, vendor, part))
			return false;
		
		return super.isSuitableFor(core, vendor, part);
	}
	
	@Override
	protected boolean matchDfuModeOnly() {
		return false;
	}

	@Override
	protected boolean matchRuntimeModeOnly() {
		return true;
	}
	
}
