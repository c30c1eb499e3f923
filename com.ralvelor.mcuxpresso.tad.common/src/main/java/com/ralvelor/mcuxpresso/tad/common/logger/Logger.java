package com.ralvelor.mcuxpresso.tad.common.logger;

import com.ralvelor.mcuxpresso.tad.common.TadCommonActivator;
import com.ralvelor.mcuxpresso.tad.common.messages.Messages;
import com.ralvelor.mcuxpresso.tad.common.model.Time;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.console.MessageConsoleStream;

/**
 * Logger that prints and saves debug, info, error logs
 * 
 */
public abstract class Logger {

	/**
	 * Created on the first log call, so it is null until then. clear, getLogs and saveLogFile all
	 * run without the lock that log holds.
	 */
	private List<Log> logs;

	/**
	 * Defines how many log files, at most, there will be in the log directory. Kept logs are the most recent ones.
	 */
	private static final int STORED_LOG_COUNT = 3;

	/**
	 * Eclipse Console stream, used to print logs to the console
	 */
	private MessageConsoleStream tadConsoleStream;

	/**
	 * Creates Logger specific to a console.
	 * 
	 * @param tadConsole Console to make logs for
	 */
	public Logger(MessageConsole tadConsole) {
		// Every entry that log accepts is also printed to this one stream.
		tadConsoleStream = tadConsole.newMessageStream();
	}

	/**
	 * Adds a log entry and prints it out to the console
	 * 
	 * @param log Log entry
	 */
	synchronized private void log(Log log) {
		if (logs == null) {
			logs = new LinkedList<Log>();
		}
		// When logging is disabled, entries are dropped: they are neither stored nor printed.
		if (isLoggingEnabled()) {
			logs.add(log);
			tadConsoleStream.println(log.toString());
		}
	}

	/**
	 * Logs info to the console
	 * 
	 * @param text Text to log
	 */
	synchronized public void info(String text) {
		log(new Log(LogType.INFO, text));
	}

	/**
	 * Logs debug information to the console
	 * 
	 * @param text String to log
	 * @param args Args for formating text
	 */
	synchronized public void debug(String text, Object... args) {
		// The text is a format string, so a literal % must be written as %%, even when no args are
		// given.
		log(new Log(LogType.DEBUG, String.format(text, args)));
	}

	/**
	 * Logs error information to the console
	 * 
	 * @param text Text to log
	 */
	synchronized public void error(String text) {
		log(new Log(LogType.ERROR, text));
	}

	/**
	 * Logs stack trace of the provided exception and the exception name.
	 * 
	 * @param e Exception source
	 * @param message to log into console
	 */
	synchronized public void exception(Exception e, String message) {
		log(new Log(e, message));
	}

	/**
	 * Logs the exception name.
	 * 
	 * @param e Exception source
	 */
	synchronized public void exception(Exception e) {
		// No exception trace is stored here, so the printed entry shows the stack of this call.
		log(new Log(LogType.EXCEPTION, e.getClass().getSimpleName()));
	}

	/**
	 * Clears the stored logs
	 */
	public void clear() {
		if (logs != null) {
			logs.clear();
		}
	}

	/**
	 * Gets array of all logs
	 * 
	 * @return Array of console logs
	 */
	public Log[] getLogs() {
		if (logs != null && !logs.isEmpty()) {
			// Always returns a new array, and an empty one rather than null.
			return logs.toArray(new Log[logs.size()]);
		}
		return new Log[0];
	}

	/**
	 * Gets name of the log directory from preference store
	 * 
	 * @return String of the dir name, relative to workspace
	 */
	protected abstract String getDirName();

	/**
	 * Gets name of the log directory from provided preference store
	 * 
	 * @param pref Plugin's preference store
	 * @return String of the dir name, relative to workspace
	 */
	protected String getDirName(IPreferenceStore pref) {
		// Recognised values are "rtosLoggingWorkspace", "rtosLoggingCustom" and "rtosLoggingOmit"
		// (see mustSaveLogs). Any other or unset value falls back to the default directory. The
		// custom path is returned unchecked.
		String location = pref.getString(getPreferencesPrefix() + "rtosLoggingLocation");
		if ("rtosLoggingWorkspace".equals(location)) {
			return getDefaultDirName();
		} else if ("rtosLoggingCustom".equals(location)) {
			return pref.getString(getPreferencesPrefix() + "rtosLoggingLocationCustomPath");
		}
		return getDefaultDirName();
	}

	/**
	 * Gets default log directory name
	 * 
	 * @return Default log dir name, relative to workspace
	 */
	protected abstract String getDefaultDirName();

