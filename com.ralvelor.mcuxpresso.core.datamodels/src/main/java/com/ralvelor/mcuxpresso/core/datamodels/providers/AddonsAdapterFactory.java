/*
 * Adapts an IProject to ISDKProjectHandler by creating a new SDKComponentsHandler for each
 * request. Any other object or adapter type yields null. A CoreException from the constructor also
 * yields null, after it is logged.
 */
package com.ralvelor.mcuxpresso.core.datamodels.providers;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.interfaces.ISDKProjectHandler;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdapterFactory;

public class AddonsAdapterFactory implements IAdapterFactory {

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Object adaptableObject, Class<T> adapterType) {
		if (ISDKProjectHandler.class.equals(adapterType) && adaptableObject instanceof IProject) {
			try {
				return (T) new SDKComponentsHandler((IProject) adaptableObject);
			} catch (CoreException e) {
				Reporter.log(e);
				return null;
			}
		}
		return null;
	}

	@Override
	public Class<?>[] getAdapterList() {
		// The only adapter type that getAdapter can return.
		return new Class[] { ISDKProjectHandler.class };
	}

}
