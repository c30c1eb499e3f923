/*
 * Stand-in for CDT's org.eclipse.cdt.debug.gdbjtag.core.jtagdevice.GDBJtagDeviceContributionFactory
 * (CDT is not served by any registry): the JTAG devices contributed to the extension point
 * org.eclipse.cdt.debug.gdbjtag.core.JTagDevice. Only the members the project calls.
 */
package org.eclipse.cdt.debug.gdbjtag.core.jtagdevice;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Reads the contributed devices once; without an extension registry (outside OSGi) the list starts
 * empty and is filled through {@link #register(GDBJtagDeviceContribution)}.
 */
public class GDBJtagDeviceContributionFactory {

	private static final String EXTENSION_POINT = "org.eclipse.cdt.debug.gdbjtag.core.JTagDevice"; //$NON-NLS-1$

	private static GDBJtagDeviceContributionFactory instance;

	private final List<GDBJtagDeviceContribution> contributions = new ArrayList<>();

	public static synchronized GDBJtagDeviceContributionFactory getInstance() {
		if (instance == null) {
			instance = new GDBJtagDeviceContributionFactory();
		}
		return instance;
	}

	private GDBJtagDeviceContributionFactory() {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry != null) {
			for (IConfigurationElement e : registry.getConfigurationElementsFor(EXTENSION_POINT)) {
				register(new GDBJtagDeviceContribution(e.getAttribute("id"), e.getAttribute("name"), //$NON-NLS-1$ //$NON-NLS-2$
						e.getAttribute("class"))); //$NON-NLS-1$
			}
		}
	}

	/**
	 * Adds a device, as a contribution to the extension point does.
	 */
	public void register(GDBJtagDeviceContribution contribution) {
		// CDT's factory fills its list only from the extension registry and has no public way to
		// add a device, as this one does.
		contributions.add(contribution);
	}

	/**
	 * @return the device with that name, or null
	 */
	public GDBJtagDeviceContribution findByDeviceName(String name) {
		for (GDBJtagDeviceContribution c : contributions) {
			if (c.getDeviceName().equals(name)) {
				return c;
			}
		}
		return null;
	}
}
