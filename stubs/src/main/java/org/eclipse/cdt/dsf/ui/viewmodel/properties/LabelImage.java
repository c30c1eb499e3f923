/*
 * Stand-in for CDT's org.eclipse.cdt.dsf.ui.viewmodel.properties.LabelImage (not served by any registry). The DSF view-model framework is not rebuilt:
 * it carries the image.
 */
package org.eclipse.cdt.dsf.ui.viewmodel.properties;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Label image.
 */
public class LabelImage extends LabelAttribute {

	private final ImageDescriptor fImage;

	public LabelImage(ImageDescriptor image) {
		fImage = image;
	}

	public ImageDescriptor getImageDescriptor() {
		return fImage;
	}
}
