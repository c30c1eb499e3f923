package com.ralvelor.mcuxpresso.tad.common.model.view.generic;

import com.ralvelor.mcuxpresso.tad.common.messages.Messages;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tuple of numerical value and actual decoded enumartion description
 *
 *
 */
public class TadValue {
	/** Decoded value */
	private Long value;

	/** Enumeration description of decoded value */
	private String context;

	/**
	 * C'tor
	 *
	 * @param value string representation of pair of numerical value and enumeration description
	 */
	public TadValue(String value) {
		//get the numerical part of the string
		Matcher matcher = Pattern.compile("^[^\\s]+").matcher(value);

		// The first non-whitespace token goes through Long.decode, so "31", "0x1F", "#1F" and
		// "037" all give 31; on failure value stays null.
		if (matcher.find()) {
			try
			{
				this.value = Long.decode(matcher.group(0));
			}
			catch (NumberFormatException e) {
				//nothing to do
			}
		}

		//get content from angle brackets
		matcher = Pattern.compile("\\<([^>]+)\\>").matcher(value);
		// Only the first angle-bracket pair is used, e.g. "0x10 <READY>" gives value 16 and
		// context "READY".
		context = matcher.find() ? matcher.group(1) : Messages.Error_Unknown;
	}

	/**
	 * Returns decoded value
	 *
	 * @return decoded value
	 */
	public Long getValue() {
		return this.value;
	}

	/**
	 * Returns enumeration description of decoded value
	 *
	 * @return enumeration description of decoded value
	 */
	public String getContext() {
		return this.context;
	}
}
