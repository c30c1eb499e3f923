/*
 * LinkServer probe that takes its USB IDs, boot image, stub argument and boot decision from an
 * IRedlinkData, while naming, discovery and connection handling stay with the inherited handler.
 * The probe name comes from the data only when it also implements IRedlinkData2.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.linux;

import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.ICompositeEmulator;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.vidpid.VidPid;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag.IJtagDiscovery;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.IRedlinkData;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.IRedlinkData2;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.RedlinkDataFactory;

/**
 * Emulator wrapper for the LinkServer emulator.
 */
public class LinuxEmuRedlinkServer extends AbstractLinuxServerProbe implements ICompositeEmulator {


	/**
	 * Assigned only after AbstractLinuxServerProbe has built its handler, so any call made on this
	 * from the handler constructor sees redlink as null.
	 */
	protected IRedlinkData redlink = new RedlinkDataFactory().getRedlinkData();
		
	@Override
	public String getParameter(IJtagDiscovery.ConnectionType connectionType, IJtagDiscovery.WireType wireType) {
		return redlink.getParameter(connectionType, wireType);
	}

	@Override
	public VidPid[] getBootedVidPid() {
		return redlink.getBootedVidPid();
	}
	
	@Override
	public String getBootPicture() {
		return redlink.getBootPicture();
	}
	
	@Override
	public VidPid getDfuVidPid() {
		return redlink.getDfuVidPid();
	}
	
	@Override
	public String getImageName() {
		return redlink.getImageName();
	}
	
	@Override
	public boolean shouldBeBooted() {
		return redlink.shouldBeBooted();
	}
	
	@Override
	public String getProbeName() {
		if(redlink instanceof IRedlinkData2) {
			
			return ((IRedlinkData2)redlink).getProbeName();
			
		}	
		// Data lacking IRedlinkData2 falls back to the inherited probe name.
		return super.getProbeName();
	}
	

}
