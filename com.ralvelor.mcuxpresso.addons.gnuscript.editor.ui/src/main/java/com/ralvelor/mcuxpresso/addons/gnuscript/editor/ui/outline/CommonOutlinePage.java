/*
 * Xtext outline page whose tree opens expanded two levels deep by default.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.ui.outline;

import org.eclipse.xtext.ui.editor.outline.impl.OutlinePage;

public class CommonOutlinePage extends OutlinePage {
	
	@Override
	protected int getDefaultExpansionLevel() {
		return 2;
	}
}
