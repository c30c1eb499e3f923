/*
 * Reassembles a little-endian, length-prefixed packet stream that may arrive split across
 * parsePackets calls, and dispatches each packet by its type word to SWO parsing, timestamp
 * parsing, analog sample, summary and trigger parsing, or sync handling. Sync start and stop marks
 * bracket an analog capture. During a capture, TrafficController holds incoming samples until it
 * finds the capture's start time, then releases them. SampleBuffer then queues plain samples and
 * averaged summaries, fills large gaps between packets from those summaries, and passes the
 * results to the data writer or the power profile model, depending on the active component. The
 * writer must be set through setDataWriter before samples reach it.
 */
package com.ralvelor.mcuxpresso.swo.core.parsers;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.swo.core.Activator;
import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.swo.core.model.SwvComponent;
import com.ralvelor.mcuxpresso.swo.core.model.power.DataWriter;
import com.ralvelor.mcuxpresso.swo.core.model.power.PowerAverageSample;
import com.ralvelor.mcuxpresso.swo.core.model.power.PowerSample;
import com.ralvelor.mcuxpresso.swo.core.model.power.SwvPowerModel;
import com.ralvelor.mcuxpresso.swo.core.model.power.TriggerSample;
import com.ralvelor.mcuxpresso.swo.core.model.power.profile.SwvPowerProfileModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Class that parses data packages in a RLTOOL based format into the tool
 * specific format or power model
 *
 */
public class RltoolBasedPacketParser extends BaseSWOParser implements PropertyChangeListener {

    /**
     * Bounds for the declared packet size, which counts the 4-byte size and 4-byte type header. A
     * size outside 8..16384 stops all parsing.
     */
    private static final int PDU_MIN_SIZE = 8;
    private static final int PDU_MAX_SIZE = 16384;

    private SwvPowerModel powerModel;

    private TrafficController trafficController;

    private DataWriter dataWriter;

    /**
     * Unconsumed bytes: a partial header or packet kept from the previous call and prepended to
     * the next call's data.
     */
    private byte[] remaining;

    /**
     * Once set, parsePackets ignores all later input.
     */
    private boolean disconnectRequested;

    /**
     * A value of -1 means no source yet. It is compared in startTimeDetected and reset to -1 by a
     * Clear Event, so the next start detection calls resetSourceID again.
     */
    private int analogSourceID = -1;

    private SampleBuffer sampleBuffer;
    /**
     * When false and the POWER component is active, plain analog samples bypass SampleBuffer and
     * go straight to the writer. resetSourceID sets it.
     */
    private boolean useSampleBuffering = true;
    private SwvPowerProfileModel powerProfileModel;

    /**
     * Queues plain samples alongside per-interval averages, so that a gap between analog packets
     * can be filled with synthesized samples that match the reported average.
     */
    private class SampleBuffer {

        private LinkedList<PowerAnalogSample> buffer = new LinkedList<PowerAnalogSample>();
        private LinkedList<PowerAverageSample> probeAvgSamples = new LinkedList<PowerAverageSample>();
        /**
         * Stays 0 until a second sample arrives, then holds the time difference of the first two
         * samples until clearBuffers. Example: samples at 1000 and 1010 give 10.
         */
        private double sampleInterval = 0;

        private class PowerAnalogSample extends PowerSample {
            /**
             * True for the first sample of an analog packet. Only such samples trigger the gap
             * check in flushAnalogBuffer.
             */
            private boolean isInit = false;

            public PowerAnalogSample(double time, double val, int sourceId) {
                super(time, val, sourceId);
            }

            PowerAnalogSample(double time, double val, int sourceId, boolean isInit) {
                super(time, val, sourceId);
                this.isInit = isInit;
            }

            public boolean isInit() {
                return isInit;
            }
        }

        public SampleBuffer() {
        }

        public void addAvgSample(PowerAverageSample avgS) throws IOException {
            probeAvgSamples.add(avgS);
        }

        public void addAnalogSample(PowerSample sample, boolean isInit) {
            if (!buffer.isEmpty() && sampleInterval == 0) {
                sampleInterval = sample.getTime() - buffer.getLast().getTime();
            }
            buffer.add(new PowerAnalogSample(sample.getTime(), sample.getVal(), sample.getSourceId(), isInit));
        }

