package com.ralvelor.mcuxpresso.swo.core.model.interrupt;

import com.ralvelor.mcuxpresso.swo.core.model.time.Timestamp;

import java.util.Locale;
import java.util.Map;

/**
 * Interrupt execution representing a transition from one interrupt to another.
 */
public class TransitionInterruptExecution extends InterruptExecution {

    /**
     * Id of the interrupt the transition ends in; the inherited interrupt id is where it starts.
     */
    private final int endId;

    /**
     * Create an interrupt execution with the following parameters
     *
     * @param start given start event.
     * @param end   given end event.
     */
    public TransitionInterruptExecution(InterruptEvent start, InterruptEvent end) {
        super(start, end, ExecType.TRANSISTION);
        this.endId = end.getId();
    }

    /**
     * Create an interrupt execution with the following parameters
     *
     * @param startId   given id for start.
     * @param endId     given id for end.
     * @param startTime start timestamp.
     * @param endTime   end timestamp.
     */
    public TransitionInterruptExecution(final int startId, final int endId,
                                        final Timestamp startTime, final Timestamp endTime) {
        super(startId, startTime, endTime, ExecType.TRANSISTION);
        this.endId = endId;
    }

    public int getEndId() {
        return endId;
    }

    /**
     * Extend the compare method to compare when id is the same.
     */
    @Override
    public int compareOnRest(final InterruptExecution o) {
        int comp = super.compareOnRest(o);

        if (comp == 0) {
            if (o instanceof TransitionInterruptExecution) {
                // Transitions that tie on the inherited comparison are ordered by end id.
                comp = this.endId - ((TransitionInterruptExecution) o).endId;
            } else {
                /*
                 * Otherwise, make it bigger, since this item has an extra element.
                 */
                comp = this.endId + 1;
            }
        }

        return comp;
    }

    /**
     * Append series in Js style, for usage for plotly js.
     * This row will represent a line including both start and end state (along with timestamps) using a
     * categorical mapping for the y axis.
     *
     * @param sb                     output string builder.
     * @param nanBreak               not used by this series.
     * @param interruptToCategorical categorical mapping.
     */
    public void appendJsArrayTo(final StringBuilder sb, final boolean nanBreak,
                                Map<Integer, Integer> interruptToCategorical) {
        // Writes "[startTicks,startCategory,endTicksEnd,endCategory],", with a trailing comma for
        // the enclosing array. Example: "[100,2,180,0],". nanBreak is ignored.
        sb.append("[");

        /*
         * Write Start
         */
        sb.append(String.format(Locale.US, "%d", this.getStart().getTicks()));
        sb.append(",");
        // If an id has no categorical mapping, get returns null and %d writes "null".
        sb.append(String.format(Locale.US, "%d", interruptToCategorical.get(this.getInterruptId())));

        /*
         * End
         */
        sb.append(",");
        // The end side uses getTicksEnd, while the start side uses getTicks.
        sb.append(String.format(Locale.US, "%d", this.getEnd().getTicksEnd()));
        sb.append(",");
        sb.append(String.format(Locale.US, "%d", interruptToCategorical.get(this.getEndId())));

        sb.append("],");
    }

}
