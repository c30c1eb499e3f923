/*
 * Stand-in for CDT's org.eclipse.cdt.dsf.ui.viewmodel.properties.LabelText (not served by any registry). The DSF view-model framework is not rebuilt:
 * the text is the format filled with the named properties.
 */
package org.eclipse.cdt.dsf.ui.viewmodel.properties;

import java.text.MessageFormat;
import java.util.Map;

/**
 * Label text made from a format and element properties.
 */
public class LabelText extends LabelAttribute {

	private final String fFormat;
	private final String[] fPropertyNames;

	public LabelText(String format, String[] propertyNames) {
		fFormat = format;
		fPropertyNames = propertyNames;
	}

	/** @return the format filled with the properties' values */
	public String format(Map<String, Object> properties) {
		Object[] values = new Object[fPropertyNames.length];
		for (int i = 0; i < values.length; i++) {
			values[i] = properties.get(fPropertyNames[i]);
		}
		return MessageFormat.format(fFormat, values);
	}
}
