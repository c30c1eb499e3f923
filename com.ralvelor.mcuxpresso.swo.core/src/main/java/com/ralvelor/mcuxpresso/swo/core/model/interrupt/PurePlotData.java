package com.ralvelor.mcuxpresso.swo.core.model.interrupt;

import com.ralvelor.mcuxpresso.swo.core.model.time.Timestamp;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.TreeSet;

/**
 * Holds one timeline per interrupt id and assigns each id a plot row. It also renders the
 * timelines as JavaScript array text for the chart.
 */
public class PurePlotData {
    /**
     * Same as PriorityQueue's own default capacity. The constant exists only because the
     * comparator constructor needs a capacity.
     */
    private static final int PRIORITY_QUEUE_DEFAULT_INITIAL_CAPACITY = 11;

    private final Map<Integer, InterruptTimeLine> timeLines = new HashMap<Integer, InterruptTimeLine>();

    // The maps we use for creating plot data
    private final Map<Integer, Integer> interruptToCategorical = new HashMap<Integer, Integer>();
    /**
     * Inverse of interruptToCategorical, where the list index is the row. updateInt2Cat changes
     * both together, so they always have the same size.
     */
    private final List<Integer> categoricalToInterrupt = new ArrayList<Integer>();
    /**
     * Starts at 1 to match the single thread-mode entry that the no-argument constructor seeds.
     */
    private int numOfInterrupts = 1;

    /**
     * Set by every add and cleared only when the extremes are recomputed. getFirstTime and
     * getLastTime rescan only while it is set.
     */
    private volatile boolean isDirty = true;
    private InterruptExecution first = null;
    private InterruptExecution last = null;

    /**
     * Make new PurePlotData structure
     *
     * @param maxLength unused
     */
    public PurePlotData(int maxLength) {
        // do nothing
    }

    public PurePlotData() {
        // start with thread mode going first.
        interruptToCategorical.put(0, 0);
        categoricalToInterrupt.add(0);
    }

    /**
     * Returns the live map, not a copy. Readers see later additions and get no locking.
     */
    public Map<Integer, Integer> getInterruptToCategorical() {
        return interruptToCategorical;
    }

    /**
     * Rows are never released here, so an id keeps its plot row after all its executions are
     * removed.
     */
    public synchronized void removeOld(Timestamp time) {
        for (InterruptTimeLine itl : this.timeLines.values()) {
            itl.remove(time);
        }
    }

    /**
     * A negative id marks an overflow. It becomes an OverflowInterruptExecution and never gets a
     * plot row.
     */
    public synchronized InterruptExecution addExecutionToTimeLine(int id, Timestamp previousState, Timestamp currentState, InterruptExecution.ExecType type) {
        InterruptExecution interruptExec;

        if (id >= 0) {
            // we are in an interrupt. Create or get the timeline
            this.updateInt2Cat(id);
            if (!this.timeLines.containsKey(id)) {
                this.timeLines.put(id, new InterruptTimeLine(id));
            }
            interruptExec = new InterruptExecution(id, previousState, currentState, type);
        } else {
            // this will be an overflow interrupt.
            interruptExec = new OverflowInterruptExecution(id, previousState, currentState);
        }

        this.addIEToTimeLine(interruptExec);

        return interruptExec;
    }

    private void updateInt2Cat(int id) {
        if (id < 0) {
            // don't need to do anything.
            return;
        }
        if (!this.interruptToCategorical.containsKey(id)) {
            // A new id takes the next free row. With {0→0} already present, id 15 gets row 1 and
            // id 3 then gets row 2.
            this.interruptToCategorical.put(id, this.interruptToCategorical.size());
            this.categoricalToInterrupt.add(id);
            this.numOfInterrupts = this.categoricalToInterrupt.size();
        }
    }

