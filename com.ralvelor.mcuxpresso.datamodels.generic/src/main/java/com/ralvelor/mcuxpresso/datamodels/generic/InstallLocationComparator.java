/*
 * Orders strings by a two-digit numeric prefix, treating a string without one as 00.
 */
package com.ralvelor.mcuxpresso.datamodels.generic;

import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.osgi.framework.Version;

public class InstallLocationComparator implements Comparator<String> {
	/** Optional two-digit IDE support version */
	public static final String IDE_SDK_SUPPORT_REGEX = "([0-9][0-9])?";
	/** Product SDK support version */
	public static final String PRODUCT_SDK_SUPPORT_STRING = "02";

	/**
	 * find() succeeds at index 0 even with an empty match, so only leading digits count: "12x"
	 * against "x05" compares 12.0.0 with 0.0.0 and returns a positive number.
	 */
	@Override
	public int compare(String o1, String o2) {
		String v1 = "00", v2 = "00";
		
        Pattern p = Pattern.compile(IDE_SDK_SUPPORT_REGEX);
        Matcher m = p.matcher(o1);
        boolean b = m.find();
        if (b && m.group(1) != null) {
        	v1 = m.group(1);
        }
        p = Pattern.compile(IDE_SDK_SUPPORT_REGEX);
        m = p.matcher(o2);
        b = m.find();
        if (b && m.group(1) != null) {
        	v2 = m.group(1);
        }

        Version version1 = new Version(v1);
        Version version2 = new Version(v2);
        return version1.compareTo(version2);
	}

}
