/*
 * An OSGi Version whose string form depends on its own value: toString zero-pads the micro part to
 * three digits for versions at or above 2.15.0 and prints it plainly below that. The constructors
 * only delegate to Version, so parsing and validation follow Version's rules.
 */
package com.ralvelor.mcuxpresso.core.datamodels.providers;

import org.osgi.framework.Version;

public class SDKVersion extends Version
{
	/* Manifest v.2.15.0 and onwards supports three-digits micro versioning */
    private static final Version MANIFEST_THREE_DIGITS_VERSIONING = new Version(2, 15, 0);

    private static final String SEPARATOR = ".";

    private transient String versionString;

    public SDKVersion(final int major, final int minor, final int micro,
            final String qualifier)
    {
        super(major, minor, micro, qualifier);
    }

    public SDKVersion(final int major, final int minor, final int micro)
    {
        super(major, minor, micro);
    }

    public SDKVersion(final String version)
    {
        super(version);
    }

    /**
     * Create three-digits 0-leading version string for manifest >= 2.15.0 and one-digit version string for manifest < 2.15.0.
     */
    @Override
    public String toString()
    {
        // The string is built once and cached, which holds because the Version fields it reads
        // never change after construction.
        String cached = versionString;
        if (cached != null)
        {
            return cached;
        }
        final String qualifier = getQualifier();
        final int length = qualifier.length();
        final StringBuilder result = new StringBuilder(20 + length);
        result.append(getMajor()).append(SEPARATOR);
        result.append(getMinor()).append(SEPARATOR);

        int micro = getMicro();

        // compareTo also weighs the qualifier, so 2.15.0.x counts as at least 2.15.0. For example,
        // 2.15.3 prints as 2.15.003 and 2.14.3 as 2.14.3.
        if (this.compareTo(MANIFEST_THREE_DIGITS_VERSIONING)>=0) {
			result.append(String.format("%03d", micro));
        } else {
            result.append(micro);
        }

        if (length > 0)
		{
			result.append(SEPARATOR).append(getQualifier());
		}
		versionString = result.toString();
        return versionString;
    }


}