        /**
         * Picks the last filled sample so that the filled samples total avg × count, clamped to
         * the summary's min and max. Example: avg 5, count 4, earlier sum 12 gives 20 - 12 = 8;
         * with max 7 it would return 7.
         */
        private double calculateRegulatorVal(PowerAverageSample powerAvgS, double sum, double filledSampleSize) {
            Double value = powerAvgS.getVal() * filledSampleSize - sum;
            if (value < powerAvgS.getMin()) {
                return powerAvgS.getMin();
            } else if (value > powerAvgS.getMax()) {
                return powerAvgS.getMax();
            }
            return value;
        }

        /**
         * Emits buffered samples that lie before the end of the last queued average, or all of
         * them when flushAll is set. With no averages queued, nothing is emitted. Example: last
         * average at 2000 covering 100 samples at interval 10 gives an end of 3000, so samples at
         * 3000 or later stay queued.
         */
        public void flushAnalogBuffer(boolean flushAll) throws IOException {
            if (probeAvgSamples.isEmpty()) {
                return;
            }

            double prevTime = 0;
            // A gap longer than 200 sample intervals is filled from the averages.
            long maxMissingSamples = 200;
            double endTime = Long.MAX_VALUE;

            if (probeAvgSamples.peekLast() != null) {
                endTime = probeAvgSamples.peekLast().getTime() + sampleInterval * probeAvgSamples.peekLast().getNoSamples();
            }

            PowerAnalogSample prevSample;
            while ((prevSample = buffer.poll()) != null) {
                prevTime = prevSample.getTime();
                if (!flushAll && (endTime <= prevTime)) {
                    // Put back at the head so that sample order is kept for the next flush.
                    buffer.addFirst(prevSample);
                    break;
                }
                // While the trigger filter covers this time in POWER mode, the sample is dropped
                // and only the model's timestamp advances.
                if (model.getActiveComponents().contains(SwvComponent.POWER) && powerModel.isTriggerFilterOn(prevSample.getTime())) {
                    powerModel.setTimestamp(prevSample.getTime());
                } else {
                    register(prevSample);
                    PowerAnalogSample sample = buffer.peek();
                    if (sample != null && sample.isInit()) {
                        double diff = sample.getTime() - prevTime;
                        // Example: interval 10, previous sample at 1000, next packet at 4000. The
                        // gap of 3000 exceeds 2000, so filling starts.
                        if (diff > maxMissingSamples * sampleInterval) {
                            boolean isGapFilled = false;
                            // Walks the averages oldest first. Each one examined is removed at the
                            // end of the pass, whether or not it filled anything.
                            while (!probeAvgSamples.isEmpty() && !isGapFilled) {
                                PowerAverageSample avgS = probeAvgSamples.getFirst();
                                double avgStart = avgS.getTime();
                                double avgEnd = avgStart + avgS.getNoSamples() * sampleInterval;
                                double time = (double) 0;
                                boolean fillGap = false;
                                double avg = avgS.getVal();
                                // This average begins at or after the next packet, so it is left
                                // queued for later data.
                                if (avgStart >= sample.getTime())
                                    break;
                                // The fill starts at the average's own start when it begins inside
                                // the gap, or at the previous sample when the average already
                                // covers that time.
                                if (avgStart > prevTime && avgStart < sample.getTime()) {
                                    time = avgS.getTime();
                                    fillGap = true;
                                } else if ((avgStart < prevTime && avgEnd > prevTime && avgEnd < sample.getTime()) || (avgStart < prevTime && sample.getTime() < avgEnd)) {
                                    // fill gap between current time & start
                                    // of
                                    // new avg
                                    time = prevTime;
                                    fillGap = true;
                                }
                                if (fillGap) {
                                    double val;
                                    double fillSum = (double) 0;
                                    int noFillSamples = 0;
                                    boolean addAvgSample = true;
                                    // Fill values alternate: the average, then min if the running
                                    // mean is at or above the average (max otherwise), and so on.
                                    // Example: avg 5, min 2, max 9, 4 samples gives 5, 2, 5 and
                                    // then a regulated 8. The total is 20 = 4 × 5.
                                    while ((time < sample.getTime()) && noFillSamples < avgS.getNoSamples()) {
                                        noFillSamples++;
                                        // The closing sample is not registered here. It is pushed
                                        // to the buffer head with isInit false, so the outer loop
                                        // registers it next and then finds the gap already closed.
                                        if ((noFillSamples == avgS.getNoSamples()) || ((time + sampleInterval) == sample.getTime())) {
                                            val = calculateRegulatorVal(avgS, fillSum, noFillSamples);
                                            buffer.addFirst(new PowerAnalogSample(time, val, sample.getSourceId()));
                                            isGapFilled = true;
                                            break;
                                        } else {
                                            if (addAvgSample == false) {
                                                val = avg <= (fillSum / (noFillSamples - 1)) ? avgS.getMin() : avgS.getMax();
                                                addAvgSample = true;
                                            } else {
                                                val = avgS.getVal();
                                                addAvgSample = false;
                                            }
                                        }
                                        register(new PowerSample(time, val, sample.getSourceId()));
                                        time += sampleInterval;
                                        fillSum += val;
                                    }
                                    // The next average continues filling from where this one
                                    // stopped.
                                    prevTime = time;
                                }
                                probeAvgSamples.pollFirst();
                            }
                        }
                    }
                }
            }
        }

