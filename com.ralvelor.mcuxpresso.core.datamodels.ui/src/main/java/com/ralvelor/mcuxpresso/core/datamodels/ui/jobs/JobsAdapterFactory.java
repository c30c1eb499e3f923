/*
 * Adapts structured selections to ISDKDeleteJob by wrapping them in a new SDKDeleteJob.
 * ISDKDeleteJob is the only adapter type it advertises.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.jobs;

import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKDeleteJob;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.jface.viewers.IStructuredSelection;

public class JobsAdapterFactory implements IAdapterFactory {

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Object adaptableObject, Class<T> adapterType) {
		// Any other adapter type or adaptable object yields null. Each matching call builds a new
		// job, and nothing is cached.
		if (ISDKDeleteJob.class.isAssignableFrom(adapterType) && adaptableObject instanceof IStructuredSelection) {
				return (T) new SDKDeleteJob((IStructuredSelection) adaptableObject);
		}	
		else return null;
	}

	@Override
	public Class<?>[] getAdapterList() {
		return new Class<?> [] {ISDKDeleteJob.class};
	}

}
