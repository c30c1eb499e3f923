package com.ralvelor.mcuxpresso.swo.core.model.interrupt;

import com.ralvelor.mcuxpresso.swo.core.model.time.Timestamp;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.BufferBreakFakeItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.DwtExceptionTraceItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.OverflowItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.constants.ExceptionPacketType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Simple Interrupt Stack Tracker.
 */
public class SimpleInterruptTracker {

    /**
     * Negative ids never come from a packet here: they mark a placeholder whose id is not known
     * yet, or a problem marker drawn on the timeline.
     */
    public static final int UNKNOWN_ID = -1;
    public static final int INCONSISTENT_STATE_ID = -2;
    public static final int OVERFLOW_ID = -3;
    public static final int BREAK_ID = -4;

    /**
     * Top of the interrupt stack, where each frame links through preempts to the frame it
     * interrupted. It stays null until the first packet of either kind arrives.
     */
    private SimpleInterruptTracker.StackState stackState;

    /**
     * One stack frame. time is when the current exeState began. The id can be set only while it is
     * still UNKNOWN_ID, so a placeholder frame can be resolved later but never relabelled.
     */
    private class StackState {
        private int id = UNKNOWN_ID;
        private InterruptExecution.ExecType exeState;
        private Timestamp time;
        private StackState preempts;

        public StackState(int id, InterruptExecution.ExecType exeState, Timestamp time, StackState preempts) {
            setId(id);
            setExeState(exeState);
            setTime(time);
            setPreempts(preempts);
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            // The constructor also goes through here, so a frame built with UNKNOWN_ID can take a
            // real id once afterwards; any further setId throws.
            if (this.id == UNKNOWN_ID) {
                this.id = id;
            } else {
                throw new IllegalStateException("Id already set once.");
            }
        }

        public InterruptExecution.ExecType getExeState() {
            return exeState;
        }

        public void setExeState(InterruptExecution.ExecType exeState) {
            this.exeState = exeState;
        }

        public Timestamp getTime() {
            return time;
        }

        public void setTime(Timestamp time) {
            this.time = time;
        }

        public SimpleInterruptTracker.StackState getPreempts() {
            return preempts;
        }

        public void setPreempts(SimpleInterruptTracker.StackState preempts) {
            this.preempts = preempts;
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder();
            // time must be non-null or this throws.
            sb.append(id).append("(").append(hashCode()).append(")").append(": ").append(this.exeState).append(", (").append(this.time.getTicks()).append(",").append(this.time.getTicksEnd()).append("),").append("p=");
            if (this.preempts == null) {
                sb.append("None.");
            } else {
                sb.append(this.preempts.id).append("(").append(this.preempts.hashCode()).append(")");
            }
            return sb.toString();
        }
    }

    /**
     * Timeline segment of a frame whose id was UNKNOWN_ID when it closed. It is held in waitList
     * and drawn once that frame gets an id.
     */
    private class WaitElement {
        private final SimpleInterruptTracker.StackState idState;
        private final Timestamp startTime;
        private final Timestamp endTime;
        private final InterruptExecution.ExecType exeState;

        public WaitElement(SimpleInterruptTracker.StackState idState, Timestamp startTime, Timestamp endTime, InterruptExecution.ExecType exeState) {
            this.idState = idState;
            this.startTime = startTime;
            this.endTime = endTime;
            this.exeState = exeState;
        }

        /**
         * Process the element.
         *
         * @param plotData interrupt recorder for plotting.
         * @return {@code true} if the element was placed and does not need to persist, {@code false} otherwise.
         */
        public boolean process(PurePlotData plotData) {
            // The id is read now, not at creation, so an id resolved later by updateUnknownState
            // is used.
            if (this.idState.getId() != UNKNOWN_ID) {
                plotData.addExecutionToTimeLine(this.idState.getId(), this.startTime, this.endTime, this.exeState);
                return true;
            }
            return false;
        }
    }