    /**
     * Negative ids still get a timeline, because updateInt2Cat skips only the row assignment.
     */
    private InterruptTimeLine getOrCreateTimelineFor(int id) {
        this.updateInt2Cat(id);
        InterruptTimeLine timeline = this.timeLines.get(id);
        if (timeline == null) {
            timeline = new InterruptTimeLine(id);
            this.timeLines.put(id, timeline);
        }
        return timeline;
    }

    /**
     * Add a interruptExecution object to the timeline
     * 
     * @param interruptExec
     *            The interruptExecution to add
     */
    public synchronized void addIEToTimeLine(InterruptExecution interruptExec) {
        int id = interruptExec.getInterruptId();
        InterruptTimeLine timeline = this.getOrCreateTimelineFor(id);

        // we need to check for a transition.
        if (interruptExec instanceof TransitionInterruptExecution) {
            // get it and make sure it exists
            int headId = ((TransitionInterruptExecution) interruptExec).getEndId();
            // The target interrupt of a transition needs a row and a timeline before anything can
            // be drawn for it, even if it has no executions yet.
            this.getOrCreateTimelineFor(headId);
        }
        // Add the ie
        timeline.add(interruptExec);

        // make sure we dirty the cache
        this.isDirty = true;
    }

    /**
     * Gets the data for the interruptExecution objects in the given time period
     *
     * @param startMarker
     *            The start of the time period
     * @param endMarker
     *            The end of the time period
     * @param graphWidthInPixels
     *            The width of the graph, used to calculate the pixel range, or minimum distance that can be represented by the graph
     * @param extremes
     *            The first and last actual interrupt executions, or null
     * @return A map that contains all the interruptExecution objects, one set for each interrupt
     */
    protected synchronized Map<Integer, TreeSet<InterruptExecution>> getData(InterruptExecution startMarker, InterruptExecution endMarker,
            int graphWidthInPixels, InterruptExecution[] extremes) {
        // Example: a span of 10,000 ticks over 500 pixels gives 20 ticks per pixel. Integer
        // division truncates, and a width of 0 throws ArithmeticException.
        long graphWidthInTicks = endMarker.getEnd().getTicksEnd() - startMarker.getStart().getTicks();
        long ticksPerPixel = graphWidthInTicks / graphWidthInPixels;

        Map<Integer, TreeSet<InterruptExecution>> data = new HashMap<Integer, TreeSet<InterruptExecution>>();
        for (Integer i : this.timeLines.keySet()) {
            InterruptTimeLine timeLine = this.timeLines.get(i);
            TreeSet<InterruptExecution> intData = timeLine.getData(startMarker, endMarker);
            TreeSet<InterruptExecution> mergedData = this.mergeData(intData, ticksPerPixel);
            if (mergedData != null) {
                // add the merged data to the data set
                intData = mergedData;
            }
            data.put(i, intData);
        }
        // Without extremes to fall back on, getRangeMarkers gives both markers id 0. They go
        // into the id 0 set, so data must contain that key.
        if (extremes != null && extremes.length == 2 && extremes[0] != null && extremes[1] != null) {
            // we have extremes so add fake interrupts to data in interrupt ID zero.
            InterruptExecution[] dummyExtremes = this.getRangeMarkers(extremes[0].getStart().getTicks(), extremes[1].getEnd().getTicks(), null);
            int id = dummyExtremes[0].getInterruptId();
            data.get(id).add(dummyExtremes[0]);
            data.get(id).add(dummyExtremes[1]);
        }
        return data;
    }

