/*
 * Drives the rltool-based parser with hand-built power PDUs and checks both ends of recording. It
 * checks what the DataWriter puts in the raw file, and what a DataReader brings back into the
 * power model's queue. Each PDU is an 8-byte little-endian header of total length and type,
 * followed by its payload. Samples and summaries of one source are generated at a fixed period,
 * and marks frame the capture. The reader delivers on another thread, so the helpers poll the
 * model's queue until it stops growing. The last test joins PC samples with power samples to get
 * energy per function.
 */
package com.ralvelor.mcuxpresso.swo.core.model.power;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ralvelor.mcuxpresso.swo.core.model.SwvComponent;
import com.ralvelor.mcuxpresso.swo.core.model.power.profile.SwvPowerProfileModel;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.DwtPcSampleItmPacket;
import com.ralvelor.mcuxpresso.swo.core.util.disassembly.SwvFunctionStats;
import com.ralvelor.mcuxpresso.swo.core.parsers.RltoolBasedPacketParser;
import com.ralvelor.mcuxpresso.swo.core.parsers.SwoRig;

/**
 * Power measurement: the probe's PDU stream of analog samples and summaries written to the raw
 * data file and read back from it.
 */
public class PowerDataTest {

	/**
	 * These are PDU type codes, written as the second header word by pdu().
	 */
	private static final int SYNC = 0x00010001;
	private static final int SAMPLES = 0x00030001;
	private static final int SUMMARIES = 0x00030002;
	private static final int ITM = 0x00020001;
	private static final int SWO_TIME = 0x00020002;
	/**
	 * All generated samples and summaries belong to this single source id, which the file header
	 * also records.
	 */
	private static final int SOURCE = 1;
	private static final int PERIOD = 10;

	@TempDir
	Path tmp;

	private SwoRig rig;

	@AfterEach
	public void tearDown() {
		rig.dispose();
	}

	/**
	 * The length field counts the 8 header bytes too, so a 4-byte payload gives a length of 12.
	 * The buffer is returned positioned after the header for the caller to fill.
	 */
	private static ByteBuffer pdu(int type, int payload) {
		ByteBuffer pdu = ByteBuffer.allocate(8 + payload).order(ByteOrder.LITTLE_ENDIAN);
		return pdu.putInt(8 + payload).putInt(type);
	}

	/** analog samples of the source every PERIOD from the time on */
	private static byte[] samples(long from, int count, java.util.function.LongToIntFunction value) {
		// The payload is a 2-byte source id followed by 12 bytes per sample (an 8-byte time and a
		// 4-byte value), so 1000 samples take 2 + 12000 bytes.
		ByteBuffer pdu = pdu(SAMPLES, 2 + 12 * count).putShort((short) SOURCE);
		for (int i = 0; i < count; i++) {
			pdu.putLong(from + i * PERIOD).putInt(value.applyAsInt(from + i * PERIOD));
		}
		return pdu.array();
	}

	private static byte[] samples(long from, int count, int first) {
		// Values cycle through first .. first + 99 by sample index. With first at 1000, index 149
		// has value 1049.
		return samples(from, count, t -> first + (int) ((t - from) / PERIOD) % 100);
	}

	private static byte[] summary(long time, int min, int max, long sum, int count) {
		// The last 8-byte field packs the sum into its low 48 bits and the count into the top 16,
		// so the sum has to fit in 48 bits.
		return pdu(SUMMARIES, 2 + 24).putShort((short) SOURCE).putLong(time).putInt(min).putInt(max)
				.putLong(sum | (long) count << 48).array();
	}

	private static byte[] mark(int mark) {
		return pdu(SYNC, 4).putInt(mark).array();
	}

