/*
 * Collects windowed traffic statistics for the SWO stream: good, bad and unconsumed byte counts,
 * buffer counts by fill state, overflow packets, analog buffer counts, and bytes per registered
 * consumer. registerPacketConsumer indexes each consumer under every packet type it expects in
 * packet2ConsumerMap. addPacket then charges a packet's length to every consumer of its type, or
 * to unconsumedBytes when there is none. Each counter is a WindowedLong built with a window length
 * of 2000. bufferStarted calls incWindow on the digital-buffer and per-consumer counters, so
 * windows advance only through addFullBuffer and addMixedBuffers. The model itself expects no
 * packet types and ignores processPacket.
 */
package com.ralvelor.mcuxpresso.swo.core.model.stats;

import com.ralvelor.mcuxpresso.swo.core.model.AbstractSwvPacketConsumer;
import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.swo.core.model.ISwvPacketConsumer;
import com.ralvelor.mcuxpresso.swo.core.model.SwvComponent;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.ItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.UnrecognisedPacketException;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.constants.ItmPacketTypes;
import com.ralvelor.mcuxpresso.swo.core.util.WindowedLong;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SwvStreamStatsModel extends AbstractSwvPacketConsumer {

    /**
     * Registered consumers; membership makes registration idempotent and lets unregistration
     * ignore consumers it never saw.
     */
    private final Set<ISwvPacketConsumer> packetConsumers;
    /**
     * Byte counters per consumer. An entry is added at registration and kept after unregistration,
     * and registering the same consumer again replaces it with a fresh counter.
     */
    private final Map<ISwvPacketConsumer, WindowedLong> bytesByConsumer;
    /**
     * Length passed to every WindowedLong, and the point at which historyIndex wraps.
     */
    private final int windowLength;

    private final WindowedLong goodBytes;
    /**
     * Maps each packet type to the consumers expecting it; after unregistration a type may map to
     * an empty set, which addPacket treats as having no consumer.
     */
    private final EnumMap<ItmPacketTypes, Set<ISwvPacketConsumer>> packet2ConsumerMap = new EnumMap<ItmPacketTypes, Set<ISwvPacketConsumer>>(ItmPacketTypes.class);
    private final WindowedLong unconsumedBytes;
    private final WindowedLong badBytes;
    /**
     * Advances once per started buffer and wraps to 0 at windowLength, for example from 1999 to 0.
     */
    private int historyIndex = 0;
    private final WindowedLong lostBuffers;
    private final WindowedLong fullBuffers;
    private final WindowedLong partialBuffers;
    private WindowedLong emptyBuffers;
    private final WindowedLong overflowPackets;
    /**
     * The two analog counters have their windows advanced only inside addMixedBuffers, never by
     * bufferStarted.
     */
    private final WindowedLong fullAnalogBuffers;
    private final WindowedLong emptyAnalogBuffers;

    public SwvStreamStatsModel(ISwoTraceModel model) {
        super(model);
        bytesByConsumer = new HashMap<ISwvPacketConsumer, WindowedLong>();
        packetConsumers = new HashSet<ISwvPacketConsumer>();
        windowLength = 2000;
        goodBytes = new WindowedLong(windowLength);
        badBytes = new WindowedLong(windowLength);
        unconsumedBytes = new WindowedLong(windowLength);
        lostBuffers = new WindowedLong(windowLength);
        fullBuffers = new WindowedLong(windowLength);
        partialBuffers = new WindowedLong(windowLength);
        emptyBuffers = new WindowedLong(windowLength);
        overflowPackets = new WindowedLong(windowLength);
        fullAnalogBuffers = new WindowedLong(windowLength);
        emptyAnalogBuffers = new WindowedLong(windowLength);
    }

    /**
     * Consumers whose getExpectedPackets returns null are skipped without being recorded, so a
     * later call can still register them.
     */
    public void registerPacketConsumer(ISwvPacketConsumer consumer) {
        if (packetConsumers.contains(consumer)) {
            return;
        }

        if (consumer.getExpectedPackets() == null) {
            return;
        }

        packetConsumers.add(consumer);
        bytesByConsumer.put(consumer, new WindowedLong(windowLength));

        // Adds the consumer to the set of each type it expects, creating that set the first time
        // the type appears.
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

    /**
     * Removes the consumer from the sets of the types it reports now, so it relies on
     * getExpectedPackets returning the same set as at registration. The consumer's bytesByConsumer
     * entry is kept.
     */
    public void unregisterPacketConsumer(ISwvPacketConsumer consumer) {
        if (!packetConsumers.contains(consumer)) {
            return;
        }

        packetConsumers.remove(consumer);

        for (ItmPacketTypes packetType : consumer.getExpectedPackets()) {
            Set<ISwvPacketConsumer> consumers;

            if (packet2ConsumerMap.containsKey(packetType)) {
                consumers = packet2ConsumerMap.get(packetType);
            } else {
                consumers = new HashSet<ISwvPacketConsumer>();
                packet2ConsumerMap.put(packetType, consumers);

            }
            consumers.remove(consumer);
        }
    }

    /**
     * Every packet's length goes to goodBytes, and overflow packets are counted as well. The
     * length then goes either to each consumer of the packet's type or to unconsumedBytes.
     */
    public void addPacket(ItmPacket packet) {
        ItmPacketTypes type = packet.getPacketType();
        int size = packet.getLength();

        goodBytes.add(size);

        if (ItmPacketTypes.OverflowItmPacket.equals(type)) {
            overflowPackets.add(1);
        }

        // The size check sends types whose consumers have all unregistered to unconsumedBytes.
        if (packet2ConsumerMap.containsKey(type) && packet2ConsumerMap.get(type).size() != 0) {
            // log the number of bytes for the consumer that consume it
            for (ISwvPacketConsumer con : packet2ConsumerMap.get(type)) {
                // Registration fills both maps together, so every consumer in a set has a counter;
                // a packet type with two consumers adds its length to both.
                bytesByConsumer.get(con).add(size);
            }
        } else {
            // update unconsumed bytes stream
            unconsumedBytes.add(size);
        }
    }

    public void addBadByte() {
        addBadBytes(1);
    }

    /**
     * Bad bytes go only to badBytes and start no new window.
     */
    public void addBadBytes(int bytes) {
        badBytes.add(bytes);
    }

    /**
     * Starts a new window on each digital-buffer counter and each per-consumer counter;
     * fullAnalogBuffers and emptyAnalogBuffers are not touched.
     */
    private void bufferStarted() {
        // update the history index
        incIndex();

        goodBytes.incWindow();
        badBytes.incWindow();
        unconsumedBytes.incWindow();
        lostBuffers.incWindow();
        emptyBuffers.incWindow();
        fullBuffers.incWindow();
        partialBuffers.incWindow();
        overflowPackets.incWindow();

        for (WindowedLong windowed : bytesByConsumer.values()) {
            windowed.incWindow();
        }
    }

    private void incIndex() {
        historyIndex++;
        if (historyIndex >= windowLength) {
            historyIndex = 0;
        }
    }

    /**
     * The window is advanced before the count, so each full buffer lands in its own new window.
     */
    public void addFullBuffer() {
        bufferStarted();
        fullBuffers.add(1);
    }

    /**
     * Lost buffers are added to the current window without starting a new one.
     */
    public void addLostBuffers(long lostBuffers) {
        this.lostBuffers.add(lostBuffers);
    }

    public WindowedLong getLostBuffers() {
        return lostBuffers;
    }

    public WindowedLong getBadBytes() {
        return badBytes;
    }

    public WindowedLong getGoodBytes() {
        return goodBytes;
    }

    public WindowedLong getUnconsumedBytes() {
        return unconsumedBytes;
    }

    public WindowedLong getFullAnalogBuffers() {
        return fullAnalogBuffers;
    }

    public WindowedLong getEmptyAnalogBuffers() {
        return emptyAnalogBuffers;
    }

    /**
     * Nothing arrives here because the expected set is empty; this model is fed through addPacket
     * and the buffer methods.
     */
    @Override
    public void processPacket(ItmPacket packet) throws UnrecognisedPacketException {
        // Nothing
    }

    @Override
    public EnumSet<ItmPacketTypes> getExpectedPackets() {

        return EnumSet.noneOf(ItmPacketTypes.class);
    }

    @Override
    public boolean doLag() {

        return false;
    }

    @Override
    public void dispose() {
    }

    @Override
    public void configure() {
    }

    @Override
    public void unconfigure() {
    }

    public WindowedLong getFullBuffers() {
        return fullBuffers;
    }

    public WindowedLong getPartialBuffers() {
        return partialBuffers;
    }

    public WindowedLong getEmptyBuffers() {
        return emptyBuffers;
    }

    public WindowedLong getOverflowPackets() {
        return overflowPackets;
    }

    @Override
    public String toString() {
        // TODO no-hardcoded strings
        StringBuilder sb = new StringBuilder();

        sb.append("Name      \tTotal\twindowed");
        sb.append('\n');

        sb.append("Good Bytes");
        sb.append('\t');
        sb.append(goodBytes.getRunningValue());
        sb.append('\t');
        sb.append(goodBytes.getWindowedValue());
        sb.append('\n');

        sb.append("Bad bytes");
        sb.append('\t');
        sb.append(badBytes.getRunningValue());
        sb.append('\t');
        sb.append(badBytes.getWindowedValue());
        sb.append('\n');

        sb.append("unconsumed b");
        sb.append('\t');
        sb.append(unconsumedBytes.getRunningValue());
        sb.append('\t');
        sb.append(unconsumedBytes.getWindowedValue());
        sb.append('\n');

        sb.append('\n');

        sb.append("full Buffers b");
        sb.append('\t');
        sb.append(fullBuffers.getRunningValue());
        sb.append('\t');
        sb.append(fullBuffers.getWindowedValue());
        sb.append('\n');

        sb.append("partial Buffers b");
        sb.append('\t');
        sb.append(partialBuffers.getRunningValue());
        sb.append('\t');
        sb.append(partialBuffers.getWindowedValue());
        sb.append('\n');

        sb.append("empty Buffers b");
        sb.append('\t');
        sb.append(emptyBuffers.getRunningValue());
        sb.append('\t');
        sb.append(emptyBuffers.getWindowedValue());
        sb.append('\n');

        sb.append("lost Buffers b");
        sb.append('\t');
        sb.append(lostBuffers.getRunningValue());
        sb.append('\t');
        sb.append(lostBuffers.getWindowedValue());
        sb.append('\n');

        sb.append('\n');
        sb.append("--------------------");
        sb.append('\n');

        sb.append("overflow packets");
        sb.append('\t');
        sb.append(overflowPackets.getRunningValue());
        sb.append('\t');
        sb.append(overflowPackets.getWindowedValue());
        sb.append('\n');

        sb.append("full analog Buffers b");
        sb.append('\t');
        sb.append(fullAnalogBuffers.getRunningValue());
        sb.append('\t');
        sb.append(fullAnalogBuffers.getWindowedValue());
        sb.append('\n');

        sb.append("empty analog Buffers b");
        sb.append('\t');
        sb.append(emptyAnalogBuffers.getRunningValue());
        sb.append('\t');
        sb.append(emptyAnalogBuffers.getWindowedValue());
        sb.append('\n');

        sb.append('\n');
        sb.append("--------------------");
        sb.append('\n');

        // One row per consumer, labelled with its simple class name, so two consumers of the same
        // class print identical labels.
        for (Map.Entry<ISwvPacketConsumer, WindowedLong> entry : bytesByConsumer.entrySet()) {
            // TODO hardcoded string
            sb.append(entry.getKey().getClass().getSimpleName());
            sb.append('\t');
            sb.append(entry.getValue().getRunningValue());
            sb.append('\t');
            sb.append(entry.getValue().getWindowedValue());
            sb.append('\n');
        }

        sb.append('\n');
        sb.append("--------------------");
        sb.append('\n');
        // Any failure while reading the parser's stats, a missing parser included, is swallowed
        // and this section is left empty.
        try {
            sb.append(getSwvModel().getSwoParser().getStats().toString());
        } catch (Exception e) {
            // ignore, no swo stats
        }

        return sb.toString();
    }

	@Override
	public SwvComponent getSwvComponent() {
		return SwvComponent.SWO_STATS;
	}

	/**
	 * Returns the live map, not a copy.
	 */
	public Map<ISwvPacketConsumer, WindowedLong> getBytesByConsumer() {
		return bytesByConsumer;
	}

    @Override
    public void clear() {
        // Per-consumer counters are zeroed, but the consumers stay registered and keep their
        // entries.
        for (WindowedLong wl : bytesByConsumer.values()) {
            wl.clear();
        }
        goodBytes.clear();
        badBytes.clear();
        unconsumedBytes.clear();
        lostBuffers.clear();
        this.fullBuffers.clear();
        this.partialBuffers.clear();
        this.emptyBuffers.clear();
        this.overflowPackets.clear();
        this.fullAnalogBuffers.clear();
        this.emptyAnalogBuffers.clear();
        this.historyIndex = 0;
    }

    /**
     * Spreads full, partial and empty buffers evenly over new windows instead of adding each kind
     * as a block. Each kind's percent is the share of its buffers already added, and a kind with a
     * count of 0 starts at 100 and is skipped. Each inner loop adds buffers of its kind while that
     * kind's percent is the lowest and below 100. For example, with full=2, partial=1 and empty=0,
     * full goes from 0 to 50, partial from 0 to 100, then full from 50 to 100, giving the order
     * full, partial, full.
     */
    public void addMixedBuffers(long full, long partial, long empty, long lost, long fullAnalog, long emptyAnalog) {
        double fullPercent = full == 0 ? 100 : 0;
        double partialPercent = partial == 0 ? 100 : 0;
        double emptyPercent = empty == 0 ? 100 : 0;

        int addedBuff;
        // Lost buffers are counted first and open no window.
        addLostBuffers(lost);
        // The buffers in total are added one at a time, each through bufferStarted, so the digital
        // windows advance total times.
        long total = full + partial + empty;
        addedBuff = 0;
        while (addedBuff < total) {
            // put full
            while (addedBuff < total && fullPercentMinim(fullPercent, partialPercent, emptyPercent) && fullPercent < 100) {
                bufferStarted();
                fullBuffers.add(1);
                fullPercent += 100d / Double.valueOf(full);
                addedBuff++;
            }
            // put partial
            while (addedBuff < total && partialPercentMinim(fullPercent, partialPercent, emptyPercent) && partialPercent < 100) {
                bufferStarted();
                partialBuffers.add(1);
                partialPercent += 100d / Double.valueOf(partial);
                addedBuff++;
            }
            // put empty
            while (addedBuff < total && emptyPercentMinim(fullPercent, partialPercent, emptyPercent) && emptyPercent < 100) {
                bufferStarted();
                emptyBuffers.add(1);
                emptyPercent += 100d / Double.valueOf(empty);
                addedBuff++;
            }
        }

        // Analog buffers use the same scheme with two kinds and advance only the two analog
        // counters; with fullAnalog=1 and emptyAnalog=3 the order is full, empty, empty, empty.
        long totalAnalog = fullAnalog + emptyAnalog;
        addedBuff = 0;
        double fullAnalogPercent = fullAnalog == 0 ? 100 : 0;
        double emptyAnalogPercent = emptyAnalog == 0 ? 100 : 0;
        while (addedBuff < totalAnalog) {
            // put full
            while (addedBuff < totalAnalog && fullAnalogPercent <= emptyAnalogPercent && fullAnalogPercent < 100) {
                emptyAnalogBuffers.incWindow();
                fullAnalogBuffers.incWindow();
                fullAnalogBuffers.add(1);
                fullAnalogPercent += 100d / Double.valueOf(fullAnalog);
                addedBuff++;
            }
            // put empty
            while (addedBuff < totalAnalog && fullAnalogPercent >= emptyAnalogPercent && emptyAnalogPercent < 100) {
                emptyAnalogBuffers.incWindow();
                fullAnalogBuffers.incWindow();
                emptyAnalogBuffers.add(1);
                emptyAnalogPercent += 100d / Double.valueOf(emptyAnalog);
                addedBuff++;
            }

        }
    }

    /**
     * Ties count as minimal, and the loops run in the order full, partial, empty, so equal
     * percents add a full buffer first; for example, when all three are 0 a full buffer starts.
     */
    private boolean fullPercentMinim(double fullPercent, double partialPercent, double emptyPercent) {
        if ((fullPercent <= partialPercent) && (fullPercent <= emptyPercent)) {
            return true;
        } else {
            return false;
        }
    }

    private boolean partialPercentMinim(double fullPercent, double partialPercent, double emptyPercent) {
        if ((partialPercent <= fullPercent) && (partialPercent <= emptyPercent)) {
            return true;
        } else {
            return false;
        }
    }

    private boolean emptyPercentMinim(double fullPercent, double partialPercent, double emptyPercent) {
        if ((emptyPercent <= fullPercent) && (emptyPercent <= partialPercent)) {
            return true;
        } else {
            return false;
        }
    }

}
