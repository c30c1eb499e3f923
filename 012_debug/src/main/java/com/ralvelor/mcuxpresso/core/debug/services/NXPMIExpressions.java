package com.ralvelor.mcuxpresso.core.debug.services;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.ImmediateDataRequestMonitor;
import org.eclipse.cdt.dsf.datamodel.DMContexts;
import org.eclipse.cdt.dsf.debug.service.IFormattedValues;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.service.DsfSession;

/**
 * Expressions service of a debug session whose probe reads memory while the target runs (live
 * variables): while the target is stopped GDB reads the values and the address and size of each
 * expression are kept; while it runs the value is read at that address by the continuous memory
 * reading service.
 */
public class NXPMIExpressions extends NXPBaseMIExpressions {

	private final IContinuousMemReadingService memService;
	/** expression -> where its value lies, known from a stop */
	private final Map<String, IExpressionDMAddress> locations = new HashMap<String, IExpressionDMAddress>();

	public NXPMIExpressions(DsfSession session, IContinuousMemReadingService memService) {
		super(session);
		this.memService = memService;
	}

	@Override
	public void getFormattedExpressionValue(final IFormattedValues.FormattedValueDMContext dmc,
			final DataRequestMonitor<IFormattedValues.FormattedValueDMData> rm) {
		final IExpressionDMContext expression = DMContexts.getAncestorOfType(dmc, IExpressionDMContext.class);
		IRunControl.IExecutionDMContext exec = DMContexts.getAncestorOfType(dmc, IRunControl.IExecutionDMContext.class);
		IRunControl runControl = getServicesTracker().getService(IRunControl.class);
		if (expression == null || exec == null || runControl == null || runControl.isSuspended(exec)) {
			if (expression != null) {
				getExpressionAddressData(expression, new ImmediateDataRequestMonitor<IExpressionDMAddress>() {
					@Override
					protected void handleSuccess() {
						locations.put(expression.getExpression(), getData());
					}
				});
			}
			super.getFormattedExpressionValue(dmc, rm);
			return;
		}
		IExpressionDMAddress location = locations.get(expression.getExpression());
		if (location == null) {
			// never seen stopped: only GDB can tell (or refuse while the target runs)
			super.getFormattedExpressionValue(dmc, rm);
			return;
		}
		memService.getValue(dmc, location.getAddress(), location.getSize(), new DataRequestMonitor<String>(getExecutor(), rm) {
			@Override
			protected void handleSuccess() {
				rm.setData(new IFormattedValues.FormattedValueDMData(getData()));
				rm.done();
			}
		});
	}
}