    /**
     * Deferred transition that can only be drawn once both of its end frames have known ids.
     */
    private class TranWaitElement extends SimpleInterruptTracker.WaitElement {
        private final SimpleInterruptTracker.StackState endIdState;

        public TranWaitElement(SimpleInterruptTracker.StackState idState, Timestamp startTime, SimpleInterruptTracker.StackState endIdState, Timestamp endTime, InterruptExecution.ExecType exeState) {
            super(idState, startTime, endTime, exeState);
            this.endIdState = endIdState;
        }

        @Override
        public boolean process(PurePlotData plotData) {
            if (super.idState.getId() != UNKNOWN_ID && this.endIdState.getId() != UNKNOWN_ID) {
                TransitionInterruptExecution tie = new TransitionInterruptExecution(super.idState.getId(), this.endIdState.getId(), super.startTime, super.endTime);
                plotData.addIEToTimeLine(tie);
                return true;
            }
            return false;
        }
    }

    /**
     * Frame the next transition starts from. After an EXIT, transitionTailTime holds the exit time
     * and becomes the transition start.
     */
    private SimpleInterruptTracker.StackState transitionTail = null;
    private Timestamp transitionTailTime = null;
    private final PurePlotData plotData;
    /**
     * Segments waiting for a placeholder frame to be resolved. Anything still here is discarded
     * when a drain reaches the bottom of the stack.
     */
    private final List<SimpleInterruptTracker.WaitElement> waitList = new ArrayList<SimpleInterruptTracker.WaitElement>();
    /**
     * Previous packet type, which decides whether the next ENTRY or RETURN draws a transition.
     * Null and OVERFLOW draw none.
     */
    private ExceptionPacketType lastPacketType = null;
    private boolean seenFirstPacket = false;

    public SimpleInterruptTracker(PurePlotData plotData) {
        this.plotData = plotData;
    }

    public SimpleInterruptTracker(final Timestamp timestamp, final PurePlotData plotData) {
        this.plotData = plotData;
    }

