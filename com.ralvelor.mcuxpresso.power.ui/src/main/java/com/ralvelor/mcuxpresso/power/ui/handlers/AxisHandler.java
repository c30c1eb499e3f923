/*
 * Maps the y-axis command parameter to a range mode and applies it to the graph of the active
 * current-graph view.
 */
package com.ralvelor.mcuxpresso.power.ui.handlers;

import com.ralvelor.mcuxpresso.power.ui.Activator;
import com.ralvelor.mcuxpresso.power.ui.views.CurrentGraphView;
import com.ralvelor.mcuxpresso.power.ui.widgets.D3GraphBrowser;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.handlers.HandlerUtil;

public class AxisHandler extends AbstractHandler {
	private static final String ZERO = "zero";
	private static final String MIN_MAX = "minmax";

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		String currentState = event.getParameter("com.ralvelor.mcuxpresso.power.ui.command.yaxis.range");

		D3GraphBrowser.YAxis yAxis;
		// Only the strings zero and minmax are accepted. A missing parameter fails both checks and
		// is logged as 'null', and the graph is left untouched.
		if (ZERO.equals(currentState)) {
			yAxis = D3GraphBrowser.YAxis.ZERO_MAX;
		} else if (MIN_MAX.equals(currentState)) {
			yAxis = D3GraphBrowser.YAxis.MIN_MAX;
		} else {
			Activator.getDefault().log("Unknown parameter in y-axis button: '" + currentState + "'");
			return null;
		}

		// grab active part
		IWorkbenchPart part = org.eclipse.ui.handlers.HandlerUtil.getActivePart(event);

		// When another part is active, the chosen mode is dropped without notice.
		if (part instanceof CurrentGraphView) {
			((CurrentGraphView) part).getD3Graph().setYAxisRangeType(yAxis);

		}
		return null;
	}

}
