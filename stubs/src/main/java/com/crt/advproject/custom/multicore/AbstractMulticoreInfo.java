/*
 * Stand-in for the IDE core's com.crt.advproject.custom.multicore.AbstractMulticoreInfo (not served by any registry): the multicore description of a part.
 */
package com.crt.advproject.custom.multicore;

import org.eclipse.cdt.managedbuilder.core.IOption;

import com.crt.config.info.IMulticoreInfo;

/**
 * The multicore description of a part: its cores and the roles a project can take.
 */
public abstract class AbstractMulticoreInfo implements IMulticoreInfo {

	public abstract int getNumCores(String part);

	public abstract String[] getMulticoreSlaves(IOption option, String multicoreType, String vendor, String part, String core);

	public abstract String[] getMulticoreTypes(IOption option, String vendor, String part, String core);
}
