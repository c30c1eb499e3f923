/*
 * Contract for one kind of debug probe. An implementation is handed the TargetDiscovery and a stub
 * base name through initialize, can be switched on or off, and answers whether it suits a given
 * core, vendor and part. It reports the stub executable, its parameter for a connection and wire
 * type, its debug options and a JTAG discovery. It checks the result of a connection in
 * postConnect.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators;

import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag.IJtagDiscovery;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;

/**
 * A kind of debug probe: boots it when needed and discovers the probes of its kind.
 */
public interface IEmuProbeHandler {

	/**
	 * Boots the probes of this kind.
	 * 
	 * @return true when the probes are ready
	 */
	boolean bootProbe(IProgressMonitor monitor) throws Exception;

	/**
	 * @return the probes of this kind that are connected, or null when this kind is only booted
	 */
	IEmus[] discoverEmulators(IProgressMonitor monitor);

	void initialize(TargetDiscovery targetDiscovery, String stubBasename);

	boolean isEnabled();

	void setEnabled(boolean enable);

	boolean isSuitableFor(String core, String vendor, String part);

	boolean requiresBoot();

	void setOption(String option);

	boolean supportsSwv();

	String getName();

	String getStubExeName();

	String getStubParameter(IJtagDiscovery.ConnectionType connectionType, IJtagDiscovery.WireType wireType);

	String[] getStubDebugOptions();

	IStatus postConnect(ConnectionDetails details);

	void close();

	IJtagDiscovery getJtagDiscovery();

	/**
	 * @return true when the serial number of the probe stays the same across connections
	 */
	default boolean getUniquePersistentSerialNumber() {
		// Implementations that do not override this report no persistent serial number.
		return false;
	}
}
