/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.debug.service.IExpressions (not served by any registry).
 */
package org.eclipse.cdt.dsf.debug.service;

import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.service.IDsfService;

/**
 * Evaluates expressions of the debugged program.
 */
public interface IExpressions extends IDsfService {

	/**
	 * An expression in a context.
	 */
	interface IExpressionDMContext extends IFormattedValues.IFormattedDataDMContext {
		String getExpression();
	}

	/**
	 * Where the value of an expression lies in target memory.
	 */
	interface IExpressionDMAddress {
		org.eclipse.cdt.core.IAddress getAddress();

		int getSize();
	}

	/**
	 * What is known of an expression: its type.
	 */
	interface IExpressionDMData {
		String getTypeName();
	}

	/**
	 * A range of the elements of an array expression.
	 */
	interface IIndexedPartitionDMContext extends IExpressionDMContext {
	}

	/**
	 * @return the context of the expression, evaluated in ctx
	 */
	IExpressionDMContext createExpression(IDMContext ctx, String expression);

	/**
	 * Gives what is known of the expression (its type).
	 */
	void getExpressionData(IExpressionDMContext dmc, org.eclipse.cdt.dsf.concurrent.DataRequestMonitor<IExpressionDMData> rm);
}
