/*
 * Stand-in for the IDE core's com.crt.utils.demangling.DemanglingUtils (not served by any registry):
 * demangles C++ names through one long-running arm-none-eabi-c++filt (Debian binutils-arm-none-eabi).
 */
package com.crt.utils.demangling;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

/**
 * Names that are not mangled ("_Z..."), or that the tool cannot read, come back unchanged.
 */
public class DemanglingUtils {

	private static final String CPPFILT_COMMAND = "arm-none-eabi-c++filt"; //$NON-NLS-1$
	private static final DemanglingUtils INSTANCE = new DemanglingUtils();

	private Process process;
	private BufferedReader output;
	private BufferedWriter input;

	public static DemanglingUtils getInstance() {
		return INSTANCE;
	}

	public synchronized String demangle(String name) {
		if (name == null || !name.startsWith("_Z")) { //$NON-NLS-1$
			return name;
		}
		try {
			if (process == null) {
				process = new ProcessBuilder(CPPFILT_COMMAND).redirectError(ProcessBuilder.Redirect.DISCARD).start();
				output = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
				input = new BufferedWriter(new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8));
			}
			input.write(name);
			input.newLine();
			input.flush();
			String line = output.readLine();
			return line != null ? line.trim() : name;
		} catch (IOException e) {
			dispose();
			return name;
		}
	}

	/** Stops the tool; the next demangle starts it again. */
	public synchronized void dispose() {
		if (process != null) {
			process.destroy();
			process = null;
		}
	}
}
