/*
 * Keeps ITM consoles in one list, each found by model identity and port and made on first request,
 * so a pair never gets two consoles; the port 0 lookup also adds that console to the Eclipse
 * Console view. Every method locks the manager.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.itm;

import com.ralvelor.mcuxpresso.swo.core.model.itm.SwvItmModel;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;

/**
 * Keeps one ITM console per model and stimulus port.
 */
public class ItmConsoleManager {

	/** The port whose console is shown in the Console view. */
	private static final int CONSOLE_VIEW_PORT = 0;

	private final List<ItmStmConsole> consoles = new ArrayList<>();

	public void startup() {
		// consoles are made on demand
	}

	public synchronized void shutdown() {
		// Iterates a copy because closeConsole removes from the list.
		for (ItmStmConsole console : new ArrayList<>(consoles)) {
			closeConsole(console);
		}
	}

	/**
	 * @return the console of the model's port 0, registered with the Console view
	 */
	public synchronized ItmStmConsole getConsole(SwvItmModel model, Shell shell) {
		ItmStmConsole console = getConsole(model, CONSOLE_VIEW_PORT, shell);
		ConsolePlugin.getDefault().getConsoleManager().addConsoles(new IConsole[] { console });
		return console;
	}

	/**
	 * @return the console of the model's port, made on the first call
	 */
	public synchronized ItmStmConsole getConsole(SwvItmModel model, int port, Shell shell) {
		for (ItmStmConsole console : consoles) {
			if (console.getModel() == model && console.getPort() == port) {
				return console;
			}
		}
		ItmStmConsole console = new ItmStmConsole(model, port);
		consoles.add(console);
		return console;
	}

	public synchronized void closeConsole(ItmStmConsole console) {
		// Null or unknown consoles are ignored, so a second close does nothing; removal from the
		// Console view is skipped when ConsolePlugin has no default instance.
		if (console != null && consoles.remove(console)) {
			if (ConsolePlugin.getDefault() != null) {
				ConsolePlugin.getDefault().getConsoleManager().removeConsoles(new IConsole[] { console });
			}
			console.close();
		}
	}
}
