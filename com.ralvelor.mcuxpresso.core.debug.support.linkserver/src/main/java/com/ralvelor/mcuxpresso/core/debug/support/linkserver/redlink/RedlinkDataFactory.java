package com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * A factory for creating / finding suitable Redlink data provider
 * 
 * It implements basic decision making
 * Each IRedlinkData implementation can request highest priority.
 *
 */
public class RedlinkDataFactory {

	/**
	 * Shared by all instances; the registry is queried only until a non-null result has been
	 * cached.
	 */
	private static IRedlinkData redlinkData = null;
	
	public RedlinkDataFactory() {
		if (redlinkData == null) { 
			redlinkData = getHighestPriorityRedlink();
		}
	}
	
	public IRedlinkData getRedlinkData() {
		return redlinkData;
	}

	/**
	 * Only the redlink driver with highest priority will be returned
	 */
	private IRedlinkData getHighestPriorityRedlink() {
		IExtensionRegistry reg = Platform.getExtensionRegistry();
		IConfigurationElement[] extensions = reg.getConfigurationElementsFor("com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlinkdata");
		
		IConfigurationElement highestPriorityElement = null;
		for (IConfigurationElement element : extensions) {
			String name = element.getName();
			if (name.equals("redlink")) {
				if (highestPriorityElement == null) {
					highestPriorityElement = element;
				} else {
					int high = Integer.parseInt(highestPriorityElement.getAttribute("priority")); 
					int cur = Integer.parseInt(element.getAttribute("priority"));
					// The smallest priority attribute wins, and on a tie the later element
					// replaces the earlier one.
					if (cur <= high) {
						highestPriorityElement = element;
					}
				}
			}
		}
		try {
			// The chosen element must name an IRedlinkData class in its class attribute; a failure
			// to create it yields null.
			return (IRedlinkData) highestPriorityElement.createExecutableExtension("class");
		} catch (CoreException e) {
			return null;
		}
	}
	
}
