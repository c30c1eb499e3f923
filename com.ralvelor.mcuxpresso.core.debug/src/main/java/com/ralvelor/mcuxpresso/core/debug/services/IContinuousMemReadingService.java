/*
 * DSF service contract for reading byteCount bytes at an address as a string and for writing a
 * byte array to an address, with results delivered through request monitors.
 */
package com.ralvelor.mcuxpresso.core.debug.services;

import com.ralvelor.mcuxpresso.core.debug.services.common.IDataFormatter;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.debug.service.IFormattedValues;
import org.eclipse.cdt.dsf.service.IDsfService;

public interface IContinuousMemReadingService extends IDsfService
{
	void getValue( IFormattedValues.FormattedValueDMContext valCtx, IAddress address, int byteCount, DataRequestMonitor<String> rm ) ;
	/**
	 * Overload that also hands over a formatter and a format ID with the read request.
	 */
	void getValue( IFormattedValues.FormattedValueDMContext valCtx, IAddress address, int byteCount, IDataFormatter formatter, String formatID, DataRequestMonitor<String> rm ) ;
    void setValue(byte[] byteArray, IAddress address, int byteCount, RequestMonitor rm);	
}
