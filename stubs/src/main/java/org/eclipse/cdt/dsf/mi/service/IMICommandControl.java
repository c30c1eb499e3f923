/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.mi.service.IMICommandControl (not served by any registry).
 */
package org.eclipse.cdt.dsf.mi.service;

import org.eclipse.cdt.dsf.debug.service.command.ICommandControlService;
import org.eclipse.cdt.dsf.mi.service.command.CommandFactory;

/**
 * Command control of an MI debugger.
 */
public interface IMICommandControl extends ICommandControlService {

	CommandFactory getCommandFactory();
}
