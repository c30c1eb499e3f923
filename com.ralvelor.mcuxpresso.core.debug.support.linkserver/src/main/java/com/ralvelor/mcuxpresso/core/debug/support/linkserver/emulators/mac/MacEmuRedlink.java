/*
 * A Mac DFU probe whose name, stub settings, suitability and USB boot details all come from one
 * IRedlinkData object. That object is obtained from RedlinkDataFactory when the probe is
 * constructed. The probe adds no logic of its own apart from passing the stub debug options
 * through CommonEmuOptions.getStubOptions.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.mac;

import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.CommonEmuOptions;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.vidpid.VidPid;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag.IJtagDiscovery;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.IRedlinkData;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.RedlinkDataFactory;

/**
 * Mac probe that delegates its settings to the Redlink data.
 */
public class MacEmuRedlink extends AbstractMacCommonDFUProbe {

	/**
	 * Protected and non-final, so subclasses can read or replace it. The factory is called once
	 * for each probe instance, at construction.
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
	public boolean isSuitableFor(final String core, final String vendor, final String part) {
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
		// This is the only method that post-processes the Redlink value; every other method
		// returns it unchanged.
		return CommonEmuOptions.getStubOptions(redlink.getStubDebugOptions());
	}

	@Override
	public boolean shouldBeBooted() {
		return redlink.shouldBeBooted();
	}

}
