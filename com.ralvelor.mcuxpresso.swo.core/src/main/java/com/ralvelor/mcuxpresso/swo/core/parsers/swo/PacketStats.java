/*
 * Counts ITM packets by type in two histograms: a cumulative one over every packet seen, and a
 * sliding one over only the most recent windowLength packets. A fixed ring array remembers the
 * type of each packet in the window. Each new packet first removes the type stored in the slot at
 * the tail from the windowed counts, then overwrites that slot and increments both histograms.
 * toString reports both histograms and how full the window is.
 */
package com.ralvelor.mcuxpresso.swo.core.parsers.swo;

import com.ralvelor.mcuxpresso.swo.core.packets.swo.ItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.constants.ItmPacketTypes;

import java.util.EnumMap;
import java.util.Map;

public class PacketStats {
    /**
     * Ring holding the types in the current window; slots stay null until first written, and
     * removeFromHistogram treats null as nothing to remove.
     */
    protected ItmPacketTypes[] observedPackets;
    protected int observedPacketsTail = 0;
    protected EnumMap<ItmPacketTypes, Integer> windowedHistogram;
    protected EnumMap<ItmPacketTypes, Integer> histogram;
    /**
     * Set when the tail first wraps to 0 and never cleared; from then on every slot holds a type.
     */
    protected boolean wrapped;

    /**
     * windowLength must be positive: with 0, the first update indexes an empty array and throws.
     */
    public PacketStats(int windowLength) {
        this.observedPackets = new ItmPacketTypes[windowLength];
        this.windowedHistogram = new EnumMap<ItmPacketTypes, Integer>(ItmPacketTypes.class);
        this.histogram = new EnumMap<ItmPacketTypes, Integer>(ItmPacketTypes.class);
        this.wrapped = false;
    }

    public void sawPacket(ItmPacket packet) {
        ItmPacketTypes type = packet.getPacketType();
        updateStats(type);
    }

    protected void updateStats(ItmPacketTypes type) {
        // Update the windowed histogram
        removeFromHistogram(windowedHistogram, observedPackets[getTail()]);
        observedPackets[getTail()] = type;
        incTail();
        addToHistogram(windowedHistogram, type);

        addToHistogram(histogram, type);
    }

    protected void incTail() {
        observedPacketsTail++;
        if (observedPacketsTail == observedPackets.length) {
            observedPacketsTail = 0;
            wrapped = true;
        }
    }

    protected int getTail() {
        return observedPacketsTail;
    }

    protected void addToHistogram(EnumMap<ItmPacketTypes, Integer> histogram, ItmPacketTypes type) {
        Integer oldValue = histogram.get(type);
        if (oldValue == null)
            oldValue = 1;
        else
            oldValue = oldValue + 1;
        histogram.put(type, oldValue);
    }

    protected void removeFromHistogram(EnumMap<ItmPacketTypes, Integer> histogram, ItmPacketTypes type) {
        // Special case of an "unfilled" window slot which is null: nothing to remove
        if (type == null)
            return;

        Integer oldValue = histogram.get(type);
        if (oldValue == null)
            throw new IllegalStateException("Trying to remove an item from the histogram which was not added. Type: " + type.toString());
        // Counts that reach zero stay in the map, so toString can list a type with 0 in the
        // windowed section.
        oldValue = oldValue - 1;
        if (oldValue < 0)
            throw new IllegalStateException("More items of type " + type.toString() + "removed than added!");
        histogram.put(type, oldValue);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        if (!windowedHistogram.isEmpty()) {
            sb.append("Cumulative Histogram\n");
            for (Map.Entry<ItmPacketTypes,Integer> e : histogram.entrySet()) {
                sb.append("  ");
                sb.append(e.getKey().toString());
                sb.append(": ");
                sb.append(e.getValue());
                sb.append('\n');
            }
        } else {
            sb.append("Cumulative Histogram Empty\n");
        }

        if (!windowedHistogram.isEmpty()) {
            sb.append("Windowed Histogram\n");
            for (Map.Entry<ItmPacketTypes,Integer> e : windowedHistogram.entrySet()) {
                sb.append("  ");
                sb.append(e.getKey().toString());
                sb.append(": ");
                sb.append(e.getValue());
                sb.append('\n');
            }
        } else {
            sb.append("Windowed Histogram Empty\n");
        }

        sb.append("window: ");
        if (!wrapped) {
            sb.append(getTail());
            sb.append(" / ");
            sb.append(observedPackets.length);
        } else {
            sb.append(observedPackets.length);
            sb.append(" (filled)");
        }
        sb.append('\n');

        return sb.toString();
    }
}
