/*
 * Builds the general and console providers once per instance; getProviders returns that same
 * array.
 */
package com.ralvelor.mcuxpresso.ide.support.providers;

public class SupportInfoProvidersPlaceholder {
	private ISupportInfoProvider[] providers = new ISupportInfoProvider[] {
			new GeneralInfoProvider(),
			new ConsoleViewInfoProvider()
	};

	public ISupportInfoProvider[] getProviders() {
		return providers;
	}
}
