/*
 * Stand-in for the IDE core's com.crt.quickstart.views.helpers.ImportOptionValue (not served by any
 * registry): the values of a setting.
 */
package com.crt.quickstart.views.helpers;

import java.util.List;

public class ImportOptionValue {

	/**
	 * @return the values as an array
	 */
	public static String[] getValues(List<String> values) {
		return values.toArray(new String[values.size()]);
	}
}
