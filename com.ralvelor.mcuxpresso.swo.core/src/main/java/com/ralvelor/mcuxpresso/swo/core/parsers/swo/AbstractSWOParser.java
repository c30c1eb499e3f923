package com.ralvelor.mcuxpresso.swo.core.parsers.swo;

import com.ralvelor.mcuxpresso.swo.core.model.ISWOModel;
import com.ralvelor.mcuxpresso.swo.core.model.ISwvPacketConsumer;
import com.ralvelor.mcuxpresso.swo.core.model.data.SwvDwtModel;
import com.ralvelor.mcuxpresso.swo.core.model.stats.SwvStreamStats;
import com.ralvelor.mcuxpresso.swo.core.model.time.TimingModel;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.BufferBreakFakeItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.DwtAssociatedPcItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.DwtDataTraceAddressOffsetItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.DwtDataValueItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.ItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.ItmPacketFactory;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.UnrecognisedPacketException;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.constants.ItmPacketTypes;
import com.ralvelor.mcuxpresso.swo.core.util.PcRanges;
import com.ralvelor.mcuxpresso.swo.core.util.Range;
import com.ralvelor.mcuxpresso.trace.core.configure.DwtCoreSightComponent;
import com.ralvelor.mcuxpresso.trace.core.configure.MtbDwtCoreSightComponent;

import java.util.BitSet;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Executes all SWO Parsing in an internal thread - Operations are queued and
 * executed in arrival order
 *
 */
public abstract class AbstractSWOParser implements ISWOParser {

	/**
	 * Checks if the packet is valid.
	 */
	ICheckItmPacketVisitor checkVisitor = null;

	// Trace buffer
	/**
	 * The ITM buffer from the probe
	 */
	protected byte[] currentBuffer;

	/**
	 * the offset of the first unread byte in currentBuffer
	 */
	protected int offset;

	/**
	 * the last succesfully decoded packet
	 */
	protected ItmPacket lastPacket;

	/**
	 * Stats on decoded packets
	 */
	protected PacketStats packetHistogram;

	/**
	 * similar to packetHistogram, but only contain unexpected packets
	 */
	protected PacketStats unexpectedPacketHistogram;

	/**
	 * all expected packet types
	 */
	private EnumSet<ItmPacketTypes> expectedPackets;

	/**
	 * Stats on the data stream, exists in the model
	 */
	protected SwvStreamStats streamStats;

	/**
	 * all packet consumers for one packet type
	 */
	private EnumMap<ItmPacketTypes, Set<ISwvPacketConsumer>> packet2ConsumerMap;

	/**
	 * List of packet consumers that work on the current packet
	 */
	private Set<ISwvPacketConsumer> packetConsumers;

	/**
	 * list of ISwvPacketConsumer that work on the previous packet
	 */
	private Set<ISwvPacketConsumer> laggedPacketConsumers;

	/**
	 * Executor utilized to ensure all SWO parsing occurs on a single thread.
	 */
	protected final ExecutorService parseExecutor;

	/**
	 * The Model
	 */
	public final ISWOModel model;
	
	private DwtCoreSightComponent dwtCsc = null;

	/**
	 * Constructor
	 *
	 * @param model
	 */
	public AbstractSWOParser(ISWOModel model) {
		this.model = model;

		// Create thread & executor, must force the threads to continue using same thread
		parseExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {

			@Override
			public Thread newThread(Runnable r) {
				SecurityManager s = System.getSecurityManager();
				ThreadGroup group = (s != null) ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();
				// The thread is not a daemon, so it stays alive until dispose shuts the executor
				// down.
				Thread t = new Thread(group, r, "SwoParserThread", 0);
				if (t.isDaemon()) {
					t.setDaemon(false);
				}
				if (t.getPriority() != Thread.NORM_PRIORITY) {
					t.setPriority(Thread.NORM_PRIORITY);
				}
				return t;
			}

		});

