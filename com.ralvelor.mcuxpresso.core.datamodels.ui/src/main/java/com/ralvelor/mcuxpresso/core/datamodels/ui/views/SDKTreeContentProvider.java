/*
 * Turns a flat list of SDK manifests into tree roots, putting the Git provider in place of each
 * manifest that comes from one. Each repository then shows as a single expandable node with its
 * manifests as children. The roots are gathered in a HashSet, so manifests that share a provider
 * give one node and the root order is not kept. Input that is not a List gives no roots.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.views;

import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKGitRepoProvider;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkProvider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.viewers.ITreeContentProvider;

/**
 * Tree content provider that can also display SDKs in a Git Repository. Each git repository is displayed in a collapsable node with SDKs below
 *
 */
public class SDKTreeContentProvider implements ITreeContentProvider {

	@Override
	public Object[] getElements(Object inputElement) {
		Set<Object> ret = new HashSet<Object>();
		if (inputElement instanceof List) {
			for (Object entry : (List<?>) inputElement) {
				if (entry instanceof ISDKManifest) {
					ISDKManifest manifest = (ISDKManifest) entry;
					SDKManifestProvider provider = manifest.getProvider();
					if (provider != null && provider.getProviderType() == IGenericSdkProvider.ProviderType.PROVIDER_GIT) {
						ret.add(provider);
					} else {
						ret.add(entry);
					}
				}
			}
		}
		return ret.toArray();
	}

	@Override
	public Object[] getChildren(Object parentElement) {
		if (SDKGitRepoProvider.isSdkGitProvider(parentElement)) {
			List<Object> ret = new ArrayList<>();
			ret.addAll(((SDKManifestProvider) parentElement).getManifests());
			return ret.toArray();
		}
		// Only Git provider nodes have children; hasChildren returns false for everything else, so
		// the viewer does not ask for them.
		return null;
	}

	@Override
	public Object getParent(Object element) {
		return null;
	}

	@Override
	public boolean hasChildren(Object element) {
		return SDKGitRepoProvider.isSdkGitProvider(element);
	}

}
