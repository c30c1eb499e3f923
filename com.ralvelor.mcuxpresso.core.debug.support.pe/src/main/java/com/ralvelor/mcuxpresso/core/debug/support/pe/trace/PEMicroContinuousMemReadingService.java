/*
 * Serves memory reads and writes for a debug session over the streaming connection set up by its
 * parent class. On initialization it takes the server port from the launch configuration and
 * starts the connection job. A read builds a read command, sends it and waits on the calling
 * thread for the reply. handleMemoryRead then turns the returned hex bytes into text, using the
 * caller's formatter if one was given, and completes the request monitor. Writes go the same path
 * with a null monitor, so no data is delivered back. The sequence counter lives here and is
 * advanced by send.
 */
package com.ralvelor.mcuxpresso.core.debug.support.pe.trace;

import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.services.IContinuousMemReadingService;
import com.ralvelor.mcuxpresso.core.debug.services.common.IDataFormatter;

import java.io.IOException;
import java.math.BigInteger;
import java.net.Socket;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

import javax.xml.bind.DatatypeConverter;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.debug.service.IFormattedValues;
import org.eclipse.cdt.dsf.gdb.internal.GdbPlugin;
import org.eclipse.cdt.dsf.gdb.launching.GdbLaunch;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunch;
import org.json.JSONException;
import org.json.JSONObject;
import org.osgi.framework.BundleContext;

/**
 * Reads and writes target memory through the PEMicro streaming server.
 *
 */
public class PEMicroContinuousMemReadingService extends AbstractJSONComService implements IContinuousMemReadingService, IPEMicroCom {

	/**
	 * Sequence number for the next command; starts at 0 and advances once per send, whether or not
	 * a reply arrives.
	 */
	private int seqNo = 0;

	@SuppressWarnings("restriction")
	private GdbLaunch launch;

	@SuppressWarnings("restriction")
	public PEMicroContinuousMemReadingService(DsfSession session) {
		super(session);
		// The session's model adapter must be a GdbLaunch, or this cast fails and the service
		// cannot be built.
		launch = (GdbLaunch) getSession().getModelAdapter(ILaunch.class);
		registerService();
	}

	@Override
	public void initialize(final RequestMonitor requestMonitor) {
		// doInitialize runs only after the base service has initialized successfully; on failure
		// the error goes to the caller's monitor.
		super.initialize(new RequestMonitor(getExecutor(), requestMonitor) {
			@Override
			protected void handleSuccess() {
				doInitialize(requestMonitor);
			}
		});
	}

	/**
	 * Completes the monitor right after scheduling the connection job, so the service counts as
	 * ready before the socket exists. Reads made before then report a failure.
	 */
	public void doInitialize(RequestMonitor requestMonitor) {
		initClient();
		requestMonitor.done();
	}

	protected void registerService() {
		// Publishes the service under the IContinuousMemReadingService name only, with no extra
		// properties.
		register(new String[] { IContinuousMemReadingService.class.getName() }, new Hashtable<String, String>());
	}

	//############## SOCKET COMMUNICATION INIT ##############
	private void initClient() {

		try {
			String port = null;
			// The launch attribute holds the port as text; 10224 is used when the attribute is
			// unset.
			port = launch.getLaunchConfiguration().getAttribute("com.pemicro.debug.gdbjtag.pne.PE.STREAMING_SERVER_PORT1", "10224");

			//check if the port is null on the default case
			if (port == null)
				port = "10224";

			// A non-numeric port throws here and is only logged, which leaves the service
			// unconnected.
			openServerOnPort(Integer.parseInt(port));

		} catch (Exception e) {
			Reporter.log(e);
		}

	}

	//############## MEMORY READ ##############

	public void getValue(IFormattedValues.FormattedValueDMContext formatDmc, IAddress address, int size, DataRequestMonitor<String> dataRequestMonitor) {
		getValue(formatDmc, address, size, null, null, dataRequestMonitor);
	}

