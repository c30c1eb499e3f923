/*
 * Stand-in for the IDE core's com.crt.utils.general.IExecCommandInputHandler (not served by any
 * registry), written from its callers.
 */
package com.crt.utils.general;

import java.io.InputStream;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Reads the output of a command run by {@link ExecCommand}.
 */
public interface IExecCommandInputHandler {

	/**
	 * Reads the command's output until its end.
	 */
	void processInput(String cmd, InputStream in, IProgressMonitor pm) throws Exception;
}
