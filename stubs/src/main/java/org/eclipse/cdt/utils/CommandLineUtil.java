/*
 * Stand-in for CDT's org.eclipse.cdt.utils.CommandLineUtil (not served by any registry).
 */
package org.eclipse.cdt.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits command lines into arguments.
 */
public class CommandLineUtil {

	/**
	 * @return the arguments of the line: split at blanks outside double quotes, the quotes removed
	 */
	public static String[] argumentsToArray(String line) {
		// Only double quotes group text; backslashes and single quotes stay plain characters,
		// unlike CDT's platform-style parsing.
		List<String> args = new ArrayList<String>();
		StringBuilder current = new StringBuilder();
		boolean quoted = false;
		boolean any = false;
		for (char c : line.toCharArray()) {
			if (c == '"') {
				quoted = !quoted;
				any = true;
			} else if (Character.isWhitespace(c) && !quoted) {
				if (any) {
					args.add(current.toString());
					current.setLength(0);
					any = false;
				}
			} else {
				current.append(c);
				any = true;
			}
		}
		if (any) {
			args.add(current.toString());
		}
		return args.toArray(new String[args.size()]);
	}
}
