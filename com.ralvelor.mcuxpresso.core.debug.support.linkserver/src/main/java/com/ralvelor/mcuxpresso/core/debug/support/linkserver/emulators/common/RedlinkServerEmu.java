/*
 * Adapts one discovered probe to the IEmus interface by delegating to a handler that several emus
 * share. The handler keeps a single current probe status. Before each delegated call, the emu
 * pushes its own status into the handler, so the handler's index, name and serial lookups refer to
 * this probe. Capability queries read the emu's own status directly, and the DAP information is
 * fixed at construction.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common;

import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.CommonEmuOptions;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.ConnectionDetails;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.IEmus;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag.IJtagDiscovery;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.client.RedlinkProbeStatus;

import org.eclipse.core.runtime.IStatus;

public class RedlinkServerEmu implements IEmus {
	public final static String REDLINK_SERVER_NAME = "Redlink Server";
	public final static String REDLINK_SERVER_EXE = "crt_emu_cm_redlink"; //$NON-NLS-1$

	/**
	 * Shared with every emu the same handler discovered; its probe status changes whenever any of
	 * them makes a call.
	 */
	private final RedlinkServerEmuHandler fParent;
	/**
	 * This emu's own status snapshot, taken during discovery.
	 */
	private final RedlinkProbeStatus fProbeStatus;
	private final DapInfo dapInfo;

	public RedlinkServerEmu(RedlinkServerEmuHandler parent, RedlinkProbeStatus probeStatus) {
		// Emus created this way report EMPTY_INFO from getDapInfo rather than null.
		this(parent, probeStatus, DapInfo.EMPTY_INFO);
	}

	public RedlinkServerEmu(RedlinkServerEmuHandler parent, RedlinkProbeStatus probeStatus, DapInfo dapInfo) {
		this.fParent = parent;
		this.fProbeStatus = probeStatus;
		this.dapInfo = dapInfo;
	}

	/**
	 * Ensure the probe status of the parent emu handler is up-to-date.
	 */
	private void setProbeStatus() {
		fParent.setProbeStatus(fProbeStatus);
	}
	
	public String getStubParameter(IJtagDiscovery.ConnectionType connectionType, IJtagDiscovery.WireType wireType) {
		// Must run before each delegated call; otherwise the handler would use the probe status
		// left by whichever emu called it last.
		setProbeStatus();
		return fParent.getStubParameter(connectionType, wireType);
	}

	public String getEmulatorName() {
		setProbeStatus();
		return fParent.getName();
	}

	public String[] getStubDebugOptions() {
		setProbeStatus();
		return CommonEmuOptions.getStubOptions(fParent.getStubDebugOptions());
	}
	
	public String getStubExeName() {
		setProbeStatus();
		return fParent.getStubExeName();
	}

	public boolean isConnected() {
		// Answers true without querying the probe or the server.
		return true;
	}

	public IStatus postConnect(ConnectionDetails details) {
		setProbeStatus();
		// The connection is always closed again; the post-connect status is returned to the caller.
		IStatus connect = fParent.postConnect(details);
		close();
		return connect;
	}

	public void close() {
		setProbeStatus();
		fParent.close();
	}

	public IJtagDiscovery getJtagDiscovery() {
		setProbeStatus();
		return fParent.getJtagDiscovery();
	}

	public int getIndex() {
		setProbeStatus();
		return fParent.getIndex();
	}

	public String getManufacturer() {
		setProbeStatus();
		return fParent.getManufacturer();
	}

	public String getName() {
		setProbeStatus();
		// Returns the probe's description from the status, whereas getEmulatorName returns the
		// handler's server name.
		return fParent.getDescription();
	}

	public String getShortname() {
		setProbeStatus();
		return fParent.getShortname();
	}

	private final static String EMULATOR_OPTION_PATTERN = "-e[0-9]+"; //$NON-NLS-1$

	public String postProcessCommandLine(boolean isDebug, String commandLine) {
		// Removes only the first "-e" followed by digits, so "-e0 -x" becomes " -x".
		commandLine = commandLine.replaceFirst(EMULATOR_OPTION_PATTERN, ""); //$NON-NLS-1$
		// Case-insensitive; the character class accepts whitespace, '|' or '=' after "reset". For
		// example "--reset=Default" and "-reset DEFAULT" are removed, while "-reset=system" stays.
		commandLine = commandLine.replaceAll("(?i)[-]?-reset[\\s|=](DEFAULT|Default|default)", ""); // remove -reset option if set to DEFAULT
		return commandLine;
	}

	public void shutdown() {
		setProbeStatus();
		fParent.shutdown();
	}

	public String getUniqueSerialNumber() {
		setProbeStatus();
		// The handler checks the status just set: an MCU-Link style probe, or LPC-Link2 firmware
		// of version 5.147 or later, counts as unique. Any other probe yields an empty string.
		if (fParent.getUniquePersistentSerialNumber()) {
			return fParent.getShortname();
		}
		return ""; // No unique serial number
	}

	@Override
	public Boolean supportsTrace() {
		// A null result means unknown; for isMCULink probes, trace support follows SWD support.
		if (fProbeStatus.isMCULink()) {
			return supportsDebug();
		} else {
			return null;
		}
	}

	@Override
	public Boolean supportsDebug() {
		return fProbeStatus.hasSWD();
	}

	@Override
	public Boolean supportsAnalog() {
		if (fProbeStatus.isLPCLink2()) {
			return true;
		} else if (fProbeStatus.isMCULink()) {
			return fProbeStatus.canCollectAnalogData();
		} else {
			// Unknown for other probes
			return null;
		}
	}

	@Override
	public DapInfo getDapInfo() {
		return dapInfo;
	}
}