    /**
     * Creates a merged data list from the given data that is within the pixel range, we assume that the last one in the list belongs "natively" to the graph
     *
     * @param data
     *            The data to merge
     * @param ticksPerPixel
     *            The minimum number of ticks that can be represented on the graph
     * @return The merged data, or null if no need for merging
     */
    protected TreeSet<InterruptExecution> mergeData(TreeSet<InterruptExecution> data, long ticksPerPixel) {
        // Returning null tells the caller to keep the unmerged set. This happens when a pixel
        // covers at most one tick or fewer than two items exist.
        if ((ticksPerPixel > 1) && (data.size() >= 2)) {
            TreeSet<InterruptExecution> mergedData = new TreeSet<InterruptExecution>();
            TransitionInterruptExecution lastTransistion = null;
            Iterator<InterruptExecution> itt = data.iterator();
            InterruptExecution first = itt.next();

            // we need to keep any transitions. For the moment keep one that hasn't been replaced by another transistion.
            while ((first instanceof TransitionInterruptExecution) && (itt.hasNext())) {
                // check if it needs keeping
                lastTransistion = this.mergeTransistions(ticksPerPixel, mergedData, first, lastTransistion);
                first = itt.next();
            }

            // Iterate over the data, and add those that are more than the pixel delta, merge those that are less
            // When we have attempted a merge make sure we return mergedData instead of null;

            boolean neededMerge = false;
            while (itt.hasNext()) {
                InterruptExecution second = itt.next();
                if (second instanceof TransitionInterruptExecution) {
                    // we only have one transition per pixel.
                    lastTransistion = this.mergeTransistions(ticksPerPixel, mergedData, second, lastTransistion);
                }
                else if (second.getStart().getTicks() - first.getStart().getTicks() < ticksPerPixel) {
                    // Merge the two interruptExecution objects
                    if (!(first instanceof MergedInterruptExecution)) {
                        // The head is wrapped only once, so later merges accumulate into the same
                        // MergedInterruptExecution.
                        first = new MergedInterruptExecution(first);
                    }
                    ((MergedInterruptExecution) first).merge(second);
                    neededMerge = true;
                }
                else {
                    // Jump far enough for the first to be included in the new data
                    mergedData.add(first);
                    first = second;
                    second = null;
                }
            }
            // last is a special case, always add it
            mergedData.add(first);
            // If only transitions were thinned out, null is still returned. In that case the
            // caller keeps the original set, including the dropped transitions.
            if (neededMerge) {
                return mergedData;
            }
        }
        return null;
    }

    private TransitionInterruptExecution mergeTransistions(long ticksPerPixel, TreeSet<InterruptExecution> mergedData, InterruptExecution first,
            TransitionInterruptExecution lastTransistion) {
        // A transition is kept only if it starts at least one pixel after the last kept one. With
        // 20 ticks per pixel, transitions at 100, 110 and 130 keep 100 and 130.
        if ((lastTransistion == null) || (first.getStart().getTicks() - lastTransistion.getStart().getTicks() >= ticksPerPixel)) {
            // the first has a unique start and thus needs to be added
            mergedData.add(first);
            lastTransistion = (TransitionInterruptExecution) first;
        }
        // else do nothing it is merged into the second.
        return lastTransistion;
    }

    /**
     * This rescan updates the cached first and last and clears isDirty. Negative ids are skipped,
     * so overflows never set the extremes. It returns {null, null} when no interrupt has entries.
     */
    private InterruptExecution[] getExtremeActualInterrupt() {
        // we need to keep track of the extremes of the actual interrupt times here.
        // we can use these to replace the fake entries.
        InterruptExecution first = null;
        InterruptExecution last = null;
        this.isDirty = false;

        for (InterruptTimeLine timeLine : this.timeLines.values()) {
            if ((timeLine.getId() >= 0) && (!timeLine.isEmpty())) {
                if (first == null) {
                    first = timeLine.getFirst();
                }
                if (last == null) {
                    last = timeLine.getLast();
                }
                InterruptExecution candidate = timeLine.getFirst();
                if (first.compareTo(candidate) > 0) {
                    first = candidate;
                }
                candidate = timeLine.getLast();
                if (last.compareTo(candidate) < 0) {
                    last = candidate;
                }
            }
        }
        this.first = first;
        this.last = last;
        return new InterruptExecution[] { first, last };
    }

