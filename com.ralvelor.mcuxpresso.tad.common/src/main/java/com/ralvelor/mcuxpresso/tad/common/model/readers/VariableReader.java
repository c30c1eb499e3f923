package com.ralvelor.mcuxpresso.tad.common.model.readers;

import com.ralvelor.mcuxpresso.tad.common.messages.Messages;
import com.ralvelor.mcuxpresso.tad.common.model.TadModel;

import java.util.LinkedList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.datamodel.DMContexts;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.debug.service.IStack;
import org.eclipse.cdt.dsf.debug.service.command.ICommandControlService;
import org.eclipse.cdt.dsf.gdb.internal.GdbPlugin;
import org.eclipse.cdt.dsf.mi.service.MIVariableManager;
import org.eclipse.cdt.dsf.mi.service.command.commands.MIDataEvaluateExpression;
import org.eclipse.cdt.dsf.mi.service.command.output.MIDataEvaluateExpressionInfo;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;

public class VariableReader {

	/**
	 * Used for each expression evaluation unless setReadTimeout changes it.
	 */
	private final int DEFAULT_READ_TIMEOUT_MS = 3000;
	private int readTimeout = DEFAULT_READ_TIMEOUT_MS;

	private TadModel tadModel;
	private IRunControl.IExecutionDMContext context;
	private ICommandControlService.ICommandControlDMContext commandControlContext;
	private MIVariableManager variableManager;
	private DsfServicesTracker tracker;

	public VariableReader(TadModel tadModel) {
		this.tadModel = tadModel;
	}

	public String getStructSize(String structName) {
		return this.readVariable("sizeof(struct " + structName + ")");
	}

	public String getSize(String name) {
		return this.readVariable("sizeof(" + name + ")");
	}

	public String getOffset(String structName, String memberName) {
		// Casting 0 to a struct pointer makes the member's address equal to its offset inside the
		// struct.
		return this.readVariable("&(((struct " + structName + " *) 0)->" + memberName + ")");
	}

	public String getAddressAtAddress(long address, String structName, String memberName) {
		// Check input
		if (address < 0) {
			// A negative address returns null without querying the target.
			return null;
		}
		return this.readVariable(
				"&(((struct " + structName + " *) 0x" + Long.toHexString(address) + ")->" + memberName + ")");
	}

	public String getValueAtAddress(long address, String structName, String memberName, boolean rawData) {
		// Check input
		if (address < 0) {
			return null;
		}
		return this.readVariable(
				"(((struct " + structName + " *) 0x" + Long.toHexString(address) + ")->" + memberName + ")", rawData);
	}

	public String getAddressOfVariable(String name) {
		return this.readVariable("&(" + name + ")");
	}

	// variable = "abc->def->ghz->ijk"
	public String getVariable(String name) {

		String original = name;
		LinkedList<String> vars = new LinkedList<String>();
		int i = -1;
		// while variable contains -> and not first position
		while ((i = name.lastIndexOf("->")) > 0) {
			// cut last delimiter ->
			name = name.substring(0, i);
			vars.addFirst(name);
		}

		// read stored nested structures starting from the root pointer,
		// quit as soon as some is equal to 0
		for (String v : vars) {
			try {
				String value = this.readVariable(v);
				// the enclosing pointer could not be read
				if (value == null) {
					return null;
				}
				// Long.decode accepts decimal, "0x" hex and leading-zero octal text. Any other
				// value text throws and ends in null.
				if (Long.decode(value) == 0) {
					return "0x0";
				}
			} catch (NumberFormatException e) {
				this.tadModel.getLogger().exception(e, String.format(Messages.Exception_WhileReadingVariable, v));
				return null;
			}
		}
		return this.readVariable(original);
	}

	/**
	 * Initialize variable reader
	 */
	public void init() {
		// readVariable uses the tracker, command context and variable manager set here, so init
		// must run after setContext and before any read. A failure is only logged.
		try {
			this.tracker = new DsfServicesTracker(GdbPlugin.getBundleContext(), this.getContext().getSessionId());
			this.commandControlContext = DMContexts.getAncestorOfType(this.getContext(),
					ICommandControlService.ICommandControlDMContext.class);
			this.variableManager = new MIVariableManager(DsfSession.getSession(this.getContext().getSessionId()),
					this.tracker);
		} catch (Exception e) {
			this.tadModel.getLogger().exception(e, Messages.Exception_WhileInit);
		}
	}

	/**
	 * Reads given expression from MCU
	 * 
	 * @param expression to read
	 * @param rawData    if true, the whole value is returned, otherwise only
	 *                   the text before the first space
	 * @return read data
	 */
	private String readVariable(String expression, boolean rawData) {
		// Define buffer to store the result
		final StringBuffer buffer = new StringBuffer();

		// Instantiate read gate
		final CountDownLatch gate = new CountDownLatch(1);

		// Get stack service
		final IStack stackService = this.tracker.getService(IStack.class);

		// Without a stack service, the sentinel is stored and the latch is released at once, so
		// null is returned immediately.
		if (stackService != null) {

			// Create command to send to the MCU
			MIDataEvaluateExpression command = new MIDataEvaluateExpression(this.commandControlContext, expression);

			// Define GDB query what to do when command completes
			final DataRequestMonitor<MIDataEvaluateExpressionInfo> rm = new DataRequestMonitor<MIDataEvaluateExpressionInfo>(
					stackService.getExecutor(), null) {

				/**
				 * On successful retrieval, store the value
				 */
				@Override
				public void handleSuccess() {
					String data = this.getData().getValue();
					// Keep only the text before the first space unless raw data is requested
					buffer.append(rawData ? data : data.replaceFirst(" .*", ""));
					gate.countDown();
				}

				@Override
				protected void handleError() {
					VariableReader.this.tadModel.getLogger()
							.error(String.format(Messages.Error_WhileReadingVariable, expression));
					Stream.of(this.getStatus().toString().split("\n"))
							.forEach(msg -> VariableReader.this.tadModel.getLogger().error(msg));
					// "null" is a sentinel that is turned into a Java null on return.
					buffer.append("null");
					gate.countDown();
				}
			};

			// Asynchronously query the MCU for the data
			this.variableManager.queueCommand(command, rm);
		} else {
			buffer.append("null");
			gate.countDown();
		}

		// Wait for data to be received
		try {
			gate.await(this.readTimeout, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
			// stop waiting and continue with what was received
		}

		// On timeout the buffer is still empty, so "" is returned, not null. A value whose text is
		// exactly "null" also maps to null.
		return buffer.toString().equals("null") ? null : buffer.toString();
	}

	/**
	 * Read provided expression that is typical for stored variables
	 * 
	 * @param expression in simple string format
	 * @return interpreted result that is also in string format
	 */
	private String readVariable(String expression) {
		return this.readVariable(expression, false);
	}

	private IRunControl.IExecutionDMContext getContext() {
		return this.context;
	}

	/**
	 * Sets context (execution thread) from which values are read.
	 * 
	 * @param context to set
	 */
	public void setContext(IRunControl.IExecutionDMContext context) {
		this.context = context;
	}

	/**
	 * Sets read timeout for read operations in milliseconds
	 * 
	 * @param milliseconds to set
	 */
	public void setReadTimeout(int milliseconds) {
		this.readTimeout = milliseconds;
	}

}
