/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.mi.service.command.output.MIOOBRecord (not served by any registry).
 */
package org.eclipse.cdt.dsf.mi.service.command.output;

/**
 * An out-of-band record of GDB's output.
 */
public abstract class MIOOBRecord {
}
