package com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ui.quickfix;

import org.eclipse.xtext.ui.editor.quickfix.DefaultQuickfixProvider;

/**
 * Custom quickfixes.
 */
public class LdtFileQuickfixProvider extends DefaultQuickfixProvider {

}
