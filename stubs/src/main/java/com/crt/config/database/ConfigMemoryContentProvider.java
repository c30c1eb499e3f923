/*
 * Stand-in for the IDE core's com.crt.config.database.ConfigMemoryContentProvider (not served by any
 * registry).
 */
package com.crt.config.database;

import org.eclipse.jface.viewers.IStructuredContentProvider;

/**
 * The memory regions of a {@link ConfigInfo} (or an array of regions).
 */
public class ConfigMemoryContentProvider implements IStructuredContentProvider {

	@Override
	public Object[] getElements(Object input) {
		if (input instanceof ConfigInfo) {
			return ((ConfigInfo) input).getConfigMemory();
		}
		return input instanceof Object[] ? (Object[]) input : new Object[0];
	}
}
