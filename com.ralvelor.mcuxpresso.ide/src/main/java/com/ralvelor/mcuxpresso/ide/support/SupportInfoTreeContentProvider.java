package com.ralvelor.mcuxpresso.ide.support;

import com.ralvelor.mcuxpresso.ide.support.details.ISupportInfoDetails;
import com.ralvelor.mcuxpresso.ide.support.providers.ISupportInfoProvider;
import com.ralvelor.mcuxpresso.ide.support.providers.SupportInfoProvidersPlaceholder;

import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;

/**
 * Provides data for the tree viewer of {@link SupportInfoWizardPage}.
 *
 */
public class SupportInfoTreeContentProvider implements ITreeContentProvider {

	/** The providers shown, built once so the tree's elements and their parents stay the same objects */
	private ISupportInfoProvider providers[];

	@Override
	public Object[] getElements(Object inputElement) {
		// The first call builds the placeholder, and its providers become the top-level tree
		// elements.
		if (providers == null) {
			providers = (new SupportInfoProvidersPlaceholder()).getProviders();
		}
		return providers;
	}

	@Override
	public Object[] getChildren(Object parentElement) {
		// Only providers have children. Detail items and providers with null data return null.
		if((parentElement instanceof ISupportInfoProvider)
				&& (((ISupportInfoProvider) parentElement).getData() != null)) {
			return ((ISupportInfoProvider) parentElement).getData().toArray();
		}
		return null;
	}

	/**
	 * Returns the first provider whose data contains the item. It returns null for providers and
	 * unknown objects, which stops the upward walk in the wizard page.
	 */
	@Override
	public Object getParent(Object element) {
		// Search the providers for the one whose data contains the given details item
		if(element instanceof ISupportInfoDetails) {
			for (ISupportInfoProvider provider: (ISupportInfoProvider[]) getElements(null)) {
				List<ISupportInfoDetails> list = provider.getData();
				if (list != null) {
					if (list.contains(element))
						return provider;
				}
			}
		}
		return null;
	}

	@Override
	public boolean hasChildren(Object element) {
		// A provider with null or empty data shows no expand arrow.
		if((element instanceof ISupportInfoProvider)
				&& (((ISupportInfoProvider) element).getData() != null)) {
			if (((ISupportInfoProvider) element).getData().size() > 0)
				return true;
		}
		return false;
	}

}
