/*
 * Builds JSON commands and binary frames for the streaming server, and converts between hex text,
 * byte arrays and numbers. createCommand nests a command and its parameters under the control and
 * session keys. send puts that text behind a 32-byte header and writes it to the socket. It then
 * matches a reply from the control queue by sequence number and hands the reply's JSON to the
 * caller's handler. probeProtocol is the test the receiver uses to route packets into that control
 * queue. The byte helpers reverse byte order as they convert.
 */
package com.ralvelor.mcuxpresso.core.debug.support.pe.trace;

import com.crt.utils.general.Reporter;

import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.xml.bind.DatatypeConverter;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.debug.service.IFormattedValues;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Common utilities for PEmicro supported protocol, used in continuous mem reading
 *
 */
@SuppressWarnings("nls")
public class PEMicroCommonUtils {

	public final static String PLUGIN_ID = "com.ralvelor.mcuxpresso.core.debug.support.pe";
	public final static int BYTE_SIZE = 1; // 1 BYTE
	public final static int HALF_WORD_SIZE = 2; // 2 BYTE
	public final static int WORD_SIZE = 4; // 4 BYTE

	/**
	 * Header offsets used below: the packet type is at 11, the sequence number at 12, and the
	 * total length including the header at 16; ints are big-endian.
	 */
	public final static int PROTOCOL_HEADER_SIZE = 32;
	/**
	 * send writes the type as a big-endian int at offset 8, so its low byte sits at offset 11.
	 */
	public final static int FIELD_PACKET_TYPE = 11;
	public final static int FIELD_SEQUENCE = 12;
	public final static int FIELD_SIZE = 16;
	public final static int MFIELD_SIZE = 42;

	public final static int PACKET_TYPE_REPLY = 1;
	public final static int PACKET_TYPE_CMD = 0;

	public final static int PACKET_TYPE_SWO = 7;

	/**
	 * Wait for each poll of the control queue in send; every skipped reply starts a new wait.
	 */
	public static final int READ_TIMOUT_MILLISECONDS = 1000;

	// JSON COMMAND CONSTANTS
	public static final String JSON_COMMAND_RESUME_PIPE = "resumePipe";
	public static final String JSON_COMMAND_PAUSE_PIPE = "pausePipe";
	public static final String JSON_COMMAND_CREATE_PIPE = "createPipe";
	public static final String JSON_COMMAND_CONFIGURE_SWO_STREAM = "configureSWOStream";
	public static final String JSON_COMMAND_DESTROY_PIPE = "destroyPipe";
	public static final String JSON_COMMAND_READ_MEM = "dataReadMemoryBytes";
	public static final String JSON_COMMAND_WRITE_MEM = "dataWriteMemoryBytes";

	// JSON KEY CONSTANTS
	public static final String JSON_KEY_COMMAND = "command";
	public static final String JSON_KEY_SESSION = "00000001";
	public static final String JSON_KEY_CONTROL = "control";
	public static final String JSON_KEY_RESULT = "result";
	public static final String JSON_KEY_RETURN_BYTE_ARRAY = "returnbytearray";

	// PARAMS for commands
	public static final String PARAM_CMD_STREAM_ENABLE = "streamEnabled";

	public static final String PARAM_CMD_READ_FROM_ADDRESS = "address";
	public static final String PARAM_CMD_READ_NUM_BYTES = "numBytes";
	public static final String PARAM_CMD_READ_ACCESS_SIZE = "accessSize";

	public static final String PARAM_CMD_WRITE_INPUT_BYTE_ARRAY = "inputByteArray";

	/**
	 * Example: command X with params {address: A} gives
	 * {"control":{"00000001":{"command":"X","address":A}}}. A param named command overwrites the
	 * command key. A null map gives a command with no params.
	 */
	public static JSONObject createCommand(String command, Map<String, Object> params) throws JSONException {

		JSONObject cmd = new JSONObject().put(JSON_KEY_COMMAND, command);

		if (params != null) {
			for (Map.Entry<String, Object> entry : params.entrySet()) {
				cmd.put(entry.getKey(), entry.getValue());
			}
		}
		JSONObject json = new JSONObject().put(JSON_KEY_CONTROL, new JSONObject().put(JSON_KEY_SESSION, cmd));

		return json;
	}

