/*
 * Adapts an Eclipse IProject to ISDKProjectHandler by building a new UISDKComponentsHandler around
 * that project on each request. Any other pairing of adaptable object and adapter type gets null.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.providers;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.interfaces.ISDKProjectHandler;
import com.ralvelor.mcuxpresso.core.datamodels.ui.handlers.UISDKComponentsHandler;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdapterFactory;

public class AddonsAdapterFactory implements IAdapterFactory {

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.IAdapterFactory#getAdapter(java.lang.Object, java.lang.Class)
	 */
	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Object adaptableObject, Class<T> adapterType) {
		// Both checks must hold. A project asked for another type, or a non-project asked for the
		// handler, falls through to the final null.
		if ((ISDKProjectHandler.class.equals(adapterType)) && (adaptableObject instanceof IProject)) {
			try {
				return (T) new UISDKComponentsHandler((IProject) adaptableObject);
			} catch (CoreException e) {
				// If building the handler throws CoreException, the error is logged and the caller
				// gets null, just as for an unsupported request.
				Reporter.log(e);
				return null;
			}
		}
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.IAdapterFactory#getAdapterList()
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Class<?>[] getAdapterList() {
		// This is the only type getAdapter can return a non-null value for.
		return new Class[] {ISDKProjectHandler.class};
	}
}
