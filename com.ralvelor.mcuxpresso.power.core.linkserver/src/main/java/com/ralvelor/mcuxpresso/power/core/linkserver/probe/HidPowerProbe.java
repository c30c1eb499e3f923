/*
 * Talks to a USB HID power probe: it finds out which measurement sources the probe has, configures
 * voltage sampling and SWO, and polls for voltage and SWO buffers. Each exchange is one write
 * followed by one timed read, run on a single-thread executor while the caller blocks on the
 * result, so exchanges started from different threads run one at a time and never interleave.
 * Outgoing packets start with report number 0 and then a header byte, replies start with the
 * header byte, and multi-byte integers are little-endian. Polled voltage buffers are routed by
 * header: detail buffers go to the current data's scaled provider, and averaged buffers go to the
 * shared parser that init creates.
 */
package com.ralvelor.mcuxpresso.power.core.linkserver.probe;

import com.codeminders.hidapi.HIDDevice;
import com.ralvelor.mcuxpresso.power.core.data.AbstractCurrentData;
import com.ralvelor.mcuxpresso.power.core.data.ScaledDataProvider;
import com.ralvelor.mcuxpresso.power.core.helpers.LoggerSingleton;
import com.ralvelor.mcuxpresso.power.core.model.MeasurementSource;
import com.ralvelor.mcuxpresso.power.core.model.SimpleParser;
import com.ralvelor.mcuxpresso.power.core.probe.AbstractPowerProbe;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Represents the real power probe, which connects over USB. 
 */
public class HidPowerProbe extends AbstractPowerProbe
{
	private final HIDDevice hidDevice;
	public static final byte VOLTAGE_HEADER_GETBUFFER = 0x1E;
	public static final byte VOLTAGE_HEADER_GETBUFFER_DATA = (byte) 0x9E;
	public static final byte VOLTAGE_HEADER_GETBUFFER_AVG_DATA = (byte) 0x5E;
	public static final byte VOLTAGE_HEADER_CONFIG = 0x1F;

	public static final byte SWO_HEADER_CONFIG = 0x01;
	public static final byte SWO_HEADER_GETBUFFER = 0x02;
	public static final byte SWO_HEADER_GETBUFFER_HAS_DATA = (byte)0x82;
	public static final byte SWO_HEADER_GETBUFFER_PARTIAL_DATA = (byte)0x04;

	static final byte REPORT_NUMBER = 0;
	/**
	 * Two-byte poll request, report number then header; the shared arrays are only read, so each
	 * poll reuses them.
	 */
	final byte[] REQUEST_BUFFER_PACKET = new byte[] { REPORT_NUMBER, VOLTAGE_HEADER_GETBUFFER };
	final byte[] REQUEST_SWO_BUFFER_PACKET = new byte[] { REPORT_NUMBER, SWO_HEADER_GETBUFFER };
	
	static final int MAX_BUFFER_SIZE_PROBE = 0x2000;

	final byte[] holdingBufferBacking = new byte [MAX_BUFFER_SIZE_PROBE];
	/**
	 * Guards updateFromProbe so at most one poll is in flight; a caller that finds it false
	 * returns at once instead of queueing another request.
	 */
	private final AtomicBoolean isIdle = new AtomicBoolean(true);
	private static final int HID_PACKET_SIZE = 1024;
	/**
	 * One worker thread orders every HID write/read pair; all public calls submit here and wait.
	 */
	private final ExecutorService probeExecutor;
 
	public HidPowerProbe(HIDDevice device, AbstractCurrentData currentData)
	{
        this.hidDevice = device;
        this.currentData = currentData;
        this.probeExecutor = Executors.newSingleThreadExecutor();
        init();
	}
   
	/**
	 * Fails when there is no device or discovery gets no valid reply; the parser is created only
	 * after a successful discovery and then reused on later calls.
	 */
	public boolean init() {
        if (hidDevice == null) {
        	return false;
        }
		if (!discoverMeasumentSources()) {
			return false;
		}
		if (compactParser == null) {
			compactParser = new SimpleParser(currentData);
		}
		return true;
	}
	
