/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.mi.service.command.commands.MIDataEvaluateExpression (not served by any registry).
 */
package org.eclipse.cdt.dsf.mi.service.command.commands;

import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.mi.service.command.output.MIDataEvaluateExpressionInfo;

/**
 * -data-evaluate-expression EXPR: evaluates a C expression in the debugged program.
 */
public class MIDataEvaluateExpression<V extends MIDataEvaluateExpressionInfo> extends MICommand<V> {

	public MIDataEvaluateExpression(IDMContext ctx, String expr) {
		super(ctx, "-data-evaluate-expression", new String[] { expr }); //$NON-NLS-1$
	}

	public String getExpression() {
		return getParameters()[0];
	}
}
