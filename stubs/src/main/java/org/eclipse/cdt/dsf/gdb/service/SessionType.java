/*
 * Stand-in for CDT DSF-GDB's org.eclipse.cdt.dsf.gdb.service.SessionType (not served by any
 * registry).
 */
package org.eclipse.cdt.dsf.gdb.service;

/**
 * How GDB reaches the program it debugs.
 */
public enum SessionType {
	LOCAL, REMOTE, CORE
}
