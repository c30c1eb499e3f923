/*
 * Uses the default Xtext description labels for map-file elements, with no changes.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.ui.labeling;

import org.eclipse.xtext.ui.label.DefaultDescriptionLabelProvider;

public class MapFileDescriptionLabelProvider extends DefaultDescriptionLabelProvider {

}
