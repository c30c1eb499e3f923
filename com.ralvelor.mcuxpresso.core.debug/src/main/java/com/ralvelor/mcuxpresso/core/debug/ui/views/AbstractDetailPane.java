/*
 * Samples live variables for a variables view. update(selection) reads the current value of each
 * selected variable, one by one, through the session's IMIExpressions service and collects the
 * values in selection order. It then decides whether the sample is floating point and hands one
 * timestamped LiveVariableItem to the subclass through update(item). Each read is a DSF Query run
 * on the session executor, and the calling thread waits for it. partSite is set by init and
 * cleared by dispose; isLaunchTerminated uses it to find the view and its launch.
 */
package com.ralvelor.mcuxpresso.core.debug.ui.views;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.Activator;

import java.util.concurrent.ExecutionException;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.Query;
import org.eclipse.cdt.dsf.debug.service.IExpressions;
import org.eclipse.cdt.dsf.debug.service.IFormattedValues;
import org.eclipse.cdt.dsf.debug.ui.viewmodel.variable.VariableVMNode;
import org.eclipse.cdt.dsf.mi.service.IMIExpressions;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.ui.IDetailPane;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchPartSite;

/**
 * Detail pane of the live variables of an {@link AbstractNXPVariablesView}: each update samples
 * the values of the selected variables, read through the debug session's expressions service, into
 * one {@link LiveVariableItem}.
 */
public abstract class AbstractDetailPane implements IDetailPane, IDetailPaneSaver, IDetailPanePause, IDetailPanePlay, IDetailPaneClear {

	/**
	 * The site of the view showing the pane.
	 */
	protected IWorkbenchPartSite partSite;

	@Override
	public void init(IWorkbenchPartSite partSite) {
		this.partSite = partSite;
	}

	@Override
	public void dispose() {
		// After dispose, isLaunchTerminated reports true.
		partSite = null;
	}

	/**
	 * Shows a sample of the live variables.
	 */
	protected abstract void update(LiveVariableItem values);

	/**
	 * @return true when the view has no launch or its launch is terminated
	 */
	protected boolean isLaunchTerminated() {
		// A part other than an AbstractNXPVariablesView counts as having no launch.
		ILaunch launch = partSite != null && partSite.getPart() instanceof AbstractNXPVariablesView
				? ((AbstractNXPVariablesView) partSite.getPart()).getCurrentLauncher() : null;
		return launch == null || launch.isTerminated();
	}

	/**
	 * Reads the values of the variables of the selection now and shows them as one sample; values
	 * that cannot be read are null. Integer values only make an integer sample.
	 */
	protected void update(IStructuredSelection selection) {
		LiveVariableItem item = null;
		boolean floatingPoint = false;
		// Insertion order keeps the selection order in the sample.
		java.util.Map<LiveVariable, String> values = new java.util.LinkedHashMap<LiveVariable, String>();
		for (Object element : selection.toList()) {
			// Elements that are not variable nodes with an expression context are skipped.
			if (element instanceof VariableVMNode.VariableExpressionVMC
					&& ((VariableVMNode.VariableExpressionVMC) element).getDMContext() instanceof IExpressions.IExpressionDMContext) {
				IExpressions.IExpressionDMContext dmc = (IExpressions.IExpressionDMContext) ((VariableVMNode.VariableExpressionVMC) element).getDMContext();
				String value = readValue(dmc);
				values.put(new LiveVariable(dmc.getExpression()), value);
				// A value counts as floating point when it is not a decimal or hex integer but
				// holds only digits, dots, e, E and signs. For example, "3.5" counts, while "42"
				// and "0x1F" do not. "1e5" does not count either, because it matches the hex form.
				// A null value never counts, and one floating value makes the whole sample
				// floating.
				floatingPoint |= value != null && !value.matches("-?(0x)?[0-9a-fA-F]+") && value.matches("-?[0-9.eE+-]+"); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		// When no variable element is selected, no sample is made and update(item) is not called.
		// An unreadable value is still kept as a null entry.
		if (!values.isEmpty()) {
			item = new LiveVariableItem(System.currentTimeMillis(), new LiveVariableItem.TypeInfo(floatingPoint));
			values.forEach(item::put);
			update(item);
		}
	}

	private static String readValue(final IExpressions.IExpressionDMContext dmc) {
		DsfSession session = DsfSession.getSession(dmc.getSessionId());
		// A session that is gone, or one without the service, yields null, which the sample keeps
		// as a missing value.
		if (session == null) {
			return null;
		}
		final IMIExpressions expressions = new DsfServicesTracker(Activator.getDefault().getBundle().getBundleContext(), session.getId()).getService(IMIExpressions.class);
		if (expressions == null) {
			return null;
		}
		Query<IFormattedValues.FormattedValueDMData> query = new Query<IFormattedValues.FormattedValueDMData>() {
			@Override
			protected void execute(DataRequestMonitor<IFormattedValues.FormattedValueDMData> rm) {
				expressions.getFormattedExpressionValue(expressions.getFormattedValueContext(dmc, IFormattedValues.NATURAL_FORMAT), rm);
			}
		};
		// get blocks the calling thread, with no time limit, until the executor answers.
		session.getExecutor().execute(query);
		try {
			return query.get().getFormattedValue();
		} catch (ExecutionException e) {
			// a value that cannot be read now (e.g. memory not accessible) is missing from the sample
			return null;
		} catch (InterruptedException e) {
			// An interrupted wait is logged, and the value is missing from the sample.
			Reporter.log(e);
			return null;
		}
	}
}
