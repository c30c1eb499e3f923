package com.ralvelor.mcuxpresso.core.debug.support.linkserver.console;

import com.crt.utils.general.ProcessUtils;
import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.preferences.LinkServerPrefsUtils;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.client.RedlinkServerClient;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.services.IStubServerListener;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.services.StubMsgServer;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.cdt.dsf.debug.service.command.ICommandControlService;
import org.eclipse.cdt.dsf.gdb.internal.GdbPlugin;
import org.eclipse.cdt.dsf.gdb.service.GDBRunControl_7_0;
import org.eclipse.cdt.dsf.gdb.service.GDBRunControl_7_0_NS;
import org.eclipse.cdt.dsf.mi.service.IMIRunControl;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.ISafeRunnable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.SafeRunner;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.IStreamListener;
import org.eclipse.debug.core.model.IStreamMonitor;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.progress.UIJob;

/**
 * ConsoleStreamer takes the incoming message feed and feeds it in relatively
 * sane lumps into the console view. It also adds entries to the status viewer
 * for Eclipse, as well as providing entry points for higher level parsers to
 * take their interpretation of the data and present relevant info to the user.
 * Lastly, ConsoleStreamer provides a central point for the selection of
 * messages shown to the user.
 */
public class ConsoleStreamer implements IStreamListener, IStubServerListener, IPropertyChangeListener {
	/**
	 * Runs each listener through SafeRunner so one failing listener is logged and the rest are
	 * still notified. getNotifier creates a new instance per message, so the reused fields are
	 * never shared between calls.
	 */
	class ConsoleNotifier implements ISafeRunnable {
		private IConsoleListener fListener;
		private String fMsg;

		@Override
		public void handleException(Throwable exception) {
			DebugPlugin.log(exception);
		}

		// Notifies all console listeners of the message
		public void notifyMessageReceived(String msg) {
			if (msg == null) {
				return;
			}
			fMsg = new String(msg);
			// getListeners returns a snapshot array, so listeners added or removed during this
			// pass do not affect it.
			Object[] copiedListeners = listenerList.getListeners();
			for (Object copiedListener : copiedListeners) {
				fListener = (IConsoleListener) copiedListener;
				SafeRunner.run(this);
			}
			// clear the listener and the message in case it is kept around
			fListener = null;
			fMsg = null;
		}

		@Override
		public void run() throws Exception {
			fListener.messageReceived(fMsg);
		}
	}

	private static final String TRACE_ID = Activator.getDefault().getPluginID() + ".dsf.console"; //$NON-NLS-1$

	// Strings to present to the user for the non-standard status
	private static final String[] extendedStatus = { Messages.getString("ConsoleStreamer.5"), //$NON-NLS-1$
			Messages.getString("ConsoleStreamer.6"), Messages.getString("ConsoleStreamer.7"), //$NON-NLS-1$ //$NON-NLS-2$
			Messages.getString("ConsoleStreamer.8"), Messages.getString("ConsoleStreamer.9"), //$NON-NLS-1$ //$NON-NLS-2$
			Messages.getString("ConsoleStreamer.10") }; //$NON-NLS-1$

	// The indeces of the extended status array
	private static final int iNORMAL = 0;
	/**
	 * These values index extendedStatus and must match its order.
	 */
	private static final int iLOCKED = 1;
	private static final int iRESET = 2;
	private static final int iSLEEPING = 3;
	private static final int iSTALLED = 4;
	private static final int iPOLLING_ERROR = 5;

	private static final String EMPTY_STRING = ""; //$NON-NLS-1$

	// filter flags indicating how we need to handle the particular message. 
	private static final int iNone = 0;
	/**
	 * Single bits, combined with | into one flags word per line.
	 */
	private static final int iIsError = 1;
	private static final int iShowInStatus = 2;
	private static final int iShowInConsole = 4;
	private static final int iShowMainConsole = 8;

	/**
	 * Lines end in LF or CRLF. A trailing lone CR is removed later by trim().
	 */
	private static final String splitPattern = "\n|\r\n"; //$NON-NLS-1$

	protected ListenerList<IConsoleListener> listenerList = new ListenerList<IConsoleListener>();

	private ConsoleDisplayMgr consoleMgr = null;
	
	private String title;
	private boolean forceTerminate = false;
	private final Object errorSync = new Object();
	private UIJob errorJob = null;
	private MultiStatus errorStatus = null;
	private List<String> errorList = null;

