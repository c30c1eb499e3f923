/*
 * Turns Xtext's dispatching hover into one that shows nothing, since getHoverInfo returns null for
 * every element.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.ui;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.xtext.ui.editor.hover.DispatchingEObjectTextHover;

public class CommonEmptyTextHover extends DispatchingEObjectTextHover {

	/**
	 * text hover that never provides any hover information
	 */
	public CommonEmptyTextHover() {}

	@Override
	public Object getHoverInfo(EObject first, ITextViewer textViewer, IRegion hoverRegion) {
		// A null result means the viewer has no hover content to show.
		return null;
	}
}
