/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.mi.service.command.commands.MICommand (not served by any registry).
 */
package org.eclipse.cdt.dsf.mi.service.command.commands;

import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.command.ICommand;
import org.eclipse.cdt.dsf.mi.service.command.output.MIInfo;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOutput;

/**
 * An MI command: its operation (e.g. "-data-evaluate-expression") and parameters.
 */
public class MICommand<V extends MIInfo> implements ICommand<V> {

	private final IDMContext fCtx;
	private final String fOperation;
	private final String[] fParameters;

	public MICommand(IDMContext ctx, String operation, String[] parameters) {
		fCtx = ctx;
		fOperation = operation;
		fParameters = parameters;
	}

	@Override
	public IDMContext getContext() {
		return fCtx;
	}

	public String getOperation() {
		return fOperation;
	}

	public String[] getParameters() {
		return fParameters;
	}

	@Override
	public String toString() {
		// Parameters are joined as given, unquoted; CDT's MICommand quotes a parameter that holds
		// blanks when it builds the command.
		return fOperation + " " + String.join(" ", fParameters); //$NON-NLS-1$ //$NON-NLS-2$
	}
	public MICommand(IDMContext ctx, String operation) {
		this(ctx, operation, new String[0]);
	}

	/**
	 * @return the result of the command made from GDB's output
	 */
	@SuppressWarnings("unchecked")
	public V getResult(MIOutput output) {
		return (V) new MIInfo(output);
	}
}
