/*
 * Reacts to workspace resource change events, acting only on pre-delete and pre-close, where the
 * event resource is the project itself. For a project carrying the SDK project nature, it removes
 * the manifest provider registered under the project's file system location. It then re-fires the
 * SDK paths preference event so listeners re-read that list.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.builder;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.datamodels.generic.Activator;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;

import java.io.IOException;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.preference.IPreferenceStore;

public class ResourceChangeReporter implements IResourceChangeListener {
	
	@Override
	public void resourceChanged(IResourceChangeEvent event) {
         
        try {
			IResource res = event.getResource();
         
            switch (event.getType()) {
            case IResourceChangeEvent.PRE_DELETE:
            case IResourceChangeEvent.PRE_CLOSE:
               	IProject project = res.getProject();
               	// hasNature throws CoreException when the project does not exist or is not open;
               	// the outer catch logs it and skips the rest.
               	if(project.hasNature("com.ralvelor.mcuxpresso.addons.sdkbuilder.sdkProjectNature")) {
               		//delete provider
               		String path = project.getLocation().toOSString();
               		try {
               			SDKManifestProvider.remSDKManifestProvider(path);
					} catch (IOException e) {
						Reporter.log(e);
					}
               		//fire properties change
               		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
               		// Passing null as the old value and the stored string as the new one makes
               		// listeners see a change even though the stored value itself is unchanged.
               		store.firePropertyChangeEvent("sdk.paths.pref", null, store.getString("sdk.paths.pref"));
               	}
                break;
            }
         } catch (CoreException e) {
        	 Reporter.log(e);
         }
         
	}
	
	
}
