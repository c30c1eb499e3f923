/*
 * Runs the debugged program's process with an MCXStreamsProxy, built on the system process and the
 * console charset of the launch.
 */
package com.ralvelor.mcuxpresso.core.debug.override;

import java.nio.charset.Charset;
import java.util.Map;

import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.model.IStreamsProxy;
import org.eclipse.debug.core.model.RuntimeProcess;

/**
 * Inferior (debugged program) process whose streams go through an {@link MCXStreamsProxy}, so the
 * console input can also be sent to a semihosting telnet server.
 */
public class MCXInferiorRuntimeProcess extends RuntimeProcess {

	public MCXInferiorRuntimeProcess(ILaunch launch, Process process, String name, Map<String, String> attributes) {
		super(launch, process, name, attributes);
	}

	@Override
	protected IStreamsProxy createStreamsProxy() {
		// A missing launch or encoding attribute keeps the platform default charset. An unknown or
		// malformed name also keeps it, because both charset exceptions extend
		// IllegalArgumentException.
		String encoding = getLaunch() == null ? null : getLaunch().getAttribute(DebugPlugin.ATTR_CONSOLE_ENCODING);
		Charset charset = Charset.defaultCharset();
		if (encoding != null) {
			try {
				charset = Charset.forName(encoding);
			} catch (IllegalArgumentException e) {
				// unknown encoding: keep the default one
			}
		}
		return new MCXStreamsProxy(getSystemProcess(), charset);
	}
}