    private InterruptExecution[] getRangeMarkers(Long xStart, Long xEnd, InterruptExecution[] extremes) {
        // make marker objects for xStart and xEnd if applicable
        InterruptExecution startMarker;
        InterruptExecution endMarker;
        // Null and 0 both mean "use the extremes", so a bound requested at tick 0 is treated as
        // unbounded. Without extremes, 0 is a bound at tick 0.
        if ((xStart == null) || (xStart == 0 && extremes != null)) {
            startMarker = extremes[0];
        }
        else {
            Timestamp startTime = new Timestamp(xStart);
            // A marker has start equal to end. It serves only as a time bound.
            startMarker = new InterruptExecution(0, startTime, startTime, InterruptExecution.ExecType.EXECUTING);
        }
        if ((xEnd == null) || (xEnd == 0 && extremes != null)) {
            endMarker = extremes[1];
        }
        else {
            Timestamp endTime = new Timestamp(xEnd);
            endMarker = new InterruptExecution(0, endTime, endTime, InterruptExecution.ExecType.EXECUTING);
        }
        return new InterruptExecution[] { startMarker, endMarker };
    }

    /**
     * This writes rows of the form [time, s1, s2, ...] into jsData. Transitions and overflows go
     * into their own builders, and column labels go into labels.
     */
    public synchronized void makeJsStringForData(Long xStart, Long xEnd, int graphWidth, StringBuilder jsData, StringBuilder jsTransitionData, StringBuilder jsOverflowData,
            StringBuilder labels, Map<Integer, Integer> interruptToCategorical) {
        long[] timing = new long[10];
        timing[0] = System.nanoTime();
        InterruptExecution[] extremes = this.getExtremeActualInterrupt();
        InterruptExecution[] rangeMarkers = this.getRangeMarkers(xStart, xEnd, extremes); // sorts out xStart and xEnd if applicable

        InterruptExecution startMarker = rangeMarkers[0];
        InterruptExecution endMarker = rangeMarkers[1];
        if (startMarker == null || endMarker == null) {
            // no bound given and no execution yet: nothing to render
            return;
        }

        timing[1] = System.nanoTime();
        Map<Integer, TreeSet<InterruptExecution>> data = this.getData(startMarker, endMarker, graphWidth, extremes);
        timing[2] = System.nanoTime();
        // Get all the interrupts we are plotting
        ArrayList<Integer> plottingInts = this.getActualInterruptToPlot(data);
        ArrayList<Integer> overflowInts = this.getOverflowIdsToPlot(data);
        // make data for plotting

        timing[3] = System.nanoTime();
        // Get labels
        this.buildLabels(labels, plottingInts);

        timing[4] = System.nanoTime();
        // add all interruptExecution sets plotting the iterator from the start of each set.
        int numberOfSeries = plottingInts.size();
        Map<Integer, Iterator<InterruptExecution>> iterators = this.getInterruptIterators(data, plottingInts);
        // put the start of all the interrupts on the queue
        PriorityQueue<InterruptExecution> queue = new PriorityQueue<InterruptExecution>(PRIORITY_QUEUE_DEFAULT_INITIAL_CAPACITY, new Comparator<InterruptExecution>() {
            @Override
            public int compare(InterruptExecution o1, InterruptExecution o2) {
                return o1.comparePlotTimeState(o2);
            }
        });
        // make the state float arrays
        Map<Integer, float[]> plotStates = new HashMap<Integer, float[]>(numberOfSeries);
        timing[5] = System.nanoTime();
        for (Iterator<InterruptExecution> itt : iterators.values()) {
            // get the first one and store it.
            if (itt.hasNext()) {
                InterruptExecution next = itt.next();
                next.setPlotTimeState(InterruptExecution.PlotTime.START);
                queue.add(next);
                // Each series starts with bars {0, 0}, so it renders as NaN until its first
                // execution.
                plotStates.put(next.getInterruptId(), new float[2]);
            }
        }
        StringBuilder series = jsData;
        Long time = null;
        series.append("[");

        while (!queue.isEmpty()) {

            if (time == null) {
                time = queue.peek().getPlotTime();
                // append the first row
                this.appendRow(series, plottingInts, interruptToCategorical, time - 1, plotStates);
            }
            InterruptExecution candidate = queue.poll();

            if (candidate instanceof TransitionInterruptExecution) {
                ((TransitionInterruptExecution) candidate).appendJsArrayTo(jsTransitionData, false, interruptToCategorical);
                this.addNextToQueue(iterators, queue, candidate);
            }
            else if (candidate instanceof OverflowInterruptExecution) {
                ((OverflowInterruptExecution) candidate).appendJsArrayTo(jsOverflowData, false, interruptToCategorical);
                this.addNextToQueue(iterators, queue, candidate);
            }
            else {
                // The padding rows hold the old state up to one tick before the change, which
                // draws a step. For example, with time 100 and a candidate at 150, rows are
                // written at 100 and 149; a candidate at 101 gets only the row at 100.
                if (candidate.getPlotTime() > time) {
                    // add a padding row
                    this.appendRow(series, plottingInts, interruptToCategorical, time, plotStates);
                }
                if (candidate.getPlotTime() > time + 1) {
                    // add a padding row
                    this.appendRow(series, plottingInts, interruptToCategorical, candidate.getPlotTime() - 1, plotStates);
                }
                // now add a new row for this time.
                time = candidate.getPlotTime();
                int id = candidate.getInterruptId();
                float[] oldState = plotStates.get(id);
                candidate.updatePlotStateForState(oldState);
                // Now update the state and check what to do
                if (candidate.advancePlotStateAndCheckIfShouldBeAddedBackToQueue()) {
                    queue.add(candidate);
                } // else don't add it back on.
                else {
                    // look for the next item and add it to the queue
                    this.addNextToQueue(iterators, queue, candidate);
                }
            }
        }
        timing[6] = System.nanoTime();

        // remove a trailing comma by overwriting it with the end marker.
        series.deleteCharAt(series.length() - 1);
        series.append(']');

        if (jsTransitionData.length() > 1) {
            jsTransitionData.deleteCharAt(jsTransitionData.length() - 1);
        }

        // add overflows
        for (int overflowId : overflowInts) {
            // get the data and then append all the js for that overflowsID
            TreeSet<InterruptExecution> overflowData = data.get(overflowId);
            Iterator<InterruptExecution> itt = overflowData.iterator();
            while (itt.hasNext()) {
                OverflowInterruptExecution.appendJsString(jsOverflowData, itt.next());
            }
        }
        if (jsOverflowData.length() > 1) {
            // remove the trailing comma
            jsOverflowData.deleteCharAt(jsOverflowData.length() - 1);
        }
    }

