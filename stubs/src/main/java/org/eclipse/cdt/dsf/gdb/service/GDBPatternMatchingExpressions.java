/*
 * Stand-in for CDT DSF-GDB's org.eclipse.cdt.dsf.gdb.service.GDBPatternMatchingExpressions (not served
 * by any registry). GDB's register and variable patterns are not rebuilt: every expression goes to
 * the delegate expressions service, which it starts and stops with itself.
 */
package org.eclipse.cdt.dsf.gdb.service;

import java.util.Hashtable;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.ImmediateRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IExpressions;
import org.eclipse.cdt.dsf.debug.service.IFormattedValues;
import org.eclipse.cdt.dsf.mi.service.IMIExpressions;
import org.eclipse.cdt.dsf.service.AbstractDsfService;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.osgi.framework.BundleContext;

/**
 * Expressions service in front of another one.
 */
public class GDBPatternMatchingExpressions extends AbstractDsfService implements IMIExpressions {

	private final IMIExpressions fDelegate;

	public GDBPatternMatchingExpressions(DsfSession session, IMIExpressions delegate) {
		super(session);
		fDelegate = delegate;
	}

	@Override
	protected BundleContext getBundleContext() {
		// Always null here, where CDT's service returns the DSF-GDB plug-in's bundle context.
		return null;
	}

	@Override
	public void initialize(final RequestMonitor rm) {
		super.initialize(new ImmediateRequestMonitor(rm) {
			@Override
			protected void handleSuccess() {
				fDelegate.initialize(new ImmediateRequestMonitor(rm) {
					@Override
					protected void handleSuccess() {
						register(new String[] { IExpressions.class.getName(), IMIExpressions.class.getName(),
								GDBPatternMatchingExpressions.class.getName() }, new Hashtable<String, String>());
						rm.done();
					}
				});
			}
		});
	}

	@Override
	public void shutdown(final RequestMonitor rm) {
		unregister();
		fDelegate.shutdown(new ImmediateRequestMonitor(rm) {
			@Override
			protected void handleSuccess() {
				GDBPatternMatchingExpressions.super.shutdown(rm);
			}
		});
	}

	@Override
	public IExpressionDMContext createExpression(IDMContext ctx, String expression) {
		// Every expression goes straight to the delegate here, whereas CDT's service first turns
		// glob patterns of registers and variables into group expressions.
		return fDelegate.createExpression(ctx, expression);
	}

	@Override
	public IFormattedValues.FormattedValueDMContext getFormattedValueContext(IFormattedValues.IFormattedDataDMContext dmc, String formatId) {
		return fDelegate.getFormattedValueContext(dmc, formatId);
	}

	@Override
	public void getExpressionAddressData(IDMContext dmc, DataRequestMonitor<IExpressionDMAddress> rm) {
		fDelegate.getExpressionAddressData(dmc, rm);
	}

	@Override
	public void getExpressionData(IExpressionDMContext dmc, DataRequestMonitor<IExpressionDMData> rm) {
		fDelegate.getExpressionData(dmc, rm);
	}

	@Override
	public void getFormattedExpressionValue(IFormattedValues.FormattedValueDMContext dmc, DataRequestMonitor<IFormattedValues.FormattedValueDMData> rm) {
		fDelegate.getFormattedExpressionValue(dmc, rm);
	}
}
