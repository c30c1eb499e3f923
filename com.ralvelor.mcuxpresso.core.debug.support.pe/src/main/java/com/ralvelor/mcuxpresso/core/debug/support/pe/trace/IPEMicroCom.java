/*
 * Contract that PEMicroCommonUtils.send relies on. It supplies the socket to write to and the
 * reply queue to poll. It also holds a sequence counter that is read before each send and advanced
 * after it, and a handler that gets the reply's session object when the reply's result is zero.
 */
package com.ralvelor.mcuxpresso.core.debug.support.pe.trace;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.LinkedBlockingQueue;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.debug.service.IFormattedValues;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *   Common interface for data reading/writing to PEMicro target
 *
 */
public interface IPEMicroCom {

	public int getSqNo();
	public void incSqNo();
	public Socket getSocket();
	public LinkedBlockingQueue<Object> getCtrlQueue();
	public void handleMemoryRead(IFormattedValues.FormattedValueDMContext formatDmc, IAddress address, JSONObject jSONObj, DataRequestMonitor<String> dataRequestMonitor) throws IOException, JSONException;

}
