/*
 * Base JFace action whose tooltip, enabled image and disabled image come from three protected
 * fields that subclasses fill in, in place of the values held by Action. The fields start as null,
 * so any field a subclass leaves unset yields no tooltip or image.
 */
package com.ralvelor.mcuxpresso.core.debug.services.globalvar;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;

public abstract class GenericAction extends Action{

	protected ImageDescriptor IMAGE_ENABLED = null;
	protected ImageDescriptor IMAGE_DISABLED = null;
	protected String TOOLTIP_TEXT = null;	
	
	public GenericAction() {
	
	}

	public GenericAction(String text) {

	}

	public GenericAction(String text, ImageDescriptor image) {
		super(text, image);
	}
	
	public GenericAction(String text, int style) {
		super(text, style);
	}

	@Override
	public String getToolTipText() {
		return TOOLTIP_TEXT;
	}
	
	@Override
	public ImageDescriptor getDisabledImageDescriptor() {
		return IMAGE_DISABLED;
	}

	@Override
	public ImageDescriptor getImageDescriptor() {
		return IMAGE_ENABLED;
	}

}