    private void addNextToQueue(final Map<Integer, Iterator<InterruptExecution>> iterators, final PriorityQueue<InterruptExecution> queue,
            final InterruptExecution candidate) {
        Iterator<InterruptExecution> itt = iterators.get(candidate.getInterruptId());
        if (itt.hasNext()) {
            InterruptExecution next = itt.next();
            next.setPlotTimeState(InterruptExecution.PlotTime.START);
            queue.add(next);
        }
    }

    /**
     * Labels are interrupt ids, not names, e.g. ['Time','0','15']. Their order follows
     * plottingInts, so the columns line up with appendRow.
     */
    private void buildLabels(StringBuilder labels, ArrayList<Integer> plottingInts) {
        labels.append("['Time'");
        for (Integer i : plottingInts) {
            labels.append(",'");
            labels.append(i);
            labels.append('\'');
        }
        labels.append(']');
    }

    /**
     * An idle series, with both bars at 0, shows as NaN. Otherwise it shows [y-lo, y, y+hi]. For
     * example, row 2 with bars {0.4, 0.4} gives [1.6,2,2.4].
     */
    private void appendRow(StringBuilder series, ArrayList<Integer> plottingInts, Map<Integer, Integer> interruptToCategorical, Long time, Map<Integer, float[]> plotStates) {
        series.append('[').append(time).append(',');
        for (Integer i : plottingInts) {
            float[] errorBar = plotStates.get(i);
            if ((errorBar[0] == 0f) && (errorBar[1] == 0f)) {
                series.append("NaN,");
            }
            else {
                int y = interruptToCategorical.get(i);
                series.append('[').append(y - errorBar[0]).append(',').append(y).append(',').append(y + errorBar[1]).append("],");
            }
        }
        int len = series.length();
        // Drops the comma after the last series before the row is closed.
        series.deleteCharAt(len - 1);
        series.append("],");
    }

