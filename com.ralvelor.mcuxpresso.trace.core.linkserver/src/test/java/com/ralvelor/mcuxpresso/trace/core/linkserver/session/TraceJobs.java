/*
 * Scenario steps that run inside the framework through LinkServerSession's shared session. Each
 * job first calls LinkServerSession.service, which builds the session only on the first call and
 * returns the cached service after that. Several jobs read state that earlier jobs leave behind:
 * traceText uses the decompressed data stored by etbCapture, itmText reads what swoStart's model
 * has received, and rltoolCommands reads the commands recorded so far. They must therefore run in
 * that order, after one of the jobs that pass a real folder. Results are returned as plain lists
 * and strings so that the caller outside the framework can compare them.
 */
package com.ralvelor.mcuxpresso.trace.core.linkserver.session;

import static com.ralvelor.mcuxpresso.testsupport.Workbench.inWorkbench;

import com.ralvelor.mcuxpresso.swo.core.model.SwvComponent;
import com.ralvelor.mcuxpresso.swo.core.model.itm.IRoRingBuffer;
import com.ralvelor.mcuxpresso.swo.core.model.itm.SwvItmModel;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.ItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.SwHwItmPacket;
import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.capture.CaptureETB;
import com.ralvelor.mcuxpresso.trace.core.capture.CaptureEtbFactory;
import com.ralvelor.mcuxpresso.trace.core.configure.TraceConfigurer;
import com.ralvelor.mcuxpresso.trace.core.configure.TraceConfigurerFactory;
import com.ralvelor.mcuxpresso.trace.core.constants.ISyncReason;
import com.ralvelor.mcuxpresso.trace.core.data.DecompressedData;
import com.ralvelor.mcuxpresso.trace.core.data.DecompressedDataFactory;
import com.ralvelor.mcuxpresso.trace.core.data.Decompressor;
import com.ralvelor.mcuxpresso.trace.core.data.DecompressorFactory;
import com.ralvelor.mcuxpresso.trace.core.data.ISyncPacket;
import com.ralvelor.mcuxpresso.trace.core.data.Instruction;
import com.ralvelor.mcuxpresso.trace.core.data.InstructionRecord;
import com.ralvelor.mcuxpresso.trace.core.data.State;
import com.ralvelor.mcuxpresso.trace.core.linkserver.swo.RltoolBasedModel;
import com.ralvelor.mcuxpresso.trace.core.manager.EtbProjectDetails;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs inside the framework (test fragment): the trace jobs of a LinkServer debug session,
 * through its trace service as the trace and SWO views use it.
 */
public class TraceJobs {

	/**
	 * Twelve characters, a multiple of 4, so it splits exactly into three 4-byte payloads.
	 */
	public static final String ITM_TEXT = "Hello, SWO!\n"; //$NON-NLS-1$

	/**
	 * What the probe records: one trace PDU of SWO bytes, ITM_TEXT as 4-byte stimulus packets of port 0.
	 */
	static byte[] swoStream() {
		byte[] text = ITM_TEXT.getBytes(StandardCharsets.US_ASCII);
		// Capacity is 8 header bytes plus 5 bytes per 4 characters: 8 + 3 * 5 = 23.
		ByteBuffer pdu = ByteBuffer.allocate(8 + text.length / 4 * 5).order(ByteOrder.LITTLE_ENDIAN);
		// The PDU begins with its own total length, 23, followed by its type word.
		pdu.putInt(pdu.capacity()).putInt(0x00020001);
		for (int i = 0; i < text.length; i += 4) {
			// Each 4-byte slice of the text is preceded by the header byte 0x03, and the bytes
			// keep their order.
			pdu.put((byte) 0x03).put(text, i, 4);
		}
		return pdu.array();
	}

