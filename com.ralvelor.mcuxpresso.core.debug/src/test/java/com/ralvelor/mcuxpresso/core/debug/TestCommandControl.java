/*
 * Serves as the GDB command control of a DSF session in tests. start registers it under both the
 * GDB and MI control interfaces. queueCommand records each command's text and asks the answer
 * function for the output. It then completes the request monitor later on the session executor,
 * either with data parsed by the command or with an error status.
 */
package com.ralvelor.mcuxpresso.core.debug;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.function.Function;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.ImmediateExecutor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.AbstractDMContext;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.command.ICommand;
import org.eclipse.cdt.dsf.debug.service.command.ICommandResult;
import org.eclipse.cdt.dsf.gdb.service.command.IGDBControl;
import org.eclipse.cdt.dsf.mi.service.IMICommandControl;
import org.eclipse.cdt.dsf.mi.service.command.CommandFactory;
import org.eclipse.cdt.dsf.mi.service.command.commands.MICommand;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOutput;
import org.eclipse.cdt.dsf.service.AbstractDsfService;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.osgi.framework.BundleContext;

/**
 * The GDB command control of the tests: it records the commands queued and answers each on the
 * session executor with the output the test gives for it (by default a plain "done").
 */
public class TestCommandControl extends AbstractDsfService implements IGDBControl {

	/**
	 * Texts in queue order, added under the control's lock; public so they can be read after
	 * commands run.
	 */
	public final List<String> commands = new ArrayList<>();
	/** Output of a command (its text); null answers with an error. */
	public Function<String, MIOutput> answer = command -> new MIOutput(
			new org.eclipse.cdt.dsf.mi.service.command.output.MIResultRecord("done"), //$NON-NLS-1$
			new org.eclipse.cdt.dsf.mi.service.command.output.MIOOBRecord[0]);
	/**
	 * Built once from the session id with no parents; equality uses the base rules, so two such
	 * contexts of one session are equal.
	 */
	private final ICommandControlDMContext context;
	private final CommandFactory factory = new CommandFactory();

	public TestCommandControl(DsfSession session) {
		super(session);
		context = new ControlContext(session.getId());
	}

	private static class ControlContext extends AbstractDMContext implements ICommandControlDMContext {
		ControlContext(String sessionId) {
			super(sessionId, new IDMContext[0]);
		}

		@Override
		public String getCommandControlId() {
			return "gdb"; //$NON-NLS-1$
		}

		@Override
		public boolean equals(Object obj) {
			return baseEquals(obj);
		}

		@Override
		public int hashCode() {
			return baseHashCode();
		}
	}

	/** Registers the control in the session. */
	public TestCommandControl start() {
		initialize(new RequestMonitor(ImmediateExecutor.getInstance(), null) {
			@Override
			protected void handleSuccess() {
				// Registered under both interface names, so a lookup by either finds this control.
				register(new String[] { IGDBControl.class.getName(), IMICommandControl.class.getName() },
						new Hashtable<String, String>());
			}
		});
		return this;
	}

	@Override
	protected BundleContext getBundleContext() {
		return null;
	}

	@Override
	public ICommandControlDMContext getContext() {
		return context;
	}

	@Override
	public CommandFactory getCommandFactory() {
		return factory;
	}

	@SuppressWarnings("unchecked")
	@Override
	public synchronized <V extends ICommandResult> void queueCommand(ICommand<V> command, DataRequestMonitor<V> rm) {
		String text = command.toString();
		commands.add(text);
		// The answer is computed at once on the caller's thread, but the monitor completes only
		// when the session executor runs the task.
		MIOutput output = answer.apply(text);
		getExecutor().execute(() -> {
			if (output == null) {
				rm.setStatus(new org.eclipse.core.runtime.Status(org.eclipse.core.runtime.IStatus.ERROR, "test", text)); //$NON-NLS-1$
			} else {
				// Every queued command must be an MI command, since its own getResult turns the
				// output into the typed result.
				rm.setData((V) ((MICommand<?>) command).getResult(output));
			}
			rm.done();
		});
	}
}