	/**
	 * True when the packet is longer than the header and its type byte is command or reply. Data
	 * of 32 bytes or fewer is never treated as a reply.
	 */
	protected static boolean probeProtocol(byte[] data) {

		if (data.length > PEMicroCommonUtils.PROTOCOL_HEADER_SIZE) {
			ByteBuffer bb = ByteBuffer.wrap(data);
			byte type = bb.get(FIELD_PACKET_TYPE);

			if (type == PEMicroCommonUtils.PACKET_TYPE_CMD || type == PEMicroCommonUtils.PACKET_TYPE_REPLY)
				return true;
		}

		return false;
	}

	/**
	 * Writes one framed command, then waits up to 1 s for a reply on the control queue, skipping
	 * replies with another sequence. Returns false on no socket, timeout, bad size, non-zero result
	 * or handler failure. Write errors propagate.
	 */
	public static boolean send(IFormattedValues.FormattedValueDMContext formatDmc, String string, DataRequestMonitor<String> dataRequestMonitor, IAddress address, IPEMicroCom serviceCallBack) throws Exception {

		// Nothing is written until the open job has created the socket.
		if (serviceCallBack == null || serviceCallBack.getSocket() == null)
			return false;
		if (Platform.inDebugMode()) {
			Reporter.log(serviceCallBack.toString());//debug message
			String msgf = NLS.bind("Sending command: ''{0}'' with sequence number ''{1}''", string, serviceCallBack.getSqNo());
			Reporter.log(new Status(IStatus.INFO, PLUGIN_ID, msgf));
		}
		// Encoded with the platform default charset; the size field counts these bytes, not
		// characters.
		byte[] payload = string.getBytes();
		ByteBuffer buffer = ByteBuffer.allocate(PROTOCOL_HEADER_SIZE + payload.length);

		OutputStream stream = serviceCallBack.getSocket().getOutputStream();

		int sequence = serviceCallBack.getSqNo();

		// Header fields, each a big-endian int: 1, 1, type, sequence, size, then three zero words,
		// 32 bytes in all.
		buffer.putInt(1);
		buffer.putInt(1);
		buffer.putInt(0); // 8: packet type = Command
		buffer.putInt(sequence); // 12: sequence
		// The counter advances even if no reply comes. A reply arriving after the timeout stays
		// queued and is skipped by the next command while it waits for its own sequence.
		serviceCallBack.incSqNo();

		// Example: a 50-byte payload gives a size field of 82 and an 82-byte frame.
		buffer.putInt(PROTOCOL_HEADER_SIZE + payload.length); // 16: size including header
		buffer.putInt(0);
		buffer.putInt(0);
		buffer.putInt(0);

		buffer.put(payload);

		// write bytes to the output data stream
		stream.write(buffer.array());

		try {
			// poll for a response
			byte[] reply = (byte[]) serviceCallBack.getCtrlQueue().poll(READ_TIMOUT_MILLISECONDS, TimeUnit.MILLISECONDS);
			// skip late replies that belong to earlier commands
			while (reply != null && reply.length > PROTOCOL_HEADER_SIZE && ByteBuffer.wrap(reply).getInt(FIELD_SEQUENCE) != sequence) {
				// A reply of header length or less stops the skipping and is then rejected as too
				// short. Each poll may wait the full timeout, so the total wait grows with every
				// mismatched reply.
				reply = (byte[]) serviceCallBack.getCtrlQueue().poll(READ_TIMOUT_MILLISECONDS, TimeUnit.MILLISECONDS);
			}

			if (reply == null) { // timeout
				String msg = NLS.bind("No reply for command ''{0}''", string);
				Reporter.log(new Status(IStatus.ERROR, PLUGIN_ID, msg));
				return false;
			} else if (reply.length <= PROTOCOL_HEADER_SIZE) { // insufficient response
				String msg = NLS.bind("Wrong reply size for command ''{0}''': ''{1}''", string,
						DatatypeConverter.printHexBinary(reply));
				Reporter.log(new Status(IStatus.ERROR, PLUGIN_ID, msg));
				return false;
			} else {

				buffer = ByteBuffer.wrap(reply);
				int settlenth;

				// The length claimed in the header must fit inside the bytes actually received.
				settlenth = buffer.getInt(FIELD_SIZE);

				int jsonSize = settlenth - PROTOCOL_HEADER_SIZE; // subtract the 32 bytes header length

				// Example: size field 82 in a 90-byte reply gives jsonSize 50 and is accepted;
				// size field 100 in the same reply gives 68, which exceeds 58, and is rejected.
				if (jsonSize < 0 || jsonSize > reply.length - PROTOCOL_HEADER_SIZE) {
					String msg = NLS.bind("Wrong reply size for command ''{0}''': ''{1}''", string,
							DatatypeConverter.printHexBinary(reply));
					Reporter.log(new Status(IStatus.ERROR, PLUGIN_ID, msg));
					return false;
				}

				byte[] jsonArray = new byte[jsonSize];
				System.arraycopy(reply, PROTOCOL_HEADER_SIZE, jsonArray, 0, jsonSize); // copy jsonArray

				// properly recreate the reply json object
				JSONObject obj = new JSONObject(new String(jsonArray)); // .control.00000001.result
				// A missing control, session or result key throws JSONException, which the outer
				// handler catches.
				Object result = obj.getJSONObject(JSON_KEY_CONTROL).getJSONObject(JSON_KEY_SESSION).get(JSON_KEY_RESULT);
				try {
					// The result may be a number or a numeric string, since its text form is
					// parsed; anything else fails the parse and falls into the catch below.
					if (Integer.parseInt(result.toString()) == 0) { // reply has all the other key/values
						JSONObject JSONObj = obj.getJSONObject(JSON_KEY_CONTROL).getJSONObject(JSON_KEY_SESSION);
						// Only a zero result reaches the handler, which sets the monitor's data
						// and completes it.
						serviceCallBack.handleMemoryRead(formatDmc, address, JSONObj, dataRequestMonitor);
					} else {
						throw new Exception(); // non-zero result
					}
				} catch (Exception e) { // not int, non-zero result or handling failed
					String msg = NLS.bind("Wrong reply for command ''{0}''': ''{1}''", string,
							DatatypeConverter.printHexBinary(reply));
					Reporter.log(new Status(IStatus.ERROR, PLUGIN_ID, msg, e));
					return false;
				}
			}
		} catch (JSONException e) { // not json
			String msg = NLS.bind("Unable to parse reply for command ''{0}''", string);
			Reporter.log(new Status(IStatus.ERROR, PLUGIN_ID, msg));
			return false;
		}
		// True means the handler ran without throwing.
		return true;
	}

