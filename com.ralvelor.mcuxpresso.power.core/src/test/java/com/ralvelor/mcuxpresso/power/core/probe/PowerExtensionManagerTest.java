/*
 * Loads this bundle's plugin.xml into a fresh extension registry and makes that registry the
 * default. With the handler extension point declared but no handler contributed, the test then
 * expects neither PowerExtensionManager nor AbstractCurrentData to give current data.
 */
package com.ralvelor.mcuxpresso.power.core.probe;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvelor.mcuxpresso.power.core.data.AbstractCurrentData;

import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.jupiter.api.Test;

/**
 * The handler extension point as this bundle's plugin.xml declares it, with no handler contributed.
 */
class PowerExtensionManagerTest {

	@Test
	void noContributedHandlerGivesNoCurrentData() throws Exception {
		Object token = new Object();
		// The same token is passed as master and user token, and addContribution needs it to
		// accept contributions.
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, null);
		// plugin.xml is resolved against the location this class was loaded from, the bundle root
		// or its classes folder.
		URL pluginXml = new URL(PowerExtensionManager.class.getProtectionDomain().getCodeSource().getLocation(), "plugin.xml");
		try (InputStream in = pluginXml.openStream()) {
			assertTrue(registry.addContribution(in, ContributorFactorySimple.createContributor("com.ralvelor.mcuxpresso.power.core"), false,
					pluginXml.toString(), null, token));
		}
		// Later default-registry lookups now get this registry.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);

		assertNotNull(registry.getExtensionPoint("com.ralvelor.mcuxpresso.power.core.handler"));
		assertNull(PowerExtensionManager.getCurrentData());
		assertNull(AbstractCurrentData.getDefault());
	}
}
