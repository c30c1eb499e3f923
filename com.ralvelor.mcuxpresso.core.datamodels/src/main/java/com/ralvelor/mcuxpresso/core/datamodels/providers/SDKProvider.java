/*
 * Exposes the static manifest provider operations through the generic provider manager interface,
 * forwarding each call unchanged.
 */
package com.ralvelor.mcuxpresso.core.datamodels.providers;

import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkProvider;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkProviderManager;

import java.util.List;

public class SDKProvider implements IGenericSdkProviderManager {

	@Override
	public String getDefaultPath() {
		return SDKManifestProvider.getDefaultPath();
	}

	@Override
	public void clearCache() {
		SDKManifestProvider.clearCache();
	}

	@Override
	public void updateDefaultPath() {
		SDKManifestProvider.updateDefaultInstallPath();
	}

	@Override
	public List<IGenericSdkProvider> getProviders() {
		// List.copyOf gives callers an unmodifiable snapshot, and it throws if any provider is
		// null.
		return List.copyOf(SDKManifestProvider.getInstance());
	}

}