    /**
     * A set is classified by the id of its first element. The order follows the HashMap's keys,
     * and the same list is used for both labels and rows.
     */
    private ArrayList<Integer> getActualInterruptToPlot(Map<Integer, TreeSet<InterruptExecution>> data) {
        final ArrayList<Integer> plottingInts = new ArrayList<Integer>(data.size());
        for (Integer id : data.keySet()) {
            TreeSet<InterruptExecution> datum = data.get(id);
            if (!datum.isEmpty() && (datum.first().getInterruptId() >= 0)) {
                plottingInts.add(id);
            }
        }
        return plottingInts;
    }

    private ArrayList<Integer> getOverflowIdsToPlot(Map<Integer, TreeSet<InterruptExecution>> data) {
        final ArrayList<Integer> focalInts = new ArrayList<Integer>(data.size());
        for (Integer id : data.keySet()) {
            TreeSet<InterruptExecution> datum = data.get(id);
            if (!datum.isEmpty() && (datum.first().getInterruptId() < 0)) {
                focalInts.add(id);
            }
        }
        return focalInts;
    }

    private Map<Integer, Iterator<InterruptExecution>> getInterruptIterators(Map<Integer, TreeSet<InterruptExecution>> data, ArrayList<Integer> plottingInts) {
        final Map<Integer, Iterator<InterruptExecution>> iterators = new HashMap<Integer, Iterator<InterruptExecution>>(plottingInts.size());
        for (Integer id : plottingInts) {
            TreeSet<InterruptExecution> datum = data.get(id);
            iterators.put(id, datum.iterator());
        }
        return iterators;
    }

    /**
     * Returns Timestamp(0) when no non-negative interrupt has any execution.
     */
    public synchronized Timestamp getLastTime() {
        if (this.isDirty) {
            this.getExtremeActualInterrupt();
        }
        if (this.last == null) {
            return new Timestamp(0);
        }
        return this.last.getEnd();
    }

    public synchronized Timestamp getFirstTime() {
        if (this.isDirty) {
            this.getExtremeActualInterrupt();
        }
        if (this.first == null) {
            return new Timestamp(0);
        }

        return this.first.getStart();
    }

    public int getNumOfInterrupts() {
        return this.numOfInterrupts;
    }

    /**
     * The id must already have a row. An unknown id unboxes null and throws NullPointerException.
     */
    public synchronized int getId2Plot(int interruptId) {
        return this.interruptToCategorical.get(interruptId);
    }

    /**
     * categoricalId must lie in [0, row count). Otherwise the list throws
     * IndexOutOfBoundsException.
     */
    public synchronized int getPlot2Id(int categoricalId) {
        return this.categoricalToInterrupt.get(categoricalId);
    }

    /**
     * Names are listed in row order and overflow ids are skipped. Each name is wrapped in single
     * quotes as it stands.
     */
    public synchronized String makeNameMap(SwvInterruptModel model) {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        String sep = "";
        for (int i = 0; i < this.categoricalToInterrupt.size(); i++) {
            int id = this.categoricalToInterrupt.get(i);
            // ignore overflow ids
            if (id >= 0) {
                String name = model.getInterruptStatsForId(id).getName();
                sb.append(sep);
                sb.append('\'').append(name).append('\'');
                sep = ",";
            }
        }
        sb.append(']');

        return sb.toString();
    }
}
