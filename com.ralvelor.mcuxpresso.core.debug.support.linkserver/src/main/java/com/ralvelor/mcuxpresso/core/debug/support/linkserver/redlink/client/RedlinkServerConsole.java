/*
 * Keeps a single Redlink server console, registered once with the Eclipse console manager. A
 * background thread on that console reads each line the user types and passes it to the callback's
 * sendReceive. Output methods write to four output streams, one per ConsoleType, each given a
 * theme color. The streams are created on first output from fMsgConsole, so getConsole or
 * setCallback must have run before any info, error, println or printValue call. The streams are
 * colored again whenever a theme property under the console's prefix changes.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.client;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;
import com.ralvelor.mcuxpresso.ide.theme.manager.ThemeManager;

import java.io.BufferedInputStream;
import java.io.IOException;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.IConsoleView;
import org.eclipse.ui.console.IOConsole;
import org.eclipse.ui.console.IOConsoleOutputStream;
import org.eclipse.ui.part.IPageBookViewPage;
import org.eclipse.ui.themes.IThemeManager;

public class RedlinkServerConsole implements IPropertyChangeListener {

	/**
	 * Each value is used as an index into iMsgColor and msgConsoleStream, which are sized by
	 * values().length, so the values must stay 0 to 3 with no gaps.
	 */
	enum ConsoleType {
		INFO(0), ERROR(1), NORMAL(2), VALUES(3);
		private final int value;
		ConsoleType(int newValue) { value = newValue; }
		public int getValue() { return value; }
	};

	/**
	 * IOConsole for the Redlink server; lines typed by the user are forwarded to the callback.
	 */
	static class RedlinkServerMessageConsole extends IOConsole {

		/**
		 * Stays null until the console view asks for a page, so setCallback must check it before
		 * passing the callback on.
		 */
		RedlinkServerConsolePage fPage;

		/**
		 * Read by the reader thread and by createPage, so a page created later still gets the
		 * callback set before it.
		 */
		IRedlinkServerConsoleCallback fCallback;

		/**
		 * Started from the constructor, so input is read for as long as the console exists,
		 * whether or not a page is shown.
		 */
		private Thread serverThread = null;

		public RedlinkServerMessageConsole(String title, ImageDescriptor imageDescriptor) {
			super(title, imageDescriptor);
			runThread();
		}

		@Override
		public IPageBookViewPage createPage(IConsoleView view) {
			fPage = new RedlinkServerConsolePage(this, view, fCallback);
			return fPage;
		}

		/**
		 * Reads the console input one unit at a time until the stream ends, gathering characters
		 * until a newline. For example, typing "  quit " and Return sends "quit", and because a
		 * non-null reply came back, shutdownServer is then called. Exceptions from reading or from
		 * the callback are traced and the loop goes on, so only end of stream stops it.
		 */
		final void dispatcher() {
			BufferedInputStream input = new BufferedInputStream(getInputStream());
			StringBuilder sb = new StringBuilder();

			for (;;) {
				try {
					int ch = input.read();
					if (ch == -1) {
						break;
					}
					if (ch == '\n') {
						if (fCallback != null) {
							try {
								String command = sb.toString().trim();
								String[] reply = fCallback.sendReceive(command, false);
								if ("quit".equals(command) && reply != null) {
									fCallback.shutdownServer();
								}
							} catch (Exception e) {
								Activator.getDefault().trace(e);
							}
							sb.setLength(0);
						}
					} else
						sb.append(Character.toChars(ch));
				} catch (Exception e) {
					Activator.getDefault().trace(e);
				}
			}
		}

		/**
		 * The null check keeps it to one reader thread. The daemon flag means the blocking read
		 * does not keep the JVM alive.
		 */
		private void runThread() {
			if (serverThread == null) {
				serverThread = new Thread(new Runnable() {

					public void run() {
						dispatcher();
					}
				} , getClass().getName());
				serverThread.setDaemon(true);
				serverThread.setPriority(Thread.MIN_PRIORITY);
				serverThread.start();
			}
		}


		/**
		 * The page holds its own copy of the callback, so a page created earlier must be updated
		 * here as well.
		 */
		public void setCallback(IRedlinkServerConsoleCallback callback) {
			fCallback = callback;
			if (fPage != null) {
				fPage.setCallback(fCallback);
			}
		}
	};

	private RedlinkServerConsole.RedlinkServerMessageConsole fMsgConsole = null;

	private static RedlinkServerConsole instance = null;

	public static RedlinkServerConsole getDefault() {
		if (instance == null) {
			instance = new RedlinkServerConsole();
		}
		return instance;
	}

	/**
	 * Registers with the workbench theme manager so that propertyChange recolors the streams when
	 * theme values change.
	 */
	private RedlinkServerConsole() {
		IThemeManager themeManager = PlatformUI.getWorkbench().getThemeManager();
		themeManager.addPropertyChangeListener(this);

	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		String changed = event.getProperty();

		// Only keys with this prefix matter. getConsole creates and registers the console if it
		// does not yet exist.
		if (changed.startsWith("com.ralvelor.mcuxpresso.ide.theme.redlink.server.console")) {
			setConsoleColors(getConsole());
		}
	}

	/**
	 * This is the interface that allows user of this object to tap into the calls
	 * that are sent to the RedLinkServer. It is used to send command lines to the
	 * server when the user presses the "Return" key in the console, and to run
	 * scripts and built in commands from RedlinkServerConsolePage.
	 */
	public interface IRedlinkServerConsoleCallback {

		void start();
		void exitAndShutdownServer();
		void shutdownServer();
		String[] sendReceive(String command, boolean print) throws Exception;
		void killServer();
	}

	/**
	 * Static color slots indexed by ConsoleType value. setupColors refills them each time colors
	 * are applied.
	 */
	private final static Color[] iMsgColor = new Color[ConsoleType.values().length];
	private static Color inputColor;
	/**
	 * One stream per ConsoleType, indexed the same way as iMsgColor. It stays null until the first
	 * output calls createStreams.
	 */
	private IOConsoleOutputStream[] msgConsoleStream;

	private void createStreams(IOConsole console) {
		msgConsoleStream =  new IOConsoleOutputStream[iMsgColor.length];
		for (int i = 0; i < iMsgColor.length; i++) {
			msgConsoleStream[i] = console.newOutputStream();
		}
		setConsoleColors(console);
	}

	/**
	 * Colors are read from the theme on the calling thread. setColor then runs through syncExec on
	 * the UI thread, and the caller blocks until it finishes.
	 */
	private void setConsoleColors(final IOConsole console) {
		setupColors();
		Display.getDefault().syncExec(new Runnable() {

			@Override
			public void run() {

				for (int i=0; i < iMsgColor.length; i++) {
					Color color = iMsgColor[i];
					msgConsoleStream[i].setColor(color);
				}
				console.getInputStream().setColor(inputColor);
			}
		});
	}


	private void setupColors() {
		ThemeManager themeManager = ThemeManager.getInstance();
		iMsgColor[ConsoleType.INFO.getValue()] = themeManager.getColor("com.ralvelor.mcuxpresso.ide.theme.redlink.server.console.infoForeground");
		iMsgColor[ConsoleType.ERROR.getValue()] = themeManager.getColor("com.ralvelor.mcuxpresso.ide.theme.redlink.server.console.errorForeground");
		iMsgColor[ConsoleType.NORMAL.getValue()] = themeManager.getColor("com.ralvelor.mcuxpresso.ide.theme.redlink.server.console.outputForeground");
		iMsgColor[ConsoleType.VALUES.getValue()] = themeManager.getColor("com.ralvelor.mcuxpresso.ide.theme.redlink.server.console.parametersForeground");
		inputColor = themeManager.getColor("com.ralvelor.mcuxpresso.ide.theme.redlink.server.console.inputColor");
	}

	/**
	 * Created and added to the console manager only on the first call. Later calls return the same
	 * instance.
	 */
	public RedlinkServerMessageConsole getConsole() {
		if (fMsgConsole == null) {
			fMsgConsole = new RedlinkServerMessageConsole("RedlinkServer", Activator.getDefault().getImageDescriptor("img.redlink"));

			ConsolePlugin.getDefault().getConsoleManager().addConsoles(new IConsole[] { fMsgConsole });
		}
		return fMsgConsole;
	}

	/**
	 * @param callback The callback to call when command lines are sent to the RedlinkServer
	 */
	public void setCallback(IRedlinkServerConsoleCallback callback) {
		getConsole().setCallback(callback);
	}

	public void info(String message) {
		out(ConsoleType.INFO, message);
	}

	/**
	 * Writes the message and a newline to the stream for the given type, then flushes so it shows
	 * at once. Write failures are logged, not thrown.
	 */
	private void out(ConsoleType info, String message) {
		if (msgConsoleStream == null) {
			createStreams(fMsgConsole);
		}
		try {
			msgConsoleStream[info.value].write(message);
			msgConsoleStream[info.value].write("\n");
			msgConsoleStream[info.value].flush();
		} catch (IOException e) {
			Reporter.log(e);
		}
	}


	public void error(String message) {
		out(ConsoleType.ERROR, message);
	}


	/**
	 * Splits on "=" and uses two colors only when there are exactly two parts. For example, "speed
	 * = 4000" prints "speed = " in the normal color and "4000" in the values color. "a=b=c" gives
	 * three parts and "a=" gives one, since trailing empty strings are dropped, so both go to
	 * println.
	 */
	public void printValue(String message) {
		String[] tokens = message.split("=");
		if (tokens.length == 2) {
			if (msgConsoleStream == null) {
				createStreams(fMsgConsole);
			}
			try {
				msgConsoleStream[ConsoleType.NORMAL.value].write(tokens[0].trim() + " = ");
				msgConsoleStream[ConsoleType.NORMAL.value].flush();
				msgConsoleStream[ConsoleType.VALUES.value].write(tokens[1].trim());
				msgConsoleStream[ConsoleType.VALUES.value].write("\n");
				msgConsoleStream[ConsoleType.VALUES.value].flush();
			} catch (IOException e) {
				Reporter.log(e);
			}
		} else
			println(message);
	}


	public void println(String message) {
		// A case-insensitive substring check, so "Probe FAILED" and also "errors: 0" both print in
		// the error color.
		if (message.toLowerCase().contains("error") || message.toLowerCase().contains("fail")) {
			out(ConsoleType.ERROR, message);
		} else {
			out(ConsoleType.NORMAL, message);
		}
	}
}
