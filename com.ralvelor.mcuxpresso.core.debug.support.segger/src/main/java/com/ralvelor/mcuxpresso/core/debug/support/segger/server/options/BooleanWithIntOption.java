/*
 * Keeps the check box and text pair of its parent and also requires the text to be empty or a
 * whole number.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger.server.options;

import com.ralvelor.mcuxpresso.core.debug.support.segger.Messages;

import org.eclipse.osgi.util.NLS;

/**
 * A check box with a number field; an empty field means no number.
 */
public class BooleanWithIntOption extends BooleanWithTextOption {

	public BooleanWithIntOption(String id, String name, String description, Object[] values, Object defaultValue) throws Exception {
		super(id, name, description, values, defaultValue);
	}

	@Override
	public void isValid() throws Exception {
		super.isValid();
		// super.isValid has already thrown unless value is a two-element array, so index 1 exists;
		// " 12 " passes after trimming, while "1.5" fails.
		String number = String.valueOf(((Object[]) value)[1]).trim();
		if (!number.isEmpty()) {
			try {
				Integer.parseInt(number);
			} catch (NumberFormatException e) {
				throw new Exception(NLS.bind(Messages.IntOption_0, number, getName()));
			}
		}
	}
}
