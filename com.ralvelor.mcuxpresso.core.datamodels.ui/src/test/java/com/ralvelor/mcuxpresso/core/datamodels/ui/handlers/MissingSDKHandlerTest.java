/*
 * Drives MissingSDKHandler with missing-SDK events on a real SWT display and reads back the prompt
 * it opens. Projects are dynamic proxies of IProject that keep their persistent properties in a
 * map, and events carry SDKEvents.MissingSDKData under the e4 data key. prompt pumps the display's
 * event loop while a timer polls for a shell titled "Missing SDK", records it and closes it. The
 * test checks three things: two reports give one prompt naming both projects, a project asked
 * already gets none, and a new project is asked.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.handlers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ralvelor.mcuxpresso.datamodels.generic.SDKEvents;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;
import org.osgi.service.event.Event;

/**
 * Missing SDK reports that arrive close together give one prompt, and a project is asked about
 * once.
 */
class MissingSDKHandlerTest {

	/** A project with its persistent properties. */
	private static IProject project(String name) {
		// Each proxy has its own map; getPersistentProperty and setPersistentProperty read and
		// write it, so whatever is stored on a project stays with that proxy.
		Map<QualifiedName, String> properties = new HashMap<>();
		return (IProject) Proxy.newProxyInstance(IProject.class.getClassLoader(), new Class<?>[] { IProject.class }, (proxy, method, args) -> {
			switch (method.getName()) {
			case "getName":
				return name;
			case "getPersistentProperty":
				return properties.get(args[0]);
			case "setPersistentProperty":
				return properties.put((QualifiedName) args[0], (String) args[1]);
			// Identity hashCode and equals let the proxy serve as a key in hash sets and maps.
			// Without them the default case would return null, and unboxing that null would throw.
			case "hashCode":
				return System.identityHashCode(proxy);
			case "equals":
				return proxy == args[0];
			// Any other IProject method answers null; a method with a primitive return type would
			// then throw NullPointerException.
			default:
				return null;
			}
		});
	}

	private static Event missing(IProject project, String sdk) {
		// Map.of builds an immutable property map holding the data object under the e4 data key.
		return new Event(SDKEvents.MISSING_SDK_TOPIC, Map.of("org.eclipse.e4.data", new SDKEvents.MissingSDKData(project, sdk)));
	}

	/**
	 * Searches the shell's widget tree depth-first for the first Label whose text contains "not
	 * installed", which is the prompt's message; returns null when there is none.
	 */
	private static String findText(Control control) {
		if (control instanceof Label && ((Label) control).getText().contains("not installed")) {
			return ((Label) control).getText();
		}
		if (control instanceof org.eclipse.swt.widgets.Composite) {
			for (Control child : ((org.eclipse.swt.widgets.Composite) control).getChildren()) {
				String text = findText(child);
				if (text != null) {
					return text;
				}
			}
		}
		return null;
	}

	/**
	 * Runs the display for up to the time given and answers the first prompt with Cancel.
	 *
	 * @return the prompt's title and text, or nulls when none came
	 */
	private static String[] prompt(Display display, long millis) {
		String[] seen = new String[2];
		// An anonymous class is used instead of a lambda so that run can reschedule itself through
		// this.
		Runnable closer = new Runnable() {
			@Override
			public void run() {
				for (Shell shell : display.getShells()) {
					if (shell.getText().startsWith("Missing SDK")) {
						seen[0] = shell.getText();
						seen[1] = findText(shell);
						shell.close();
						return;
					}
				}
				// No prompt yet, so it polls again in 50 ms.
				display.timerExec(50, this);
			}
		};
		display.timerExec(50, closer);
		long end = System.currentTimeMillis() + millis;
		while (seen[0] == null && System.currentTimeMillis() < end) {
			// readAndDispatch returns false when no event is waiting; the short sleep keeps the
			// loop from spinning while the timers wait.
			if (!display.readAndDispatch()) {
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					break;
				}
			}
		}
		// A negative delay cancels the pending timer, so a closer left over from this call cannot
		// consume the prompt of a later call.
		display.timerExec(-1, closer);
		return seen;
	}

	@Test
	void reportsWithinASecondGiveOnePromptAndEachProjectIsAskedOnce() {
		Display display = Display.getDefault();
		MissingSDKHandler handler = new MissingSDKHandler();
		IProject blinky = project("blinky");
		IProject hello = project("hello");
		handler.handleEvent(missing(blinky, "SDK_2.x_FRDM"));
		handler.handleEvent(missing(hello, "SDK_2.x_FRDM"));
		// other payloads are ignored
		handler.handleEvent(new Event(SDKEvents.MISSING_SDK_TOPIC, Map.of("org.eclipse.e4.data", "SDK_2.x_EVK")));

		// The ten seconds leave room for the handler to collect reports that arrive close together
		// before it asks.
		String[] seen = prompt(display, 10000);
		assertEquals("Missing SDK", seen[0]);
		// Both reports for the same SDK are joined into one message, with the plural "projects"
		// and the names in the order they were reported.
		assertEquals("The SDK 'SDK_2.x_FRDM' used by projects 'blinky', 'hello' is not installed. Do you want to install it?", seen[1]);

		// the projects were asked already: no prompt; a new project is asked
		handler.handleEvent(missing(blinky, "SDK_2.x_FRDM"));
		// 2.5 s is long enough for a prompt to appear, so null here means the repeated report for
		// blinky was not asked about.
		assertNull(prompt(display, 2500)[0]);
		handler.handleEvent(missing(project("uart"), "SDK_2.x_EVK"));
		// A single project gives the singular "project" wording.
		assertEquals("The SDK 'SDK_2.x_EVK' used by project 'uart' is not installed. Do you want to install it?", prompt(display, 10000)[1]);
	}
}
