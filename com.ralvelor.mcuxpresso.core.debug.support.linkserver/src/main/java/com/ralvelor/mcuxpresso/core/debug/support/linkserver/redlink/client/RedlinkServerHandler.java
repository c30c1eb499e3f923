/*
 * Command handler that opens the console of the Redlink server client. The command is enabled only
 * while isServerPresent reports a server.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.client;

import com.crt.utils.general.Reporter;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class RedlinkServerHandler extends AbstractHandler {

	public RedlinkServerHandler() {
	}

	/**
	 * Shows the Redlink server console.
	 */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		RedlinkServerClient result = null;
		try {
			result = RedlinkServerClient.getRedlinkServer();
			result.showConsole();
		} catch (Exception e) {
			Reporter.log(e);
		}
		// Returns the client even if showConsole failed, or null if getRedlinkServer threw. Errors
		// are logged, not rethrown.
		return result;
	}

	/**
	 * Enabled only when the Redlink server is present.
	 */
	@Override
	public boolean isEnabled() {
		return RedlinkServerClient.isServerPresent();
	}
}
