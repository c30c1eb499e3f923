/*
 * Drives SWO tracing on a PEMicro probe by sending JSON commands through PEMicroCommonUtils over a
 * PEMicroEtbService, and decodes the packets that service receives. initAbstractProbe creates a
 * pipe and enables SWO streaming. startTimer resumes the pipe, and disabling the last active
 * component pauses it. dispose turns streaming off if the pipe was running, then destroys the
 * pipe. The started flag records whether the pipe was resumed and gates the pause and stream-off
 * commands. Packets carry a 32-byte header with a type byte at offset 11 and the total size as an
 * int at offset 16.
 */
package com.ralvelor.mcuxpresso.core.debug.support.pe.trace;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.swo.core.model.AbstractGDBTCPSWOModel;
import com.ralvelor.mcuxpresso.swo.core.model.ConfigurationState;
import com.ralvelor.mcuxpresso.swo.core.model.SwvComponent;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.json.JSONObject;

public class PEMicroSwvModel extends AbstractGDBTCPSWOModel {

	private PEMicroEtbService service;
	private boolean started;

	public PEMicroSwvModel(ITraceService service) {
		super(service);
		// The constructor accepts only a PEMicroEtbService; any other ITraceService throws
		// ClassCastException here.
		this.service = (PEMicroEtbService) service;
	}

	@Override
	public void dispose(RequestMonitor rm) {
		try {
			// The stream-off command is sent only when the pipe was started, but destroyPipe is
			// always sent. Any failure is logged, and super.dispose still runs.
			if (started) {
				Map<String, Object> params = new LinkedHashMap<String, Object>();
				params.put("streamEnabled", false);
				JSONObject obj = PEMicroCommonUtils.createCommand("configureSWOStream", params);
				PEMicroCommonUtils.send(null, obj.toString(), null, null, this.service);
				started = false;
			}
			JSONObject obj = PEMicroCommonUtils.createCommand("destroyPipe", null);
			PEMicroCommonUtils.send(null, obj.toString(), null, null, this.service);
		} catch (Exception e) {
			Reporter.log(e);
		}
		super.dispose(rm);
	}

	protected void parse(byte[] data) throws Exception {
		swoParser.parse(data);
		swoParser.updateFullBufferStatistic();
	}

	@Override
	public String getSwoConnectionStatusMessage() {
		// GOT_PROBE is added only when both createPipe and configureSWOStream report success in
		// initAbstractProbe.
		if (!configState.contains(ConfigurationState.GOT_PROBE)) {
			return "Unable to configure PEMicro SWO service.\nPlease be sure your PEMicro probe supports SWO streaming (See error log for more details).";
		}
		return super.getSwoConnectionStatusMessage();
	}

	@Override
	protected boolean initAbstractProbe() {
		try {
			// createPipe
			JSONObject obj = PEMicroCommonUtils.createCommand("createPipe", null);
			boolean resultPipe = PEMicroCommonUtils.send(null, obj.toString(), null, null, this.service);

			// configureSWOStream
			Map<String, Object> params = new LinkedHashMap<String, Object>();
			params.put("streamEnabled", true);
			obj = PEMicroCommonUtils.createCommand("configureSWOStream", params);
			boolean resultSWO = PEMicroCommonUtils.send(null, obj.toString(), null, null, this.service);

			// All five states are added together and only when both sends return true. A false or
			// throwing send adds none of them.
			if (resultPipe && resultSWO) {
				configState.add(ConfigurationState.GOT_GOOD_BAUD);
				configState.add(ConfigurationState.GOT_PROBE);
				configState.add(ConfigurationState.GOT_CURRENT_DATA);
				configState.add(ConfigurationState.CONFIGURED_PROBE_SIDE);
				configState.add(ConfigurationState.CONFIGURED_TARGET_SIDE);
			}
		} catch (Exception e) {
			Reporter.log(e);
		}
		if (configState.contains(ConfigurationState.GOT_GOOD_BAUD) && configState.contains(ConfigurationState.GOT_PROBE)) {
			return true;
		}
		return false;
	}

	@Override
	protected byte[] probeDecode(byte[] data) {
		// Decoding needs more than 32 bytes and type 0x07, and the declared payload must fit in
		// the array. For example, a 100-byte array whose size field is 80 yields bytes 32 to 79,
		// while a size field of 200 fails the check and the packet is logged.
		if (data.length > 32) {
			ByteBuffer buffer = ByteBuffer.wrap(data);
			byte type = buffer.get(11);
			if (type == 0x07) {
				int payloadSize = buffer.getInt(16) - 32;
				if (payloadSize >= 0 && payloadSize <= data.length - 32) {
					byte[] jsonPayload = new byte[payloadSize];
					System.arraycopy(data, 32, jsonPayload, 0, payloadSize);
					return jsonPayload;
				}
			}
		}
		try {
			// Arrays of 1000 bytes or more are logged without their contents.
			Reporter.log("Unable to decode packet: " + (data.length < 1000 ? Arrays.toString(data) : " [Too long to display]"));
		} catch (Exception e) {
			Reporter.log("Unable to decode packet.");
		}
		return new byte[0];
	}

	@Override
	protected boolean probeProtocol(byte[] data) {
		// Packets longer than 32 bytes are classified by their type byte alone: 0x00 and 0x01 give
		// true, and any other type, including 0x07, gives false. Shorter packets are left to the
		// superclass.
		if (data.length > 32) {
			ByteBuffer buffer = ByteBuffer.wrap(data);
			byte type = buffer.get(11);
			if (type == 0x00 || type == 0x01) {
				return true;
			} else {
				return false;
			}
		}
		return super.probeProtocol(data);
	}

	@Override
	public synchronized boolean enableComponent(SwvComponent component, boolean enable) {
		boolean result = super.enableComponent(component, enable);
		// Pausing happens only when a component is disabled while the pipe runs and no active
		// components remain. started is cleared even if pausePipe throws.
		if (!enable && started) {
			if (getActiveComponents().isEmpty()) {
				if (started) {
					try {
						JSONObject obj = PEMicroCommonUtils.createCommand("pausePipe", null);
						PEMicroCommonUtils.send(null, obj.toString(), null, null, this.service);
					} catch (Exception e) {
						Reporter.log(e);
					}
					started = false;
				}
			}
		}
		return result;
	}

	@Override
	public synchronized void startTimer(int rate, int displayRate, TimeUnit unit) {
		if (!started) {
			try {
				JSONObject obj = PEMicroCommonUtils.createCommand("resumePipe", null);
				boolean resultCfg = PEMicroCommonUtils.send(null, obj.toString(), null, null, this.service);
				// started becomes true only if resumePipe reports success, so after a failure the
				// next startTimer sends resumePipe again. super.startTimer runs either way.
				started = true && resultCfg;
			} catch (Exception e) {
				Reporter.log(e);
				started = false;
			}
		}
		super.startTimer(rate, displayRate, unit);
	}

	@Override
	public boolean updateConfigOptions(Composite parent, FormToolkit toolkit) {
		// Removes every existing child from the panel and adds none. It returns true whether or
		// not a parent is given.
		if (parent != null) {
			for (Control child : parent.getChildren()) {
				child.dispose();
			}
			return true;
		} else {
			return true;
		}
	}

	@Override
	public void updateStats(long full, long lost, long partial, long empty, long fullAnalog, long emptyAnalog) {
	}

	@Override
	public boolean getSwoIDEConfig() {
		return true;
	}

	@Override
	public Button getSWOConfigCheckBox(Composite container) {
		return null;
	}
}