	/**
	 * Determine what sources the HID power probe can provide.
	 * Results will be in the availableSources field
	 */
	public boolean discoverMeasumentSources() {
		Future<Boolean> result = probeExecutor.submit(new Callable<Boolean>() {
			@Override
			public Boolean call() throws Exception
			{
				// 0xFF with period 0 asks the probe to report its sources rather than configure
				// one.
				byte[] searchForDevices = makeConfigTxPacket((byte) 0xFF, 0);
				boolean sendOK = sendPacket(searchForDevices);
				if (!sendOK) {
					return false;
				}
				byte[] data = new byte[HID_PACKET_SIZE + 1];
				int bytesReceived = receiveFromProbe(data);
				if (bytesReceived < 0) {
					return false;
				}
				// A negative count means no device or a read error; a zero-byte read still reaches
				// header parsing.
				return processDiscoveryResponse(data);
			}
		});

		try {
			return result.get();
		} catch (InterruptedException | ExecutionException e) {
			LoggerSingleton.getDefault().log("Probe: Failed to discover measurement sources", e);
			return false;
		}
	}

	private boolean processDiscoveryResponse(byte[] data) {
		ByteBuffer byteBuffer = ByteBuffer.wrap(data);
		byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
		byte header = byteBuffer.get();
		if (header != VOLTAGE_HEADER_CONFIG) {
			// Reply layout: byte 0 is the config header and bytes 1-4 are a little-endian bitmask
			// of sources, stored in availableSources.
			LoggerSingleton.getDefault().logDebug("Returned header does not match = " + data[0] + ", expected: " + VOLTAGE_HEADER_CONFIG, 1);
			return false;
		}
		availableSources = byteBuffer.getInt();
		return true;
	}
	
	public boolean configurePowerProbe(final MeasurementSource source, final boolean enable, final int period_us, final boolean detailMode) {
		Future<Boolean> result = probeExecutor.submit(new Callable<Boolean>() {
			@Override
			public Boolean call() throws Exception
			{
				return configurePowerProbe_toRunOnProbeExecutor( source,  enable,  period_us, detailMode);
			}
		});

		try {
			return result.get();
		} catch (InterruptedException | ExecutionException e) {
			LoggerSingleton.getDefault().log("Failed to configure probe", e);
			return false;
		}
	}
	
	
	private Boolean configurePowerProbe_toRunOnProbeExecutor(MeasurementSource source, boolean enable, int period_us, boolean detailMode) {
			// Detail mode is set before the packet is sent, so it changes even if the probe then
			// rejects the configuration.
			setDetailMode(detailMode);
			byte sourceByte ;
			if (!enable) {
				// Disabling sends 0xF0 in place of a source byte; when enable is true, source must
				// be non-null because its configuration is cast and read.
				sourceByte = (byte) 0xF0;
			} else {
				ProbeConfiguration probeConfiguration = (ProbeConfiguration) source.getProbeConfiguration();
				sourceByte = probeConfiguration.getSourceValue();
			}

			byte[] tx = makeConfigTxPacket(sourceByte, period_us);
			boolean sent = sendPacket(tx);
			if (!sent) {
				return false;
			}
			byte[] response = new byte[HID_PACKET_SIZE+1];
			int bytesReceived = receiveFromProbe(response);
			if (bytesReceived >= 0) {
				boolean ok = processConfigResponse(response, bytesReceived);
				if (ok) {
					// With a null source (only usable when disabling) every enabled source is
					// cleared.
					if (source != null && !enable) {
						enabledSources.remove(source);
					} else if (source != null) {
						enabledSources.add(source);
						// Sample rate in Hz from the period, e.g. 100 us gives 10000; period_us
						// must be non-zero or the division throws, which the caller logs and
						// reports as false.
						source.setTimeDetla(1000000 / period_us);
					} else {
						enabledSources.clear();
					}
				}
				return ok;
			}
  	    return false;
	}
	
	
	/**
	 * Configure SWO with the given baud rate
	 */
	public boolean configureSwo(final int baud) {
		Future<Boolean> result = probeExecutor.submit(new Callable<Boolean>() {
			@Override
			public Boolean call() throws Exception
			{
				return configureSwoLinkSide(baud);
			}
		});

		try {
			return result.get();
		} catch (InterruptedException | ExecutionException e) {
			LoggerSingleton.getDefault().log("Failed to configure SWO", e);
			return false;
		}
	}
	
	private boolean configureSwoLinkSide(int baud) {
		byte[] tx = makeSwoConfigTxPacket(baud);
		boolean sent = sendPacket(tx);
		if (!sent) {
			return false;
		}
		byte[] response = new byte[HID_PACKET_SIZE+1];
		int bytesReceived = receiveFromProbe(response);
		return processSwoConfigResponse(response, bytesReceived, baud);
	}
	
