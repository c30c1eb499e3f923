/*
 * Stand-in for the IDE core's com.crt.utils.config.IConfigurationSettings (not served by any registry).
 */
package com.crt.utils.config;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * Product configuration keys, and the settings a product plug-in contributes (see
 * {@link ProductConfiguration#getConfigurationSettings()}).
 */
public interface IConfigurationSettings {

	/**
	 * The product web pages.
	 */
	enum PageType {
		Home, Forum, Support, Download, FAQs
	}

	/** @param size 0, 1 or 2 for 16, 32 or 64 pixels */
	Image getManufacturerImage(int size);

	ImageDescriptor getManufacturerImageDescriptor(int size);

	/** @param size 0, 1 or 2 for 16, 32 or 64 pixels */
	Image getProductImage(int size);

	ImageDescriptor getProductImageDescriptor(int size);

	String getProductName();

	String getProductName(boolean full);

	String getWebsiteAddress(PageType pageType);

	String getWebsiteAddress();

	/** @return whether the quickstart entry is shown in this product */
	boolean isEntryVisible(IQSEntryInternal entry);
}
