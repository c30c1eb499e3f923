/*
 * Puts a server emulator handler in front of the Mac DFU probe. The handler is built once per
 * instance by an overridable factory method, and almost every public operation is forwarded to it.
 * Booting first runs the DFU boot from the superclass, but only when the superclass asks for one,
 * and then runs the handler's own boot.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.mac;

import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.ConnectionDetails;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.IEmus;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.TargetDiscovery;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.RedlinkServerEmuHandler;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag.IJtagDiscovery;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;

public abstract class AbstractMacServerProbe extends AbstractMacCommonDFUProbe {

	/**
	 * This field initializer calls the overridable initRedlinkServerEmuHandler during
	 * construction. A subclass override therefore runs before that subclass's own field
	 * initializers and sees those fields unset.
	 */
	private final RedlinkServerEmuHandler emuHandler = initRedlinkServerEmuHandler(); 

	protected RedlinkServerEmuHandler initRedlinkServerEmuHandler() { return new RedlinkServerEmuHandler(this);} 

	@Override
	public boolean bootProbe(final IProgressMonitor monitor) throws Exception {
		// When the superclass needs no boot, booted starts as true and the handler boot alone
		// decides the result. A false from the superclass DFU boot skips the handler boot
		// entirely.
		boolean booted = super.requiresBoot() ? super.bootProbe(monitor) : true;
		if (booted) {
			booted = emuHandler.bootProbe(monitor);
		}
		return booted;
	}

	@Override
	public IEmus[] discoverEmulators(final IProgressMonitor monitor) {
		return emuHandler.discoverEmulators(monitor);
	}

	@Override
	public String getStubParameter(final IJtagDiscovery.ConnectionType connectionType, final IJtagDiscovery.WireType wireType) {
		return emuHandler.getStubParameter(connectionType, wireType);
	}

	@Override
	public String getName() {
		return emuHandler.getName();
	}

	@Override
	public String[] getStubDebugOptions() {
		return emuHandler.getStubDebugOptions();
	}

	@Override
	public String getStubExeName() {
		return emuHandler.getStubExeName();
	}

	@Override
	public void initialize(final TargetDiscovery targetDiscovery, final String stubBasename) {
		emuHandler.initialize(targetDiscovery, stubBasename);
	}

	@Override
	public boolean isEnabled() {
		return emuHandler.isEnabled();
	}

	@Override
	public boolean isSuitableFor(final String core, final String vendor, final String part) {
		return emuHandler.isSuitableFor(core, vendor, part);
	}

	@Override
	public boolean requiresBoot() {
		// Returns true when either the superclass or the handler needs a boot, and false only when
		// neither does.
		if (!(super.requiresBoot() || emuHandler.requiresBoot())) {
			return false;
		}
		return true;
	}

	@Override
	public void setEnabled(final boolean enable) {
		emuHandler.setEnabled(enable);
	}

	@Override
	public void setOption(final String option) {
		emuHandler.setOption(option);
	}

	@Override
	public boolean supportsSwv() {
		return emuHandler.supportsSwv();
	}

	@Override
	public IStatus postConnect(final ConnectionDetails details) {
		return emuHandler.postConnect(details);
	}

	@Override
	public void close() {
		emuHandler.close();
	}

	@Override
	public IJtagDiscovery getJtagDiscovery() {
		return emuHandler.getJtagDiscovery();
	}

}
