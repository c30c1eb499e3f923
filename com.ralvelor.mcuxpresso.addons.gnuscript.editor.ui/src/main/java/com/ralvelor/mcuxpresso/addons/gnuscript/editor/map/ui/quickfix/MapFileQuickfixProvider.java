package com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.ui.quickfix;

import org.eclipse.xtext.ui.editor.quickfix.DefaultQuickfixProvider;

/**
 * enables to define quick fix for warnings and errors.
 */
public class MapFileQuickfixProvider extends DefaultQuickfixProvider {
}
