package com.ralvelor.mcuxpresso.core.debug.support.linkserver.override;

import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;

import org.eclipse.cdt.dsf.gdb.service.extensions.GDBBreakpoints_HEAD;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Breakpoints service for LinkServer debug sessions.
 */
@SuppressWarnings({ "restriction" })
public class LSGDBBreakpoints_HEAD extends GDBBreakpoints_HEAD {

	/**
	 * The constructor.
	 *
	 * @param session
	 *        - the debugging session {@link DsfSession}.
	 */
	public LSGDBBreakpoints_HEAD(final DsfSession session) {
		super(session);
	}

	/**
	 * The function that performs some path corrections.
	 *
	 * @param path
	 *        - input path.
	 * @return the corrected path.
	 */
	@Override
	public String adjustDebuggerPath(final String path) {
		String result = path;
		// Only on Windows with "debuggerPathFix" set, and paths starting with '/' are kept.
		// Backslashes become '/', e.g. "C:\src\main.c" gives "C:/src/main.c". With
		// "windowsMakePathsRelative" set, only "main.c" remains.
		if (Utils.isWindows()) {
			IPreferenceStore store =
				Activator.getDefault().getPreferenceStore();
			if (store.getBoolean("debuggerPathFix")) { //$NON-NLS-1$
				if (!path.startsWith("/")) { // Don't change *n?x absolute paths //$NON-NLS-1$
					result = path.replace('\\', '/');
					if (store.getBoolean("windowsMakePathsRelative")) { //$NON-NLS-1$
						// convert to just base filename
						result = result.substring(result.lastIndexOf('/') + 1);
					}
				}
			}
		}
		return result;
	}
}
