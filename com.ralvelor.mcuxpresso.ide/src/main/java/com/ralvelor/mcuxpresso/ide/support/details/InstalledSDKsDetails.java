/*
 * Renders the installed SDKs as text for support output. getContent walks every manifest provider
 * from SDKManifestProvider.getInstance() and every manifest of that provider, writing one line per
 * manifest.
 */
package com.ralvelor.mcuxpresso.ide.support.details;

import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.core.datamodels.ui.views.SDKLabelProvider;
import com.ralvelor.mcuxpresso.core.datamodels.ui.views.SDKView;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkProvider;
import com.ralvelor.mcuxpresso.ide.Messages;

public class InstalledSDKsDetails implements ISupportInfoDetails {

	@Override
	public String getDescription() {
		return Messages.SupportInfo_2;
	}

	@Override
	public String getSource() {
		return Messages.SupportInfo_3;
	}

	@Override
	public String getContent() {
		StringBuilder sb = new StringBuilder();
		String[] columnProperties = SDKView.columnProperties;
		for (SDKManifestProvider manifestProvider : SDKManifestProvider.getInstance()) {
			IGenericSdkProvider.ProviderType providerType = manifestProvider.getProviderType();
			for (ISDKManifest manifest : manifestProvider.getManifests()) {
				// Index i selects both the heading from SDKView.columnProperties and the value
				// SDKLabelProvider prints for that column, so with two columns a line reads
				// "name1: value1\tname2: value2\t" plus a separator.
				for (int i = 0; i < columnProperties.length; i++) {
					String columnProperty = SDKLabelProvider.printInstalledSDKInfo(i, manifest,
							providerType);
					sb.append(columnProperties[i]).append(": ").append(columnProperty).append("\t");
				}
				sb.append(System.lineSeparator());
			}
		}
		return sb.toString();
	}

}
