/*
 * Turns raw SWO bytes into ITM packets and hands each one to the consumers that asked for its
 * type. A subclass's parse feeds bytes through appendDataToBuffer and then calls processBuffer.
 * processBuffer decodes from currentBuffer at offset, checks each packet with the visitor, updates
 * statistics, links DWT data packets to the packet before them and dispatches them. lastPacket
 * carries the previous packet between these steps. Consumer registration, removal and
 * expected-type updates are queued on one worker thread and run there one after another in
 * submission order.
 */
package com.ralvelor.mcuxpresso.swo.core.parsers;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.swo.core.model.ISwvPacketConsumer;
import com.ralvelor.mcuxpresso.swo.core.model.data.SwvDwtModel;
import com.ralvelor.mcuxpresso.swo.core.model.stats.SwvStreamStatsModel;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.DwtAssociatedPcItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.DwtDataTraceAddressOffsetItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.DwtDataValueItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.ItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.ItmPacketFactory;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.UnrecognisedPacketException;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.constants.ItmPacketTypes;
import com.ralvelor.mcuxpresso.swo.core.parsers.swo.ICheckItmPacketVisitor;
import com.ralvelor.mcuxpresso.swo.core.parsers.swo.PacketStats;
import com.ralvelor.mcuxpresso.swo.core.parsers.swo.PaulPacketChecker;
import com.ralvelor.mcuxpresso.swo.core.util.PcRanges;
import com.ralvelor.mcuxpresso.swo.core.util.Range;
import com.ralvelor.mcuxpresso.trace.core.configure.dwt.AbstractDwtCoreSightComponent;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public abstract class AbstractSWOParser implements ISWOParser {

    /**
     * Bytes from offset onward are not yet decoded; bytes before offset are already consumed.
     */
    protected byte[] currentBuffer;
    protected int offset;
    /**
     * Packet that came just before the current one, whether the checker accepted or rejected it.
     * It is null at start and after an unrecognised byte, so DWT linking and lagged delivery never
     * span a gap.
     */
    protected ItmPacket lastPacket;
    protected ICheckItmPacketVisitor checkVisitor = null;

    /**
     * Accepted packets are counted here. Packets the checker rejects in the main decode loop, and
     * packets a consumer refuses, go in the second histogram.
     */
    protected PacketStats packetHistogram;
    protected PacketStats unexpectedPacketHistogram;

    /**
     * Union of the types named by registered consumers; it grows on registration and is rebuilt
     * from scratch on removal.
     */
    private EnumSet<ItmPacketTypes> expectedPackets;
    protected SwvStreamStatsModel streamStats;
    /**
     * Routes a packet type to every consumer registered for it. Lagged and non-lagged consumers
     * share these sets and are told apart by doLag at delivery.
     */
    private EnumMap<ItmPacketTypes, Set<ISwvPacketConsumer>> packet2ConsumerMap;
    /**
     * Consumers are split by doLag at registration time; both sets receive batchCompleted.
     */
    private Set<ISwvPacketConsumer> packetConsumers;
    private Set<ISwvPacketConsumer> laggedPacketConsumers;
    /**
     * Single worker thread, so consumer changes run in submission order and never concurrently
     * with each other.
     */
    protected final ExecutorService parseExecutor;

    public final ISwoTraceModel model;

    private AbstractDwtCoreSightComponent dwtCsc = null;

    /**
     * Order matters here: init creates the collections and histograms before initCheckVisitor
     * hands this parser to the checker.
     */
    public AbstractSWOParser(ISwoTraceModel model) {
        this.model = model;

        // Using a single-threaded executor means that only one task will be executed at once, and they will be run chronologically.
        parseExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {

            @Override
            public Thread newThread(Runnable r) {
                String name = "SwoParserThread";

                Thread t = new Thread(r, name);
                // A non-daemon thread keeps the JVM alive until dispose shuts the executor down.
                if (t.isDaemon())
                    t.setDaemon(false);

                if (t.getPriority() != Thread.NORM_PRIORITY) {
                    t.setPriority(Thread.NORM_PRIORITY);
                }
                return t;
            }
        });

        streamStats = model.getPacketConsumer(SwvStreamStatsModel.class);
        init();
        checkVisitor = initCheckVisitor();
    }

    @Override
    public ICheckItmPacketVisitor getCheckVisitor() {
        return checkVisitor;
    }

    /**
     * Limits accepted PCs to the disassembly's function range. If the disassembly is absent, has
     * no range or throws (the error is logged), a fixed range starting at 0 is used instead.
     */
    private ICheckItmPacketVisitor initCheckVisitor() {
        PcRanges pcRanges = new PcRanges();
        Range entry = null;
        try {
            DisassemblyParser disasmParser = model.getDisassemblyParser();
            if (disasmParser != null) {
                entry = disasmParser.getFunctionBuckets().getPCRange();
            }
        } catch (Exception e) {
            Reporter.log(e);
        }

        if (entry == null) {
            entry = new Range(0, 0xf0000000l);
        }
        pcRanges.addRange(entry);
        return new PaulPacketChecker(pcRanges, this);
    }

    public SwvStreamStatsModel getStreamStats() {
        return streamStats;
    }

    protected void init() {
        currentBuffer = new byte[0];
        offset = 0;
        lastPacket = null;

        int windowLength = 1000;
        packetHistogram = new PacketStats(1000);
        unexpectedPacketHistogram = new PacketStats(1000);

        expectedPackets = EnumSet.noneOf(ItmPacketTypes.class);
        packet2ConsumerMap = new EnumMap<ItmPacketTypes, Set<ISwvPacketConsumer>>(ItmPacketTypes.class);
        packetConsumers = new HashSet<ISwvPacketConsumer>();
        laggedPacketConsumers = new HashSet<ISwvPacketConsumer>();
    }

    @Override
    public abstract void parse(byte[] newBuffer);

    public void flush() {
        throw new IllegalStateException("Flush not implemented yet");
    }

    /**
     * Decodes as many whole packets as the buffer holds, then notifies consumers once. Example:
     * with 10 bytes, the first loop starts packets only at offsets 0 to 4; the tail loop handles
     * offsets 5 to 9, where a packet may be cut off.
     */
    protected void processBuffer() {

        // Try to decode full packets
        AbstractDwtCoreSightComponent dwtCsc = getDwtCscOrMtbDwtCsc();
        while (offset < currentBuffer.length - 5) {

            try {
                ItmPacket packet = ItmPacketFactory.decodeNextPacket(currentBuffer, offset, dwtCsc);
                // A packet the checker rejects is skipped by its own length and becomes
                // lastPacket, so it still counts as the predecessor of the next packet.
                if (packet == null || (checkVisitor != null && !packet.check(checkVisitor))) {
                    if (packet != null) {
                        unexpectedPacketHistogram.sawPacket(packet);
                        lastPacket = packet;
                        offset += packet.getLength();
                    }
                    continue;
                } else {
                    processGoodPacket(packet);
                }
            } catch (UnrecognisedPacketException e) {
                // Undecodable bytes are dropped one at a time, so decoding resynchronises on the
                // next byte.
                streamStats.addBadByte();
                offset++;
                lastPacket = null;
            }
        }

        // process the end of the packet
        while (offset < currentBuffer.length) {
            // Near the end a packet may be incomplete. A failure here, whether an unknown header
            // or running off the array, stops the loop without dropping bytes, so
            // appendDataToBuffer can join the leftover with the next data.
            try {
                ItmPacket packet = ItmPacketFactory.decodeNextPacket(currentBuffer, offset, dwtCsc);
                if (packet == null || (checkVisitor != null && !packet.check(checkVisitor))) {
                    if (packet != null) {
                        lastPacket = packet;
                        offset += packet.getLength();
                    }
                } else {
                    processGoodPacket(packet);
                    continue;
                }
            } catch (UnrecognisedPacketException e) {

            } catch (IndexOutOfBoundsException e) {

            }
            // Reached for every outcome except an accepted packet, which continues the loop
            // instead.
            break;
        }

        // Called even when no packet was decoded.
        tellConsumersBatchComplete();
    }

    /**
     * Linking and lagged delivery read the old lastPacket, so lastPacket and offset are updated
     * only after dispatch.
     */
    protected void processGoodPacket(ItmPacket packet) throws UnrecognisedPacketException {
        linkDwtPackets(lastPacket, packet);
        packetHistogram.sawPacket(packet);
        streamStats.addPacket(packet);
        sendPacketToConsumers(packet);

        lastPacket = packet;
        offset += packet.getLength();
    }

    protected AbstractDwtCoreSightComponent getDwtCscOrMtbDwtCsc() {
        // Cached after the first successful lookup; a null result is looked up again on the next
        // call.
        if (dwtCsc == null) {
            dwtCsc = initDwtCscOrMtbDwtCsc();
        }
        return dwtCsc;
    }

    private AbstractDwtCoreSightComponent initDwtCscOrMtbDwtCsc() {
        // Prefers the DWT component from the ROM table and falls back to the MTB DWT component.
        AbstractDwtCoreSightComponent dwtCsc = model.getTraceService().getTraceProjectDetails().getFeatures().romTableFactory.getDwtCSC();
        if (dwtCsc != null)
            return dwtCsc;
        return model.getTraceService().getTraceProjectDetails().getFeatures().getMtbDwtCoreSightComponent();
    }

    @Override
    public ItmPacket getLastPacket() {
        return lastPacket;
    }

    /**
     * Non-lagging consumers get the new packet. Lagging consumers get the previous packet, routed
     * by that packet's type, and only once a following packet is accepted. So a batch's last
     * packet reaches them only after the next good packet arrives. A packet followed by an
     * unrecognised byte never reaches them.
     */
    private void sendPacketToConsumers(ItmPacket packet) throws UnrecognisedPacketException {
        // Send packet to correct consumers - those that do not lag
        ItmPacketTypes type = packet.getPacketType();
        Set<ISwvPacketConsumer> consumers = packet2ConsumerMap.get(type);
        // check that one consumer claims this packet
        if (consumers != null) {
            // tell consumer about the packet
            for (ISwvPacketConsumer c : consumers) {
                if (c.doLag()) {
                    continue;
                }
                processPacket(c, packet);
            }
        }

        // Send packet to the consumers that lag behind by one packet
        if (lastPacket != null) {
            type = lastPacket.getPacketType();
            Set<ISwvPacketConsumer> laggyConsumers = packet2ConsumerMap.get(type);
            if (laggyConsumers != null) {
                for (ISwvPacketConsumer c : laggyConsumers) {
                    if (!c.doLag()) {
                        continue;
                    }
                    processPacket(c, lastPacket);
                }
            }
        }
    }

    /**
     * A consumer that rejects a well-formed packet (e.g. from a port it does not show) only skips
     * it: the other consumers still get it and decoding goes on after it.
     */
    private void processPacket(ISwvPacketConsumer consumer, ItmPacket packet) {
        try {
            consumer.processPacket(packet);
        } catch (UnrecognisedPacketException e) {
            unexpectedPacketHistogram.sawPacket(packet);
        }
    }

    /**
     * Lagging consumers are notified too, although the batch's final packet has not yet been
     * delivered to them.
     */
    protected void tellConsumersBatchComplete() {
        for (ISwvPacketConsumer c : packetConsumers) {
            c.batchCompleted();
        }
        for (ISwvPacketConsumer c : laggedPacketConsumers) {
            c.batchCompleted();
        }
    }

    /**
     * Links a data value packet both ways with the packet directly before it, when that packet is
     * an associated-PC or address-offset packet with the same comparator. For example, a PC packet
     * on comparator 1 followed by a data value on comparator 1 is linked; a data value on
     * comparator 2 is not.
     */
    protected void linkDwtPackets(ItmPacket lastPacket, ItmPacket packet) {
        DwtDataValueItmPacket dataPacket;

        if (!(packet instanceof DwtDataValueItmPacket))
            return;

        dataPacket = (DwtDataValueItmPacket) packet;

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

    /**
     * With leftover bytes and contiguous data, the leftover is prefixed to data from dataStart;
     * for example, 3 leftover bytes plus 10-byte data at dataStart 2 give an 11-byte buffer at
     * offset 0. Otherwise the leftover, possibly zero bytes, is counted as bad, and data itself
     * becomes the buffer without a copy, starting at dataStart. Empty data leaves the leftover
     * untouched.
     */
    protected void appendDataToBuffer(byte[] data, int dataStart, boolean isContigiousSequence) {
        if (data.length == 0)
            return; // nothing applicable to us
        int bytesLeft = currentBuffer.length - offset;
        if (bytesLeft != 0 && isContigiousSequence) {
            int newBytes = data.length - dataStart;

            byte[] newBuffer = new byte[newBytes + bytesLeft];

            System.arraycopy(currentBuffer, offset, newBuffer, 0, bytesLeft);

            System.arraycopy(data, dataStart, newBuffer, bytesLeft, newBytes);

            currentBuffer = newBuffer;

            offset = 0;
        } else {
            streamStats.addBadBytes(bytesLeft);
            currentBuffer = data;
            offset = dataStart;
        }
    }

    @Override
    public PacketStats getStats() {
        return packetHistogram;
    }

    @Override
    public void registerPacketConsumer(final ISwvPacketConsumer consumer) {
        // Null is silently ignored here, while unregistration throws for it.
        if (consumer == null) {
            return;
        }

        // Runs on the worker thread. An exception is logged, and the registration may be left
        // partly applied.
        parseExecutor.execute(new Runnable() {

            @Override
            public void run() {
                try {
                    streamStats.registerPacketConsumer(consumer);
                    // The set is chosen by doLag at this moment; removal calls doLag again to find
                    // it.
                    if (consumer.doLag()) {
                        laggedPacketConsumers.add(consumer);
                    } else {
                        packetConsumers.add(consumer);
                    }

                    expectedPackets.addAll(consumer.getExpectedPackets());

                    for (ItmPacketTypes packetType : consumer.getExpectedPackets()) {
                        Set<ISwvPacketConsumer> consumers;
                        // Sets are created per type on first use, and a HashSet keeps a consumer
                        // from being added twice.
                        if (packet2ConsumerMap.containsKey(packetType)) {
                            consumers = packet2ConsumerMap.get(packetType);
                        } else {
                            consumers = new HashSet<ISwvPacketConsumer>();
                            packet2ConsumerMap.put(packetType, consumers);
                        }
                        consumers.add(consumer);
                    }
                } catch (Exception e) {
                    Reporter.log(e);
                }
            }
        });

    }

    @Override
    public void unregisterPacketConsumer(final ISwvPacketConsumer consumer) {
        // Checked on the caller thread, so the exception reaches the caller rather than the
        // worker.
        if (consumer == null) {
            throw new NullPointerException("Null packet consumer passed in.");
        }

        parseExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (streamStats == null) {
                        return;
                    }
                    streamStats.unregisterPacketConsumer(consumer);
                    if (consumer.doLag()) {
                        laggedPacketConsumers.remove(consumer);
                    } else {
                        packetConsumers.remove(consumer);
                    }
                    removeConsumerFromPacketMap(consumer);
                    // Rebuilt from scratch because another consumer may still need a type that the
                    // removed one named.
                    recalculateAllExpectedPackets();

                } catch (Exception e) {
                    Reporter.log(e);
                }
            }
        });
    }

    /* emptied sets are kept in the map under their keys */
    private void removeConsumerFromPacketMap(ISwvPacketConsumer consumer) {
        for (Set<ISwvPacketConsumer> list : packet2ConsumerMap.values()) {
            if (list != null) {
                list.remove(consumer);
            }
        }
    }

    /** Rebuilds the expected packet types from all registered consumers. */
    private void recalculateAllExpectedPackets() {
        EnumSet<ItmPacketTypes> newExpectedPackets = EnumSet.noneOf(ItmPacketTypes.class);

        for (ISwvPacketConsumer c : packetConsumers) {
            if (c.getExpectedPackets() != null) {
                newExpectedPackets.addAll(c.getExpectedPackets());
            }
        }

        for (ISwvPacketConsumer c : laggedPacketConsumers) {
            if (c.getExpectedPackets() != null) {
                newExpectedPackets.addAll(c.getExpectedPackets());
            }
        }

        expectedPackets = newExpectedPackets;
    }

    /**
     * Only the expected-type set is rebuilt; routing in packet2ConsumerMap keeps the types given
     * at registration.
     */
    @Override
    public void updateExpectedPackets() {
        parseExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    recalculateAllExpectedPackets();
                } catch (Exception e) {
                    Reporter.log(e);
                }
            }
        });
    }

    @Override
    public void dispose() {
        // Tasks already queued still run; the executor rejects execute calls made after this.
        parseExecutor.shutdown();
    }

    /**
     * Returns the live set. Recalculation replaces it with a new instance, so a caller's reference
     * can go stale.
     */
    @Override
    public EnumSet<ItmPacketTypes> getExpectedPackets() {
        return expectedPackets;
    }

    public PacketStats getPacketHistogram() {
        return packetHistogram;
    }

    public PacketStats getUnexpectedPacketHistogram() {
        return unexpectedPacketHistogram;
    }

    /**
     * False when there is no model or no DWT model; otherwise the DWT model decides.
     */
    @Override
    public boolean isExpectedDwtComp(int id) {
        if (model != null) {
            SwvDwtModel dwtModel = model.getPacketConsumer(SwvDwtModel.class);
            if (dwtModel != null) {
                return dwtModel.isValidDwtComparator(id);
            }
        }
        return false;
    }

}
