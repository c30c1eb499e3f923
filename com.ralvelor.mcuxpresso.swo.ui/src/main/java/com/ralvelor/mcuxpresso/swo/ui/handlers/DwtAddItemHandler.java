/*
 * Command handler that adds datawatch expressions through a dialog. It initializes the trace model
 * through the base class and offers the finder's non-null variables in one dialog, which it
 * reopens while the user asks for more. Each returned expression becomes an item that is refreshed
 * from the target, added to the datawatch model and, on request, used to configure the DWT.
 */
package com.ralvelor.mcuxpresso.swo.ui.handlers;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.swo.core.model.data.SwvDwtModel;
import com.ralvelor.mcuxpresso.swo.core.model.data.SwvExpressionItem;
import com.ralvelor.mcuxpresso.swo.core.model.data.SwvFormatString;
import com.ralvelor.mcuxpresso.swo.core.model.data.SwvSimpleIVariable;
import com.ralvelor.mcuxpresso.swo.core.util.SwvVariableFinder;
import com.ralvelor.mcuxpresso.swo.ui.Activator;
import com.ralvelor.mcuxpresso.swo.ui.views.data.expression.SwvExpTraceAddDialog;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.handlers.HandlerUtil;

public class DwtAddItemHandler extends AbstractSwoEnableHandler {

	/**
	 * Handle menu command to add an expression
	 */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {

		ISwoTraceModel swvModel = getInitalizedSwvModel(event);
		if (swvModel == null)
			return null;
		SwvDwtModel dwtModel = swvModel.getPacketConsumer(SwvDwtModel.class);

		Shell shell = HandlerUtil.getActiveShell(event);

		String selectedTextExpression = null;
		SwvSimpleIVariable[] newVars = null;
		SwvVariableFinder theGlobals = swvModel.getVariableFinder();
		newVars = theGlobals.getNonNullVariables();
		SwvExpTraceAddDialog dialog = new SwvExpTraceAddDialog(shell, "Add datawatch item", selectedTextExpression, dwtModel, 0, newVars);

		boolean addMore = true;
		// The same dialog object is reopened on each pass. Cancel leaves the loop before any
		// results are read, and the dialog's add-more flag decides whether another pass follows.
		while (addMore) {
			try {
				int returnCode = dialog.open();
				if (returnCode == Window.CANCEL) {
					break;
				}
				addMore = dialog.getAddMore();
			} catch (Exception e) {
				// If opening the dialog throws, the loop ends after this pass, but the dialog's
				// current results are still processed below.
				Activator.getDefault().trace(e);
				addMore = false;
			}
			String[] expressions = dialog.getResult();
			boolean addWithTrace = dialog.getTraceEnable();
			String formatString = dialog.getFormatString();
			for (String expression : expressions) {
				try {
					SwvExpressionItem item = new SwvExpressionItem(expression, SwvFormatString.formatStringFactory(formatString), swvModel);
					item.setTraceType(dialog.getTraceType());
					item.setAccessType(dialog.getAccessType());
					item.updateFromTarget(swvModel, null);

					boolean success = dwtModel.addExpression(item);
					// A false return means the model refused the item. The warning quotes the
					// model's maximum, so a maximum of 1 reads "1 expression" and a maximum of 4
					// reads "4 expressions".
					if (!success) {
						MessageBox box = new MessageBox(shell, SWT.ICON_WARNING | SWT.OK);
						box.setText("Failed to add expression");
						String singOrPlural = "";
						if (dwtModel.getMaxExpressions() == 1) {
							singOrPlural = "expression";
						} else {
							singOrPlural = "expressions";
						}
						box.setMessage("Expression " + item + " not added. \nThis license allows a maximum of " + dwtModel.getMaxExpressions() + " " + singOrPlural + ".");
						box.open();
					}
					// DWT configuration only follows a successful add, so a refused item leaves
					// the DWT setup unchanged.
					if (success && addWithTrace) {
						dwtModel.configureDwtFromExpression(item);
					}
				} catch (Exception e) {
					// Failures are reported one expression at a time, so one bad expression does
					// not stop the remaining ones from being added.
					String message = e.getMessage();
					Reporter.showMessageBox("Failed to add expression", message, 3);
				}
			}
		}
		return null;
	}
}
