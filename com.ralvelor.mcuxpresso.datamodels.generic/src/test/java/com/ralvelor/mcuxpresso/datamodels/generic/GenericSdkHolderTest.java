/*
 * Checks that GenericSdkHolder collects provider managers from the sdkProviderManager extension
 * point and flattens their providers into one list. The test builds a standalone Eclipse extension
 * registry and makes it the default. It adds the plug-in's own plugin.xml so the extension point
 * exists, then a contribution naming two valid managers, a missing class and an element of another
 * name. Finally it reads the holder singleton.
 */
package com.ralvelor.mcuxpresso.datamodels.generic;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkProvider;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkProviderManager;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.jupiter.api.Test;

/**
 * Feeds the holder through an extension registry (no OSGi) holding this plug-in's plugin.xml and
 * a contribution to its extension point.
 */
class GenericSdkHolderTest {

	/**
	 * Builds a proxy provider that answers toString with name; every other method returns null. It
	 * fits only tests that identify providers by their toString text.
	 */
	private static IGenericSdkProvider provider(String name) {
		return (IGenericSdkProvider) Proxy.newProxyInstance(IGenericSdkProvider.class.getClassLoader(),
				new Class<?>[] { IGenericSdkProvider.class }, (proxy, method, args) -> method.getName().equals("toString") ? name : null);
	}

	/**
	 * Manager classes are public, static and have a no-argument constructor so the registry can
	 * create them from the class name in the contribution.
	 */
	public static class ManagerA implements IGenericSdkProviderManager {
		@Override
		public List<IGenericSdkProvider> getProviders() {
			return List.of(provider("a1"), provider("a2"));
		}

		@Override
		public void clearCache() {
		}

		@Override
		public String getDefaultPath() {
			return null;
		}

		@Override
		public void updateDefaultPath() {
		}
	}

	/**
	 * Inherits the empty cache and path methods and overrides only the provider list.
	 */
	public static class ManagerB extends ManagerA {
		@Override
		public List<IGenericSdkProvider> getProviders() {
			return List.of(provider("b1"));
		}
	}

	@Test
	void returnsTheProvidersContributedToItsExtensionPoint() throws Exception {
		// The same token is the registry's master token and is passed to each addContribution
		// call; the registry accepts contributions only with it.
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, null);
		// From here on, code that asks RegistryFactory for the default registry gets this one.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		// The contributor id equals the plug-in id, so the extension point in plugin.xml is
		// declared under the full name the contribution below refers to.
		try (InputStream pluginXml = GenericSdkHolder.class.getResourceAsStream("/plugin.xml")) {
			registry.addContribution(pluginXml, ContributorFactorySimple.createContributor("com.ralvelor.mcuxpresso.datamodels.generic"),
					false, "plugin.xml", null, token);
		}
		String contribution = "<plugin><extension point=\"com.ralvelor.mcuxpresso.datamodels.generic.sdkProviderManager\">"
				+ "<provider class=\"" + ManagerA.class.getName() + "\"/>"
				+ "<provider class=\"no.such.Manager\"/>" // logged and skipped
				+ "<other class=\"" + ManagerB.class.getName() + "\"/>" // not a provider
				+ "<provider class=\"" + ManagerB.class.getName() + "\"/>"
				+ "</extension></plugin>";
		registry.addContribution(new ByteArrayInputStream(contribution.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("test.contributor"), false, "test", null, token);

		// Two managers are expected: ManagerA and ManagerB; the unknown class and the other
		// element add none.
		GenericSdkHolder holder = GenericSdkHolder.getInstance();
		assertEquals(2, holder.getSdkProviderManagers().size());
		// each later manager's providers come first, each manager's own order kept
		assertEquals("b1 a1 a2", holder.getSdkProviders().stream().map(Object::toString).collect(Collectors.joining(" ")));
	}
}