	/**
	 * Starts the rig's power component with its rltool parser writing the samples to power.bin.
	 */
	private RltoolBasedPacketParser recordPower() throws Exception {
		// This method builds a fresh rig, so callers use the one it sets rather than creating
		// their own.
		rig = new SwoRig();
		rig.rawFile = tmp.resolve("power.bin").toFile(); //$NON-NLS-1$
		rig.model.useRltoolParser();
		rig.start(96_000_000, 96_000_000);
		assertTrue(rig.model.enableComponent(SwvComponent.POWER, true));
		// The writer is created after start and after POWER is enabled. It is then handed to the
		// parser, which writes sample PDUs to the raw file.
		rig.writer = new DataWriter(rig.model);
		RltoolBasedPacketParser parser = (RltoolBasedPacketParser) rig.model.getSwoParser();
		parser.setDataWriter(rig.writer);
		rig.service.running = true;
		return parser;
	}

	@Test
	public void analogStreamIsWrittenAndReadBack() throws Exception {
		RltoolBasedPacketParser parser = recordPower();

		// a first packet, then after a gap the capture proper: 5000 samples in packets of 1000,
		// which the probe's summary of them lets through
		parser.parsePackets(mark(0x01000000));
		parser.parsePackets(samples(0, 100, 1000));
		long start = 100_000;
		for (int p = 0; p < 5; p++) {
			parser.parsePackets(samples(start + p * 1000 * PERIOD, 1000, 1000));
		}
		// The sum is 5000 × 1049 + 2500 = 5 247 500, which is 50 full cycles of 1000..1099 at 104
		// 950 each. The count, 5000, matches the samples since start.
		parser.parsePackets(summary(start, 1000, 1099, 5000L * 1049 + 2500, 5000));
		parser.parsePackets(summary(start + 5000 * PERIOD, 1000, 1099, 0, 1));
		parser.parsePackets(mark(0x01010000));

		byte[] file = Files.readAllBytes(rig.rawFile.toPath());
		// The file opens with the magic. After fields of 2, 4 and 8 bytes, the source id is a
		// big-endian int at byte 18, as the second test lays it out.
		assertEquals("$EMF", new String(file, 0, 4, "UTF-8")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(SOURCE, ByteBuffer.wrap(file, 18, 4).getInt());
		assertTrue(rig.writer.getActualDataSize() > 16384);

		SwvPowerModel power = rig.model.getPacketConsumer(SwvPowerModel.class);
		assertTrue(power.isActive());
		DataReader reader = new DataReader(power);
		// the file holds the blocks of samples written so far (the writer writes 16 KB at a time)
		List<PowerSample> read = readAll(reader, power);
		assertEquals(PERIOD, reader.getSamplingPeriod());
		// Only part of the 5000 samples is required, because blocks not yet written are not in the
		// file; at least 2000 have to come back.
		assertTrue(read.size() >= 2000, () -> "read " + read.size()); //$NON-NLS-1$
		for (int i = 0; i < read.size(); i++) {
			// Read sample i is expected at time start + 10 i with value 1000 + i mod 100, so the
			// 100 samples before the gap are not among those read.
			assertEquals(start + i * PERIOD, read.get(i).getTime(), 0.5);
			assertEquals(1000 + i % 100, read.get(i).getVal(), 0.5);
		}
	}

	@Test
	public void finishedRawFileIsReadToItsLastSample() throws Exception {
		rig = new SwoRig();
		rig.rawFile = tmp.resolve("import.bin").toFile(); //$NON-NLS-1$
		// a recording of 1024 samples (0, 1, ... 1023 every 1000 ns) as the data writer lays it out:
		// each block's time before its 16 values, after them a summary per level the block completes
		ByteBuffer file = ByteBuffer.allocate(6000).put(DataWriter.MAGIC_NUMBER).putShort((short) 1).putInt(16).putLong(1).putInt(SOURCE);
		for (int i = 0; i < 1024; i += 16) {
			file.putDouble(1000.0 * i);
			for (int j = i; j < i + 16; j++) {
				file.putInt(j);
			}
			// Every block completes level 16, and level 256 only when i + 16 is a multiple of 256;
			// level 4096 is never reached with 1024 samples. For example, the block at i = 240
			// writes summaries for samples 240..255 and 0..255. Each summary is min, mean and max,
			// which for rising values are first, mean and last: 240, 247.5 and 255.
			for (int level = 16; (i + 16) % level == 0; level *= 16) {
				file.putInt(i + 16 - level).putDouble(i + 16 - (level + 1) / 2.0).putInt(i + 15);
			}
		}
		// Only the bytes written are kept, about 5.7 KB of the 6000-byte buffer.
		Files.write(rig.rawFile.toPath(), java.util.Arrays.copyOf(file.array(), file.position()));
		rig.model.useRltoolParser();
		rig.start(96_000_000, 96_000_000);
		assertTrue(rig.model.enableComponent(SwvComponent.POWER, true));
		SwvPowerModel power = rig.model.getPacketConsumer(SwvPowerModel.class);
		List<PowerSample> read = readAll(new DataReader(power), power);
		assertEquals(1024, read.size());
		// The last sample is 1023 at 1 023 000, and the mean of 0..1023 is 511.5, which fits each
		// value being read once.
		assertEquals(1023 * 1000.0, read.get(1023).getTime());
		assertEquals(511.5, read.stream().mapToDouble(PowerSample::getVal).average().getAsDouble());
	}

	@Test
	public void samplesAfterTheLastSummaryAreWrittenAtTheStopMark() throws Exception {
		RltoolBasedPacketParser parser = recordPower();

		// a capture of 1000 samples and the probe's summary of them, stopped before a later summary
		parser.parsePackets(mark(0x01000000));
		parser.parsePackets(samples(0, 100, 1000));
		long start = 100_000;
		parser.parsePackets(samples(start, 1000, 1000));
		parser.parsePackets(summary(start, 1000, 1099, 1000L * 1049 + 500, 1000));
		parser.parsePackets(mark(0x01010000));
		rig.writer.dispose();

		SwvPowerModel power = rig.model.getPacketConsumer(SwvPowerModel.class);
		// The reader keeps only whole blocks of 16 samples, so of the 1000 captured, 62 × 16 = 992
		// come back and the 8 left over do not.
		List<PowerSample> read = readAll(new DataReader(power), power);
		// the reader takes whole blocks of 16 samples: 62 of them
		assertEquals(992, read.size());
	}

	@Test
	public void rangeWiderThanTheRecordingReadsAllOfIt() throws Exception {
		recordPower();
		// a recording of samples 1000 ns apart
		for (int i = 0; i < 4096; i++) {
			// register bypasses the parser and puts each sample straight into the writer: 4096
			// values 1000 ns apart, the last at 4 095 000.
			rig.writer.register(1000.0 * i, i);
		}
		rig.writer.dispose();
		SwvPowerModel power = rig.model.getPacketConsumer(SwvPowerModel.class);
		DataReader reader = new DataReader(power);
		reader.startReading();
		double last = -1;
		// Waits, up to 100 × 50 ms, until the reader's last timestamp is above zero and unchanged
		// between two polls.
		for (int wait = 0; wait < 100 && (last <= 0 || reader.getLastTimestamp() != last); wait++) {
			last = reader.getLastTimestamp();
			Thread.sleep(50);
		}
		reader.stopReading();
		// Clearing the model drops the samples of the full read, so the range reads below start
		// from an empty queue.
		power.clear();

		List<PowerSample> whole = readRange(reader, power, 0, reader.getLastTimestamp());
		// a zoomed-out view, from before the first sample to after the last, shows the same
		List<PowerSample> wider = readRange(reader, power, -1_000_000, 5_000_000);
		reader.dispose();
		assertTrue(whole.size() > 2000, () -> "read " + whole.size()); //$NON-NLS-1$
		// The range -1 000 000 .. 5 000 000 encloses 0 .. 4 095 000, so it has to give exactly the
		// same count.
		assertEquals(whole.size(), wider.size());
	}

	@Test
	public void energyPerFunction() throws Exception {
		rig = new SwoRig().disassembly("/blinky.dis"); //$NON-NLS-1$
		rig.model.useRltoolParser();
		rig.start(96_000_000, 96_000_000);
		assertTrue(rig.model.enableComponent(SwvComponent.POWER_PROFILE, true));
		RltoolBasedPacketParser parser = (RltoolBasedPacketParser) rig.model.getSwoParser();
		rig.service.running = true;
		rig.sync();

		// 100 while main runs, 300 from 105000 on while delay runs; four PC samples 2000 apart
		// from 101700 (the SWO bytes of 8000 from 100100 on, 400 each)
		parser.parsePackets(mark(0x01000000));
		parser.parsePackets(samples(0, 100, 1000));
		long start = 100_000;
		// Power is 100 before time 105000 and 300 from then on, so the samples from 100000 to
		// 109990 split into 500 at each level.
		parser.parsePackets(samples(start, 1000, t -> t < 105_000 ? 100 : 300));
		ByteBuffer pcs = pdu(ITM, 20);
		for (int pc : new int[] { 0x10e, 0x110, 0x118, 0x11a }) {
			pcs.put(DwtPcSampleItmPacket.generate(pc));
		}
		// 8000 time units spread over the 20 ITM bytes gives 400 per byte. Each PC sample takes
		// the time of its last byte, 100100 + (5k + 4) × 400, which is 101700, 103700, 105700 and
		// 107700.
		parser.parsePackets(pdu(SWO_TIME, 12).putLong(100_100).putInt(8000).array());
		parser.parsePackets(pcs.array());
		// A sum of 1000 × 200 is a mean of 200, which matches 500 samples at 100 plus 500 at 300.
		parser.parsePackets(summary(start, 100, 300, 1000L * 200, 1000));
		parser.parsePackets(summary(start + 1000 * PERIOD, 100, 300, 0, 1));

		SwvPowerProfileModel profile = rig.model.getPacketConsumer(SwvPowerProfileModel.class);
		assertTrue(profile.isActive());
		java.util.Map<String, SwvFunctionStats> functions = new java.util.TreeMap<>();
		// Function statistics are filled on another thread, so this polls up to 200 × 10 ms until
		// both functions appear.
		for (int wait = 0; wait < 200 && functions.size() < 2; wait++) {
			Thread.sleep(10);
			for (SwvFunctionStats stats : profile.getFunctionStats()) {
				functions.put(stats.getFunction().getName(), stats);
			}
		}
		parser.parsePackets(mark(0x01010000));
		assertEquals(java.util.Set.of("main", "delay"), functions.keySet()); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(100, functions.get("main").getAvgPowerConsumption(), 1e-9); //$NON-NLS-1$
		assertEquals(300, functions.get("delay").getAvgPowerConsumption(), 1e-9); //$NON-NLS-1$
		// main's two samples fall before 105000, at power 100; delay's two fall after it, at 300.
		// So main's share is 2 × 100 / (2 × 100 + 2 × 300) = 25 %.
		assertEquals(25, functions.get("main").getEnergyConsumptionPercent(), 1e-6); //$NON-NLS-1$
	}

	/** Reads the time range with the reader, taking the samples as a view does. */
	private static List<PowerSample> readRange(DataReader reader, SwvPowerModel power, double t1, double t2) throws InterruptedException {
		// readRange runs on its own thread while this thread drains the queue at the same time.
		// The loop ends only when that thread has finished and the queue is empty.
		Thread range = new Thread(() -> reader.readRange(t1, t2, 1));
		range.start();
		List<PowerSample> read = new ArrayList<>();
		while (range.isAlive() || !power.getData().isEmpty()) {
			for (PowerSample s; (s = power.getData().poll()) != null;) {
				read.add(s);
			}
			Thread.sleep(5);
		}
		return read;
	}

	/** Reads the raw file with the reader until no more samples come. */
	private static List<PowerSample> readAll(DataReader reader, SwvPowerModel power) throws InterruptedException {
		reader.startReading();
		List<PowerSample> read = new ArrayList<>();
		// Stops once one 20 ms wait adds nothing after at least one sample has arrived, or after
		// 300 waits. A read that never delivers anything therefore takes the full 6 s.
		for (int wait = 0, before = -1; wait < 300 && (read.isEmpty() || read.size() != before); wait++) {
			before = read.size();
			Thread.sleep(20);
			for (PowerSample s; (s = power.getData().poll()) != null;) {
				read.add(s);
			}
		}
		reader.stopReading();
		// The reader is disposed of here, so a reader passed to readAll cannot be used again
		// afterwards.
		reader.dispose();
		return read;
	}
}