    public void processPacket(DwtExceptionTraceItmPacket packet) {

        // What ran before the first packet is unknown, so the bottom frame starts as a placeholder
        // at that packet's time.
        if (!this.seenFirstPacket) {
            this.seenFirstPacket = true;
            this.stackState = new SimpleInterruptTracker.StackState(UNKNOWN_ID, InterruptExecution.ExecType.UNKNOWN, packet.getAssociatedTimestamp(), null);
        }

        // For a matching EXIT or RETURN, this check also resolves a placeholder top frame as a
        // side effect.
        if (!isPacketConsistentWithStack(packet.getType(), packet.getExceptionNumber())) {
            // depending on requirement, instead of this could a drain stack and set lastPacketType to null
            SimpleInterruptTracker.StackState inconsistentBreak = new SimpleInterruptTracker.StackState(INCONSISTENT_STATE_ID, InterruptExecution.ExecType.UNKNOWN, packet.getAssociatedTimestamp(), this.stackState);
            // The marker spans from the old top frame's start time to this packet.
            addPlotElementProblem(inconsistentBreak);
            // Plots the frames below the top as ending at the top's start time, then restarts from
            // a fresh placeholder with no transition tail.
            drainStack(this.stackState, null);
            this.stackState = new SimpleInterruptTracker.StackState(UNKNOWN_ID, InterruptExecution.ExecType.UNKNOWN, packet.getAssociatedTimestamp(), null);
            this.transitionTail = null;
            // Stops the ENTRY and RETURN branches below from drawing a transition for this packet.
            // The value is overwritten at the end of the method.
            this.lastPacketType = ExceptionPacketType.OVERFLOW;
        }
        // Closes the top frame's current segment at this packet's time before any state change
        // below.
        addPlotElement(this.stackState, packet.getAssociatedTimestamp());

        if (ExceptionPacketType.ENTRY.equals(packet.getType())) {
            /*
             * Update current item in stack
             */
            this.stackState.setExeState(InterruptExecution.ExecType.PREEMPTED);
            // The preempted frame's next segment starts at this entry.
            this.stackState.setTime(packet.getAssociatedTimestamp());
            /*
             * Push current item onto stack
             */
            this.stackState = new SimpleInterruptTracker.StackState(packet.getExceptionNumber(), InterruptExecution.ExecType.EXECUTING, packet.getAssociatedTimestamp(), this.stackState);

            /*
             * If this is the first item ever added, there is no transition to add
             * If this event is back to back with an exit, then we have a transition
             * If this event is back to back with an entry or return, we have a transition with no
             *   execution time.
             */
            if (this.lastPacketType == ExceptionPacketType.EXIT) {
                // After an exit, the transition runs from the exit time to this entry.
                processTransition(this.transitionTail, this.transitionTailTime, this.stackState, packet.getAssociatedTimestamp());
            } else if (this.lastPacketType == ExceptionPacketType.ENTRY || this.lastPacketType == ExceptionPacketType.RETURN) {
                // Back to back with an entry or return, the transition has zero length: start and
                // end are both this packet's time.
                processTransition(this.transitionTail, packet.getAssociatedTimestamp(), this.stackState, packet.getAssociatedTimestamp());
            }

            /*
             * Update the transition tail
             */
            this.transitionTail = this.stackState;
            /*
             * Note - TransitionX event here does not record execution time, so no need to update that.
             */
        } else if (ExceptionPacketType.EXIT.equals(packet.getType())) {
            /*
             * Update transition tail
             */
            this.transitionTail = this.stackState;
            // Used as the transition start when the next ENTRY or RETURN arrives.
            this.transitionTailTime = packet.getAssociatedTimestamp();

            /*
             * Update stack state
             * If this is the bottom of the stack, add an unknown state
             */
            if (this.stackState.getPreempts() == null) {
                // Exiting the bottom frame leaves a placeholder, because what resumes is not
                // known. The placeholder starts at the exit time.
                this.stackState = new SimpleInterruptTracker.StackState(UNKNOWN_ID, InterruptExecution.ExecType.UNKNOWN, packet.getAssociatedTimestamp(), null);
            } else {
                this.stackState = this.stackState.getPreempts();
            }
            /*
             * Note - there should always be an TransisionX element associated with this event, and we will get to
             * that next iteration, so we don't check for anything if this one represents the last event.
             */
        } else if (ExceptionPacketType.RETURN.equals(packet.getType())) {
            /*
             * Update stack state
             */
            this.stackState.setExeState(InterruptExecution.ExecType.EXECUTING);
            this.stackState.setTime(packet.getAssociatedTimestamp());

            /*
             * If this event is back to back with an exit, then we have a transition
             */
            if (this.lastPacketType == ExceptionPacketType.EXIT) {
                // Only exit followed by return forms a transition. A RETURN right after an ENTRY
                // or RETURN draws none.
                processTransition(this.transitionTail, this.transitionTailTime, this.stackState, packet.getAssociatedTimestamp());
            }

            /*
             * Update the transition tail
             */
            this.transitionTail = this.stackState;
            /*
             * Note - TransitionX event here does not record execution time, so no need to update that.
             */
        }
        this.lastPacketType = packet.getType();
    }

    /**
     * Draws the transition at once when both ids are known, otherwise defers it on waitList. A
     * null end is dropped.
     */
    private void processTransition(SimpleInterruptTracker.StackState tail, Timestamp tailTime, SimpleInterruptTracker.StackState head, Timestamp headTime) {
        if (tail == null || head == null) {
            // Should never really happen unless there is an error.
        } else if (tail.getId() != UNKNOWN_ID && head.getId() != UNKNOWN_ID) {
            TransitionInterruptExecution tie = new TransitionInterruptExecution(tail.getId(), head.getId(),
                    tailTime, headTime);
            this.plotData.addIEToTimeLine(tie);
        } else {
            SimpleInterruptTracker.WaitElement waitElement = new SimpleInterruptTracker.TranWaitElement(tail, tailTime, head, headTime, InterruptExecution.ExecType.TRANSISTION);
            this.waitList.add(waitElement);
        }
    }

