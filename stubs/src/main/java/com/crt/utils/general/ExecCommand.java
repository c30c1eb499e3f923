/*
 * Stand-in for the IDE core's com.crt.utils.general.ExecCommand (not served by any registry),
 * written from its callers: it runs a command line as a process and hands its output to the
 * input handler.
 */
package com.crt.utils.general;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * Runs external commands.
 */
public class ExecCommand {

	private final IExecCommandInputHandler handler;
	private final boolean mergeErrors;
	protected String[] envp;

	/**
	 * @param handler reader of the command's output
	 * @param mergeErrors whether the error output goes to the handler with the standard output
	 */
	public ExecCommand(IExecCommandInputHandler handler, boolean mergeErrors) {
		this(handler, mergeErrors, null);
	}

	public ExecCommand(IExecCommandInputHandler handler, boolean mergeErrors, String[] envp) {
		this.handler = handler;
		this.mergeErrors = mergeErrors;
		this.envp = envp;
	}

	/**
	 * Runs the command line (split at blanks, double quotes group) and waits for its end.
	 * 
	 * @return the exit code
	 */
	public int exec(String command, String title) throws Exception {
		return exec(split(command), title);
	}

	/**
	 * Runs the command and waits for its end.
	 * 
	 * @return the exit code
	 */
	public int exec(String[] command, String title) throws Exception {
		ProcessBuilder pb = new ProcessBuilder(command);
		pb.redirectErrorStream(true);
		if (!mergeErrors) {
			pb.redirectErrorStream(false);
			pb.redirectError(ProcessBuilder.Redirect.DISCARD);
		}
		if (envp != null) {
			pb.environment().clear();
			pb.environment().putAll(buildEnvironmentMap(envp));
		}
		Process process = pb.start();
		try {
			if (handler != null) {
				handler.processInput(String.join(" ", command), process.getInputStream(), new NullProgressMonitor()); //$NON-NLS-1$
			}
			return process.waitFor();
		} finally {
			process.destroy();
		}
	}

	/** @return the command line split at blanks outside double quotes, the quotes removed */
	public static String[] split(String command) {
		List<String> args = new ArrayList<>();
		StringBuilder current = new StringBuilder();
		boolean quoted = false;
		boolean any = false;
		for (char c : command.toCharArray()) {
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

	/** @return "NAME=value" entries of the map */
	public static String[] buildEnvpFromMap(Map<String, String> environment) {
		return environment.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).toArray(String[]::new); //$NON-NLS-1$
	}

	/** @return the map of "NAME=value" entries */
	public static Map<String, String> buildEnvironmentMap(String[] envp) {
		Map<String, String> map = new java.util.LinkedHashMap<>();
		for (String entry : envp) {
			int i = entry.indexOf('=');
			if (i > 0) {
				map.put(entry.substring(0, i), entry.substring(i + 1));
			}
		}
		return map;
	}

	/**
	 * Puts the IDE's tool folders (the LinkServer binaries) at the head of the environment's
	 * PATH, so the tools run from a process find each other.
	 */
	public static void buildEnvironmentMap(Map<String, String> environment) {
		String path = environment.getOrDefault("PATH", ""); //$NON-NLS-1$ //$NON-NLS-2$
		String bin = Utils.getLinkServerBinariesHome().toOSString();
		if (!path.contains(bin)) {
			environment.put("PATH", path.isEmpty() ? bin : bin + java.io.File.pathSeparator + path); //$NON-NLS-1$
		}
	}
}