	/**
	 * Job 2: continuous trace is configured, the ETB caught an I-sync at 0x1000 (Thumb) and three
	 * executed instructions, and the trace view's capture reads the buffer and decodes it.
	 *
	 * @return the ETM's trace enable event, the decoded instructions' PCs, then the ETB control and the CREG ETB interface after the capture
	 */
	public static Object etbCapture(Path tmp) throws Exception {
		// The body runs in the workbench, where the session's debug context is installed.
		return inWorkbench(() -> {
			ITraceService service = LinkServerSession.service(tmp, swoStream());
			EtbProjectDetails details = service.getTraceProjectDetails();
			IRam memory = service.getIRam();
			// Reads the trace features from the seeded ETM and ETB registers through the service's
			// memory, before they are used below.
			details.getFeatures(memory, false);
			// Configuring continuous trace writes ETM registers through the service's memory, so
			// RAM's ETM override sets the programming bit; the first entry of the result reads one
			// of those registers back.
			TraceConfigurer configurer = TraceConfigurerFactory.getTraceConfig(details, memory);
			configurer.configureContinuous();

			// A separate State, given the same features, serves only to encode the I-sync packet
			// that the ETB is pretended to have caught.
			State generator = new State();
			generator.setFeatures(details.getFeatures());
			ByteArrayOutputStream trace = new ByteArrayOutputStream();
			trace.write(new byte[] { 0, 0, 0, 0, 0, (byte) 0x80 }); // A-sync
			// Address 0x1001 is 0x1000 with the low bit set, which marks the Thumb state named in
			// the method's comment.
			trace.write(ISyncPacket.generate(generator, 0, ISyncReason.PERIODIC, false, 0x1001, 0));
			trace.write(0x8C); // P-header: three instructions executed
			// Pads the trace to a whole number of words, because it is stored into the image one
			// word at a time.
			while (trace.size() % 4 != 0) {
				trace.write(0x66); // ignore
			}
			byte[] words = trace.toByteArray();
			for (int i = 0; i < words.length; i += 4) {
				// Each group of four trace bytes is read as a little-endian word and poked at
				// 0x2000C000 plus its offset, so the bytes keep their order in memory.
				LinkServerSession.RAM.poke(0x2000C000 + i, ByteBuffer.wrap(words, i, 4).order(ByteOrder.LITTLE_ENDIAN).getInt());
			}
			// The write pointer is set to the trace's word count plus 4.
			LinkServerSession.RAM.poke(LinkServerSession.ETB + 0x018, words.length / 4 + 4); // RWP
			LinkServerSession.RAM.poke(LinkServerSession.ETB + 0x00C, 1 << 3); // STS: formatter drained

			// The capture reads the buffer through the service's memory. The decompressor then
			// turns its data into packets, and those become the decompressed data that traceText
			// reads later.
			CaptureETB capture = CaptureEtbFactory.getCaptureEtb(memory, details, null);
			Decompressor decompressor = DecompressorFactory.getDecompressor(capture.getState());
			decompressor.decompress(capture.getData(), null);
			DecompressedData data = DecompressedDataFactory.getDecompressedData(capture.getState(), decompressor.getPackets());
			details.setDecompressData(data);
			List<Object> out = new ArrayList<Object>();
			// The result list is, in order: the ETM register at +0x020, each decoded instruction's
			// PC, the ETB register at +0x020 after the capture, and the word at 0x40043128.
			out.add(LinkServerSession.RAM.read32(LinkServerSession.ETM + 0x020));
			for (Instruction instruction : details.getDecompressedData().getInstructions()) {
				out.add(instruction.getPC());
			}
			out.add(LinkServerSession.RAM.read32(LinkServerSession.ETB + 0x020));
			out.add(LinkServerSession.RAM.read32(0x40043128));
			return out;
		});
	}

	/**
	 * A capture whose ETB formatter never drains.
	 *
	 * @return the capture's failure, then the ETB control after it
	 */
	public static Object etbCaptureTimeout(Path tmp) throws Exception {
		// Runs in the same session as etbCapture and overwrites the ETB registers in the shared
		// image, so it changes the state that later reads of these registers see.
		return inWorkbench(() -> {
			ITraceService service = LinkServerSession.service(tmp, swoStream());
			EtbProjectDetails details = service.getTraceProjectDetails();
			IRam memory = service.getIRam();
			details.getFeatures(memory, false);
			// Capture stays on and the formatter never reports drained, so the capture cannot
			// finish.
			LinkServerSession.RAM.poke(LinkServerSession.ETB + 0x020, 1); // CTL: capturing
			LinkServerSession.RAM.poke(LinkServerSession.ETB + 0x00C, 0); // STS: formatter not drained
			List<Object> out = new ArrayList<Object>();
			// The message is added only if getCaptureEtb throws IllegalStateException; if it
			// returns normally, the list holds just the control value.
			try {
				CaptureEtbFactory.getCaptureEtb(memory, details, null);
			} catch (IllegalStateException e) {
				out.add(e.getMessage());
			}
			// The control register as the failed capture left it.
			out.add(LinkServerSession.RAM.read32(LinkServerSession.ETB + 0x020));
			return out;
		});
	}

