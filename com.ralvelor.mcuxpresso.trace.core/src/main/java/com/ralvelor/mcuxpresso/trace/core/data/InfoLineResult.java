package com.ralvelor.mcuxpresso.trace.core.data;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each field is searched for independently in one result line. Any field not found gets an empty
 * string, or -1 for the line number, and success becomes false.
 */
public class InfoLineResult {

	static final Pattern lineNoPattern = Pattern.compile("Line [0-9]*");
	/**
	 * The greedy leading .* makes the group capture the text between the last two quote characters
	 * on the line.
	 */
	static final Pattern filePattern = Pattern.compile(".*\"(.*)\".*");
	static final Pattern functionPattern = Pattern.compile("<[^>]*\\+");
	static final Pattern startAddressPattern = Pattern.compile("starts at address (0x[0-9a-f]*)");
	static final Pattern endAddressPattern = Pattern.compile("ends at (0x[0-9a-f]*)");

	private final String function;
	private final String filename;
	private final int lineNumber;
	private final String startAddress;
	private final String endAddress;
	private final boolean success;

	public InfoLineResult(String resultLine) {
		boolean ok = true;

		// 1) parse the line number.
		Matcher lineMatcher = lineNoPattern.matcher(resultLine);
		if (lineMatcher.find()) {
			int start = lineMatcher.start();
			int end = lineMatcher.end();
			// Skips the 5 characters of "Line ". "Line " followed by no digits leaves an empty
			// string, and parseInt throws NumberFormatException on it.
			String lineNumStr = resultLine.substring(start + 5, end); // skip "Line "
			lineNumber = Integer.parseInt(lineNumStr);
		} else {
			// could not find line number
			lineNumber = -1;
			ok = false;
		}

		// 2) parse the filename.
		Matcher fileMatcher = filePattern.matcher(resultLine);
		if (fileMatcher.find() && fileMatcher.groupCount() == 1) {
			filename = fileMatcher.group(1);
		} else {
			filename = "";
			ok = false;
		}

		// 3) parse the function.
		Matcher functionMatcher = functionPattern.matcher(resultLine);
		if (functionMatcher.find()) {
			int start = functionMatcher.start();
			int end = functionMatcher.end();
			// Drops the leading '<' and trailing '+', so "<main+12>" gives "main".
			function = resultLine.substring(start + 1, end - 1);
		} else {
			// could not find function name
			function = "";
			ok = false;
		}

		// 4) parse the start address
		Matcher startAddressMatcher = startAddressPattern.matcher(resultLine);
		if (startAddressMatcher.find() && startAddressMatcher.groupCount() == 1) {
			startAddress = startAddressMatcher.group(1);
		} else {
			startAddress = "";
			ok = false;
		}

		// 5) parse the end address
		Matcher endAddressMatcher = endAddressPattern.matcher(resultLine);
		if (endAddressMatcher.find() && endAddressMatcher.groupCount() == 1) {
			endAddress = endAddressMatcher.group(1);
		} else {
			endAddress = "";
			ok = false;
		}

		success = ok;
	}

	public String getFunction() {
		return function;
	}

	public String getFilename() {
		return filename;
	}

	public int getLineNumber() {
		return lineNumber;
	}

	/**
	 * checks whether information was found or not. If information was not
	 * found, the missing fields are set to safe defaults: empty strings and
	 * -1 for the line number.
	 */
	public boolean isSuccess() {
		return success;
	}

	public String getStartAddress() {
		return startAddress;
	}

	public String getEndAddress() {
		return endAddress;
	}

}