        /**
         * Sends a sample to the writer when POWER is active, or else to the profile model when
         * POWER_PROFILE is active. With neither active, the sample is dropped.
         */
        public void register(PowerSample sample) throws IOException {
            if (model.getActiveComponents().contains(SwvComponent.POWER)) {
                dataWriter.register(sample);
            } else if (model.getActiveComponents().contains(SwvComponent.POWER_PROFILE)) {
                powerProfileModel.addPowerSamples(sample);
            }
        }

        /**
         * Resetting the interval makes it be derived again from the next two samples after a
         * restart.
         */
        public void clearBuffers() {
            buffer.clear();
            probeAvgSamples.clear();
            sampleInterval = 0;
            if (powerModel != null) {
                powerModel.clearTriggerFilter();
            }
            if (powerProfileModel != null) {
                powerProfileModel.clearTriggerFilter();
            }
        }
    }

    /**
     * After an analog start mark, holds samples until it detects the capture start time: either a
     * packet that begins at least 1600 time units after the previous packet ended, or time 0 once
     * 20 packets pass without such a gap. Held samples earlier than the start time are discarded
     * on release.
     */
    private class TrafficController {

        /**
         * Compared against the upper 16 bits of the sync word.
         */
        public static final int ANALOG_START_MARK = 0x01000000;
        public static final int ANALOG_STOP_MARK = 0x01010000;
        public static final int SEQUENCE_ID_MASK = 0xFFFF;

        private static final double INTER_PACKET_THRESHOLD = 1600;
        private static final int MAX_HOLD_PACKETS = 20;

        private boolean analogInProgress = false;
        private boolean analogStartTimeDetected = false;
        private double analogStartTime;
        /**
         * Set to the time of the last sample of each analog packet. Reset to 0 at start so that
         * the first gap measurement reads as 0.
         */
        private double lastPacketTime;
        private double newPacketTime;
        private Queue<PowerSample> holdQueue;
        /**
         * Counts down the packets still allowed before the start time falls back to 0.
         */
        private int remaining_packets;

        private boolean holding = false;

        public TrafficController() {
            this.holdQueue = new ConcurrentLinkedQueue<PowerSample>();
            this.holding = false;
        }

        public void analogStarted() {
            analogInProgress = true;
            analogStartTimeDetected = false;
            lastPacketTime = 0;
        }

        public void analogStopped() {
            analogInProgress = false;
        }

        /**
         * Also discards anything already held and restarts the 20-packet countdown.
         */
        protected void hold() {
            holding = true;
            holdQueue.clear();
            remaining_packets = MAX_HOLD_PACKETS;
        }

        /**
         * An IOException on one sample is logged, and the remaining samples are still registered.
         */
        protected void release() {
            for (Object o : holdQueue) {
                PowerSample s = (PowerSample) o;
                if (s.getTime() >= analogStartTime) {
                    try {
                        registerSample(s);
                    } catch (IOException e) {
                        Reporter.log(e);
                    }
                }
            }
            holding = false;
            holdQueue.clear();
        }

