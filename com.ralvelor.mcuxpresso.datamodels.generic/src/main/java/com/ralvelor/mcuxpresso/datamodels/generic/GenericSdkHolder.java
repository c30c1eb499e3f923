/*
 * Keeps one lazily built list of SDK provider managers, loaded from the platform extension
 * registry, and exposes them and the providers they supply. The first getInstance call creates the
 * holder and scans each valid extension of the sdkProviderManager extension point, instantiating
 * the class attribute of every provider element. Later calls reuse that list. getSdkProviders then
 * collects the providers of all managers into a fresh list on each call.
 */
package com.ralvelor.mcuxpresso.datamodels.generic;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkProvider;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkProviderManager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Class for holding references to the providers of generic SDK
 */
public class GenericSdkHolder {

	private static GenericSdkHolder instance = null;

	private static String EXTENSION_ID = "com.ralvelor.mcuxpresso.datamodels.generic.sdkProviderManager";

	private static String ELEM_PROVIDER = "provider";

	private static String ATT_CLASS = "class";

	List<IGenericSdkProviderManager> providerManagers = new ArrayList<IGenericSdkProviderManager>();

	private GenericSdkHolder() {
	}

	/**
	 * Get Singleton
	 * 
	 * @return singleton
	 */
	public static synchronized GenericSdkHolder getInstance() {
		// The registry scan runs once, inside the class lock, before the instance is first
		// returned.
		if (instance == null) {
			instance = new GenericSdkHolder();
			instance.initializeExtensionProviders();
		}
		return instance;
	}


	private void initializeExtensionProviders() {

		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint extPoint = registry.getExtensionPoint(EXTENSION_ID);
		// With no such extension point registered, the list stays empty and both getters return
		// empty results.
		if (extPoint == null) {
			return;
		}

		IExtension[] extensions = extPoint.getExtensions();
		for (IExtension extension: extensions ) {
			if (extension.isValid()) {
				// process providers
				IConfigurationElement[] elements = extension.getConfigurationElements();
				for (IConfigurationElement element : elements) {
					if (element.getName().equals(ELEM_PROVIDER)) {
						try {
							IGenericSdkProviderManager sdkProvider = (IGenericSdkProviderManager) element.createExecutableExtension(ATT_CLASS);
							providerManagers.add(sdkProvider);
						} catch (CoreException e) {
							Reporter.log(e);
						}
					}
				}
			}
		}
	}

	/**
	 * Get list of SDK providers
	 * 
	 * @return never null
	 */
	public List<IGenericSdkProvider> getSdkProviders() {
		List<IGenericSdkProvider> providers = new ArrayList<IGenericSdkProvider>();
		for (IGenericSdkProviderManager providerManager : providerManagers) {
			// Inserting at index 0 puts each later manager's providers ahead of earlier ones: with
			// managers A then B, the result holds B's providers followed by A's.
			providers.addAll(0, providerManager.getProviders());
		}
		return providers;
	}

	/**
	 * Get list of SDK provider managers.
	 * 
	 * @return never null, but possibly an empty list
	 */
	public List<IGenericSdkProviderManager> getSdkProviderManagers() {
		// Returns the internal list itself, not a copy.
		return providerManagers;
	}



}
