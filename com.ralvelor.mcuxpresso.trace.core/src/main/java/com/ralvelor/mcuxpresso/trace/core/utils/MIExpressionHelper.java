package com.ralvelor.mcuxpresso.trace.core.utils;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.Query;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IExpressions;
import org.eclipse.cdt.dsf.debug.service.command.ICommand;
import org.eclipse.cdt.dsf.gdb.service.command.IGDBControl;
import org.eclipse.cdt.dsf.mi.service.command.CommandFactory;
import org.eclipse.cdt.dsf.mi.service.command.output.MIVarCreateInfo;

@SuppressWarnings("restriction")
public class MIExpressionHelper {

	private static final String ADDRESS_OF_FORMAT = "&%s";

	private static final String SIZE_OF_FORMAT = "sizeof(%s)";

	/**
	 * The number of seconds a caller is blocked waiting for gdb.
	 */
	private static final long TIMEOUT_SEC = 60l;

	IExpressions expressions;

	private final IGDBControl fCommandControl;

	private CommandFactory fCommandFactory;

	/**
	 * Helper for gdb expressions.
	 *
	 * @param expressions
	 * @param commandControl
	 */
	public MIExpressionHelper(IExpressions expressions, IGDBControl commandControl) {
		this.expressions = expressions;
		this.fCommandControl = commandControl;
		// The command factory is fetched once, when the helper is built.
		this.fCommandFactory = fCommandControl.getCommandFactory();
	}

	/**
	 * Gets the result of the expression
	 *
	 * @param dmContext
	 * @param expression
	 * @return {@link String} result of the expression
	 * @throws Exception on timeout, return null on valid symbol with no value i.e. <code>__RX_CODEFLASH_START__</code>
	 */
	public String evaluateExpression(IDMContext dmContext, String expression) throws Exception {
		MIVarCreateInfo info = getMIVarCreateInfo(dmContext, expression);
		String result = "";
		// A missing variable info gives "", which callers cannot tell apart from an empty value.
		if (info == null) {
			return result;
		}
		result = info.getValue();
		return result;
	}

	/**
	 * Creates a gdb variable for the expression and waits for its info.
	 *
	 * @param dmContext
	 * @param expression
	 * @return the variable info from gdb
	 * @throws Exception on interruption, execution failure or timeout
	 */
	private MIVarCreateInfo getMIVarCreateInfo(IDMContext dmContext, String expression) throws Exception {
		IExpressions.IExpressionDMContext expressionContext = expressions.createExpression(dmContext, expression);
		ICommand<MIVarCreateInfo> command = fCommandFactory.createMIVarCreate(expressionContext, expression);
		Query<MIVarCreateInfo> varCreateQuery = new Query<MIVarCreateInfo>() {

			@Override
			protected void execute(DataRequestMonitor<MIVarCreateInfo> rm) {
				// queueCommand must be called on the DSF session executor, which is why the Query
				// is submitted to fCommandControl.getExecutor().
				fCommandControl.queueCommand(command, rm);
			}
		};
		// The caller then blocks in get(). Calling this from the session executor thread itself
		// would never complete.
		fCommandControl.getExecutor().execute(varCreateQuery);

		MIVarCreateInfo info = null;
		try {
			info = varCreateQuery.get(TIMEOUT_SEC, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
            throw new Exception("Interupted while creating variable in gdb");
		} catch (ExecutionException e) {
			// ExecutionException wraps the error status reported to the request monitor. Only its
			// cause is passed on.
			throw new Exception("Exception occured : " + e.getCause());            
		} catch (TimeoutException e) {
			throw new Exception("Timed out waiting for variable");
		}
		return info;
	}

	/**
	 * Gets the address (in hex) of the expression using &amp;expression.
	 *
	 * @param dmContext
	 * @param expression
	 * @return {@link String} result of the expression i.e. 0x00000004 simpleIntValue
	 * @throws Exception on timeout, return "" on valid symbol with no value i.e. <code>__RX_CODEFLASH_START__</code>
	 *
	 */
	public String getAddressOfExpression(IDMContext dmContext, String expression) throws Exception {
		String val = evaluateExpression(dmContext, String.format(ADDRESS_OF_FORMAT, expression));
		if (val == null) {
			return "";
		}
		// gdb values look like "0x00000004 simpleIntValue". Splitting at the first whitespace
		// keeps only the address.
		String[] splits = val.split("\\s", 2);

		if (splits.length == 0) {
			return "";
		}
		return splits[0];
	}

	/**
	 * Gets the C type for symbol <code>var</code>
	 *
	 * @param dmContext
	 * @param var
	 * @return c type i.e. unsigned char, unsigned int etc or null if not a valid symbol
	 */
	public String getCType(IDMContext dmContext, String var) {
		MIVarCreateInfo info = null;
		try {
			// Timeouts and gdb errors are swallowed here, so each of them shows up as a null type.
			info = getMIVarCreateInfo(dmContext, var);
		} catch (Exception e) {
			// Do nothing
		}
		if (info == null) {
			return null;
		}
		return info.getType();
	}

	/**
	 * Gets the size of expression using sizeof(expression).
	 *
	 * @param dmContext
	 * @param expression
	 * @return
	 * @throws Exception on timeout, return null on valid symbol with no value i.e. <code>__RX_CODEFLASH_START__</code>
	 */
	public String getSizeOfExpression(IDMContext dmContext, String expression) throws Exception {
		// The value comes back as gdb prints it, as a String and not a number.
		return evaluateExpression(dmContext, String.format(SIZE_OF_FORMAT, expression));
	}
}
