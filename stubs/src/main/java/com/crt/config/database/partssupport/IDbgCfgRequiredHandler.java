/*
 * Stand-in for the IDE core's com.crt.config.database.partssupport.IDbgCfgRequiredHandler (not served by any registry).
 */
package com.crt.config.database.partssupport;

import java.util.ArrayList;
import java.util.Properties;

import org.eclipse.debug.core.ILaunchConfiguration;

/**
 * Fixes a launch configuration that lacks properties a debug configuration requires.
 */
public interface IDbgCfgRequiredHandler {

	/**
	 * @return true when the missing properties were fixed
	 */
	boolean handleMissingRequired(ILaunchConfiguration configuration, ArrayList<Properties> missingList);
}