        /**
         * Averages go to SampleBuffer, and triggers go to the power or profile model. Plain
         * samples are written directly only in POWER mode with buffering off; otherwise they are
         * buffered, flagged as initial when their time equals the current packet's start time.
         */
        private void registerSample(PowerSample s) throws IOException {
            if (s instanceof PowerAverageSample) {
                sampleBuffer.addAvgSample((PowerAverageSample) s);
            } else if (s instanceof TriggerSample) {
                    if (model.getActiveComponents().contains(SwvComponent.POWER)) {
                        powerModel.addTriggerSample((TriggerSample) s);
                    } else if (model.getActiveComponents().contains(SwvComponent.POWER_PROFILE)) {
                        powerProfileModel.addTriggerSample((TriggerSample) s);
                    }
            } else {
                if (model.getActiveComponents().contains(SwvComponent.POWER) && !useSampleBuffering) {
                    dataWriter.register(s);
                } else {
                    sampleBuffer.addAnalogSample(s, s.getTime() == newPacketTime);
                }
            }
        }

        public void endPacket(double ts) {
            lastPacketTime = ts;
        }

        /**
         * Example: the previous packet ended at 10000 and this one starts at 12000. The difference
         * of 2000 is at least 1600, so the start time becomes 12000. The countdown also runs on
         * the packet that begins holding, so the twentieth packet without a gap forces start time
         * 0.
         */
        public void startPacket(double ts, int source) throws IOException {
            newPacketTime = ts;
            if (analogInProgress && !analogStartTimeDetected) {
                if (!holding) {
                    hold();
                } else {
                    // With no previous packet end recorded, the difference becomes 0, so this
                    // packet cannot count as a gap.
                    if (lastPacketTime == 0) {
                        endPacket(newPacketTime);
                    }
                    double diff = newPacketTime - lastPacketTime;
                    if (diff >= INTER_PACKET_THRESHOLD) {
                        startTimeDetected(newPacketTime, source);
                    }
                }

                remaining_packets--;
                if (remaining_packets == 0 && !analogStartTimeDetected) {
                    startTimeDetected((double) 0, source);
                }
            }
        }

        /**
         * In POWER mode, a change of source also updates the buffering mode and the writer through
         * resetSourceID before held samples are released.
         */
        private void startTimeDetected(double time, int source) throws IOException {
            analogStartTime = time;
            analogStartTimeDetected = true;
            if (model.getActiveComponents().contains(SwvComponent.POWER) && analogSourceID != source) {
                analogSourceID = source;
                resetSourceID(source);
            }
            release();
        }

        public void addSample(PowerSample s) {
            holdQueue.add(s);
        }
    }

    /**
     * Without a power model, the constructor returns early. The traffic controller, sample buffer
     * and profile model stay null, and decode then passes only the two packet types that do not
     * need them.
     */
    public RltoolBasedPacketParser(ISwoTraceModel model) {
        super(model);
        powerModel = model.getPacketConsumer(SwvPowerModel.class);
        if (powerModel == null) {
            Reporter.logDebug(Activator.getDefault().getPluginID(), "No SWV model available.");
            return;
        }
        powerModel.addObserver(this);
        trafficController = new TrafficController();
        powerProfileModel = model.getPacketConsumer(SwvPowerProfileModel.class);
        sampleBuffer = new SampleBuffer();
    }

    @Override
    public void parsePackets(byte[] data) throws Exception {
        if (disconnectRequested) {
            return;
        }

        if (remaining != null) {
            byte[] newData = new byte[data.length + remaining.length];
            System.arraycopy(remaining, 0, newData, 0, remaining.length);
            System.arraycopy(data, 0, newData, remaining.length, data.length);
            data = newData;
            remaining = null;
        }
        computePacket(data);
    }

