/*
 * Stand-in for EMF's org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider (org.eclipse.emf.edit.ui
 * is not served by Maven Central): a label provider that asks the item providers of an adapter factory.
 */
package org.eclipse.emf.edit.ui.provider;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider delegating to the {@link IItemLabelProvider} that the adapter factory gives for an object.
 */
public class AdapterFactoryLabelProvider extends LabelProvider {

	protected AdapterFactory adapterFactory;

	public AdapterFactoryLabelProvider(AdapterFactory adapterFactory) {
		this.adapterFactory = adapterFactory;
	}

	@Override
	public String getText(Object object) {
		IItemLabelProvider provider = (IItemLabelProvider) adapterFactory.adapt(object, IItemLabelProvider.class);
		return provider != null ? provider.getText(object) : super.getText(object);
	}

	@Override
	public Image getImage(Object object) {
		IItemLabelProvider provider = (IItemLabelProvider) adapterFactory.adapt(object, IItemLabelProvider.class);
		Object image = provider != null ? provider.getImage(object) : null;
		// Returns only an object that is already an Image and null for anything else; EMF turns
		// other image objects, such as URLs, into images through ExtendedImageRegistry.
		return image instanceof Image ? (Image) image : null;
	}
}