	private boolean processConfigResponse(byte[] response, int bytesReceived) {
		// A header mismatch is only logged; the result depends on the 4-byte code after it, where
		// 1 means accepted.
		if (response.length == 0 || bytesReceived == 0) {
			LoggerSingleton.getDefault().log("Reply length zero failed to get reply to config request");
			return false;
		}
		ByteBuffer byteBuffer = ByteBuffer.wrap(response, 0, bytesReceived);
		byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
		byte header = byteBuffer.get();
		if (header != VOLTAGE_HEADER_CONFIG) {
			LoggerSingleton.getDefault().log("Header mismatch when expecting VoltageConfig reply from HID voltage probe. Expected: " + VOLTAGE_HEADER_CONFIG + ", got: " + header);
		}
		int returnCode = byteBuffer.getInt();
		if (returnCode == 1) return true;
		return false;
	}
	
	public byte[] requestSwo() {
		Future<byte[]> result = probeExecutor.submit(new Callable<byte[]>() {
			@Override
			public byte[] call() throws Exception
			{

				boolean sent = sendPacket(REQUEST_SWO_BUFFER_PACKET);
				if (!sent)
				{
					return new byte[0];
				}
				byte[] data = new byte[HID_PACKET_SIZE];
				int bytesReceived = receiveFromProbe(data);
				// The whole 1024-byte buffer is returned, not just bytesReceived bytes; callers
				// get an empty array when there is no data or the exchange fails.
				if (bytesReceived > 0 && data[0] == SWO_HEADER_GETBUFFER_HAS_DATA)
				{
					return Arrays.copyOfRange(data, 0, data.length);
				}
				else if (bytesReceived > 0 && data[0] == SWO_HEADER_GETBUFFER_PARTIAL_DATA && (!isEmptyPartialPacket(data)))
				{
					return Arrays.copyOfRange(data, 0, data.length);
				}
				else
				{
					return new byte[0];
				}
			}
		});

		try {
			return result.get();
		} catch (InterruptedException | ExecutionException e) {
			LoggerSingleton.getDefault().log("Probe: requestSwo failed", e);
			return new byte[0];
		}
	}

	private boolean isEmptyPartialPacket(byte[] data) {
		// A partial packet counts as empty when bytes 2, 3 and 4 are all zero.
		if (data[2] != 0 || data[3] != 0 || data[4] != 0) {
			return false;
		}
		return true;
	}


	private boolean processSwoConfigResponse(byte[] response, int bytesReceived, int expectedBaud) {
		if (response.length == 0 || bytesReceived <= 0) {
			LoggerSingleton.getDefault().log("Reply length <= zero failed to get reply to swo config request");
			return false;
		}
		ByteBuffer byteBuffer = ByteBuffer.wrap(response, 0, bytesReceived);
		byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
		byte header = byteBuffer.get();
		if (header != SWO_HEADER_CONFIG) {
			LoggerSingleton.getDefault().log("Header mismatch when expecting SwoConfig reply from HID voltage probe. Expected: " + SWO_HEADER_CONFIG + ", got: " + header);
		}
		// The probe echoes the baud rate it applied, so success means the echo equals the
		// requested rate.
		int returnCode = byteBuffer.getInt();
		if (returnCode == expectedBaud) return true;
		return false;
	}

	
	/**
	 * Layout: [0]=report 0, [1]=0x1F, [2]=source, [3..6]=period little-endian (1000 us gives E8 03
	 * 00 00), and the rest of the 1024 bytes stay zero.
	 */
	private byte[] makeConfigTxPacket(byte source, int period_us) {
		byte[] tx = new byte[HID_PACKET_SIZE];
		ByteBuffer byteBuffer = ByteBuffer.wrap(tx);
		byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.put(REPORT_NUMBER);
        byteBuffer.put(VOLTAGE_HEADER_CONFIG);
        byteBuffer.put(source);
        byteBuffer.putInt(period_us);
        return tx;
	}
	
	private byte[] makeSwoConfigTxPacket(int baud) {
		byte[] tx = new byte[HID_PACKET_SIZE];
		ByteBuffer byteBuffer = ByteBuffer.wrap(tx);
		byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.put(REPORT_NUMBER);
        byteBuffer.put(SWO_HEADER_CONFIG);
        byteBuffer.putInt(baud);
        return tx;
	}
	

