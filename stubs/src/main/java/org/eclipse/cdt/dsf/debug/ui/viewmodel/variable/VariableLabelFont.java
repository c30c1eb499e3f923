/*
 * Stand-in for CDT's org.eclipse.cdt.dsf.debug.ui.viewmodel.variable.VariableLabelFont (not served by any registry). The DSF view-model framework is not rebuilt:
 * the font of the variables views.
 */
package org.eclipse.cdt.dsf.debug.ui.viewmodel.variable;

import org.eclipse.cdt.dsf.ui.viewmodel.properties.LabelFont;
import org.eclipse.jface.resource.JFaceResources;

/**
 * The variable text font.
 */
public class VariableLabelFont extends LabelFont {

	public VariableLabelFont() {
		super(JFaceResources.getFontDescriptor("org.eclipse.debug.ui.VariableTextFont").getFontData()[0]); //-NLS-1$
	}
}