	/**
	 * Reverses the array in place; with an odd length the middle byte stays where it is.
	 */
	public static void swapBuffer(byte[] result) {

		for (int i = 0; i < result.length / 2; i++) {
			byte temp = result[i];
			result[i] = result[result.length - i - 1];
			result[result.length - i - 1] = temp;
		}
	}

	/**
	 * Returns the low size bytes of x, least significant first. Example: x = 0x12345678 with size
	 * 4 gives {0x78, 0x56, 0x34, 0x12}. Size must be 0 to 8, because a larger size makes the copy
	 * throw.
	 */
	public static byte[] longToBytes(long x, int size) {
		byte[] result = new byte[size];
		ByteBuffer buffer = ByteBuffer.allocate(8); // get a large long
		buffer.putLong(x);
		byte[] array = buffer.array();

		System.arraycopy(array, array.length - size, result, 0, size);

		swapBuffer(result);
		return result;
	}

	/**
	 * Parses two hex digits per byte, then reverses the result. Example: "0A0B" parses to {0x0A,
	 * 0x0B} and is returned as {0x0B, 0x0A}. An odd-length string throws on its last digit.
	 */
	public static byte[] hexStringToByteArray(String s) {
		int len = s.length();
		byte[] data = new byte[len / 2];
		for (int i = 0; i < len; i += 2) {
			data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
					+ Character.digit(s.charAt(i + 1), 16));
		}
		// reverse the byte order
		byte[] reverseData = new byte[data.length];
		for (int ix = 0; ix < data.length; ix++) {
			reverseData[data.length - ix - 1] = data[ix];
		}
		data = reverseData;

		return data;
	}

	/**
	 * Reads the bytes as one unsigned big-endian number and keeps its low 64 bits. Example: {0x01,
	 * 0x02} gives 258. Null or empty input gives 0.
	 */
	public static long bytesToLong(byte[] buffer) {
		long val = 0;

		try {
			if (buffer != null) {
				if (buffer.length > 0) {
					val = new BigInteger(DatatypeConverter.printHexBinary(buffer), 16).longValue();
				}
			}
		} catch (NumberFormatException e1) {
			Reporter.log(e1);
		}

		return val;
	}

}
