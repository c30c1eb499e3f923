/*
 * Adapts a peripheral session proxy to IPeripheral by building an MCXPeripheralService from the
 * DSF session and the launch that the proxy itself adapts to.
 */
package com.ralvelor.mcuxpresso.core.debug.services;

import com.crt.dsfdebug.dsf.services.IPeripheralSessionProxy;
import com.crt.dsfdebug.peripheral.model.IPeripheral;
import com.ralvelor.mcuxpresso.core.debug.services.peripherals.MCXPeripheralService;

import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.debug.core.ILaunch;

public class PeripheralAdapterFactory implements IAdapterFactory {
	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Object adaptableObject, Class<T> adapterType) {
		// Any other adapter type or object returns null, which means no adapter. Each matching
		// call builds a new service instance instead of reusing one.
		if (IPeripheral.class.equals(adapterType) && adaptableObject instanceof IPeripheralSessionProxy) {
			IPeripheralSessionProxy adaptable = (IPeripheralSessionProxy)adaptableObject;
			return (T) new MCXPeripheralService(adaptable.getAdapter(DsfSession.class), adaptable.getAdapter(ILaunch.class));
		}
		return null;
	}

	public Class<?>[] getAdapterList() {
		return new Class[] {IPeripheral.class};
	}		
}
