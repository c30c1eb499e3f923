/*
 * Collects the SDK archive files that installed plug-ins contribute through the SDK extension
 * point, then registers a manifest provider for the folder of each one. Each extension's
 * contributor name picks the bundle, and each "sdk" element's attribute is looked up as an entry
 * inside that bundle and turned into a local file path.
 */
package com.ralvelor.mcuxpresso.core.datamodels.providers;

import com.crt.config.database.TargetConfig;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkProvider;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

/**
 * The SDK plugins utils definitions
 * 
 */
public class SDKPluginsProvider {

	/**
	 * The extension definitions
	 */
	private static final String EXTENSION_ID = "com.ralvelor.mcuxpresso.datamodels.sdks"; //$NON-NLS-1$
	/**
	 * The SDK element
	 */
	public static final String ELEM_SDK = "sdk"; //$NON-NLS-1$
	/**
	 * The SDK attribute
	 */
	public static final String ATT_NAME = "sdk"; //$NON-NLS-1$

	/**
	 * Get all found plugins providing SDKs
	 * 
	 * @return the list of plugins providing SDK archives {@link File}s
	 */	
	public static List<File> getInstalledPluginSDKPaths() {
		List<File> pluginSDKPaths = new ArrayList<File>();
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint sdksExtPoint = registry
				.getExtensionPoint(EXTENSION_ID);
		// With no such extension point registered, the empty list is returned rather than null.
		if (sdksExtPoint == null) {
			return pluginSDKPaths;
		}

		IExtension[] sdkExtensions = sdksExtPoint.getExtensions();
		for (IExtension sdkExtension : sdkExtensions) {
			if (sdkExtension.isValid()) {
				/* SDK extension is valid => it is allowed to be used */
				String contributor = sdkExtension.getContributor().getName();
				Bundle bundle = Platform.getBundle(contributor);
				IConfigurationElement[] configElements = sdkExtension.getConfigurationElements();
				for (IConfigurationElement configElement : configElements) {
					if (configElement.getName().equals(ELEM_SDK)) {
						// The element and its path attribute share the name "sdk".
						String sdkArtifactPath = configElement.getAttribute(ATT_NAME);
						try {
							URL sdkArtifactURL = bundle.getEntry(sdkArtifactPath);
							// A path the bundle does not contain gives no entry and is skipped
							// without any report.
							if (sdkArtifactURL == null) {
								continue;
							}
							// A bundle entry URL is not a file URL, so it is converted to one and
							// resolved before its path can back a File.
							sdkArtifactURL = FileLocator.resolve(FileLocator.toFileURL(sdkArtifactURL));
							pluginSDKPaths.add(new File(sdkArtifactURL.getPath()));
						} catch (IOException e) {
							// A failure for one entry is reported and the loop goes on with the
							// remaining elements.
							Reporter.reportException(TargetConfig.class.getSimpleName(), e);
						}
					}
				}
			}
		}
		return pluginSDKPaths;
	}
	
	/**
	 * Add manifest providers for all found plugins.
	 */
	public static void addPluginSDKManifestProviders() {
		getInstalledPluginSDKPaths().forEach(sdkPath -> {
			try {
				// The archive's parent directory, not the archive itself, is registered, once for
				// each archive found.
				SDKManifestProvider.addSDKManifestProvider(sdkPath.getParentFile().getAbsolutePath(), IGenericSdkProvider.ProviderType.PROVIDER_PLUGINS);
			} catch (IOException e) {
				// A failure is logged and the remaining paths are still processed.
				Reporter.log(e);
			}
		});
	}
	
}
