package com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ui.labeling;

import org.eclipse.xtext.ui.label.DefaultDescriptionLabelProvider;

/**
 * Provides labels for IEObjectDescriptions and IResourceDescriptions.
 */
public class LdtFileDescriptionLabelProvider extends DefaultDescriptionLabelProvider {	// NOPMD
}
