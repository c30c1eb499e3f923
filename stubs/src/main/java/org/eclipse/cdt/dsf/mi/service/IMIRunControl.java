/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.mi.service.IMIRunControl (not served by any registry).
 */
package org.eclipse.cdt.dsf.mi.service;

import org.eclipse.cdt.dsf.debug.service.IRunControl;

/**
 * Run control of an MI debugger.
 */
public interface IMIRunControl extends IRunControl {
}