		// streamStats must be set before any buffer is processed, because processBuffer and the
		// registration tasks use it.
		streamStats = model.getPacketConsumer(SwvStreamStats.class);
		init();
		checkVisitor = initCheckVisitor();
	}

	private ICheckItmPacketVisitor initCheckVisitor() {
		BitSet validSwitPorts = new BitSet();
		// Only bit 0 is set in validSwitPorts.
		validSwitPorts.set(0);

		PcRanges pcRanges = new PcRanges();
		// Accepted PC range is 0x00000000 to 0xF0000000.
		pcRanges.addRange(new Range(0x00000000L, 0xF0000000L));

		return new PaulPacketChecker(validSwitPorts, pcRanges, this);
	}

	// Initializes all the data relating to the buffers
	protected void init() {
		currentBuffer = new byte[0];
		offset = 0;
		lastPacket = null;
		packetHistogram = new PacketStats(1000);
		unexpectedPacketHistogram = new PacketStats(1000);
		expectedPackets = EnumSet.noneOf(ItmPacketTypes.class);
		packet2ConsumerMap = new EnumMap<ItmPacketTypes, Set<ISwvPacketConsumer>>(ItmPacketTypes.class);
		packetConsumers = new HashSet<ISwvPacketConsumer>();
		laggedPacketConsumers = new HashSet<ISwvPacketConsumer>();
	}

	@Override
	public abstract void parse(byte[] data);

	public void flush() {
		// Always throws, so callers must not rely on flushing.
		throw new IllegalStateException("Flush not implemented yet");
	}

	/**
	 * @param isContigiousSequence
	 *            - set true if currentBuffer is contigious with the last
	 *            buffer, i.e. we dropped no data between currentBuffer and
	 *            lastBuffer
	 */
	protected void processBuffer(boolean isContigiousSequence, boolean isFullBuffer) {
		streamStats.addFullBuffer(isFullBuffer);
		ItmPacket packet = null;
		// After a gap in the data, consumers get a fake break packet before any new bytes are
		// decoded.
		if (!isContigiousSequence) {
			try {
				packet = new BufferBreakFakeItmPacket();
				// set the timestamp to the timestamp value that will be used
				// for the next packet
				// at the time of processing the fake packet
				// The TimingModel consumer is responsible to take care about this
				packet.setAssociatedTimestamp(model.getPacketConsumer(TimingModel.class).getSemiTimestamp());
				packetHistogram.sawPacket(packet);
				streamStats.addPacket(packet);
				sendPacketToConsumers(packet);
				lastPacket = packet;
			} catch (UnrecognisedPacketException e) {
				packetHistogram.sawProblem();
				lastPacket = null;
			}
		}
		DwtCoreSightComponent dwtCsc = getDwtCscOrMtbDwtCsc();
		// The bulk of processing happens here.
		// Loop while we're not close to the end of the buffer.
		// A byte that does not decode to a valid packet is skipped.
		while (offset < currentBuffer.length - 5) {
			try {
				packet = ItmPacketFactory.decodeNextPacket(currentBuffer, offset, dwtCsc);
				// A packet that fails the checker is counted as unexpected and then handled like
				// an undecodable byte: only one byte is skipped, not the packet's length.
				if (checkVisitor != null && (!packet.check(checkVisitor))) {
					unexpectedPacketHistogram.sawPacket(packet);
					throw new UnrecognisedPacketException("Failed checker :" + packet);
				}
				processGoodPacket(packet);
			} catch (UnrecognisedPacketException e) {
				packetHistogram.sawProblem();
				streamStats.addBadByte();
				offset++;
				// A buffer-break packet is kept as lastPacket so lagged consumers still receive it
				// with the next good packet.
				if (!(lastPacket instanceof BufferBreakFakeItmPacket)) {
					// With lastPacket cleared, the previous packet never reaches lagged consumers,
					// and no DWT link is made across the skipped byte.
					lastPacket = null;
				}
			}
		}
		// The rest of the buffer.
		// This is nicer code but has some cruft in it because we have
		// to catch an IndexOutOfBoundsException.
		// It might indicate the packet is TOO long; if so, we catch
		// the exception anyway. But we don't know how many bytes to
		// skip, so we must wait for the next packet.
		while (offset < currentBuffer.length) {
			try {
				packet = ItmPacketFactory.decodeNextPacket(currentBuffer, offset, dwtCsc);
				// In the tail, a checker failure stops decoding instead of skipping a byte,
				// because more data may complete the packet.
				if ((checkVisitor == null) || packet.check(checkVisitor)) {
					processGoodPacket(packet);
				} else {
					break;
				}
			} catch (UnrecognisedPacketException | IndexOutOfBoundsException e) {
				break;
			}
		}
		tellConsumersBatchComplete();
	}

	/**
	 * @param packet
	 * @throws UnrecognisedPacketException
	 */
	private void processGoodPacket(ItmPacket packet) throws UnrecognisedPacketException {
		// Linking must happen before lastPacket is replaced below.
		linkDwtPackets(lastPacket, packet);
		packetHistogram.sawPacket(packet);
		streamStats.addPacket(packet);
		sendPacketToConsumers(packet);
		lastPacket = packet;
		// Offset moves only after every consumer has seen the packet.
		offset += packet.getLength();
	}
	
	private DwtCoreSightComponent getDwtCscOrMtbDwtCsc(){
		// A null result is not cached, so when neither DWT component exists the lookup runs again
		// on every buffer.
		if (dwtCsc == null){
			dwtCsc = initDwtCscOrMtbDwtCsc();
		}
		return dwtCsc;
	}
	
	private DwtCoreSightComponent initDwtCscOrMtbDwtCsc() {
		//Standard DWT
		DwtCoreSightComponent dwtCsc = model.getEtbService().getEtbDetails().getFeatures().getDwtCsc();
		if (dwtCsc != null) {
			return dwtCsc;
		}
		
		//MTB-DWT
		MtbDwtCoreSightComponent mtbDwtCsc = model.getEtbService().getEtbDetails().getFeatures()
				.getMtbDwtCoreSightComponent();
		
		return mtbDwtCsc;
	}

	@Override
	public ItmPacket getLastPacket() {
		return lastPacket;
	}

	// Attempts to forward packet to appropriate packet comsumers.
	private void sendPacketToConsumers(ItmPacket packet) throws UnrecognisedPacketException {

		// Deliver the current packet to the requisite consumer(s)
		ItmPacketTypes type = packet.getPacketType();
		Set<ISwvPacketConsumer> consumers = packet2ConsumerMap.get(type);
		if (consumers != null) {
			for (ISwvPacketConsumer c : consumers) {
				// Non-lagged consumers get the current packet. Lagged ones get each packet one
				// step late, when the next packet arrives, so the final packet of a stream waits
				// until more data comes.
				if (!c.doLag()) {
					c.processPacket(packet);
				}
			}
		}

		// Potentially process last packet if the packet consumers needs their
		// input to be lagged
		if (lastPacket == null) {
			return;
		}
		type = lastPacket.getPacketType();
		Set<ISwvPacketConsumer> laggyConsumers = packet2ConsumerMap.get(type);
		if (laggyConsumers != null) {
			for (ISwvPacketConsumer c : laggyConsumers) {
				if (c.doLag()) {
					c.processPacket(lastPacket);
				}
			}
		}
	}

	// Tell all packet consumers that the current batch is complete
	private void tellConsumersBatchComplete() {
		// Every registered consumer is told, even if none of its packet types came up in this
		// batch.
		for (ISwvPacketConsumer c : packetConsumers) {
			c.batchCompleted();
		}
		for (ISwvPacketConsumer c : laggedPacketConsumers) {
			c.batchCompleted();
		}
	}

	protected void linkDwtPackets(ItmPacket lastPacket, ItmPacket packet) {
		// Link DWT comparator packets for the sake of DWT combiner.
		// Do this here because lastPacket will not be available later
		if (!(packet instanceof DwtDataValueItmPacket)) {
			return;
		}

		DwtDataValueItmPacket dataPacket = (DwtDataValueItmPacket) packet;
		// Check to see if data and last packet have
		// the same comp and set the comparator
		if (lastPacket instanceof DwtAssociatedPcItmPacket) {
			DwtAssociatedPcItmPacket pcPacket = (DwtAssociatedPcItmPacket) lastPacket;
			if (pcPacket.getComparator() == dataPacket.getComparator()) {
				dataPacket.setLinkedPacket(pcPacket);
				pcPacket.setLinkedPacket(dataPacket);
			}
		} else if (lastPacket instanceof DwtDataTraceAddressOffsetItmPacket) {
			DwtDataTraceAddressOffsetItmPacket offsetPacket = (DwtDataTraceAddressOffsetItmPacket) lastPacket;
			if (offsetPacket.getComparator() == dataPacket.getComparator()) {
				dataPacket.setLinkedPacket(offsetPacket);
				offsetPacket.setLinkedPacket(dataPacket);
			}
		}
	}

	// Add in new buffer, accounting for gaps and remainders.
	protected void appendDataToBuffer(byte[] data, int dataStart, boolean isContigiousSequence) {
		// An empty array changes nothing, even when it breaks the sequence.
		if (data.length == 0)
			return;
		int bytesLeft = currentBuffer.length - offset;
		// When the data is not contiguous, leftover bytes are counted as bad and dropped. The new
		// array itself becomes currentBuffer.
		if (bytesLeft == 0 || !isContigiousSequence) {
			// Nothing to keep: drop any leftover bytes and use the new data
			streamStats.addBadBytes(bytesLeft);
			currentBuffer = data;
			offset = dataStart;
		} else {
			// Keep the leftover bytes and append the new data
			int newBytes = data.length - dataStart;
			byte[] newBuffer = new byte[newBytes + bytesLeft];
			System.arraycopy(this.currentBuffer, this.offset, newBuffer, 0, bytesLeft);
			System.arraycopy(data, dataStart, newBuffer, bytesLeft, newBytes);
			currentBuffer = newBuffer;
			offset = 0;
		}
	}
	
	protected void packetCheck(ItmPacket packet) throws UnrecognisedPacketException {
		
	}

	@Override
	public PacketStats getStats() {
		return packetHistogram;
	}

	@Override
	public void registerPacketConsumer(final ISwvPacketConsumer consumer) {
		if (consumer == null) {
			throw new NullPointerException("Null packet consumer passed in.");
		}
		parseExecutor.execute(new Runnable() {
			@Override
			public void run() {
				streamStats.registerPacketConsumer(consumer);
				if (consumer.doLag()) {
					laggedPacketConsumers.add(consumer);
				} else {
					packetConsumers.add(consumer);
				}
				expectedPackets.addAll(consumer.getExpectedPackets());
				for (ItmPacketTypes packetType : consumer.getExpectedPackets()) {
					Set<ISwvPacketConsumer> consumers;
					if (packet2ConsumerMap.containsKey(packetType)) {
						consumers = packet2ConsumerMap.get(packetType);
					} else {
						consumers = new HashSet<ISwvPacketConsumer>();
						packet2ConsumerMap.put(packetType, consumers);
					}
					consumers.add(consumer);
				}
			}
		});
	}

	@Override
	public void unregisterPacketConsumer(final ISwvPacketConsumer consumer) {
		if (consumer == null) {
			throw new NullPointerException("Null packet consumer passed in.");
		}
		parseExecutor.execute(new Runnable() {
			@Override
			public void run() {
				streamStats.unregisterPacketConsumer(consumer);
				if (consumer.doLag()) {
					laggedPacketConsumers.remove(consumer);
				} else {
					packetConsumers.remove(consumer);
				}
				removeConsumerFromPacketMap(consumer);
				// Rebuilt from the remaining consumers, because a packet type may still be
				// expected by another consumer.
				recalculateAllExpectedPackets();
			}
		});
	}

	// For every itm packet type, delete current packet consumer from list of consumer
	private void removeConsumerFromPacketMap(ISwvPacketConsumer consumer) {
		for (Set<ISwvPacketConsumer> list : packet2ConsumerMap.values()) {
			if (list != null) {
				list.remove(consumer);
			}
		}
	}

	private void recalculateAllExpectedPackets() {
		EnumSet<ItmPacketTypes> newExpectedPackets = EnumSet.noneOf(ItmPacketTypes.class);
		for (ISwvPacketConsumer c : packetConsumers) {
			newExpectedPackets.addAll(c.getExpectedPackets());
		}
		for (ISwvPacketConsumer c : laggedPacketConsumers) {
			newExpectedPackets.addAll(c.getExpectedPackets());
		}
		expectedPackets = newExpectedPackets;
	}

	@Override
	public void updateExpectedPackets() {
		parseExecutor.execute(new Runnable() {
			@Override
			public void run() {
				recalculateAllExpectedPackets();
			}
		});
	}

	@Override
	public void dispose() {
		parseExecutor.shutdown();
	}

	@Override
	public EnumSet<ItmPacketTypes> getExpectedPackets() {
		// Returns the parser's own set, which register tasks add to in place.
		return expectedPackets;
	}

	public PacketStats getPacketHistogram() {
		return packetHistogram;
	}

	public PacketStats getUnexpectedPacketHistogram() {
		return unexpectedPacketHistogram;
	}

	@Override
	public boolean isExpectedDwtComp(int id) {
		// False when there is no model or no SwvDwtModel consumer.
		if (model != null) {
			SwvDwtModel dwtModel = model.getPacketConsumer(SwvDwtModel.class);
			if (dwtModel != null) {
				return dwtModel.isValidDwtComparator(id);
			}
		}
		return false;
	}

	@Override
	public void processEmptyBuffer() {
		parseExecutor.execute(new Runnable() {
			@Override
			public void run() {
				streamStats.addEmptyBuffer();
				model.incBuffersProcessed();
			}
		});
	}
}
