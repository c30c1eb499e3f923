/*
 * Index descriptions get Xtext's default labels; nothing is customized.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.ui.labeling;

import org.eclipse.xtext.ui.label.DefaultDescriptionLabelProvider;

public class GNULinkerScriptDescriptionLabelProvider extends DefaultDescriptionLabelProvider
{
	
}