    private void addPlotElementProblem(SimpleInterruptTracker.StackState inconsistentBreak) {
        // The wrapped frame (preempts) must be non-null. The marker spans from that frame's start
        // time to the marker's time and is always drawn as OVERFLOW, whatever the id.
        this.plotData.addExecutionToTimeLine(inconsistentBreak.getId(), inconsistentBreak.getPreempts().getTime(),
                inconsistentBreak.getTime(), InterruptExecution.ExecType.OVERFLOW);
    }

    /**
     * Walks below the top frame; the top frame itself is not plotted here. Example: frame 5 at
     * t=100 over frame 3 at t=40 over a placeholder at t=10. Frame 3 is plotted 40..100, and a
     * zero frame is plotted 10..100. The placeholder's own segment is deferred and then cleared.
     */
    private void drainStack(SimpleInterruptTracker.StackState stackState, Timestamp lastGoodTime) {
        if (stackState == null) {
            this.waitList.clear();
            return;
        } else if (lastGoodTime == null) {
            drainStack(stackState.getPreempts(), stackState.getTime());
        } else {
            /*
             * stackState cannot be null here, so add and call
             */
            drainedToBottomOfStackCheck(stackState);
            addPlotElement(stackState, lastGoodTime);
            drainStack(stackState.getPreempts(), lastGoodTime);
        }
    }

    /**
     * Check for a bottom of stack condition, where the preempts is null and the id is UNKNOWN_ID
     * This case allows us to "heal" the consistency of the interrupts by injecting a zero state.
     */
    private void drainedToBottomOfStackCheck(StackState stackState) {
        if (stackState.getPreempts() == null && stackState.getId() == UNKNOWN_ID) {
            /*
             * Add a zero state
             */
            SimpleInterruptTracker.StackState zeroStackState = new SimpleInterruptTracker.StackState(0,
                    InterruptExecution.ExecType.PREEMPTED, stackState.getTime(), null);
            stackState.setPreempts(zeroStackState);

        }
    }

    private void addPlotElement(SimpleInterruptTracker.StackState stackState, Timestamp endTime) {
        // Placeholder segments wait on waitList; segments with known ids go straight to plotData.
        if (stackState.getId() == UNKNOWN_ID) {
            SimpleInterruptTracker.WaitElement waitElement = new SimpleInterruptTracker.WaitElement(stackState, stackState.getTime(), endTime, stackState.getExeState());
            this.waitList.add(waitElement);
        } else {
            this.plotData.addExecutionToTimeLine(stackState.getId(), stackState.getTime(), endTime, stackState.getExeState());
        }
    }

    /**
     * An ENTRY is inconsistent only if its id is already on the stack. EXIT and RETURN must match
     * the top frame, and a placeholder top accepts any id. All other types pass.
     */
    private boolean isPacketConsistentWithStack(ExceptionPacketType packetType, int id) {
        if (packetType.equals(ExceptionPacketType.ENTRY)) {
            /*
             * Must not be part of the tree already.
             */
            return !isIdInStack(id, this.stackState);
        } else if (packetType.equals(ExceptionPacketType.EXIT)) {
            /*
             * Must be first node.
             * Must be executing exception.
             */
            boolean isIdOk = this.stackState.getId() == id || this.stackState.getId() == UNKNOWN_ID;
            boolean isExeOk = this.stackState.getExeState() == InterruptExecution.ExecType.EXECUTING ||
                    this.stackState.getExeState() == InterruptExecution.ExecType.UNKNOWN;
            if (isIdOk && isExeOk) {
                // Resolves a placeholder top as the exiting id, in executing state, and flushes
                // waitList.
                updateUnknownState(id, InterruptExecution.ExecType.EXECUTING);
                return true;
            } else {
                return false;
            }
        } else if (ExceptionPacketType.RETURN.equals(packetType)) {
            /*
             * Must be first node.
             * Must be in preempted state.
             */
            boolean isIdOk = this.stackState.getId() == id || this.stackState.getId() == UNKNOWN_ID;
            boolean isExeOk = this.stackState.getExeState() == InterruptExecution.ExecType.PREEMPTED
                    || this.stackState.getExeState() == InterruptExecution.ExecType.UNKNOWN;
            if (isIdOk && isExeOk) {
                // A returning frame must have been preempted, so a placeholder top is resolved as
                // preempted.
                updateUnknownState(id, InterruptExecution.ExecType.PREEMPTED);
                return true;
            } else {
                return false;
            }
        }
        /*
         * For all other types, it should be fine.
         */
        return true;
    }

