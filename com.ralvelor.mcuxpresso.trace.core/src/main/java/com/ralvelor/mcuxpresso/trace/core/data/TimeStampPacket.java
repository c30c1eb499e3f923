package com.ralvelor.mcuxpresso.trace.core.data;

import com.ralvelor.mcuxpresso.trace.core.constants.ETM_FEATURES;
import com.ralvelor.mcuxpresso.trace.core.utils.GrayEncoding;

public class TimeStampPacket extends Packet
{
    /**
     * Mask 0xfb ignores bit 2, so headers 0x42 and 0x46 both match; bit 2 is the R bit.
     */
    public final static int headerFormat = 0x42;
    public final static int headerMask = 0xfb;
    protected boolean rBit;

    private long timeStamp;

    TimeStampPacket (byte[] data, int offset, State state)
    {
        super(data, offset, state);
        parse();
    }

    // grey coded
    private void parse ()
    {
        /*
         * "The R-bit indicates that the clock frequency has changed since the
         * last time stamp packet, with the
         * value of R not defined until the new clock frequency has been output
         * by the ETM. The analyzer must be
         * ready for a new clock frequency to be applied from either the
         * exception address packet that the new clock
         * value appears on or from the Isync preceding that packet if the
         * analyzer cannot track in-order changes"
         */

        if (!formatMatch(data[offset], headerMask, headerFormat))
        {
            throw new IllegalArgumentException("Unexpected packet header for time stamp: header recieved =  " + data[offset]);
        }
        rBit = ((data[offset] >>> 2) & 0x1) == 1;
        offset++;
        long oldTimestamp;
        // The merge with the previous value works in the encoding the packet bytes use, so the
        // base is Gray-encoded first and the merged result is decoded afterwards.
        if (!state.getFeatures().etmSupports(ETM_FEATURES.TIMESTAMP_NATUAL_ENCODING))
        {
            oldTimestamp = GrayEncoding.grayEncode(state.getLastTimeStamp());
        }
        else
        {
            oldTimestamp = state.getLastTimeStamp();
        }

        long tsData = getAddress_64bit_1_continuation_7_data(oldTimestamp);
        // limited to 48 bits unless 64 bit timestamps are supported
        if (!state.getFeatures().etmSupports(ETM_FEATURES.TIMESTAMP_64_BIT))
        {
            // The result keeps the low 48 bits.
            tsData &= 0xffffffffffffL;
        }

        if (!state.getFeatures().etmSupports(ETM_FEATURES.TIMESTAMP_NATUAL_ENCODING))
        {
            setTimestamp(GrayEncoding.grayDecode(tsData));
        }
        else
        {
            setTimestamp(tsData);
        }
        // This must be stored here, because the next time stamp packet merges against this value.
        state.setLastTimeStamp(getTimestamp());

    }

    public static byte[] generate (State state, long timestamp, boolean rBit)
    {
        byte header = headerFormat;
        if (rBit)
        {
            header |= 4;
        }
        long oldTimestamp;
        oldTimestamp = state.getLastTimeStamp();
        if (!state.getFeatures().etmSupports(ETM_FEATURES.TIMESTAMP_64_BIT))
        {
            // Masking comes before Gray encoding, so both values match what parse reconstructs.
            oldTimestamp &= 0xffffffffffffL;
            timestamp &= 0xffffffffffffL;
        }

        if (!state.getFeatures().etmSupports(ETM_FEATURES.TIMESTAMP_NATUAL_ENCODING))
        {
            oldTimestamp = GrayEncoding.grayEncode(oldTimestamp);
            timestamp = GrayEncoding.grayEncode(timestamp);
        }
        byte[] payload = Packet.generate_64bit_CDDDDDDD(oldTimestamp, timestamp);
        byte[] packet = new byte[payload.length + 1];
        packet[0] = header;
        System.arraycopy(payload, 0, packet, 1, payload.length);
        return packet;
    }

    private void setTimestamp (long newTime)
    {
        timeStamp = newTime;
    }

    public long getTimestamp ()
    {
        return timeStamp;
    }

    @Override
    public String toString ()
    {
        StringBuffer sb = new StringBuffer(super.toString());
        sb.append(" time: ");
        sb.append(getTimestamp());
        if (rBit)
        {
            sb.append(" Note clock frequency changed since last TS packet.");
        }
        return sb.toString();
    }

}
