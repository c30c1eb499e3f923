/*
 * Message console that, once marked terminated, renames itself on a UI job, using the debug UI's
 * terminated-process title format.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.console;

import com.crt.utils.general.SafeUIJob;

import java.text.MessageFormat;

import org.eclipse.debug.internal.ui.views.console.ConsoleMessages;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.console.MessageConsole;

public class LinkServerMessageConsole extends MessageConsole {

	private boolean terminated = false;

	public LinkServerMessageConsole(String name, ImageDescriptor imageDescriptor) {
		super(name, imageDescriptor);
	}

	public void setTerminated() {

		// The flag stops repeat calls from queuing more renames; getName is read now, so the new
		// title wraps the current name.
		if (!terminated) {
			final String term = MessageFormat.format(ConsoleMessages.ProcessConsole_0, getName());
			SafeUIJob job = new SafeUIJob() {

				@Override
				public int doUIBit() {
					setName(term);
					return 0;
				}
			};
			job.schedule();
		}
		terminated = true;
	}

}
