/*
 * Serves expression values during a session and reads them live while the target runs. A request
 * made while the core is stopped goes to GDB, as does one where the contexts or run control needed
 * to tell are missing. Such a request also records the expression's address, size and type name,
 * keyed by the expression text. A request made while running uses those records to have the
 * continuous memory reading service read and format the value. So an expression gets live values
 * only after it has been evaluated once while stopped.
 */
package com.ralvelor.mcuxpresso.core.debug.services;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.ImmediateDataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.ImmediateExecutor;
import org.eclipse.cdt.dsf.concurrent.ImmediateRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.DMContexts;
import org.eclipse.cdt.dsf.debug.service.IFormattedValues;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.service.DsfSession;

import com.ralvelor.mcuxpresso.core.debug.services.common.NXPMIDataFormatter;

/**
 * Expressions service of a debug session whose probe reads memory while the target runs (live
 * variables): while the target is stopped GDB reads the values and the address and size of each
 * expression are kept; while it runs the value is read at that address by the continuous memory
 * reading service and formatted by the expression's type.
 */
public class NXPMIExpressions extends NXPBaseMIExpressions {

	private final IContinuousMemReadingService memService;
	/** expression -> where its value lies, known from a stop */
	private final Map<String, IExpressionDMAddress> locations = new HashMap<String, IExpressionDMAddress>();
	/** expression -> the name of its type, known from a stop */
	private final Map<String, String> types = new HashMap<String, String>();
	/** formats the values read while the target runs by their type */
	private NXPMIDataFormatter formatter;

	public NXPMIExpressions(DsfSession session, IContinuousMemReadingService memService) {
		super(session);
		this.memService = memService;
	}

	@Override
	public void initialize(final RequestMonitor rm) {
		// The formatter needs the services tracker of the initialized service, so it is made in
		// the success handler, and rm completes only after that. On failure the wrapping monitor
		// passes the error to rm.
		super.initialize(new ImmediateRequestMonitor(rm) {
			@Override
			protected void handleSuccess() {
				formatter = new NXPMIDataFormatter(NXPMIExpressions.this, getServicesTracker());
				rm.done();
			}
		});
	}

	@Override
	public void getFormattedExpressionValue(final IFormattedValues.FormattedValueDMContext dmc,
			final DataRequestMonitor<IFormattedValues.FormattedValueDMData> rm) {
		final IExpressionDMContext expression = DMContexts.getAncestorOfType(dmc, IExpressionDMContext.class);
		IRunControl.IExecutionDMContext exec = DMContexts.getAncestorOfType(dmc, IRunControl.IExecutionDMContext.class);
		IRunControl runControl = getServicesTracker().getService(IRunControl.class);
		if (expression == null || exec == null || runControl == null || runControl.isSuspended(exec)) {
			if (expression != null) {
				// The address and type requests run beside the GDB read below, and nothing waits
				// for them. Their results only refresh the maps for later running reads; a failure
				// leaves any earlier entry in place.
				getExpressionAddressData(expression, new ImmediateDataRequestMonitor<IExpressionDMAddress>() {
					@Override
					protected void handleSuccess() {
						locations.put(expression.getExpression(), getData());
					}
				});
				getExpressionData(expression, new ImmediateDataRequestMonitor<IExpressionDMData>() {
					@Override
					protected void handleSuccess() {
						String type = getData().getTypeName();
						types.put(expression.getExpression(), type);
						// a typedef's primitive type is asked of GDB once, while it can answer
						formatter.identifyUnderlyingPrimitiveType(dmc, type, type, new RequestMonitor(ImmediateExecutor.getInstance(), null));
					}
				});
			}
			super.getFormattedExpressionValue(dmc, rm);
			return;
		}
		// The maps are keyed by text, so every context that evaluates the same text shares this
		// location and type.
		IExpressionDMAddress location = locations.get(expression.getExpression());
		if (location == null) {
			// never seen stopped: only GDB can tell (or refuse while the target runs)
			super.getFormattedExpressionValue(dmc, rm);
			return;
		}
		// The type may be null when its request failed or has not yet answered. Errors of the read
		// reach rm through the parent monitor, which runs on this service's executor.
		memService.getValue(dmc, location.getAddress(), location.getSize(), formatter, types.get(expression.getExpression()),
				new DataRequestMonitor<String>(getExecutor(), rm) {
			@Override
			protected void handleSuccess() {
				rm.setData(new IFormattedValues.FormattedValueDMData(getData()));
				rm.done();
			}
		});
	}
}