	// Various filtering decisions
	private boolean reportErrors = true;
	private boolean streamAll = false;
	private boolean showExtended = false;
	private boolean showProgressInLog = false;
	private boolean displayConsole = false;
	private StubMsgServer stubMsgServer = null;
	
	private StubCommandReplyHandler commandReplyHandler;

	private final ICommandControlService fCommandControl;

	private DebugProgressHandler progressHandler = null;

	private IMIRunControl fRunControl;

	private DsfServicesTracker fTracker;

	private ILaunch launch;

	public ConsoleStreamer(ILaunch launch, String name, StubMsgServer msgServer, ICommandControlService commandControl) {
		init(name);
		stubMsgServer = msgServer;
		stubMsgServer.addListener(this);
		fCommandControl = commandControl;
		this.launch = launch;
		
		// Tied to the DSF session of commandControl and released in dispose().
		fTracker = new DsfServicesTracker(GdbPlugin.getBundleContext(), commandControl.getSession().getId());
		
		fRunControl = fTracker.getService(IMIRunControl.class);
		commandReplyHandler = new StubCommandReplyHandler(this, fCommandControl);
		// Associate a console view with the name of the launch
		if (consoleMgr != null) {
			consoleMgr.close();
			consoleMgr = null;
		}
		
		consoleMgr = new ConsoleDisplayMgr(launch, title);
	}

	public void addCommandReplyHandler(IStubCommandReply replyHandler) {
		commandReplyHandler.addReplyHandler(replyHandler);
	}

	public synchronized void addListener(IConsoleListener listener) {
		listenerList.add(listener);
	}

	// register for notification of changes to the Eclipse preference store
	private void addStoreListeners() {
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		store.addPropertyChangeListener(this);	    	
	}

	// as each discrete message is received, add it to the error log
	private void addToStatus(String errCode, String errTxt) {
		if (reportErrors) {
			String id = Activator.getDefault().getPluginID();
			String[] subMsg = splitMessage(errTxt);
			// We can have multiple errors in one line, parse and handle them separately
			synchronized(errorSync) {
				for (int i = 0; i < subMsg.length; i++) {
					if (errorStatus == null) {
						errorStatus = new MultiStatus(id, IStatus.OK, subMsg[i], null);
						errorList = new ArrayList<String>();
					}
					if (!errorList.contains(subMsg[i])) {
						IStatus status = new Status(IStatus.ERROR, id, IStatus.OK, subMsg[i], null); 
						errorStatus.add(status);
						errorList.add(subMsg[i]);
					} else {
						Reporter.trace(TRACE_ID, "Discarding:" + subMsg[i]); //$NON-NLS-1$
					}
				}
			}
		}
	}

	// Callback interface via the message parser.
	@Override
	public void bufferReceived(byte[] buffer, int bufferLength) {
		// Decodes bytes 0 to bufferLength-1 with the platform default charset.
		String msgs = new String(buffer, 0, bufferLength);
		handleStream(msgs);
	}

	public void dispose() {
		if (progressHandler != null) {
			progressHandler.dispose();
			progressHandler = null;
		}
		if (stubMsgServer != null) {
			// Unregisters before kill() so this object is detached from the server before it is
			// stopped.
			stubMsgServer.removeListener(this);
			stubMsgServer.kill();
			stubMsgServer = null;
		}
		if (commandReplyHandler != null) {
			commandReplyHandler.dispose();
			commandReplyHandler = null;
		}
		
		if (fTracker != null) {
			fTracker.dispose();
			fTracker = null;
		}

		if (listenerList != null) {
			for (Object listener : listenerList.getListeners()) {
				listenerList.remove(listener);
			}
		}
		removeStoreListeners();		
	}

	// Async message received from debug infrastructure and passed to console listener
	protected void fireMessageReceived(String msg) {
		getNotifier().notifyMessageReceived(msg);
	}

	public boolean getErrorReporting() {
		return reportErrors;
	}

	protected ConsoleNotifier getNotifier() {
		return new ConsoleNotifier();
	}

