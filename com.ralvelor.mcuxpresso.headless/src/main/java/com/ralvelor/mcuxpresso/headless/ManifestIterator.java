/*
 * Steps through the versions of selected SDK manifests together, so a caller can run a task once
 * per version combination. The constructor maps each chosen manifest to the last index of its
 * manifest-file list. Each next() records one id=version entry for every manifest whose index is
 * zero or more, then lowers those indices. hasNext() must be called before each next(), because
 * only hasNext() removes manifests whose index has gone below zero and deactivates them.
 */
package com.ralvelor.mcuxpresso.headless;

import com.ralvelor.mcuxpresso.core.datamodels.exceptions.SDKException;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBException;

import org.eclipse.jface.preference.IPreferenceStore;
import org.xml.sax.SAXException;

public class ManifestIterator implements Iterator<String> {

	private Map<ISDKManifest, Integer> map;
	
	/**
	 * next() writes each combination here, under sdk.manifest.versions.pref, rather than returning
	 * it.
	 */
	IPreferenceStore store = com.ralvelor.mcuxpresso.datamodels.generic.Activator.getDefault().getPreferenceStore();

	/**
	 * With buildAll false, only manifests whose id equals manifestName are kept. skipDefault
	 * ignores the default provider, and each remaining provider is refreshed before its manifests
	 * are read.
	 */
	public ManifestIterator(boolean skipDefault, String manifestName, boolean buildAll) throws IOException, SAXException, JAXBException, SDKException {
		this.map = new HashMap<ISDKManifest, Integer>();
		for(SDKManifestProvider provider : SDKManifestProvider.getInstance()){
			if(skipDefault && provider.isDefaultProvider()){
				continue;
			}
			provider.refresh();
			for(ISDKManifest pack : provider.getManifests()){
				if(buildAll || pack.getId().equals(manifestName)){
					// An empty file list gives -1, so the first hasNext() drops and deactivates
					// that manifest without it ever being listed.
					this.map.put(pack, pack.getManifestsFiles().size() - 1);
				}
			}
		}
	}

	@Override
	public boolean hasNext() {

		List<ISDKManifest> toRemove = new ArrayList<ISDKManifest>();
		for (java.util.Map.Entry<ISDKManifest, Integer> entry : this.map.entrySet()) {
			if(entry.getValue() < 0 ){
				ISDKManifest key = entry.getKey();
				toRemove.add(key);
				key.setActive(false, true);
			}
		}
		
		for(ISDKManifest item : toRemove){
			this.map.remove(item);
		}
		
		
		return !this.map.isEmpty();
	}

	@Override
	public String next() {
		StringBuffer sb = new StringBuffer();
		for (java.util.Map.Entry<ISDKManifest, Integer> entry : this.map.entrySet()) {
			ISDKManifest key = entry.getKey();
			Integer value = entry.getValue();
			if(value >= 0){
				// Example: manifest A with three files and B with one yield A and B in the first
				// round, then A alone twice, for three rounds in all.
				sb.append(key.getId() + "=" + key.getManifestsFiles().get(value).getVersion().toString() + ";");
				value = value -1;
				this.map.put(key, value);
			}
		}
		String list = sb.toString();
		System.out.println();
		System.out.println();
		System.out.println("+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
		System.out.println(Messages.ManifestIterator_3 + list.replace(";", "\n\t").trim()); //$NON-NLS-1$
		System.out.println("+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
		this.store.setValue("sdk.manifest.versions.pref", list);
		return null;
	}
}
