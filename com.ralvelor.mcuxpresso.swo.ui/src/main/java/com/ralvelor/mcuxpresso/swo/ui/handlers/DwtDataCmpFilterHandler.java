/*
 * Command handler that toggles one comparator in the data filter of the active DataView and then
 * refreshes the view's viewer so the shown rows follow the new setting.
 */
package com.ralvelor.mcuxpresso.swo.ui.handlers;

import com.ralvelor.mcuxpresso.swo.ui.views.data.ComparatorFilter;
import com.ralvelor.mcuxpresso.swo.ui.views.data.DataView;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.handlers.HandlerUtil;

public class DwtDataCmpFilterHandler extends AbstractHandler {
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IWorkbenchPart part = HandlerUtil.getActivePart(event);
		if (!(part instanceof DataView)) {
			return null;
		}
		String comparator = event.getParameter("com.ralvelor.mcuxpresso.swo.ui.cmpId");
		int id = -1;
		try {
			// A missing or non-numeric id returns before the toggle state is touched, so the check
			// mark and the filter stay in step.
			id = Integer.parseInt(comparator);
		}catch(NumberFormatException e) {
			return null;
		}
		DataView dataView = (DataView)part;
		Command c = event.getCommand();
		boolean oldValue = HandlerUtil.toggleCommandState(c);
		ComparatorFilter filter = dataView.getDataFilter();
		// toggleCommandState returns the state from before the flip. For id 2 with the item
		// unchecked, oldValue is false, the item becomes checked and comparator 2 is included.
		if(!oldValue) {
			filter.includeComparator(id);
			dataView.getTraceDataViewer().refresh();
		} else {
			filter.excludeComparator(id);
			dataView.getTraceDataViewer().refresh();
		}
		return null;
	}
}