	/**
	 * Succeeds unless there is no device or the write throws; the byte count returned by write is
	 * only logged.
	 */
	private boolean sendPacket(byte[] packet)
	{
		LoggerSingleton.getDefault().logDebug(" About to write this to probe: " + Arrays.toString(packet), 2);
		int wrote = -1;
		if (hidDevice == null) {
			LoggerSingleton.getDefault().logDebug(" No Hid Probe detected. Failed to write to probe.", 2);
			return false;
		}
		try {
			wrote = hidDevice.write(packet);
		} catch (IOException e) {
			LoggerSingleton.getDefault().logDebug("I/O exception whilst trying to write to device: " + e.getMessage(), 1);
			return false;
    	}
		LoggerSingleton.getDefault().logDebug(" Wrote " + wrote + " bytes to probe: " + Arrays.toString(packet), 1);
		return true;
	}
	
	private int receiveFromProbe(byte[] data)
	{
		if (hidDevice == null) {
			return -2;
		}
        // Waits up to 1000 ms; the device returns -1 on error, and -2 here means no device.
        int bytesRead = hidDevice.readTimeout(data, 1000);
        if (bytesRead == -1) {
        	LoggerSingleton.getDefault().logDebug("Error reading from endpoint.", 1);
        } else {
        	LoggerSingleton.getDefault().logDebug("Data from endpoint" + "\nBytes read = " + bytesRead + "\nBytes: " + Arrays.toString(Arrays.copyOf(data, bytesRead)), 1);
        }
        return bytesRead;
	}

	@Override
	public void dispose() {
		// Collection is stopped before the device is closed, so no poll uses a closed handle.
		stopDataCollection();
	    if (hidDevice != null) {
			try {
				hidDevice.close();
			} catch (IOException e) {
				LoggerSingleton.getDefault().log("I/O exception whilst trying to close HID power probe device: " + e.getMessage());
			}
	    }
		super.dispose();
	}


	/**
	 * The calling thread blocks until the poll finishes, and isIdle is restored on every path,
	 * including failures.
	 */
	protected void updateFromProbe() {
		if (enabledSources.isEmpty()) {
			// no need to start a thread
			return;
		}
		if (!isIdle.compareAndSet(true, false) ) {
			return;
		}
		Future<byte[]> result = probeExecutor.submit(new Callable<byte[]>() {
			@Override
			public byte[] call() throws Exception
			{
				boolean sent = sendPacket(REQUEST_BUFFER_PACKET);
				if (!sent) {
					// null means the request could not be sent and an empty array means nothing
					// was read; the checks below log the two cases separately.
					return null;
				}
				byte[] data = new byte[HID_PACKET_SIZE];
				int bytesReceived = receiveFromProbe(data);
				if (bytesReceived <= 0) {
					return new byte[0];
				} else {
					return data;
				}
			}
		});
		byte[] data;
		try
		{
			data = result.get();
		}
		catch (InterruptedException | ExecutionException e)
		{
			LoggerSingleton.getDefault().log("Probe: Failed to update power", e);
			isIdle.set(true);
			return;
		}
		if (data == null) {
			LoggerSingleton.getDefault().log("Probe: unable to send voltage data request to probe ");
		}
		else if (data.length == 0) {
			LoggerSingleton.getDefault().log("Probe: unable to read voltage data request response from probe ");
		}
		else if (data[0] == VOLTAGE_HEADER_GETBUFFER) {
			// do nothing 
		}
		else if (data[0] == VOLTAGE_HEADER_GETBUFFER_DATA) {
			if (isDetailMode()) {
				// The buffer is counted every time but only forwarded once the count exceeds 3, so
				// with a count starting at 0 the first four detail buffers are dropped.
				if (getBufferCount() > 3) {
					currentData.getScaledDataProvider().addData(data);
					if (currentData.isDetailMode()) {
						int numDataPoints = ScaledDataProvider.parseNumDataPoints(data);
						currentData.addSamples(numDataPoints);
					}
				}
				setBufferCount(getBufferCount() + 1);
			}
		}
		else if (data[0] == VOLTAGE_HEADER_GETBUFFER_AVG_DATA) {
			compactParser.processBuffer(data);
			setSummaryBufferCount(getSummaryBufferCount() + 1);
		}
		else {
			LoggerSingleton.getDefault().log("Header mismatch when expecting VoltageBuffer reply from HID voltage probe. Expected: " + VOLTAGE_HEADER_GETBUFFER + ", got: " + Integer.toHexString(data[0] & 0xFF));
		}
		isIdle.set(true);
	}

}
