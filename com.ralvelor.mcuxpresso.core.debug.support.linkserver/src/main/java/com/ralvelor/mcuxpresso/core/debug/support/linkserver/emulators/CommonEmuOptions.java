/*
 * Supplies the option templates every probe kind adds to the GDB server's options, either alone or
 * appended after a probe kind's own options.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators;

import com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.LaunchScriptUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The GDB server options every probe kind passes: vector catch, cache and additional options, as
 * launch-variable templates that resolve to nothing when the variable is unset.
 */
public class CommonEmuOptions {

	/**
	 * Both methods keep this order, so the additional options always come last.
	 */
	private static final String[] COMMON_OPTIONS = {
			String.format("${-vc=+%s:$null}", LaunchScriptUtils.VAR_VECTOR_CATCH), //$NON-NLS-1$
			String.format("${-cache=+%s:$null}", LaunchScriptUtils.VAR_INTERNAL_CACHE), //$NON-NLS-1$
			String.format("${+%s:$null}", LaunchScriptUtils.VAR_ADDITIONAL_OPTIONS) }; //$NON-NLS-1$

	/**
	 * @return the common options
	 */
	public static String[] getStubOptions() {
		// A clone, so a caller changing the array doesn't alter the shared templates.
		return COMMON_OPTIONS.clone();
	}

	/**
	 * @return the probe kind's own options followed by the common ones
	 */
	public static String[] getStubOptions(String[] probeOptions) {
		List<String> options = new ArrayList<String>();
		// A null probe array counts as empty and gives only the common options; {"-a","-b"} gives
		// "-a", "-b", then the three templates.
		if (probeOptions != null) {
			options.addAll(Arrays.asList(probeOptions));
		}
		options.addAll(Arrays.asList(COMMON_OPTIONS));
		return options.toArray(new String[options.size()]);
	}
}
