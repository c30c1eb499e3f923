/*
 * Orders folder names by a version read from their first two characters when both are digits,
 * compared as OSGi Versions. Names without two leading digits count as version 0.
 */
package com.ralvelor.mcuxpresso.core.datamodels.providers;

import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.osgi.framework.Version;

public class InstallLocationComparator implements Comparator<String> {
	public static final String IDE_SDK_SUPPORT_REGEX = "([0-9][0-9])?";
	public static final String PRODUCT_SDK_SUPPORT_STRING = "01";

	@Override
	public int compare(String name1, String name2) {
		String v1 = "00";
		String v2 = "00";

		// The optional group lets find match empty text at index 0, so only leading digits count:
		// "12x" gives 12 and "x12" gives 0.
		Pattern p = Pattern.compile(IDE_SDK_SUPPORT_REGEX);
		Matcher m = p.matcher(name1);

		if (m.find()) {
			if (m.group(1) != null) {
				v1 = m.group(1);
			}
		}

		p = Pattern.compile(IDE_SDK_SUPPORT_REGEX);
		m = p.matcher(name2);
		if (m.find()) {
			if (m.group(1) != null) {
				v2 = m.group(1);
			}
		}

		Version version1 = new Version(v1);
		Version version2 = new Version(v2);

		return version1.compareTo(version2);
	}
}
