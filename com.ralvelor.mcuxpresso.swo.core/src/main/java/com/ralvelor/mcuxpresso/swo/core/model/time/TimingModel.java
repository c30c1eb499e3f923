/*
 * Turns ITM timestamp packets into Timestamp spans for the trace. Each packet's delta is added to
 * a running tick counter, a new current timestamp is built according to the packet's TC field, and
 * that timestamp is attached to the parser's most recently decoded packet. Semi timestamps handed
 * out by getSemiTimestamp stay open until the next timestamp packet closes them at the current end
 * tick, after which a property change is fired. clear resets the counter, the current time and any
 * open semi timestamps.
 */
package com.ralvelor.mcuxpresso.swo.core.model.time;

import com.ralvelor.mcuxpresso.swo.core.model.AbstractSwvPacketConsumer;
import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.swo.core.model.SwvComponent;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.ItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.OverflowItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.TimestampItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.UnrecognisedPacketException;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.constants.ItmPacketTypes;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * A class representing the timestamps in Itm packets.
 *
 * The ITM spec includes many cases, this class currently does not handle all cases.
 *
 */
public class TimingModel extends AbstractSwvPacketConsumer
{

    /**
     * Running total of timestamp deltas since construction or the last clear.
     */
    private long tickCounter = 0;

    private final static double TEN_POW_9 = 1000000000;

    private Timestamp currentTimestamp;

    private final EnumSet<ItmPacketTypes> expectedPackets = EnumSet.of(ItmPacketTypes.TimestampItmPacket, ItmPacketTypes.OverflowItmPacket);

    private final List<Timestamp> semiTimeStamps = new ArrayList<>();

    public static final String MESSAGE_SEMICLOSED = "Close some semi timestamps.";

    public TimingModel(ISwoTraceModel swvModel)
    {
        super(swvModel);
        this.currentTimestamp = tickToTimer(0);
    }

    /**
     * The counter is updated before the switch so every branch sees the new total. With a previous
     * end of 100 and a delta of 20, TC 0 gives an instant at 120 and TC 1 to 3 give the span 100
     * to 120. Any other TC keeps the current timestamp but still attaches it and closes open semi
     * timestamps.
     */
    protected void processTimestamp(TimestampItmPacket packet)
    {
        tickCounter += packet.getTimestamp();

        switch(packet.getTC())
        {
            case 0:
                processSynchronousTs();
            break;
            case 1:
                processDelayedTs();
            break;
            case 2:
            case 3:
                processNotReallySureTs();
            break;
            default:
        }
        attachToPreviousPacket(currentTimestamp);
        closeSemiTimestamps(currentTimestamp);
    }

    /**
     * Every open semi timestamp gets the new end tick and the list is emptied; the change event
     * fires on each call, even when none were open.
     */
    private void closeSemiTimestamps(Timestamp endTimestamp)
    {
        for (Timestamp ts : semiTimeStamps)
        {
            ts.setEndTime(endTimestamp.getTicksEnd());
        }
        semiTimeStamps.clear();
        observableSupport.firePropertyChange(this.getClass().getName(), null, MESSAGE_SEMICLOSED);
    }

    private void processNotReallySureTs()
    {
        long oldTick = currentTimestamp.getTicksEnd();
        currentTimestamp = new Timestamp(oldTick, tickCounter, getTicksPerNs());
    }

    private void processDelayedTs()
    {
        long oldTick = currentTimestamp.getTicksEnd();
        currentTimestamp = new Timestamp(oldTick, tickCounter, getTicksPerNs());
    }

    private void processSynchronousTs()
    {
        currentTimestamp = new Timestamp(tickCounter, getTicksPerNs());
    }

    private void attachToPreviousPacket(Timestamp timestamp)
    {
        ItmPacket lastPacket = getSwvModel().getSwoParser().getLastPacket();
        if (lastPacket == null)
        {
            return;
        }
        lastPacket.setAssociatedTimestamp(timestamp);
    }

    public Timestamp tickToTimer(long tick)
    {
        // The tick rate is read from the model at creation, so each timestamp keeps the rate in
        // force when it was made.
        return new Timestamp(tick, getTicksPerNs());
    }

    /**
     * Time since the trace started to be decoded. [ns]
     *
     * @return the current time
     */
    public Timestamp getCurrentTime()
    {
        return currentTimestamp;
    }

    protected double getTicksPerNs()
    {
        return getSwvModel().getTicksPerNs();

    }

    public void disableFromCoreClock()
    {
        // Intentionally does nothing
    }

    /**
     * A 100 MHz clock gives 0.1 ticks per nanosecond.
     */
    public static double clockSpeedHzToTicksPerNs(long clockSpeedHz)
    {
        return clockSpeedHz / TEN_POW_9;
    }


    @Override
    public void processPacket(ItmPacket packet) throws UnrecognisedPacketException
    {
        if (packet instanceof TimestampItmPacket)
        {
            processTimestamp((TimestampItmPacket) packet);
        }
        else if (packet instanceof OverflowItmPacket)
        {
            processOverflow((OverflowItmPacket) packet);
        }
        else
        {
            // Only the two packet types listed in expectedPackets are accepted; anything else is
            // rejected.
            throw new UnrecognisedPacketException("Expected a timestamp got : " + packet);
        }

    }

    private void processOverflow(OverflowItmPacket packet)
    {

    }

    @Override
    public EnumSet<ItmPacketTypes> getExpectedPackets()
    {
        return expectedPackets;
    }

    @Override
    public void batchCompleted()
    {

    }

    @Override
    public void dispose()
    {

    }

    @Override
    public void configure()
    {

    }

    @Override
    public void unconfigure()
    {

    }

    @Override
    public boolean doLag()
    {
        return false;
    }

    /**
     * Starts at the current end tick with -1 as the open end and is kept until the next timestamp
     * packet arrives. With a current end of 120 and a following packet ending at 150, it becomes
     * 120 to 150.
     */
    public Timestamp getSemiTimestamp()
    {
        Timestamp timestamp = new Timestamp(currentTimestamp.getTicksEnd(), -1, getTicksPerNs());
        semiTimeStamps.add(timestamp);
        return timestamp;
    }

    @Override
    public SwvComponent getSwvComponent()
    {
        return null;
    }

    @Override
    public void clear()
    {
        semiTimeStamps.clear();
        this.currentTimestamp = tickToTimer(0);
        tickCounter = 0;
    }
}
