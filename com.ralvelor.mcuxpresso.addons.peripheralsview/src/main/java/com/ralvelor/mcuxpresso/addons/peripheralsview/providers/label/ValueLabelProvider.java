/*
 * Shows live register values and the field values cut from them, with enumeration tooltips for
 * fields. It follows the same steps as the reset value column but starts from the register
 * element's current value string instead of a formatted reset value.
 */
package com.ralvelor.mcuxpresso.addons.peripheralsview.providers.label;

import com.ralvelor.mcuxpresso.addons.peripheralsview.model.FieldElement;
import com.ralvelor.mcuxpresso.addons.peripheralsview.model.RegisterElement;

public class ValueLabelProvider extends AbstractLabelProvider {

	private Object getFieldValue(FieldElement field) {
		// Each field is decoded from its parent register's value string, so the parent must be a
		// RegisterElement.
		String regValue = ((RegisterElement) field.getParent()).getValue();
		return field.getValue(regValue);
	}

	public String getText(Object element) {
		if (element instanceof RegisterElement) {
			return ((RegisterElement) element).getValue();
		} else if (element instanceof FieldElement) {
			Object value = getFieldValue((FieldElement) element);
			// A String result is shown as is, an Integer becomes its enumeration name, and
			// anything else shows nothing.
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
			String currentValueDescription = field.getEnumerationDescription(value);
			// With no description for the current value, the field shows no tooltip.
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
