/*
 * Stand-in for CDT's org.eclipse.cdt.dsf.ui.viewmodel.properties.LabelFont (not served by any registry). The DSF view-model framework is not rebuilt:
 * it carries the font.
 */
package org.eclipse.cdt.dsf.ui.viewmodel.properties;

import org.eclipse.swt.graphics.FontData;

/**
 * Label font.
 */
public class LabelFont extends LabelAttribute {

	private final FontData fFontData;

	public LabelFont(FontData fontData) {
		fFontData = fontData;
	}

	public FontData getFontData() {
		return fFontData;
	}
}
