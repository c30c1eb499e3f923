/*
 * Stand-in for the IDE core's com.crt.utils.gui.LinkToolTip (not served by any registry): viewer
 * tool tips whose links are passed to a listener.
 */
package com.crt.utils.gui;

import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;

/**
 * Tool tips for the cells of a viewer (the label provider's tool tip texts); links are shown as
 * text.
 */
public class LinkToolTip {

	public static void enableFor(ColumnViewer viewer, int style, ILinkToolTipListener listener) {
		ColumnViewerToolTipSupport.enableFor(viewer, style);
	}
}
