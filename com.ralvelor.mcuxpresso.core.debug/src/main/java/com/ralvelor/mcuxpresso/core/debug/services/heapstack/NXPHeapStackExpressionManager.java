/*
 * Supplies an expression manager whose newWatchExpression creates NXPHeapStackExpression objects,
 * so each watch expression it makes can carry heap and stack symbols.
 */
package com.ralvelor.mcuxpresso.core.debug.services.heapstack;

import org.eclipse.debug.core.model.IWatchExpression;
import org.eclipse.debug.internal.core.ExpressionManager;

public class NXPHeapStackExpressionManager extends ExpressionManager
{
	/**
	 * @see org.eclipse.debug.core.IExpressionManager#newWatchExpression(java.lang.String)
	 */
	public IWatchExpression newWatchExpression(String expressionText) 
	{
		return new NXPHeapStackExpression(expressionText);
	}
}