    /**
     * Checks if a given id is anywhere in the stack.
     *
     * @param id         given interrupt id.
     * @param stackState stack state tree node to search for given id.
     * @return {@code true} if the id is in the tree, {@code false} otherwise.
     */
    private boolean isIdInStack(int id, SimpleInterruptTracker.StackState stackState) {
        // Recursion depth equals stack depth.
        if (stackState == null) {
            return false;
        } else if (stackState.getId() == id) {
            return true;
        } else {
            return isIdInStack(id, stackState.getPreempts());
        }
    }

    /**
     * If the id is UNKNOWN, we need to update that id to something.
     */
    private void updateUnknownState(int id, InterruptExecution.ExecType exeState) {
        // Only a placeholder is resolved; setId would throw on a known id.
        if (this.stackState.getId() == UNKNOWN_ID) {
            this.stackState.setId(id);
        }
        if (this.stackState.getExeState() == InterruptExecution.ExecType.UNKNOWN) {
            this.stackState.setExeState(exeState);
        }
        refreshWaitList(this.stackState);
    }

    /**
     * Refresh the wait list given the stack state
     */
    private void refreshWaitList(SimpleInterruptTracker.StackState stackState) {
        // Nothing is flushed while the top is still unknown. Otherwise every waiting element is
        // tried, and those whose frames are still unknown stay.
        if (this.waitList.isEmpty() || stackState.getId() == UNKNOWN_ID) {
            return;
        }
        Iterator<SimpleInterruptTracker.WaitElement> itt = this.waitList.iterator();
        while (itt.hasNext()) {
            SimpleInterruptTracker.WaitElement item = itt.next();
            if (item.process(this.plotData)) {
                itt.remove();
            }
        }
    }

    public void processPacket(OverflowItmPacket packet) {
        /*
         * This event is a bit more complex
         * Do the following
         * 1 - Add data to plot
         * 2 - Drain stack
         */

        if (!this.seenFirstPacket) {
            this.seenFirstPacket = true;
            this.stackState = new SimpleInterruptTracker.StackState(UNKNOWN_ID, InterruptExecution.ExecType.UNKNOWN,
                    packet.getAssociatedTimestamp(), null);
        }
        /*
         * Add overflow to the plot
         */
        int id;
        // A buffer break is marked with BREAK_ID, any other overflow with OVERFLOW_ID.
        if (packet instanceof BufferBreakFakeItmPacket) {
            id = BREAK_ID;
        } else {
            id = OVERFLOW_ID;
        }
        // The marker wraps the current top, so its segment starts at the top frame's start time.
        SimpleInterruptTracker.StackState overflow = new SimpleInterruptTracker.StackState(id, InterruptExecution.ExecType.UNKNOWN, packet.getAssociatedTimestamp(), this.stackState);
        addPlotElementProblem(overflow);

        /*
         * Drain out the stack prior to this write.
         * We know we can use a null last good time because we added one on the stack.
         */
        drainStack(this.stackState, null);

        /*
         * Add another fake to the stack so that the next event does not get a transition.
         */
        this.stackState = new SimpleInterruptTracker.StackState(UNKNOWN_ID, InterruptExecution.ExecType.UNKNOWN, packet.getAssociatedTimestamp(), null);
        // With lastPacketType set to OVERFLOW, the next ENTRY or RETURN draws no transition from
        // this placeholder tail.
        this.transitionTail = this.stackState;
        this.transitionTailTime = packet.getAssociatedTimestamp();
        this.lastPacketType = ExceptionPacketType.OVERFLOW;
    }


}
