/*
 * Text preference field that is valid only when, after trimming, it is blank or a hexadecimal
 * number.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.preferences;

import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.swt.widgets.Composite;

/**
 * Preference field holding a hexadecimal number ("0x..." or plain hex digits); empty is allowed.
 */
public class HexStringFieldEditor extends StringFieldEditor {

	public HexStringFieldEditor(String name, String labelText, Composite parent) {
		super(name, labelText, parent);
	}

	@Override
	protected boolean doCheckState() {
		String text = getStringValue().trim();
		// Accepts blank text, 1F or 0x1f; 0x alone or 1G fails, since at least one hex digit must
		// follow the optional prefix and nothing else may appear.
		return text.isEmpty() || text.matches("(0[xX])?[0-9a-fA-F]+"); //$NON-NLS-1$
	}
}
