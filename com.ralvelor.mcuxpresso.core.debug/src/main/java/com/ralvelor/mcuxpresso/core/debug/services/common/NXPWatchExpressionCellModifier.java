/*
 * Applies an edited cell value to watch expressions through the expression manager given to the
 * constructor. Non-empty text replaces an existing expression's text and empty text removes that
 * expression, while text typed into the new-expression row adds a watch expression.
 */
package com.ralvelor.mcuxpresso.core.debug.services.common;

import org.eclipse.cdt.dsf.debug.ui.viewmodel.expression.ExpressionManagerVMNode;
import org.eclipse.cdt.dsf.debug.ui.viewmodel.expression.WatchExpressionCellModifier;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.debug.core.IExpressionManager;
import org.eclipse.debug.core.model.IWatchExpression;

public class NXPWatchExpressionCellModifier extends
        WatchExpressionCellModifier {
    /**
     * An instance of watch expression manager.
     */
    private IExpressionManager fManager;

    public NXPWatchExpressionCellModifier(IExpressionManager manager) {
        fManager = manager;
    }

    @Override
	public void modify(Object element, String property, Object value) {
        // This returns only when both the column is not a name column and the value is not a
        // String, and the next check rejects any value that is not a String anyway. So a String
        // value is applied whatever the column.
        if (!"org.eclipse.debug.ui.VARIALBE_COLUMN_PRESENTATION.COL_VAR_NAME".equals(property) && !"org.eclipse.cdt.dsf.ui.COLUMN_ID__NAME".equals(property) && !(value instanceof String)) return;

        if (!(value instanceof String) || !(element instanceof IAdaptable))
            return;

        String newText = (String) value;

        IWatchExpression exp = (IWatchExpression) ((IAdaptable)element).getAdapter(IWatchExpression.class);
        IExpressionManager manager = fManager;
        if (exp != null) {
            // An empty string deletes the watch expression instead of setting its text to "".
            if (newText.length() != 0) {
                exp.setExpressionText(newText);
            } else {
                manager.removeExpression(exp);
            }
        } else if (element instanceof ExpressionManagerVMNode.NewExpressionVMC) {
            // Empty text on the new-expression row adds nothing.
            if (newText.length() == 0)
                return;
            IWatchExpression watchExpression = manager
                    .newWatchExpression(newText);
            manager.addExpression(watchExpression);
        }
    }
}
