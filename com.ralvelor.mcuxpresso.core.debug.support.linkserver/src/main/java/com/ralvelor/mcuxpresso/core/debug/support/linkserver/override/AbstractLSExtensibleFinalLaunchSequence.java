/*
 * Base final launch sequence for LinkServer sessions that puts the single step
 * stepLSTargetConnection in place of the top-level JTAG group. That step finds the session's GDB
 * control and runs an LSTargetConnectionSequence on the session executor with the same attributes
 * map, so whatever a subclass puts in that map reaches the connection. The launch sequence moves
 * past that step only when the connection sequence has finished.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.override;

import com.ralvelor.mcuxpresso.core.debug.override.AbstractExtensibleFinalLaunchSequence;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitorWithProgress;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.gdb.internal.GdbPlugin;
import org.eclipse.cdt.dsf.gdb.service.command.IGDBControl;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Final launch sequence of a LinkServer launch: connects to the target through the
 * {@link LSTargetConnectionSequence} (in place of the JTAG group), which gets the launch
 * attributes this sequence was given (and its subclass fills).
 */
public abstract class AbstractLSExtensibleFinalLaunchSequence extends AbstractExtensibleFinalLaunchSequence {

	private final DsfSession session;
	/**
	 * The same map object that the superclass receives, kept by reference, so entries added after
	 * construction are still seen by the connection sequence.
	 */
	private final Map<String, Object> attributes;

	public AbstractLSExtensibleFinalLaunchSequence(DsfSession session, Map<String, Object> attributes, Map<String, Object> params,
			RequestMonitorWithProgress rm) {
		super(session, attributes, params, rm);
		this.session = session;
		this.attributes = attributes;
	}

	@Override
	protected String[] getExecutionOrder(String group) {
		String[] order = super.getExecutionOrder(group);
		// Only the top-level group is rewritten; other groups, and a null order, pass through
		// unchanged.
		if (GROUP_TOP_LEVEL.equals(group) && order != null) {
			// Copying keeps the superclass's array unchanged, since a list from Arrays.asList
			// writes through to its array.
			List<String> orderList = new ArrayList<String>(Arrays.asList(order));
			// the connection sequence connects and loads in place of the JTAG group
			orderList.set(orderList.indexOf(GROUP_JTAG), "stepLSTargetConnection"); //$NON-NLS-1$
			// The step takes the group's position, so the neighbouring steps keep their order: an
			// order of a, GROUP_JTAG, b becomes a, stepLSTargetConnection, b.
			return orderList.toArray(new String[orderList.size()]);
		}
		return order;
	}

	/**
	 * Runs the connection to the target.
	 */
	@Execute
	public void stepLSTargetConnection(final RequestMonitor rm) {
		// The tracker is needed only for this one lookup and is disposed before the control is
		// used.
		DsfServicesTracker tracker = new DsfServicesTracker(GdbPlugin.getBundleContext(), session.getId());
		IGDBControl control = tracker.getService(IGDBControl.class);
		tracker.dispose();
		// Without a control, the step completes rm with an error status instead of starting the
		// connection.
		if (control == null) {
			rm.setStatus(new Status(IStatus.ERROR, "org.eclipse.cdt.dsf.gdb", -1, "Cannot obtain control service", null)); //$NON-NLS-1$ //$NON-NLS-2$
			rm.done();
			return;
		}
		// The DataRequestMonitor has rm as its parent, so this step completes, with the
		// connection's status, when the connection sequence finishes.
		final LSTargetConnectionSequence connection = new LSTargetConnectionSequence(getExecutor(), control.getContext(), attributes,
				new DataRequestMonitor<IDMContext>(getExecutor(), rm));
		getExecutor().execute(connection);
	}
}