	/**
	 * Saves all console logs to the log file to the workspace
	 */
	public void saveLogFile() {
		if (!isLoggingEnabled()) {
			return;
		}

		if (!mustSaveLogs()) {
			return;
		}

		String tadLogsDirStr = getDirName();
		File tadLogsDir = new File(tadLogsDirStr);
		// A relative path is resolved against the workspace root. If the workspace has no location
		// on disk, nothing is saved.
		if (!tadLogsDir.isAbsolute()) {
			File workspace = ResourcesPlugin.getWorkspace().getRoot().getLocation().toFile();
			if (workspace != null && workspace.exists()) {
				tadLogsDir = new File(workspace, tadLogsDirStr);
			} else {
				tadLogsDir = null;
			}
		}
		if (tadLogsDir != null) {

			try {
				// mkdir creates only the last path element, so a missing parent aborts the save.
				if (!tadLogsDir.exists() && !tadLogsDir.mkdir()) {
					error(String.format(Messages.Error_LogDirNotCreated, tadLogsDir.getAbsolutePath()));
					return;
				}
			} catch (SecurityException e) {
				exception(e, Messages.Exception_WhileSavingLog);
			}

			// Pruning runs before writing, so the file written below is never deleted here.
			deleteOldLogFiles(tadLogsDir);

			String logName = Messages.Log_SaveName + Time.SAVE_FORMAT.toString() + Messages.Log_FileExtension;
			File logPath = new File(tadLogsDir, logName);

			if (logPath != null) {
				// An existing file with the same name is overwritten. Content is always UTF-8.
				try (Writer txt = new OutputStreamWriter(new FileOutputStream(logPath), StandardCharsets.UTF_8)) {
					txt.write(String.format("\"%s\" %s %s", Messages.General_Tad, Messages.General_Version,
							TadCommonActivator.getDefault().getVersionAsString()));
					txt.write(System.getProperty("line.separator"));
					txt.write(Messages.General_Copyright);
					txt.write(System.getProperty("line.separator"));
					txt.write("==================================");
					txt.write(System.getProperty("line.separator"));
					for (Log msg : getLogs()) {
						txt.write(msg.toString());
						txt.write(System.getProperty("line.separator"));
					}

					// Logged after writing, so this message is absent from the file itself.
					info(String.format(Messages.Log_Saved, logPath));
				} catch (IOException e) {
					// A null message makes the entry text "IOException null".
					exception(e, null);
				}
			}
		}
	}

	/**
	 * Deletes old log files from the directory specified by dirName, according to a STORED_LOG_COUNT static field
	 * 
	 * @param dirName Directory from which old logs are deleted
	 */
	public void deleteOldLogFiles(File dirName) {
		File[] oldLogs = null;
		try {
			oldLogs = dirName.listFiles(new FilenameFilter() {
				public boolean accept(File dir, String name) {
					if (name == null || dir == null || !dir.isDirectory()) {
						return false;
					}
					// Matches any name that contains the extension anywhere, not only at the end.
					return name.contains(Messages.Log_FileExtension);
				}
			});

		} catch (SecurityException e) {
			exception(e, String.format(Messages.Exception_CouldNotAccess, dirName));
		}

		// listFiles returns null if the path is not a directory or cannot be read. Three or fewer
		// matches means nothing is deleted.
		if (oldLogs == null || oldLogs.length <= STORED_LOG_COUNT) {
			return;
		}
		try {
			// Files sort by pathname, so deletion follows file-name order, not modification time.
			Arrays.sort(oldLogs);
		} catch (ClassCastException e) {
			exception(e, Messages.Exception_ElementsNotComparable);
		}

		// Keeps the last STORED_LOG_COUNT in sorted order. For example, 5 files means the first 2
		// are deleted. A failed delete is not reported.
		for (File oldLog : Arrays.copyOfRange(oldLogs, 0, oldLogs.length - STORED_LOG_COUNT)) {
			try {
				oldLog.delete();
			} catch (SecurityException e) {
				exception(e, Messages.Exception_CouldNotAccess);
			}
		}
	}

	/**
	 * Checks if the logging is enabled according to preferences
	 * 
	 * @return True if the logging is enabled
	 */
	public abstract boolean isLoggingEnabled();

	/**
	 * Checks if the logging is enabled according to the provided preference store
	 * 
	 * @param pref Plugin's preference store
	 * @return True if the logging is enabled
	 */
	protected boolean isLoggingEnabled(IPreferenceStore pref) {
		// An unset key reads as false, so logging stays off until the preference is stored.
		return pref.getBoolean(getPreferencesPrefix() + "rtosLoggingEnablement");
	}

	/**
	 * Checks if saving logs is enabled from preferences
	 * 
	 * @return True if saving logs is enabled
	 */
	protected abstract boolean mustSaveLogs();

	/**
	 * Checks if saving logs is enabled from provided preference store
	 * 
	 * @param pref Plugin's preference store
	 * @return True if logs are saved
	 */
	protected boolean mustSaveLogs(IPreferenceStore pref) {
		// Only the exact value "rtosLoggingOmit" disables saving. An unset location still saves to
		// the default directory.
		return !"rtosLoggingOmit".equals(pref.getString(getPreferencesPrefix() + "rtosLoggingLocation"));
	}

	/**
	 * Gets preference prefix of a specific plugin
	 * 
	 * @return Preference prefix
	 */
	protected abstract String getPreferencesPrefix();
}
