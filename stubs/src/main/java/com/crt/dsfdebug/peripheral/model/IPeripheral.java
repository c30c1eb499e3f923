/*
 * Stand-in for the IDE debugger's com.crt.dsfdebug.peripheral.model.IPeripheral (not served by any
 * registry): the DSF service giving the peripherals of a debugged core.
 */
package com.crt.dsfdebug.peripheral.model;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.service.IDsfService;

/**
 * Peripherals of a core.
 */
public interface IPeripheral extends IDsfService {

	/** One peripheral instance of the core. */
	interface IPeripheralDMContext extends IDMContext {
	}

	void getPeripherals(IRunControl.IContainerDMContext ctx, DataRequestMonitor<IPeripheralDMContext[]> rm);
}