	/**
	 * @return the text of each captured instruction as the trace table shows it (null while its
	 *         disassembly has not arrived), then the executions per function of the trace's profile
	 */
	public static Object traceText() throws Exception {
		// Reuses the session of an earlier job and the decompressed data that etbCapture stored in
		// the project details; without those, this call has nothing to read.
		EtbProjectDetails details = LinkServerSession.service(null, null).getTraceProjectDetails();
		List<Object> out = new ArrayList<Object>();
		for (Instruction instruction : details.getDecompressedData().getInstructions()) {
			// The synchronous lookup returns null while disassembly for that PC has not arrived
			// yet, and a null entry is kept in the list in that case.
			InstructionRecord record = details.getDecompressedData().getCache().getInstructionRecordSync(instruction.getPC());
			out.add(record == null ? null : record.getInstruction().getInstruction());
		}
		// The last entry is the profile's count per function, given as a string.
		out.add(details.getProfile().getFunctionCounts().toString());
		return out;
	}

	/**
	 * Job 3: the SWO view's start: the model of the session's service connects (rltool and the
	 * target's SWO at the clock given), the ITM view plays port 0 and ITM trace is switched on.
	 *
	 * @return whether each step succeeded
	 */
	public static Object swoStart(Path tmp) throws Exception {
		return inWorkbench(() -> {
			RltoolBasedModel model = (RltoolBasedModel) LinkServerSession.service(tmp, swoStream()).getTraceModel();
			// Connects with a 2,000,000 SWO rate and a 96,000,000 core clock. rltool's double
			// answers "trace connect" with the baud it was asked for.
			boolean connected = model.initialize(2_000_000L, 96_000_000L);
			// Stimulus port 0 is enabled in the ITM model before the enabled ports are sent to the
			// target.
			boolean port = model.getPacketConsumer(SwvItmModel.class).configureStimPort(0, true);
			model.updateStimulus(model.getItmEnabledPorts());
			// Enabling ITM trace sends "trace start", which releases the script's recorded stream;
			// the three results come back in step order.
			return List.of(connected, port, model.enableComponent(SwvComponent.ITM_TRACE, true));
		});
	}

	/**
	 * @return the text of port 0 so far, as the ITM console shows it
	 */
	public static String itmText() throws Exception {
		// Reads the model of the session that swoStart connected; no new session is started here.
		RltoolBasedModel model = (RltoolBasedModel) LinkServerSession.service(null, null).getTraceModel();
		IRoRingBuffer<ItmPacket> buffer = model.getPacketConsumer(SwvItmModel.class).getBuffer(0);
		StringBuilder text = new StringBuilder();
		// Walks from the oldest sequence still held to the newest. For example, with newest 3 and
		// 3 elements it visits 1, 2 and 3.
		for (long seq = buffer.getSequenceNumber() - buffer.getNumElements() + 1; seq <= buffer.getSequenceNumber(); seq++) {
			ItmPacket packet = buffer.getItemAtSequence(seq);
			// getLength() counts the header byte, so a 5-byte packet gives 4 characters, taken
			// from the payload lowest byte first.
			for (int i = 0; i < packet.getLength() - 1; i++) {
				text.append((char) (((SwHwItmPacket) packet).getPayload() >>> (8 * i) & 0xFF));
			}
		}
		return text.toString();
	}

	/**
	 * @return the commands rltool was sent, and the ITM trace enable register
	 */
	public static Object rltoolCommands() throws Exception {
		// A snapshot copy of the recorded commands, together with the word at ITM+0xE00 in the
		// image.
		return List.of(new ArrayList<String>(LinkServerSession.RLTOOL), LinkServerSession.RAM.read32(LinkServerSession.ITM + 0xE00));
	}
}
