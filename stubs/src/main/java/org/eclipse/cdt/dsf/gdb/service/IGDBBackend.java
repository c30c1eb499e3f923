/*
 * Stand-in for CDT DSF-GDB's org.eclipse.cdt.dsf.gdb.service.IGDBBackend (not served by any
 * registry).
 */
package org.eclipse.cdt.dsf.gdb.service;

import org.eclipse.cdt.dsf.service.IDsfService;
import org.eclipse.core.runtime.IPath;

/**
 * The GDB process of a session and its settings.
 */
public interface IGDBBackend extends IDsfService {

	/** @return the program debugged */
	IPath getProgramPath();

	/** @return GDB's init file, "" for none */
	String getGDBInitFile() throws org.eclipse.core.runtime.CoreException;

	/** @return GDB's working directory */
	IPath getGDBWorkingDirectory();

	/** @return how GDB reaches the program: run locally, on a remote target, or a core file */
	SessionType getSessionType();
}
