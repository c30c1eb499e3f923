/*
 * Combines the server-handler probe with Redlink data. The USB boot identities, image, boot
 * picture, stub parameter and boot decision come from an IRedlinkData. The name, discovery and the
 * other operations still go through the server handler.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.mac;

import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.ICompositeEmulator;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.vidpid.VidPid;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag.IJtagDiscovery;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.IRedlinkData;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.IRedlinkData2;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.RedlinkDataFactory;

/**
 * Redlink probe on Mac that is driven through a server emulator handler.
 */
public class MacEmuRedlinkServer extends AbstractMacServerProbe implements ICompositeEmulator {
	/**
	 * Superclass field initializers run first, so this field is still null while
	 * initRedlinkServerEmuHandler builds the handler.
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
		// Only Redlink data that also implements IRedlinkData2 supplies a probe name. Otherwise
		// the inherited name is used.
		if (redlink instanceof IRedlinkData2) {
			return ((IRedlinkData2) redlink).getProbeName();
		}
		return super.getProbeName();
	}

}
