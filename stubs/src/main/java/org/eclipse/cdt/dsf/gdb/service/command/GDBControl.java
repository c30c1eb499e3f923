/*
 * Stand-in for CDT DSF-GDB's org.eclipse.cdt.dsf.gdb.service.command.GDBControl (not served by any
 * registry). There is no GDB process here: the MI commands the project sends are answered by the
 * session's expression service (MIExpressions, a symbol/type table) and memory service (a byte
 * image), in the form GDB answers them.
 */
package org.eclipse.cdt.dsf.gdb.service.command;

import java.util.Hashtable;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.ImmediateExecutor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.AbstractDMContext;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IMemory;
import org.eclipse.cdt.dsf.debug.service.command.ICommand;
import org.eclipse.cdt.dsf.debug.service.command.ICommandControl;
import org.eclipse.cdt.dsf.debug.service.command.ICommandControlService;
import org.eclipse.cdt.dsf.debug.service.command.ICommandResult;
import org.eclipse.cdt.dsf.mi.service.MIExpressions;
import org.eclipse.cdt.dsf.mi.service.command.commands.MIDataEvaluateExpression;
import org.eclipse.cdt.dsf.mi.service.command.commands.MIDataReadMemoryBytes;
import org.eclipse.cdt.dsf.mi.service.command.output.MIDataEvaluateExpressionInfo;
import org.eclipse.cdt.dsf.mi.service.command.output.MIDataReadMemoryBytesInfo;
import org.eclipse.cdt.dsf.service.AbstractDsfService;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.utils.Addr64;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.model.MemoryByte;
import org.osgi.framework.BundleContext;

/**
 * Command control of a session: each command is answered on the session executor.
 */
public class GDBControl extends AbstractDsfService implements ICommandControlService {

	private static final String PLUGIN_ID = "org.eclipse.cdt.dsf.gdb"; //$NON-NLS-1$

	/** The context of the command control; execution contexts have it as ancestor. */
	public static class GDBControlDMContext extends AbstractDMContext implements ICommandControlDMContext {
		private final String fId;

		public GDBControlDMContext(String sessionId, String id) {
			super(sessionId, new IDMContext[0]);
			fId = id;
		}

		@Override
		public String getCommandControlId() {
			return fId;
		}

		@Override
		public boolean equals(Object obj) {
			return baseEquals(obj) && ((GDBControlDMContext) obj).fId.equals(fId);
		}

		@Override
		public int hashCode() {
			return baseHashCode() + fId.hashCode();
		}
	}

	private final GDBControlDMContext fContext;

	public GDBControl(DsfSession session) {
		super(session);
		fContext = new GDBControlDMContext(session.getId(), "gdb[" + session.getId() + "]"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	protected BundleContext getBundleContext() {
		return null;
	}

	@Override
	public void initialize(final RequestMonitor rm) {
		super.initialize(new RequestMonitor(ImmediateExecutor.getInstance(), rm) {
			@Override
			protected void handleSuccess() {
				register(new String[] { ICommandControl.class.getName(), ICommandControlService.class.getName(), GDBControl.class.getName() },
						new Hashtable<String, String>());
				rm.done();
			}
		});
	}

	@Override
	public void shutdown(RequestMonitor rm) {
		unregister();
		super.shutdown(rm);
	}

	@Override
	public ICommandControlDMContext getContext() {
		return fContext;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <V extends ICommandResult> void queueCommand(final ICommand<V> command, final DataRequestMonitor<V> rm) {
		getExecutor().execute(() -> {
			if (command instanceof MIDataEvaluateExpression) {
				MIExpressions expressions = getServicesTracker().getService(MIExpressions.class);
				try {
					if (expressions == null) {
						throw new IllegalStateException("No symbol table is loaded."); //$NON-NLS-1$
					}
					rm.setData((V) new MIDataEvaluateExpressionInfo(expressions.evaluate(((MIDataEvaluateExpression<?>) command).getExpression())));
				} catch (MIExpressions.EvaluationException | IllegalStateException e) {
					rm.setStatus(new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage()));
				}
				rm.done();
			} else if (command instanceof MIDataReadMemoryBytes) {
				MIDataReadMemoryBytes read = (MIDataReadMemoryBytes) command;
				IMemory memory = getServicesTracker().getService(IMemory.class);
				if (memory == null) {
					rm.setStatus(new Status(IStatus.ERROR, PLUGIN_ID, "No memory service")); //$NON-NLS-1$
					rm.done();
					return;
				}
				memory.getMemory(null, new Addr64(java.math.BigInteger.valueOf(Long.decode(read.getAddress()))), read.getOffset(), 1, read.getCount(),
						new DataRequestMonitor<MemoryByte[]>(ImmediateExecutor.getInstance(), null) {
							@Override
							protected void handleCompleted() {
								if (isSuccess()) {
									rm.setData((V) new MIDataReadMemoryBytesInfo(getData()));
								} else {
									rm.setStatus(getStatus());
								}
								rm.done();
							}
						});
			} else {
				rm.setStatus(new Status(IStatus.ERROR, PLUGIN_ID, "Undefined MI command: " + command)); //$NON-NLS-1$
				rm.done();
			}
		});
	}
}
