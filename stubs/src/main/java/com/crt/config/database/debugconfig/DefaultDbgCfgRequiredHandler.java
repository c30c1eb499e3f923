/*
 * Stand-in for the IDE core's com.crt.config.database.debugconfig.DefaultDbgCfgRequiredHandler (not served by any registry): fixes nothing.
 */
package com.crt.config.database.debugconfig;

import java.util.ArrayList;
import java.util.Properties;

import org.eclipse.debug.core.ILaunchConfiguration;

import com.crt.config.database.partssupport.IDbgCfgRequiredHandler;

/**
 * The handler used when nobody can fix the missing properties: it reports them unfixed.
 */
public class DefaultDbgCfgRequiredHandler implements IDbgCfgRequiredHandler {

	@Override
	public boolean handleMissingRequired(ILaunchConfiguration configuration, ArrayList<Properties> missingList) {
		return false;
	}
}
