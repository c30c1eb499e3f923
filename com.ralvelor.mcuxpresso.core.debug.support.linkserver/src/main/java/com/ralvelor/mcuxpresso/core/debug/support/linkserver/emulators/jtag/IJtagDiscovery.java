package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag;

import com.crt.utils.general.KeyValuePair;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.ConnectionDetails;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.LaunchScriptUtils;

import java.io.File;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Interface for class that implements JTAG discovery
 *
 */
public interface IJtagDiscovery {
	/**
	 * Purpose of the connection being made.
	 */
	public enum ConnectionType {
		DISCOVERY, DEBUGGING, FLASHING;
		public boolean isDiscovery() {
			return (this == DISCOVERY);
		}
		public boolean isDebugging() {
			return (this == DEBUGGING);
		}
		public boolean isFlashing() {
			return (this == FLASHING);
		}
	};
	/**
	 * Debug wire protocol in use.
	 */
	public enum WireType {
		SWD, JTAG;
		public boolean isJtag() {
			return (this == JTAG);
		}
		public boolean isSwd() {
			return (this == SWD);
		}
	};

	/**
	 * Set forced JTAG
	 * @param forceJtag
	 */
	public void setForceJtag(Boolean forceJtag);

	/**
	 * Initialize
	 *
	 * @param initConnectionType  Type of connection
	 * @param monitor
	 * @return true if initialized
	 */
	public boolean configure(int initConnectionType, IProgressMonitor monitor);

	/**
	 * Do we support JTAG discovery
	 *
	 * @return
	 */
	public boolean isEnabled();

	/**
	 * Set launch script utils
	 * @param launchScriptUtils
	 */
	public void setLaunchScriptUtils(LaunchScriptUtils launchScriptUtils);

	/**
	 * Scan the JTAG chain
	 *
	 * @param configureForFlash
	 * @param embedDebugServer
	 * @param monitor
	 */
	public void discover(boolean configureForFlash, int embedDebugServer, IProgressMonitor monitor);

	/**
	 * Variant of discover that also takes an autoscan flag, a new-connect-box flag and the
	 * connection details that changed.
	 */
	public void discover(boolean autoscan, int embedDebugServer, boolean newConnectBox, ConnectionDetails changedDetails, IProgressMonitor monitor);

	/**
	 * Connect using the given connection details
	 *
	 * @param details
	 * @param integerDebugServer
	 * @param project
	 */
	public void connect(ConnectionDetails details, int integerDebugServer, IProject project) throws Exception;

	/**
	 * Get JTAG config for current connection
	 *
	 * @return JtagConfig
	 */
	public JtagConfig getCurrentJtagConfig();

	/**
	 * Get path to config file for current connection
	 *
	 * @return Path to config file
	 */
	public File getConfigFile();

	/**
	 * Find variable
	 *
	 * @param varName  : variable name
	 * @return Variable
	 */
	public KeyValuePair findVariable(String varName);

	/**
	 * Are we using SWDCONF for multi-SWD, or SWDENTRY
	 *
	 * @return true  : SWDCONF
	 *         false : SWDENTRY
	 */
	public boolean isMultiSWDEnabled();
}
