/*
 * Lazily creates one message console per factory and shows it in the console view. openConsole
 * looks for a registered console with the same name, registers the cached console only if none
 * matches, then shows it. Subclasses supply the name and image.
 */
package com.ralvelor.mcuxpresso.tad.common.model.console;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.IConsoleFactory;
import org.eclipse.ui.console.IConsoleManager;
import org.eclipse.ui.console.MessageConsole;

/**
 * Console factory that registers the console if not already registered and
 * shows it in the console view.
 */
public abstract class TadConsoleFactory implements IConsoleFactory {

	/**
	 * Built on first getConsole call and reused afterwards.
	 */
	protected MessageConsole tadConsole;

	protected abstract String getConsoleName();

	protected abstract ImageDescriptor getConsoleImage();

	@Override
	public void openConsole() {

		IConsoleManager manager = ConsolePlugin.getDefault().getConsoleManager();

		boolean tadConsoleExists = false;
		for (IConsole console : manager.getConsoles()) {
			// Matching is by name alone, not by console instance.
			if (console.getName().equals(getConsoleName())) {
				tadConsoleExists = true;
				break;
			}
		}

		if (!tadConsoleExists) {
			manager.addConsoles(new IConsole[] { this.getConsole() });
		}
		// Shown whether or not it was just registered.
		manager.showConsoleView(this.getConsole());
	}

	protected MessageConsole createConsole() {
		return new MessageConsole(this.getConsoleName(), this.getConsoleImage());
	}

	public MessageConsole getConsole() {
		if (this.tadConsole == null) {
			this.tadConsole = this.createConsole();
		}
		return this.tadConsole;
	}
}
