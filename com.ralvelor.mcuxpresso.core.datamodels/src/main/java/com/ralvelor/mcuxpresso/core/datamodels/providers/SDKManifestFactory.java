/*
 * Builds SDK manifests through a lazily created singleton. createPackage constructs an SDKManifest
 * and, if it is not already loaded, runs simpleValidation on it. When validation throws, the
 * manifest is disposed and the exception is rethrown only for normal and default providers. A
 * non-empty status list becomes an SDKException that lists every message and carries the manifest.
 */
package com.ralvelor.mcuxpresso.core.datamodels.providers;

import com.ralvelor.mcuxpresso.core.datamodels.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.exceptions.SDKException;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkProvider;

import java.io.IOException;
import java.util.List;

import javax.xml.bind.JAXBException;

import org.eclipse.core.runtime.Status;
import org.xml.sax.SAXException;

public class SDKManifestFactory {

	private static SDKManifestFactory instance;

	private SDKManifestFactory() {
	}

	public static SDKManifestFactory getInstance() {
		if (instance == null) {
			instance = new SDKManifestFactory();
		}
		return instance;
	}

	public ISDKManifest createPackage(String packName, SDKManifestProvider provider) throws IOException, SAXException,
			JAXBException, SDKException {
		ISDKManifest pack = new SDKManifest(packName, provider);
		
		
		if(!pack.isLoaded()){
			List<Status> result = null;
			try {
				result = pack.simpleValidation(); 
			} catch (Exception e) {
				 if(pack != null){
					pack.dispose();
				}
				
				IGenericSdkProvider.ProviderType type = provider.getProviderType();
				// For any other provider type the exception is swallowed, result stays null, and
				// the disposed manifest is still returned.
				if(IGenericSdkProvider.ProviderType.PROVIDER_NORMAL.equals(type) || IGenericSdkProvider.ProviderType.PROVIDER_DEFAULT.equals(type)){
					throw e;
				}
			}
			

			// An empty status list counts as valid, and the manifest is returned undisposed.
			if(result != null && !result.isEmpty()){
				StringBuffer buffer = new StringBuffer(Messages.SDKManifestFactory_0+packName+"\n"); //$NON-NLS-1$
				for (Status status : result) {
					buffer.append(status.getMessage()+"\n"); //$NON-NLS-1$
				}
				SDKException ex = new SDKException(buffer.toString());
				ex.addWrongManifest(pack);
				throw ex;
			} 
		}
		

		return pack;
	}
}
