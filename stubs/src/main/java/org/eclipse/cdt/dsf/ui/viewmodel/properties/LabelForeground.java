/*
 * Stand-in for CDT's org.eclipse.cdt.dsf.ui.viewmodel.properties.LabelForeground (not served by any registry). The DSF view-model framework is not rebuilt:
 * it carries the colour.
 */
package org.eclipse.cdt.dsf.ui.viewmodel.properties;

import org.eclipse.swt.graphics.RGB;

/**
 * Label foreground colour.
 */
public class LabelForeground extends LabelAttribute {

	private final RGB fForeground;

	public LabelForeground(RGB foreground) {
		fForeground = foreground;
	}

	public RGB getForeground() {
		return fForeground;
	}
}
