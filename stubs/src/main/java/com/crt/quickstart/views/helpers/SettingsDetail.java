/*
 * Stand-in for the IDE core's com.crt.quickstart.views.helpers.SettingsDetail (not served by any
 * registry): one setting of a quick-start settings file.
 */
package com.crt.quickstart.views.helpers;

import java.util.List;

/**
 * An option id (regular expression) and its values.
 */
public class SettingsDetail {

	private final String optionId;
	private final List<String> values;

	public SettingsDetail(String optionId, List<String> values) {
		this.optionId = optionId;
		this.values = values;
	}

	public String getOptionId() {
		return optionId;
	}

	public List<String> getValues() {
		return values;
	}
}