	// Find the trailing colon or full stop separating the string ID from the actual message in the
	// the console output.  The string ID is used to identify the type of the message, and whether
	// we need to raise an error to the user or not.
	private int getSeperatorPos(String msg) {
		// A colon anywhere takes precedence over a full stop. Examples: "Ee:x" gives 2, "Xl.x"
		// gives 2, and "Ab(12):x" gives -1 because the colon is at 6 and the full stop is not
		// tried.
		int sep = msg.indexOf(':');
		if (sep < 0) {
			sep = msg.indexOf('.');
		}
		// The separator is only accepted at position 2 or 4.
		if (sep == 2 || sep == 4) {
			return sep;
		} else {
			return -1;
		}
	}

	// For the X class of events (the non-standard status feed), prefix the retrieved
	// message with the text looked up in the extendedStatus translation table.
	private String handleExtended(char subType, String statusMsg) {
		// An unknown sub type falls back to the normal text, the same as 'c'.
		int msgid = iNORMAL;
		switch (subType) {
		case 'l':
			msgid = iLOCKED;
			break;
		case 'r':
			msgid = iRESET;
			break;
		case 's':
			msgid = iSLEEPING;
			break;
		case 'w':
			msgid = iSTALLED;
			break;
		case 'e':
			msgid = iPOLLING_ERROR;
			break;
		case 'c':
			msgid = iNORMAL;
			break;
		}
		statusMsg = extendedStatus[msgid] + statusMsg; 
		return statusMsg;
	}
	/**
	 * Example: "Ab:12:anything: Ee(3) detail" yields "Ee(3) detail". matches() requires the whole
	 * line to fit.
	 */
	Pattern fSubMessagePattern = Pattern.compile("([A-Z][a-z]:[0-9]+):.*: ([EW][a-z]\\([0-9]+\\).*)");

	private String findSubMessage(String statusMsg) {
		Matcher m = fSubMessagePattern.matcher(statusMsg);
		if (m.matches()) {
			return m.group(2);
		}
		return null;
	}

