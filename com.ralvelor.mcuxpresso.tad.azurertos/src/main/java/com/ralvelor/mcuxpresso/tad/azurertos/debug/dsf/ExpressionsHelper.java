/*
 * Evaluates one expression per call through the debugger command control of a DSF session. It
 * takes the command context from the given data-model context, queues an MI data-evaluate command
 * on the session's executor, waits up to TIMEOUT_MS for the reply and parses the reply's first
 * word as a number. Every failure surfaces as a DebugException that carries the plug-in's id. The
 * launch configuration is only stored and handed back.
 */
package com.ralvelor.mcuxpresso.tad.azurertos.debug.dsf;

import com.ralvelor.mcuxpresso.tad.azurertos.Activator;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.Query;
import org.eclipse.cdt.dsf.datamodel.DMContexts;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.command.ICommandControlService;
import org.eclipse.cdt.dsf.mi.service.command.commands.MIDataEvaluateExpression;
import org.eclipse.cdt.dsf.mi.service.command.output.MIDataEvaluateExpressionInfo;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.ILaunchConfiguration;

/**
 * Evaluates C expressions (symbols, addresses, sizes) in a debug session to a number.
 */
public class ExpressionsHelper {

	/**
	 * The longest wait, in milliseconds, for the debugger's reply to one evaluation.
	 */
	private static final int TIMEOUT_MS = 5000;

	private final IDMContext dmContext;
	private final ILaunchConfiguration launchConfiguration;
	private final DsfSession session;

	public ExpressionsHelper(IDMContext dmContext, ILaunchConfiguration launchConfiguration, DsfSession session) {
		this.dmContext = dmContext;
		this.launchConfiguration = launchConfiguration;
		this.session = session;
	}

	public ILaunchConfiguration getLaunchConfiguration() {
		return launchConfiguration;
	}

	/**
	 * @return the value of the expression, e.g. of "_tx_trace_header_ptr" or "0x20000000"
	 * @throws DebugException when the session cannot evaluate it or the value is no number
	 */
	public long evaluateExpression(final String expression) throws DebugException {
		// Checked before any service lookup, so a helper built without a session or context fails
		// on every call.
		if (session == null || dmContext == null) {
			throw error("No debug session for " + expression, null); //$NON-NLS-1$
		}
		// A new tracker is made on each call and disposed in finally, so no service reference is
		// kept between calls.
		final DsfServicesTracker tracker = new DsfServicesTracker(null, session.getId());
		try {
			final ICommandControlService control = tracker.getService(ICommandControlService.class);
			if (control == null) {
				throw error("No debugger command control for " + expression, null); //$NON-NLS-1$
			}
			ICommandControlService.ICommandControlDMContext ctx = DMContexts.getAncestorOfType(dmContext,
					ICommandControlService.ICommandControlDMContext.class);
			// The control service's own context is used when the given context has no
			// command-control ancestor.
			final ICommandControlService.ICommandControlDMContext commandContext = ctx != null ? ctx : control.getContext();
			Query<MIDataEvaluateExpressionInfo> query = new Query<MIDataEvaluateExpressionInfo>() {
				@Override
				protected void execute(DataRequestMonitor<MIDataEvaluateExpressionInfo> rm) {
					control.queueCommand(new MIDataEvaluateExpression<MIDataEvaluateExpressionInfo>(commandContext, expression), rm);
				}
			};
			// The command runs on the session's executor while this thread blocks in get; the DSF
			// executor is single-threaded, so a call made from that thread would wait out the
			// whole timeout.
			session.getExecutor().execute(query);
			String value = query.get(TIMEOUT_MS, TimeUnit.MILLISECONDS).getValue();
			// Only the first word of the reply is kept; Long.decode reads decimal, 0x or # hex and
			// leading-zero octal, so "1500" gives 1500 and "0x20000000 <x>" gives 0x20000000.
			return Long.decode(value.trim().split("\\s+")[0]); //$NON-NLS-1$
		} catch (InterruptedException | ExecutionException | TimeoutException | NumberFormatException e) {
			// Interruption, debugger errors, timeouts and replies that are not numbers all become
			// the same DebugException, with the cause attached.
			throw error("Cannot evaluate " + expression, e); //$NON-NLS-1$
		} finally {
			tracker.dispose();
		}
	}

	private static DebugException error(String message, Throwable cause) {
		return new DebugException(new Status(IStatus.ERROR, Activator.PLUGIN_ID, message, cause));
	}
}
