/*
 * Holds one ITM value with its sequence number and an optional timestamp, and renders them as a
 * single line of text.
 */
package com.ralvelor.mcuxpresso.swo.core.model.itm;

import com.ralvelor.mcuxpresso.swo.core.model.time.Timestamp;

public class ItmDataPoint {
    private final long sequence;
    private final int value;
    private final Timestamp timestamp;

    public ItmDataPoint(long sequence, int value, Timestamp timestamp) {
        this.sequence = sequence;
        this.value = value;
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Seq: "); //$NON-NLS-1$
        sb.append(Long.toString(sequence));
        sb.append(" value=0x"); //$NON-NLS-1$
        sb.append(Integer.toHexString(value));
        // The timestamp may be null, and the " @ " part is then left out; e.g. sequence 5 and
        // value 255 give "Seq: 5 value=0xff", and a negative value prints in two's complement,
        // e.g. -1 as "ffffffff".
        if (timestamp != null) {
            sb.append(" @ "); //$NON-NLS-1$
            sb.append(timestamp);
        }
        return sb.toString();
    }
}
