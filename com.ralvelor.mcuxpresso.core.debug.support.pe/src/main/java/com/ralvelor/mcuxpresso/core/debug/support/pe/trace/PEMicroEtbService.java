/*
 * Provides a DSF trace service that opens a TCP data connection to a PEMicro streaming server and
 * reads its length-prefixed packets for a PEMicroSwvModel. initClient reads host, external-server
 * flag and port from the launch configuration and starts the inherited data receiver. receiveData
 * then takes one whole packet at a time from the inherited input stream. The socket, the model's
 * control queue and a sequence counter are exposed through IPEMicroCom, and the model passes this
 * service to every command it sends.
 */
package com.ralvelor.mcuxpresso.core.debug.support.pe.trace;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.swo.core.model.AbstractGDBTCPSWOModel;
import com.ralvelor.mcuxpresso.trace.core.model.ITraceModel;
import com.ralvelor.mcuxpresso.trace.core.services.AbstractGDBTCPETBService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.Hashtable;
import java.util.concurrent.LinkedBlockingQueue;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.debug.service.IFormattedValues;
import org.eclipse.cdt.dsf.gdb.launching.GdbLaunch;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.json.JSONException;
import org.json.JSONObject;

public class PEMicroEtbService extends AbstractGDBTCPETBService implements IPEMicroCom {

	/**
	 * Starts at zero and changes only through incSqNo, one step per call.
	 */
	private int seqNo = 0;

	public PEMicroEtbService(DsfSession session, GdbLaunch launch) {
		super(session, launch);
	}

	@Override
	protected void registerService() {
		// Registering under this class name lets PEMicroEtbServiceFactory find the service with a
		// DsfServicesTracker lookup by PEMicroEtbService.class.
		register(new String[] { PEMicroEtbService.class.getName() }, new Hashtable<String, String>());
	}

	// Reads one packet: a 32-byte header whose int at offset 16 is the total packet size
	public byte[] receiveData() throws IOException, InterruptedException {
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		// With no stream, or no bytes buffered yet, it returns an empty array at once instead of
		// blocking.
		if (dataInputStream == null || dataInputStream.available() == 0) {
			return os.toByteArray();
		}
		byte[] header = new byte[32];
		// If the stream ends before 32 header bytes arrive, the bytes read so far are dropped and
		// an empty array is returned.
		if (dataInputStream.readNBytes(header, 0, header.length) < header.length) {
			return os.toByteArray();
		}
		ByteBuffer headerBuffer = ByteBuffer.wrap(header);
		// ByteBuffer reads big-endian by default, so a size field of 0x00000050 (80) gives a
		// payload of 48 bytes.
		int payloadSize = headerBuffer.getInt(16) - 32;
		// A packet that is only a header (size 32 or less) yields an empty array, and its header
		// is discarded too.
		if (payloadSize > 0) {
			os.write(header);
			// The header is copied in first because probeDecode finds the payload at offset 32.
			// The buffer is capped at 8192 bytes, so a 20000-byte payload takes at least three
			// reads.
			byte[] chunk = new byte[Math.min(payloadSize, 8192)];
			int remaining = payloadSize;
			while (remaining > 0) {
				int n = dataInputStream.read(chunk, 0, Math.min(chunk.length, remaining));
				// At end of stream the loop stops and the packet is returned short.
				if (n < 0) {
					break;
				}
				os.write(chunk, 0, n);
				remaining -= n;
			}
		}
		return os.toByteArray();
	}

	@Override
	protected boolean initClient() {
		try {
			String hostName = null;
			boolean localServer = true;
			String port = null;
			if (getLaunch() != null) {
				hostName = getLaunch().getLaunchConfiguration().getAttribute("org.eclipse.cdt.debug.gdbjtag.core.ipAddress",
						"localhost");
				localServer = getLaunch().getLaunchConfiguration().getAttribute("com.pemicro.debug.gdbjtag.pne.PE.USE_EXTERNAL_SERVER",
						true);
				port = getLaunch().getLaunchConfiguration().getAttribute("com.pemicro.debug.gdbjtag.pne.PE.STREAMING_SERVER_PORT1",
						"10224");
			}
			if (port == null) {
				port = "10224";
			}
			// The external-server attribute, true by default, selects localhost. The configured IP
			// address is used only when that attribute is false.
			InetAddress hostAddr = localServer ? InetAddress.getByName("localhost") : InetAddress.getByName(hostName);
			// A port that is not numeric throws NumberFormatException, which is logged below and
			// makes initClient return false.
			startDataReceiver(hostAddr, Integer.parseInt(port));
			isSwoSupported = true;
			this.isSwdConnection = true;
			return true;
		} catch (Exception e) {
			Reporter.log(e);
			return false;
		}
	}

	@Override
	protected ITraceModel createTraceModel() {
		return new PEMicroSwvModel(this);
	}

	@Override
	public boolean isITRuntimeSupported() {
		return false;
	}

	@Override
	public boolean isCurrentDataProbe() {
		return false;
	}

	@Override
	public Socket getSocket() {
		return dataReceiverSocket;
	}

	@Override
	public LinkedBlockingQueue<Object> getCtrlQueue() {
		// The cast holds because createTraceModel returns a PEMicroSwvModel, which extends
		// AbstractGDBTCPSWOModel.
		return ((AbstractGDBTCPSWOModel)getTraceModel()).getCtrlQueue();
	}

	@Override
	public void handleMemoryRead(IFormattedValues.FormattedValueDMContext formatDmc, IAddress address, JSONObject jSONObj, DataRequestMonitor<String> dataRequestMonitor) throws IOException, JSONException {
	}

	@Override
	public int getSqNo() {
		return this.seqNo;
	}

	@Override
	public void incSqNo() {
		this.seqNo += 1;
	}

}
