/*
 * Stand-in for the IDE debugger's com.crt.dsfdebug.peripheral.model.PeripheralService (not served by
 * any registry), written from its subclass: base of a session's peripheral service.
 */
package com.crt.dsfdebug.peripheral.model;

import org.eclipse.cdt.dsf.service.AbstractDsfService;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.debug.core.ILaunch;

/**
 * Peripheral service of a debug session; subclasses build and keep the peripheral contexts.
 */
public abstract class PeripheralService extends AbstractDsfService implements IPeripheral {

	/** the contexts once built, else null */
	protected IPeripheralDMContext[] peripheralDMContexts;

	/**
	 * @param launch the launch of the session (its contexts adapt to it)
	 */
	public PeripheralService(DsfSession session, ILaunch launch) {
		super(session);
	}
}
