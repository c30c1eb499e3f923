package com.ralvelor.mcuxpresso.swo.core.model.interrupt;

import com.ralvelor.mcuxpresso.swo.core.model.time.Timestamp;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NavigableSet;
import java.util.TreeSet;

/**
 * Tracks the executions of one interrupt id in two ordered views: by start (the natural order) and
 * by end ticks, so range queries can bound both sides.
 */
public class InterruptTimeLine {
	private final TreeSet<InterruptExecution> timeLine = new TreeSet<InterruptExecution>();
	/**
	 * Ties on end ticks fall back to start and then compareOnRest, so distinct executions sharing
	 * an end are not dropped as duplicates by the TreeSet.
	 */
	private final TreeSet<InterruptExecution> timeLineEnds = new TreeSet<InterruptExecution>(new Comparator<InterruptExecution>() {
		@Override
		public int compare(InterruptExecution o1, InterruptExecution o2) {
			int comp = Long.compare(o1.getEnd().getTicksEnd(), o2.getEnd().getTicksEnd());
			if (comp == 0) {
				comp = o1.getStart().compareTo(o2.getStart());
			}
			
			if (comp == 0) {
				comp = o1.compareOnRest(o2);
			}
			
			return comp;
		}
	});
	/**
	 * Executions whose end is still a semi timestamp are held here rather than in timeLineEnds,
	 * and move there once the end is real.
	 */
	private final List<InterruptExecution> waitingForEnd = new ArrayList<InterruptExecution>();
	private final int id;
	
	public InterruptTimeLine(int id) {
		this.id = id;
	}
	
	public int getId() {
		return id;
	}
	
	public boolean add(InterruptExecution interruptExec) {
		// Move executions whose end has since resolved, so the ends view is current before
		// anything new is added.
		processDelayed();
		
		boolean didAdd = timeLine.add(interruptExec);
		
		boolean didAddEnd;
		// A semi-timestamp end counts as added; only its entry in the ends view is deferred.
		if (interruptExec.getEnd().isSemiTimestamp()) {
			didAddEnd = true;
			waitingForEnd.add(interruptExec);
		} else {
			didAddEnd = timeLineEnds.add(interruptExec);
		}
		
		final boolean returnValue = didAdd && didAddEnd;
		
		return returnValue;
	}

	/**
	 * Remove all interrupt events from time line, which end at or before given timestamp.
	 */
	public void remove(Timestamp time) {
		if (timeLine.isEmpty()) {
			return;
		}
		
		final InterruptExecution first = getFirst();
		if (first.getEnd().compareTo(time) > 0) {
			return;
		}
		
		// Items still in waitingForEnd are never removed here.
		final Iterator<InterruptExecution> itt = timeLineEnds.iterator();
		while(itt.hasNext()) {
			InterruptExecution item = itt.next();
			if (item.getEnd().compareTo(time) <= 0) {
				itt.remove();
				timeLine.remove(item);
			}
		}
	}
	
	private void processDelayed() {
		if (waitingForEnd.isEmpty()) {
			return;
		}
		
		final ListIterator<InterruptExecution> itt = waitingForEnd.listIterator();
		while (itt.hasNext()) {
			InterruptExecution interruptExec = itt.next();
			if (!interruptExec.getEnd().isSemiTimestamp()) {
				timeLineEnds.add(interruptExec);
				itt.remove();
			}
		}
	}
	
	public InterruptExecution getFirst() {
		return timeLine.first();
	}
	
	public InterruptExecution getLast() {
		return timeLineEnds.last();
	}
	
	/** @return true if timeline has no started items or no items with a known end */
	public boolean isEmpty() {
		// Also true when only the ends view is empty, which keeps getLast and getData away from an
		// empty timeLineEnds. Executions whose end has since resolved are moved there first.
		processDelayed();
		if (timeLine.isEmpty() || timeLineEnds.isEmpty()) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Returns a new set of items that started at or before endMarker and ended at or after
	 * startMarker, i.e. those overlapping the range.
	 */
	public TreeSet<InterruptExecution> getData(InterruptExecution startMarker, InterruptExecution endMarker) {
		final boolean inclusive = true;
		if (isEmpty()) {
			return new TreeSet<InterruptExecution>();
		}
		
		// events within provided range
		NavigableSet<InterruptExecution> subSetStartBeforeEnd = timeLine.headSet(endMarker, inclusive); // want all items that started up until range end
		NavigableSet<InterruptExecution> subSetEndsAfterRangeStart = timeLineEnds.tailSet(startMarker, inclusive); // want all items that ended after range start
		TreeSet<InterruptExecution> theIntersection = new TreeSet<InterruptExecution>(subSetStartBeforeEnd);
		theIntersection.retainAll(subSetEndsAfterRangeStart);
		
		return theIntersection;
	}
}