	// Used to funnel messages into the console view.  Each message starts with a two or four
	// character identification, a colon or full stop and the message.  The leading string ID
	// decides which actions are taken for the message.
	public void handleStream(String msgs) {
		// Pass the message off to all async listeners
		fireMessageReceived(msgs);
		// Listeners receive the raw chunk before it is split into lines. flagsDefault carries over
		// between lines of one chunk. After an "Os" or "Nc" line, following lines with no
		// recognised prefix are also shown in the console until another prefixed line resets it.
		Reporter.trace(TRACE_ID, msgs);
		boolean warningAsNote = warningsAsNotes();
		int flagsDefault = iNone;  
		for (String element : msgs.split(splitPattern)) {
			String text = element.trim();
			if (text == null || text.equals(EMPTY_STRING)) {
				continue;
			}

			// Decide how we need to treat the message, and process the message
			// t = type, f = flags or filtering semantics, s = start of message, sep = separator char
			// statusMsg = the data to be exposed to the Eclipse status.  
			int t = 0; // type
			int f = flagsDefault; // flags
			// streamAll replaces the carried-over default with console-only.
			if (streamAll) {
				f = iShowInConsole;
			}
    		
			int sepPos = getSeperatorPos(text);
			// This is the start of the status message exposed outside the view window
			int msgStart = sepPos + 1;
			char sep = ' '; // usually the : or . 

			if (sepPos > 0) {
				sep = text.charAt(sepPos);
			}	

			String statusMsg = text.substring(msgStart).trim();
			if (sep == ':' || sep == '.') {
				// Safe because a separator at 2 or 4 guarantees at least two leading characters.
				char subType = text.charAt(1);
				char mainType = text.charAt(0);
				switch (mainType) {
				case 'E': // Errors
					flagsDefault = iNone; 
					t = 3; // error
					f = handleError(text, f, msgStart);
					// Strip leading word from status Msg. The error text is
					// "Executable load: Error information"
					{
						int space = statusMsg.indexOf(' ');
						if (space > 0) {
							statusMsg = statusMsg.substring(space).trim();
						}
					}
					break;
				case 'N': // Notices
				case 'C': // Console
				case 'O': // Output
				{
					flagsDefault = iNone; 
					if (mainType == 'O' && subType == 's') // output from target
					{
						flagsDefault = iShowInConsole;
					}
					if (mainType == 'N' && subType == 'c') // output from console
					{
						flagsDefault = iShowInConsole;
					}
					
					String subMessage = findSubMessage(text);
					if (subMessage != null) {
						t = 3; // error
						f = handleError(text, f, msgStart);					
					} else {
						// The are several cases to handle. 
						// 1. Responses to monitor commands.
						// 2. Status strings from the running target
						if (mainType == 'C' && statusMsg.length() >= 2 && statusMsg.charAt(0) == 'v') {
							// remove the irrelevant stuff.
							statusMsg = statusMsg.substring(2);
						}
						// Eat the completion statement, completely 
						if (!statusMsg.equalsIgnoreCase("monitor command completed.")) { //$NON-NLS-1$
							// Show all other status messages
							f |= iShowInConsole; 
							t = 1; // information
						}
					}
				}
				break;
				case 'W': // Warnings
				{
					flagsDefault = iNone; 
					Reporter.trace(TRACE_ID, statusMsg);
					if (warningAsNote) {
						f |= iShowInConsole; 
						t = 1; // information
					} else {
						t = 2; // warning
						f |= iShowInConsole; 
					}
				}
				break;
				case 'S': // System (synch messages)
				{
					flagsDefault = iNone; 
					// Only "S+" carries text and raises the main console. Other S lines go to the
					// status line with a null message.
					statusMsg = null; 
					if (subType == '+') {
						f |= iShowMainConsole;
						statusMsg = Messages.getString("ConsoleStreamer.1"); //$NON-NLS-1$
					}
					f |= iShowInStatus | iIsError;
				}
				break;
				case 'L': // Log (just display to console)
					flagsDefault = iNone; 
					f |= iShowInConsole; 
					break;
				// Progress lines still reach DebugProgressHandler through the listeners whatever
				// this preference says.
				case 'P': // Progress
					flagsDefault = iNone; 
					if (showProgressInLog) {
						f |= iShowInConsole;
					}
					break;
				case 'X': // Non-standard messages describing the state of the target
					flagsDefault = iNone; 
					if (showExtended) {
						f |= iShowInStatus;
						statusMsg = handleExtended(subType, statusMsg);
					}
					break;
				}
			}
			
			// Act on the collected flags
			if ((f & iShowInConsole) != 0) {
				// t is 0 unless a branch set it: 1 information, 2 warning, 3 error.
				consoleMgr.println(t, statusMsg);
			}
			if ((f & iShowInStatus) != 0) {
				Reporter.statusMessage(statusMsg, (f & iIsError) == iIsError);
			}
			if ((f & iShowMainConsole) != 0) {
				showMainConsole();
			}
		}
		// Scheduled for every chunk. The job does nothing when no errors were collected.
		reportErrors();
	}

	// Add the error status to a status list (MultiStatus)
	private int handleError(String text, int f, int msgStart) {
		// Precondition: a separator was found. With msgStart 0 the end index would be -2 and
		// substring would throw.
		f |= iIsError | iShowInConsole | iShowInStatus;
		String errTxt = text.substring(msgStart).trim();
		String errCode = text.substring(0, msgStart -2);
		addToStatus(errCode, errTxt);
		return f;
	}


