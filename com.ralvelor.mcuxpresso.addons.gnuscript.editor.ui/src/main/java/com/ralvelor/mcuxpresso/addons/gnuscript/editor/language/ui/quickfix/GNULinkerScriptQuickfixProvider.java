/*
 * Quick-fix provider that adds nothing to the inherited Xtext default behaviour.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.ui.quickfix;

import org.eclipse.xtext.ui.editor.quickfix.DefaultQuickfixProvider;

public class GNULinkerScriptQuickfixProvider extends DefaultQuickfixProvider {

}
