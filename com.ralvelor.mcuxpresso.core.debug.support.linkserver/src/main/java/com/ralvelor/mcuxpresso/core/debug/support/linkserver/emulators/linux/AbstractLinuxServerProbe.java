/*
 * Probe base that keeps the inherited DFU boot path but hands naming, discovery, stub options,
 * enable state, connection follow-up and cleanup to one handler built per instance. Booting runs
 * the DFU step first when the DFU layer needs it, then the handler's own boot; requiresBoot
 * reports true if either layer does. Subclasses choose the handler by overriding
 * initRedlinkServerEmuHandler.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.linux;

import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.ConnectionDetails;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.IEmus;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.TargetDiscovery;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.RedlinkServerEmuHandler;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag.IJtagDiscovery;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;

/**
 * Server probe that delegates to a RedlinkServerEmuHandler.
 */
public abstract class AbstractLinuxServerProbe extends AbstractLinuxCommonDFUProbe {
	/**
	 * Called from the field initializer below, so it runs before any subclass fields are assigned;
	 * an override must not depend on them.
	 */
	protected RedlinkServerEmuHandler initRedlinkServerEmuHandler() {
		return new RedlinkServerEmuHandler(this);
	}
	private final RedlinkServerEmuHandler emuHandler = initRedlinkServerEmuHandler();	
	
	@Override
	public boolean bootProbe(IProgressMonitor monitor) throws Exception {
		// super.requiresBoot() asks only the DFU layer, not the combined check further down, so a
		// handler that needs booting does not by itself trigger a DFU image load; a skipped DFU
		// step counts as success.
		boolean booted = super.requiresBoot() ? super.bootProbe(monitor) : true;
		// The handler boots only after a successful or unneeded DFU step; a false DFU result is
		// returned without calling it.
		if(booted) {
			booted = this.emuHandler.bootProbe(monitor);
		}
		return booted;
	}
	public IEmus[] discoverEmulators(IProgressMonitor monitor) {
		return this.emuHandler.discoverEmulators(monitor);
	}
	public String getStubParameter(IJtagDiscovery.ConnectionType connectionType,	IJtagDiscovery.WireType wireType) {
		return this.emuHandler.getStubParameter(connectionType, wireType);
	}
	@Override
	public String getName() {
		return this.emuHandler.getName();
	}
	public String[] getStubDebugOptions() {
		return this.emuHandler.getStubDebugOptions();
	}
	public String getStubExeName() {
		return this.emuHandler.getStubExeName();
	}
	@Override
	public void initialize(TargetDiscovery targetDiscovery, String stubBasename) {
		this.emuHandler.initialize(targetDiscovery, stubBasename);
	}
	@Override
	public boolean isEnabled() {
		return this.emuHandler.isEnabled();
	}
	@Override
	public boolean isSuitableFor(String core, String vendor, String part) {
		return this.emuHandler.isSuitableFor(core, vendor, part);
	}
	@Override
	public boolean requiresBoot() {
		if( super.requiresBoot() || this.emuHandler.requiresBoot() )
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	@Override
	public void setEnabled(boolean enable) {
		this.emuHandler.setEnabled(enable);
	}
	public void setOption(String option) {
		this.emuHandler.setOption(option);
	}
	public boolean supportsSwv() {
		return this.emuHandler.supportsSwv();
	}
	
	
	@Override
	public IStatus postConnect(ConnectionDetails connectionDetails) {
		return this.emuHandler.postConnect(connectionDetails);
	}
	@Override
	public void close() {
		this.emuHandler.close();
	}
	public IJtagDiscovery getJtagDiscovery() {
		return this.emuHandler.getJtagDiscovery();
	}
}