	/**
	 * Reads size bytes from address with byte access. send runs on the calling thread, so this
	 * method returns only after the reply is handled or the waits time out.
	 */
	public void getValue(IFormattedValues.FormattedValueDMContext formatDmc, IAddress address, int size, IDataFormatter dataFormatter, String dataType, DataRequestMonitor<String> dataRequestMonitor) {

		try {
			Map<String, Object> params = new LinkedHashMap<String, Object>();
			params.put(PEMicroCommonUtils.PARAM_CMD_READ_FROM_ADDRESS, address);
			params.put(PEMicroCommonUtils.PARAM_CMD_READ_NUM_BYTES, "" + size); // number of bytes to read
			params.put(PEMicroCommonUtils.PARAM_CMD_READ_ACCESS_SIZE, "" + PEMicroCommonUtils.BYTE_SIZE);

			JSONObject obj = PEMicroCommonUtils.createCommand(PEMicroCommonUtils.JSON_COMMAND_READ_MEM, params);

			// The wrapper carries the formatter and data type to handleMemoryRead, which sets the
			// wrapper's data and completes it; on success the wrapper copies that value to the
			// caller's monitor.
			boolean commandSent = PEMicroCommonUtils.send(formatDmc, obj.toString(),
					new PEDataRequestMonitor<String>(getExecutor(), dataRequestMonitor, dataFormatter, dataType) {
						@Override
						protected void handleSuccess() {
							dataRequestMonitor.setData(getData());
							dataRequestMonitor.done();
						}
					},
					address, this);

			// False covers four cases: no socket, a timeout, a bad reply and a handler failure. In
			// each case the caller's monitor gets the same generic error.
			if (!commandSent) {
				dataRequestMonitor.setData(null);
				dataRequestMonitor.setStatus(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.debug.support.pe", "Cannot read memory."));
				dataRequestMonitor.done();
			}
		} catch (Exception e) {
			Reporter.log(e);
			dataRequestMonitor.setData(null);
			dataRequestMonitor.setStatus(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.debug.support.pe", e.getMessage(), e));
			dataRequestMonitor.done();
		}

	}

	@Override
	public void handleMemoryRead(IFormattedValues.FormattedValueDMContext formatDmc, IAddress address, JSONObject jSONObj, DataRequestMonitor<String> dataRequestMonitor) throws IOException, JSONException {

		// The key is probed by calling get, which throws when the key is absent.
		boolean hasRBA = false;
		try {
			jSONObj.get(PEMicroCommonUtils.JSON_KEY_RETURN_BYTE_ARRAY);
			hasRBA = true;
		} catch (JSONException e) {
			// no returnbytearray field
		}

		// A reply with no byte array completes the monitor without data; a null monitor, as passed
		// by setValue, is skipped.
		if (!hasRBA) {
			if (dataRequestMonitor != null) {
				dataRequestMonitor.done();
			}
			return;
		}

		// Example: returnbytearray "78563412" is reversed to the bytes {0x12, 0x34, 0x56, 0x78},
		// so hexValue below becomes "12345678".
		byte[] buffer = PEMicroCommonUtils.hexStringToByteArray(jSONObj.get(PEMicroCommonUtils.JSON_KEY_RETURN_BYTE_ARRAY).toString());
		IDataFormatter formatter = null;
		String type = null;
		if (dataRequestMonitor instanceof PEDataRequestMonitor<?>) {
			formatter = ((PEDataRequestMonitor<?>) dataRequestMonitor).getDataFormatter();
			type = ((PEDataRequestMonitor<?>) dataRequestMonitor).getDataType();
		}

		String formatID = formatDmc.getFormatID();
		String hexValue = DatatypeConverter.printHexBinary(buffer);
		// A formatter with a data type uses the three-argument form, a formatter alone uses the
		// two-argument form, and no formatter falls back to internalFormat.
		String strValue = (formatter != null && type != null) ? formatter.format(hexValue, type, formatID)
				: (formatter != null) ? formatter.format(hexValue, formatID) : internalFormat(hexValue, formatID);
		dataRequestMonitor.setData(strValue);
		dataRequestMonitor.done();
	}

	//############## MEMORY WRITE ##############

	public void setValue(byte[] value, IAddress address, int size, RequestMonitor requestMonitor) {

		try {
			// Works on a copy, so the caller's array is left as given.
			byte[] swappedValue = value.clone();
			Utils.swapBytesStreamInPlace(swappedValue);
			String strValue = DatatypeConverter.printHexBinary(swappedValue);

			Map<String, Object> paramsWrite = new LinkedHashMap<String, Object>();
			paramsWrite.put(PEMicroCommonUtils.PARAM_CMD_READ_FROM_ADDRESS, address);
			paramsWrite.put(PEMicroCommonUtils.PARAM_CMD_READ_NUM_BYTES, "" + size);
			paramsWrite.put(PEMicroCommonUtils.PARAM_CMD_READ_ACCESS_SIZE, "" + PEMicroCommonUtils.BYTE_SIZE);
			paramsWrite.put(PEMicroCommonUtils.PARAM_CMD_WRITE_INPUT_BYTE_ARRAY, strValue.toUpperCase());

			JSONObject objWrite = PEMicroCommonUtils.createCommand(PEMicroCommonUtils.JSON_COMMAND_WRITE_MEM, paramsWrite);

			// Only an exception sets an error status on the monitor, and the boolean from send
			// does not affect it; the monitor is completed once below either way.
			PEMicroCommonUtils.send(null, objWrite.toString(), null, address, this);
		} catch (Exception e) {
			Reporter.log(e);
			requestMonitor.setStatus(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.debug.support.pe", e.getMessage(), e));
		}
		requestMonitor.done();

	}

	protected BundleContext getBundleContext() {
		return GdbPlugin.getBundleContext();
	}

	@Override
	public void shutdown(RequestMonitor rm) {

		// Unregisters first. When a services tracker exists, the base class then finishes
		// shutdown; otherwise the monitor is completed directly. With a null monitor only the
		// unregister happens.
		unregister();

		if (rm != null) {
			if (getServicesTracker() != null) {
				super.shutdown(rm);
			} else {
				rm.done();
			}
		}
	}

	@Override
	public Socket getSocket() {
		return this.fSocket;
	}

	@Override
	public LinkedBlockingQueue<Object> getCtrlQueue() {
		return ctrlQueue;
	}

	@Override
	public int getSqNo() {
		return this.seqNo;
	}

	@Override
	public void incSqNo() {
		this.seqNo++;

	}

	/**
	 * Parses the hex text as unsigned, keeps the low 64 bits and renders the value by format ID.
	 * Example: "FF" gives "0377" as octal, "255" as natural or decimal, "11111111" as binary, and
	 * "0xff" for any other ID. Unparseable text is logged and formats as 0. Eight bytes with the
	 * top bit set come out negative in decimal.
	 */
	private String internalFormat(String hexValue, String formatID) {
		long longValue = 0;
		try {
			longValue = new BigInteger(hexValue, 16).longValue();
		} catch (NumberFormatException e) {
			Reporter.log(e);
		}

		String formattedValue;
		if ("OCTAL.Format".equals(formatID)) {
			formattedValue = "0" + Long.toOctalString(longValue);
		} else if ("NATURAL.Format".equals(formatID)) {
			formattedValue = Long.toString(longValue);
		} else if ("BINARY.Format".equals(formatID)) {
			formattedValue = Long.toBinaryString(longValue);
		} else if ("DECIMAL.Format".equals(formatID)) {
			formattedValue = Long.toString(longValue);
		} else {
			formattedValue = "0x" + Long.toHexString(longValue);
		}
		return formattedValue;
	}

	/**
	 * Request monitor that carries an optional formatter and data type from getValue to
	 * handleMemoryRead; either may be null.
	 */
	private static class PEDataRequestMonitor<V> extends DataRequestMonitor<V> {

		private IDataFormatter dataFormatter;
		private String dataType;

		public PEDataRequestMonitor(Executor executor, RequestMonitor parentRequestMonitor, IDataFormatter dataFormatter, String dataType) {
			super(executor, parentRequestMonitor);
			this.dataFormatter = dataFormatter;
			this.dataType = dataType;
		}

		public IDataFormatter getDataFormatter() {
			return dataFormatter;
		}

		public String getDataType() {
			return dataType;
		}

	}

}
