/*
 * DFU-bootable Linux probe whose name, stub arguments, USB IDs, boot image and boot decision all
 * come from one IRedlinkData obtained from RedlinkDataFactory, while device listing stays with the
 * lsusb-based parent.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.linux;

import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.CommonEmuOptions;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.vidpid.VidPid;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag.IJtagDiscovery;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.IRedlinkData;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.RedlinkDataFactory;

public class LinuxEmuRedlink extends AbstractLinuxCommonDFUProbe {
	
	/**
	 * Each instance asks the factory separately; being a field initializer, it is set only after
	 * the superclass constructors have run.
	 */
	protected IRedlinkData redlink = new RedlinkDataFactory().getRedlinkData();
	
	@Override
	public String getName() {
		return redlink.getName();
	}

	@Override
	public String getParameter(IJtagDiscovery.ConnectionType connectionType, IJtagDiscovery.WireType wireType) {
		return redlink.getParameter(connectionType, wireType);
	}

	@Override
	public String getStubExeName() {
		return redlink.getStubExeName();
	}

	@Override
	public boolean isSuitableFor(String core, String vendor, String part) {
		return redlink.isSuitableFor(core, vendor, part);
	}

	@Override
	protected VidPid[] getBootedVidPid() {
		return redlink.getBootedVidPid();
	}

	@Override
	protected String getBootPicture() {
		return redlink.getBootPicture();
	}

	@Override
	protected VidPid getDfuVidPid() {
		return redlink.getDfuVidPid();
	}

	@Override
	protected String getImageName() {
		return redlink.getImageName();
	}

	@Override
	public String[] getStubDebugOptions() {
		// The data's debug options are passed through CommonEmuOptions.getStubOptions rather than
		// returned directly.
		return CommonEmuOptions.getStubOptions(redlink.getStubDebugOptions());
	}
	
	@Override
	public boolean shouldBeBooted() {
		return redlink.shouldBeBooted();
	}
}