	// Register for preference changes and set up the error reporting job.
	private void init(String name) {
		title = name;
		// Clears the status line at the start of each session.
		Reporter.statusMessage(EMPTY_STRING, true);
		initFromPrefs();
		addStoreListeners();
		progressHandler = new DebugProgressHandler(this);

		// Job that reports the collected errors to the user
		errorJob = new UIJob("Error reporter") { //$NON-NLS-1$

			@Override
			public IStatus runInUIThread(IProgressMonitor monitor) {
				try {
					if (displayConsole) {
						Utils.displayConsoleView();
					}
					synchronized (errorSync) {
						if (errorStatus != null) {
							if (launch != null) {
								String id = Activator.getDefault().getPluginID();
								String targetInfo = launch.getLaunchConfiguration() != null ?
										"Debugging context: " + launch.getLaunchConfiguration().getName(): //$NON-NLS-1$
											"Debugging context: N/A";  //$NON-NLS-1$
								IStatus status = new Status(IStatus.ERROR, id, IStatus.OK, targetInfo, null); 
								errorStatus.add(status);
							}
							// After the user chose to terminate, no further dialogs are shown and
							// the collected status is no longer cleared.
							if (!forceTerminate) {
								int response = Reporter.errorDialog(Messages.getString("ConsoleStreamer.3"),  //$NON-NLS-1$
										Messages.getString("ConsoleStreamer.4"), errorStatus, 3, null); //$NON-NLS-1$

								// Each kill is attempted separately, so a failure on the first
								// still lets the second run.
								if (response == 1) {
									if (launch != null) {
										launch.terminate();
										try {
											ProcessUtils.killTask("crt_emu_cm_redlink" + Utils.getExeExtension()); //$NON-NLS-1$
										}
										catch (Exception e) {
											Reporter.log(e);
										}
										try {
											ProcessUtils.killTask(RedlinkServerClient.REDLINK_SERVER_EXE);
										}
										catch (Exception e) {
											Reporter.log(e);
										}
										forceTerminate = true;
									} else {
										Reporter.log(new Status(IStatus.ERROR, Activator.getDefault().getPluginID(), IStatus.OK, "Unable to terminate session", null ) );  //$NON-NLS-1$
									}
								}
								// Reset so the next batch opens a fresh dialog and earlier texts
								// are accepted again.
								errorStatus = null;
								errorList = null;
								if (fCommandControl != null) {
									// flushCache drops the run control's cached data so state is
									// re-read after the error.
									if (fRunControl instanceof GDBRunControl_7_0) {
										((GDBRunControl_7_0)fRunControl).flushCache(fCommandControl.getContext());
									} else if (fRunControl instanceof GDBRunControl_7_0_NS) {
										((GDBRunControl_7_0_NS)fRunControl).flushCache(fCommandControl.getContext());
									}
								}
							}
						}
					}
				} catch (Exception e) {
					Activator.getDefault().reportException(e);
				}
				return Status.OK_STATUS;
			}
		};
		// A system job is not shown in the progress UI.
		errorJob.setSystem(true);
	}

	// Translates the persisted Eclipse store information into data the console streamer can understand
	private void initFromPrefs() {
		streamAll = LinkServerPrefsUtils.getStreamAll();
		showExtended = LinkServerPrefsUtils.getShowExtended();
		displayConsole = LinkServerPrefsUtils.getDisplayConsole();
		showProgressInLog = LinkServerPrefsUtils.getShowProgressInLog();
		reportErrors = LinkServerPrefsUtils.getDisplayAsyncErrors();
	}

	// Refresh the cached persisted values
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// Any preference change reloads every cached flag.
		initFromPrefs();
	}

	public void removeCommandReplyHandler(IStubCommandReply replyHandler) {
		commandReplyHandler.removeReplyHandler(replyHandler);
	}

	public synchronized void removeListener(IConsoleListener listener) {
		listenerList.remove(listener);
	}

	// Reverse of register.
	private void removeStoreListeners() {
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		store.removePropertyChangeListener(this); 		
	}

	// Schedule a job to report any interesting events to the user.
	private void reportErrors() {
		// The 250 ms delay lets errors from the chunks that follow gather into the same dialog.
		errorJob.schedule(250);
	}

	public void setErrorReporting(boolean mode) {
		reportErrors = mode;
	}

	// Display the console in front of all others, used for error recovery
	private void showMainConsole() {
		ConsoleDisplayMgr.displayConsoleView(null);
	}

	private String[] splitMessage(String message) {
		// Split up multiple messages by embedded separator
		String[] result;
		// The greedy first group means only the last embedded tag splits the text, and the tag
		// itself is dropped. Example: "load failed: Ec(12).target halted" gives ["load failed",
		// "target halted"].
		Pattern p = Pattern.compile("(.*): [A-Z][a-z]\\([0-9]{1,2}\\)\\.(.*)"); //$NON-NLS-1$ 
		Matcher m = p.matcher(message);
		if (m.matches()) {
			result = new String[m.groupCount()];
			for (int i = 0; i < result.length; i++) {
				result[i] = m.group(i + 1).trim();
			}
		} else {
			result = new String[1];
			result[0] = message;
		}
		return result;
	}
	@Override
	public void streamAppended(String msgs, IStreamMonitor streamMonitor) {
		handleStream(msgs);
	}
	
	public boolean warningsAsNotes() {
		// Read from the preferences on each call, not cached like the other flags.
		return LinkServerPrefsUtils.getWarningAsNote();
	}
	
	public MessageConsole getConsole() {
		if (consoleMgr != null) {
			return consoleMgr.getMessageConsole();
		} 
		return null;
	}
}
