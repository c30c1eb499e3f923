package com.ralvelor.mcuxpresso.core.debug.support.linkserver.console;

import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;
import com.ralvelor.mcuxpresso.ide.theme.manager.ThemeManager;

import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchesListener2;
import org.eclipse.debug.core.model.IProcess;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.text.IDocument;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.console.MessageConsoleStream;

/**
 ******************************************************************************
 * This class shall display message in the console relating to other processes
 ******************************************************************************
 */
class ConsoleDisplayMgr implements ILaunchesListener2 {
	private static final String EMPTY_STRING = "";

	// Message types
	public static final int iMSG_NORMAL = 0; // normal message
	public static final int iMSG_INFORMATION = 1; // information message
	public static final int iMSG_WARNING = 2; // warning message
	public static final int iMSG_ERROR = 3; // error message

	// Color Index
	public static final String DEFAULT_COLOR = EMPTY_STRING; // indicate to use default color
	/**
	 * Indexed by the iMSG_* type, so order must match those constants. The DEFAULT_COLOR entry
	 * (information) keeps the stream's default color.
	 */
	private static final String[] iMsgColor = { "com.ralvelor.mcuxpresso.ide.theme.debug.console.text.foreground", DEFAULT_COLOR,
			"com.ralvelor.mcuxpresso.ide.theme.debug.console.warning.foreground",
			"com.ralvelor.mcuxpresso.ide.theme.debug.console.error.foreground"
	};
	/**
	 * Per instance, so each manager's print writes to its own console's streams.
	 */
	private MessageConsoleStream[] msgConsoleStream;

	/**
	* Displays the messages of the runtime process
	*/
	public static void displayConsoleView(IProcess process) {
		ConsolePlugin.getDefault().getConsoleManager().showConsoleView(DebugUITools.getConsole(process));
	}

	// Output messages console title
	private String fTitle = null;

	// Message console (i.e. at bottom of screen)
	private LinkServerMessageConsole fMsgConsole = null;

	private final ILaunch fLaunch;

	/**
	*
	* Constructor
	*
	* @param messageTitle
	*            Name of the console
	*/
	public ConsoleDisplayMgr(ILaunch launch, String messageTitle) {
		fLaunch = launch;

		// Initial title of msg console
		fTitle = messageTitle;

		// Display console view
		Utils.displayConsoleView();

		// Initialize the useful color
		msgConsoleStream = new MessageConsoleStream[iMsgColor.length];
		// The first getMessageConsole call creates the console, so all streams attach to that one
		// console.
		for (int i = 0; i < iMsgColor.length; i++) {
			msgConsoleStream[i] = getMessageConsole().newMessageStream();
		}

		// Colors are set later on the UI thread. Anything printed before this runs uses the
		// default color.
		Display.getDefault().asyncExec(new Runnable() {
			@Override
			public void run() {
				ThemeManager themeManager = ThemeManager.getInstance();
				for (int i = 0; i < iMsgColor.length; i++) {
					// Define colors
					if (!iMsgColor[i].equals(DEFAULT_COLOR)) {
						Color color = themeManager.getColor(iMsgColor[i]);
						msgConsoleStream[i].setColor(color);
					}
				}
			}
		});

		addListeners();
	}

	// Add listeners
	private void addListeners() {
		DebugPlugin.getDefault().getLaunchManager().addLaunchListener(this);
	}

	/* Dispose remove listener and close console message window */
	public void dispose() {
		// Unregisters first so no launch event arrives while or after the console is removed.
		DebugPlugin.getDefault().getLaunchManager().removeLaunchListener(this);
		close();
	}

	/* Close the message console */
	public void close() {
		// A second call does nothing because fMsgConsole is null after the first.
		if (fMsgConsole != null) {
			ConsolePlugin.getDefault().getConsoleManager().removeConsoles(new IConsole[]{ fMsgConsole });
			fMsgConsole = null;
		}
	}

	/* Clear the message console */
	public void clear() {
		IDocument document = fMsgConsole.getDocument();
		if (document != null) {
			document.set(EMPTY_STRING);
		}
	}

	/*
	 * Init the message console
	 */
	private void createMessageConsoleStream(String title) {
		// Create a message Console
		fMsgConsole = new LinkServerMessageConsole(title, ImageDescriptor.createFromImage(Activator.getDefault().getImage("img.linkserver.debug")));
		// Add the console
		ConsolePlugin.getDefault().getConsoleManager().addConsoles(new IConsole[]{ fMsgConsole });
	}

	/* Returns message console. It will be initialized if first time */
	public MessageConsole getMessageConsole() {
		// The console is created lazily on first use, with the title given at construction.
		if (fMsgConsole == null) {
			createMessageConsoleStream(fTitle);
		}
		return fMsgConsole;
	}

	/*
	 * Logs a message
	 * @param iType
	 *            type of message will determine it's color @param msg message
	 *            string
	 */
	public void print(int iType, String msg) {
		// Prints nothing for a null message or before any stream exists.
		if (msg == null || msgConsoleStream == null)
			return;

		// Check type
		iType = Math.min(iType, iMsgColor.length - 1);
		iType = Math.max(iType, iMSG_NORMAL);

		msgConsoleStream[iType].print(msg);
	}

	/**
	* Logs a message
	*
	* @param iType
	*            type of message (determines color) @param msg message string
	*/
	public void println(int iType, String msg) {
		// Always appends '\n', whatever the platform line separator.
		print(iType, msg + '\n');
	}

	public void launchesRemoved(ILaunch[] launches) {
		if (fLaunch != null) {
			for (ILaunch launch : launches) {
				// Identity check: only removal of this manager's own launch removes its console.
				if (launch == fLaunch) {
					close();
				}
			}
		}
	}

	public void launchesAdded(ILaunch[] launches) {
	}

	public void launchesChanged(ILaunch[] launches) {
	}

	/**
	 * Termination only marks the console terminated. Its output stays visible until the launch is
	 * removed.
	 */
	public void launchesTerminated(ILaunch[] launches) {
		if (fLaunch != null) {
			for (ILaunch launch : launches) {
				if (launch == fLaunch && fMsgConsole != null) {
					fMsgConsole.setTerminated();
				}
			}
		}
	}
}
