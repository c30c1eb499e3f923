/*
 * Stand-in for the IDE core's com.crt.config.database.partssupport.AbstractDbgCfg (not served by any registry): a debug configuration of a part.
 */
package com.crt.config.database.partssupport;

import java.util.regex.Pattern;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.TargetConfig;

/**
 * A debug configuration of a part: it adapts the launch configurations of the part's projects.
 */
public abstract class AbstractDbgCfg {

	/** The debug connection of a configuration. */
	public enum DebugConnection {
		SWD, JTAG
	}

	/** A product version string: its leading "major.minor.micro" is group 1. */
	protected static final Pattern VERSION_PATTERN = Pattern.compile("v?(\\d+\\.\\d+\\.\\d+).*"); //$NON-NLS-1$

	public abstract String getId();

	/** @return the vendor of the part */
	public abstract String getVendor();

	/** @return the part name */
	public abstract String getChip();

	/**
	 * Adapts the launch configuration of the target configuration's project: nothing by default.
	 */
	public void adaptConfig(TargetConfig targetConfig, ILaunchConfigurationWorkingCopy wc, boolean useOnlyOverrides) throws CoreException {
	}

	/**
	 * @return the connect script of the part for the project; none by default
	 */
	public String getConnectScript(IProject project, ChipVendor chip) {
		return null;
	}

	/** @return the core (processor) pattern of the configuration, or null for any */
	public String getProcessor() {
		return null;
	}

	/** @return the multicore configuration pattern, or null for none */
	public String getMulticoreConfig() {
		return null;
	}

	/** @return the configuration's name */
	public String getName() {
		return getId();
	}

	/** @return the class of the part database the configuration belongs to */
	public abstract Class<?> getDbClass();

	/** @return the URL of the configuration's XML (options and scripts) */
	public abstract java.net.URL getHrefAsUrl();

	/** @return the product name pattern of the products the configuration is for, or null */
	public String getProductInclude() {
		return null;
	}

	/** @return the product name pattern of the products the configuration is not for, or null */
	public String getProductExclude() {
		return null;
	}

	/**
	 * @return true when the configuration applies to the product version ("major.minor.micro")
	 */
	public boolean matchesVersion(String version) {
		return true;
	}

	/**
	 * @return the GDB server command line adapted to the part: unchanged by default
	 */
	public String adaptCommand(TargetConfig targetConfig, String command) {
		return command;
	}
}
