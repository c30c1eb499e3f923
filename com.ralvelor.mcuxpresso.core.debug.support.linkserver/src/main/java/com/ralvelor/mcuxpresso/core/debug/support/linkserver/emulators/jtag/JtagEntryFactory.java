/*
 * Lazily created singleton that parses one line of scan output into a JtagEntry and returns null
 * for any line the pattern does not match.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JtagEntryFactory implements IJtagEntryFactory {

	private static JtagEntryFactory current = null;

	public static JtagEntryFactory getDefault() {
		if (current == null) {
			current = new JtagEntryFactory();
		}
		return current;
	}

	/**
	 * Example: " 2. ID: 0x1234ABCD IR Length: 4*" gives pos 2, id 0x1234ABCD, IR length "4", and
	 * active because of the trailing asterisk; the IR length may also be "?".
	 */
	public static final Pattern ID_PATTERN = Pattern
			.compile("(?i)\\s*(\\d+)\\. ID: 0x([0-9a-f]+) IR Length: (\\d+|\\?)(\\*)?\\s*"); //$NON-NLS-1$ //$NON-NLS-2$

	@SuppressWarnings("nls")
	private JtagEntryFactory() {
	}

	@SuppressWarnings("nls")
	@Override
	public IJtagEntry createJtagEntry(String line) {

		final Matcher m = ID_PATTERN.matcher(line);
		if (m.matches()) {
			int pos = Integer.parseInt(m.group(1));
			long id = Long.parseLong(m.group(2), 16);
			String irLength = m.group(3);
			boolean current = m.group(4) != null;

			IJtagEntry entry = new JtagEntry(pos, id, irLength, current);

			return entry;
		}
		return null;
	}
}
