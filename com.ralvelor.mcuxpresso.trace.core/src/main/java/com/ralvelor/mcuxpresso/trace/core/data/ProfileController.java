/*
 * Builds an execution profile from decoded instructions. The constructor counts each executed PC
 * at once, and the cache then maps PCs to function names and source lines, whose counts are filled
 * only once every record has arrived. count runs exactly once: directly when there is no cache, or
 * from the monitor after the last record. If showMarkers was called before then, count shows the
 * markers again. The maps keep first-execution order, and the marker list belongs to this object,
 * so hideMarkers removes exactly what showMarkers created.
 */
package com.ralvelor.mcuxpresso.trace.core.data;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.trace.core.Activator;
import com.ralvelor.mcuxpresso.trace.core.constants.Atom;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.dsf.concurrent.CountingRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.ImmediateExecutor;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

/**
 * Execution profile of a decoded trace: how often each instruction, source line and function was
 * executed. The line counts can be shown as markers in the source files.
 */
public class ProfileController {

	/** Marker type declared in plugin.xml */
	public static final String PROFILE_MARKER_TYPE = "com.ralvelor.mcuxpresso.trace.core.profile.marker"; //$NON-NLS-1$
	private static final String UNKNOWN_FUNCTION = "??"; //$NON-NLS-1$

	private final Map<Integer, Integer> pcCounts = new LinkedHashMap<Integer, Integer>();
	private final Map<String, Integer> functionCounts = new LinkedHashMap<String, Integer>();
	private final Map<IResource, Map<Integer, Integer>> lineCounts = new LinkedHashMap<IResource, Map<Integer, Integer>>();
	private final List<IMarker> markers = new ArrayList<IMarker>();
	private boolean showEnabled;

	/**
	 * Counts the executed instructions (atoms E and U); the cache gives each PC its function and
	 * source line. A live cache asks the debugger for the records it lacks, so the functions and
	 * lines are counted once all the records have arrived.
	 */
	public ProfileController(Instruction[] instructions, DisInstructionCache cache) {
		for (Instruction i : instructions) {
			if (i.getAtom() == Atom.E || i.getAtom() == Atom.U) {
				// Only atoms E and U are counted. For example, PCs 0x1000, 0x1002 and 0x1000 give
				// {0x1000=2, 0x1002=1}.
				pcCounts.merge(i.getPC(), 1, Integer::sum);
			}
		}
		if (cache == null) {
			// Without a cache, every PC counts under "??" and no source lines are recorded.
			count(null);
			return;
		}
		CountingRequestMonitor records = new CountingRequestMonitor(ImmediateExecutor.getInstance(), null) {
			@Override
			protected void handleCompleted() {
				count(cache);
			}
		};
		// One done is expected per distinct PC. Each record request below reports to this monitor
		// as its parent, and the monitor runs handleCompleted after the last one.
		records.setDoneCount(pcCounts.size());
		for (Integer pc : pcCounts.keySet()) {
			cache.getInstructionRecord(pc, new DataRequestMonitor<InstructionRecord>(ImmediateExecutor.getInstance(), records));
		}
	}

	/**
	 * Counts the functions and source lines of the executed PCs, in the order they were first
	 * executed, and shows the lines' markers if they were asked for meanwhile.
	 */
	private synchronized void count(DisInstructionCache cache) {
		for (Map.Entry<Integer, Integer> e : pcCounts.entrySet()) {
			// The record is read back synchronously from the cache. A PC without a record counts
			// under "??" and adds no line.
			InstructionRecord record = cache == null ? null : cache.getInstructionRecordSync(e.getKey());
			String function = UNKNOWN_FUNCTION;
			if (record != null && record.getInstruction() != null && record.getInstruction().getFuntionName() != null) {
				function = record.getInstruction().getFuntionName();
			}
			// Counts are summed per function, so two PCs of one function executed 1 and 2 times
			// give that function 3.
			functionCounts.merge(function, e.getValue(), Integer::sum);
			IResource resource = record == null ? null : record.getResource();
			// PCs without a file or with a line of 0 or below are left out of the line counts but
			// still count toward their function.
			if (resource != null && record.getLineNumber() > 0) {
				lineCounts.computeIfAbsent(resource, r -> new LinkedHashMap<Integer, Integer>())
						.merge(record.getLineNumber(), e.getValue(), Integer::sum);
			}
		}
		// Markers requested before the records arrived are shown now, because showMarkers found no
		// line counts at that point.
		if (showEnabled) {
			showMarkers();
		}
	}

	/**
	 * @return executions per function name, "??" for instructions without a known function
	 */
	public synchronized Map<String, Integer> getFunctionCounts() {
		// Returns the map itself, not a copy; it stays empty until count has run.
		return functionCounts;
	}

	/**
	 * @return executions per instruction address
	 */
	public Map<Integer, Integer> getPcCounts() {
		// This map is complete once the constructor returns, unlike the function and line counts.
		return pcCounts;
	}

	public boolean isShowEnabled() {
		return showEnabled;
	}

	/**
	 * Puts a marker with the execution count on every traced source line.
	 */
	public synchronized void showMarkers() {
		// Old markers are removed first, so repeated calls never stack markers. hideMarkers clears
		// showEnabled, which is set again right after.
		hideMarkers();
		showEnabled = true;
		for (Map.Entry<IResource, Map<Integer, Integer>> file : lineCounts.entrySet()) {
			for (Map.Entry<Integer, Integer> line : file.getValue().entrySet()) {
				try {
					IMarker marker = file.getKey().createMarker(PROFILE_MARKER_TYPE);
					marker.setAttribute(IMarker.LINE_NUMBER, line.getKey().intValue());
					// For example, a line executed 3 times gets the message "3 executions".
					marker.setAttribute(IMarker.MESSAGE, line.getValue() + " executions"); //$NON-NLS-1$
					markers.add(marker);
				} catch (CoreException e) {
					// A marker that cannot be created is logged and skipped, and the other lines
					// still get theirs.
					Reporter.log(Activator.PLUGIN_ID, "Could not create profile marker", e); //$NON-NLS-1$
				}
			}
		}
	}

	/**
	 * Removes the markers that showMarkers() created.
	 */
	public synchronized void hideMarkers() {
		// Clearing the flag stops a later count from showing markers.
		showEnabled = false;
		for (IMarker marker : markers) {
			try {
				marker.delete();
			} catch (CoreException e) {
				Reporter.log(Activator.PLUGIN_ID, "Could not delete profile marker", e); //$NON-NLS-1$
			}
		}
		// Markers that failed to delete are dropped from the list as well, so they are not
		// retried.
		markers.clear();
	}
}