    /**
     * Recurses once per complete packet. Example: 30 bytes whose first size is 20 decode 20 bytes
     * and recurse on the other 10. If those 10 bytes declare 16, they are kept in remaining. A
     * size out of range requests a disconnect and throws.
     */
    private void computePacket(byte[] data) throws Exception {
        int length = data.length;
        if (length < 4) { // not yet possible to get packet length
            remaining = data;
        } else {
            int pduSize = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).getInt();
            if (pduSize < PDU_MIN_SIZE || pduSize > PDU_MAX_SIZE) {
                disconnectRequested = true;
                model.disconnectRequest();
                throw new Exception(Messages.RltoolBasedPacketParser_0);
            } else if (length < pduSize) { // incomplete packet
                remaining = data;
            } else {
                byte[] temp = new byte[pduSize];
                System.arraycopy(data, 0, temp, 0, pduSize);
                decode(temp, pduSize);

                if (length - pduSize > 0 && !disconnectRequested) { // end of PDU is not end of stream
                    computePacket(Arrays.copyOfRange(data, pduSize, length));
                }
            }
        }
    }

    /**
     * The type word sits at bytes 4 to 7. While paused without continuous collection, only the
     * type handled by syncParser passes. Unknown types are ignored.
     */
    private void decode(byte[] buffer, int pduSize) throws Exception {
        int offset = 4;
        int size = 4;
        int packetType = ByteBuffer.wrap(buffer, offset, size).order(ByteOrder.LITTLE_ENDIAN).getInt();
        offset += size;

        // payload without the 4-byte size and 4-byte type header
        byte[] temp = Arrays.copyOfRange(buffer, offset, pduSize);

        // only sync packets wanted now.
        if (model.isPaused() && !model.isContinuousCollect() && packetType != 65537) {
            return;
        }

        // Analog and sync packets need the power model.
        if (trafficController == null && packetType != 131073 && packetType != 131074) {
            return;
        }

        switch (packetType) {
            case 131073:
                super.parsePackets(temp);
                break;
            case 131074:
                swoTimestampParser(temp);
                break;
            case 196609:
                analogSamplesParser(temp);
                break;
            case 196610:
                analogSummaryParser(temp);
                break;
            case 196611:
                analogTriggerParser(temp);
                break;
            case 65537:
                syncParser(temp);
                break;
            default:
        }
    }

    /**
     * The payload is a 2-byte source followed by 12-byte records: an unsigned 64-bit time and an
     * unsigned 32-bit value. The first record's time opens the packet and the last record's time
     * closes it. A payload holding only the source never opens a packet and closes it at time 0.
     */
    private void analogSamplesParser(byte[] buffer) throws IOException {
        ByteBuffer buff = ByteBuffer.wrap(buffer).order(ByteOrder.LITTLE_ENDIAN);
        int source = buff.getShort();
        double time = 0;
        double value = 0;
        boolean initial = true;
        while (buff.hasRemaining()) {
            long timeCopy = buff.getLong();
            int valueCopy = buff.getInt();
            BigInteger tempTime = BigInteger.valueOf(timeCopy);
            if (tempTime.compareTo(BigInteger.ZERO) < 0) { // negative value
                // Reads the long as unsigned. Example: -1 becomes 2^64 - 1, which the conversion
                // to double then rounds.
                tempTime = tempTime.add(BigInteger.ONE.shiftLeft(64)); // add
                                                                       // 2^64
            }
            time = tempTime.doubleValue();
            value = valueCopy & 0x00000000FFFFFFFFL; // get unsigned val from
                                                     // signed

            if (initial) {
                trafficController.startPacket(time, source);
                initial = false;
            }

            // Samples outside a capture, between a stop mark and the next start mark, are dropped.
            if (trafficController.analogInProgress) {
                PowerSample s = new PowerSample(time, value, source);
                if (trafficController.holding) {
                    trafficController.addSample(s);
                } else {
                    trafficController.registerSample(s);
                }
            }
        }
        trafficController.endPacket(time);
    }

    /**
     * Buffered samples are flushed against the averages already queued before new averages are
     * added. Each 24-byte record holds the time, a 32-bit min, a 32-bit max, and a word packing a
     * 48-bit sum in its low bits with a 16-bit count in its top bits.
     */
    private void analogSummaryParser(byte[] buffer) throws IOException {
        ByteBuffer buff = ByteBuffer.wrap(buffer).order(ByteOrder.LITTLE_ENDIAN);
        int source = buff.getShort();
        sampleBuffer.flushAnalogBuffer(false);
        while (buff.hasRemaining()) {
            double maxD;
            double minD;
            // 8 byte item
            long time = buff.getLong();
            BigInteger tempTime = BigInteger.valueOf(time);
            if (tempTime.compareTo(BigInteger.ZERO) < 0) { // negative value
                tempTime = tempTime.add(BigInteger.ONE.shiftLeft(64)); // add
                                                                       // 2^64
            }
            double sampleTime = tempTime.doubleValue();

            // 8 byte items
            int min = buff.getInt();
            int max = buff.getInt();

            // 8 byte item
            long temp = buff.getLong();
            double sum = temp & 0x00000000FFFFFFFFFFFFL;
            // Example: a word of (100 << 48) | 5000 gives a count of 100 and a mean of 50. A count
            // of 0 makes the double division yield a non-finite mean.
            int samples = (int) (temp >> 48);

            if (trafficController.analogInProgress) {
                minD = min & 0x00000000FFFFFFFFL;
                maxD = max & 0x00000000FFFFFFFFL;
                PowerAverageSample s = new PowerAverageSample(sampleTime, sum / samples, minD, maxD, samples, source);
                // Before the start time is known, summaries are held like samples. Afterwards,
                // only those at or after the start time are kept.
                if (!trafficController.analogStartTimeDetected) {
                    if (!trafficController.holding) {
                        trafficController.hold();
                    }
                    trafficController.addSample(s);
                } else {
                    if (sampleTime >= trafficController.analogStartTime) {
                        trafficController.registerSample(s);
                    }
                }
            }
        }
    }

    /**
     * Each 12-byte record is an unsigned 64-bit time and an unsigned 32-bit trigger value. The
     * hold and start-time rules match those for summaries.
     */
    private void analogTriggerParser(byte[] buffer) throws IOException {
        ByteBuffer buff = ByteBuffer.wrap(buffer).order(ByteOrder.LITTLE_ENDIAN);
        while (buff.hasRemaining()) {
            // 8 byte item
            long time = buff.getLong();
            BigInteger tempTime = BigInteger.valueOf(time);
            if (tempTime.compareTo(BigInteger.ZERO) < 0) { // negative value
                tempTime = tempTime.add(BigInteger.ONE.shiftLeft(64)); // add
                                                                       // 2^64
            }
            double sampleTime = tempTime.doubleValue();
            // 4 byte item
            long trigger = buff.getInt() & 0x00000000FFFFFFFFL;
            if (trafficController.analogInProgress) {
                TriggerSample s = new TriggerSample(sampleTime, trigger);
                if (!trafficController.analogStartTimeDetected) {
                    if (!trafficController.holding) {
                        trafficController.hold();
                    }
                    trafficController.addSample(s);
                } else {
                    if (sampleTime >= trafficController.analogStartTime) {
                        trafficController.registerSample(s);
                    }
                }
            }
        }
    }

    private void syncParser(byte[] buffer) {
        ByteBuffer buff = ByteBuffer.wrap(buffer).order(ByteOrder.LITTLE_ENDIAN);
        int mark = buff.getInt();

        // Only the upper 16 bits of the first word select the action, so the lower 16 bits may
        // vary.
        switch (mark & 0xFFFF0000) {
            case TrafficController.ANALOG_START_MARK:
                trafficController.analogStarted();
                if (sampleBuffer != null) {
                    sampleBuffer.clearBuffers();
                }
                if (model.getActiveComponents().contains(SwvComponent.POWER_PROFILE)) {
                    powerProfileModel.start();
                }
                break;
            case TrafficController.ANALOG_STOP_MARK:
                trafficController.analogStopped();
                if (sampleBuffer != null) {
                    try {
                        // At stop, all remaining buffered samples are emitted, regardless of the
                        // end time of the queued averages.
                        sampleBuffer.flushAnalogBuffer(true);
                    } catch (IOException e) {
                        Reporter.log(e);
                    }
                }
                if (model.getActiveComponents().contains(SwvComponent.POWER_PROFILE)) {
                    powerProfileModel.stop();
                }
                break;
            default:
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        // Once the buffer is null, syncParser and propertyChange skip their buffer work.
        sampleBuffer = null;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        String propertyName = evt.getPropertyName();
        if (propertyName != null) {
            if (propertyName.equals("Clear Event")) { //$NON-NLS-1$
                // Only a true value with a writer set clears the file, forgets the source and
                // empties the buffers.
                boolean clearFileContent = (Boolean) (evt.getNewValue());
                if (clearFileContent && this.dataWriter != null) {
                    this.dataWriter.clearFile();
                    this.analogSourceID = -1;
                    if (sampleBuffer != null) {
                        sampleBuffer.clearBuffers();
                    }
                }
            }
        }
    }

    public void setDataWriter(DataWriter dataWriter) {
        this.dataWriter = dataWriter;
    }

    public void resetSourceID(int sourceID) throws IOException {
        // Buffering is turned off only when the source is the target voltage source and hidden
        // collection is on. In every other case it is turned on.
        useSampleBuffering = powerModel.getSourceManager().getTargetVoltageSourceId() != sourceID || !powerModel.isHiddenCollect();
        dataWriter.resetSourceID(sourceID);
    }
}
