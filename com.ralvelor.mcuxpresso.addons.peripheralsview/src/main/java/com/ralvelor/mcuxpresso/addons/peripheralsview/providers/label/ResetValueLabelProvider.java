/*
 * Shows the reset value of registers and bit fields, plus enumeration tooltips for fields. A
 * register's reset value is formatted as hex. A field's value is taken by the field from that same
 * formatted register string and then shown directly or through its enumeration name. A boolean
 * preference from an instance-scope store decides the padding.
 */
package com.ralvelor.mcuxpresso.addons.peripheralsview.providers.label;

import com.ralvelor.mcuxpresso.addons.peripheralsview.model.FieldElement;
import com.ralvelor.mcuxpresso.addons.peripheralsview.model.RegisterElement;
import com.ralvelor.mcuxpresso.addons.peripheralsview.svd.wrapper.Register;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.preferences.ScopedPreferenceStore;

/**
 * ResetValueLabelProvider is used to render register or bitfield reset value in Peripheral view
 *
 */
public class ResetValueLabelProvider extends AbstractLabelProvider {
	private IPreferenceStore store = new ScopedPreferenceStore(InstanceScope.INSTANCE, "com.ralvelor.mcuxpresso.core.debug");

	private Object getFieldValue(FieldElement field) {
		String regValue = getPaddedResetValue(((RegisterElement) field.getParent()).getRegister());
		return field.getValue(regValue);
	}

	protected String getPaddedResetValue(Register reg) {
		long resetValue = reg.getResetValue();

		// With periphFormatToWidth on, the hex is zero-padded to getSize() times 2 digits, so size
		// 4 and reset 0x1F give "0x0000001f"; with it off the result is "0x1f".
		if (store != null && store.getBoolean("periphFormatToWidth")) {
			return "0x" + String.format("%0" + (reg.getSize() * 2) + "x", resetValue);
		} else {
			return "0x" + Long.toHexString(resetValue);
		}
	}

	public String getText(Object element) {
		if (element instanceof RegisterElement) {
			return getPaddedResetValue(((RegisterElement) element).getRegister());
		} else if (element instanceof FieldElement) {
			Object value = getFieldValue((FieldElement) element);
			// A String result is shown as is and an Integer is shown as its enumeration name; any
			// other result shows nothing.
			if (value instanceof String) {
				return (String) value;
			} else if (value instanceof Integer) {
				return ((FieldElement) element).getEnumerationName((Integer) value);
			}
		}
		return null;
	}

	public String getToolTipText(Object element) {
		if (element instanceof FieldElement) {
			FieldElement field = (FieldElement) element;
			Object value = getFieldValue(field);
			// The tooltip is the current value's description, a blank line, then the field's
			// enumeration descriptions; with no current description there is no tooltip.
			String currentValueDescription = field.getEnumerationDescription(value);

			if (currentValueDescription != null) {
				StringBuilder sb = new StringBuilder();
				sb.append(field.getEnumerationDescription(value));
				sb.append("\n\n");
				field.appendEnumerationDescriptions(sb);
				return sb.toString();
			}
		}
		return null;
	}
}
