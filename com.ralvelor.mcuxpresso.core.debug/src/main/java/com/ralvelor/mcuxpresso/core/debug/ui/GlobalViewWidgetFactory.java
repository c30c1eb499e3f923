/*
 * Builds a checked-table dialog listing the given symbols, with the symbols already present as
 * debug expressions pre-checked, so the dialog opens showing the current expression list.
 */
package com.ralvelor.mcuxpresso.core.debug.ui;

import com.crt.utils.general.SymbolWrapper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.debug.core.IExpressionManager;
import org.eclipse.debug.core.model.IExpression;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.dialogs.SelectionDialog;

public class GlobalViewWidgetFactory {

	public static SelectionDialog createDialog(final List<SymbolWrapper> input, final IExpressionManager expManager) {
		final CheckedTableSelectionDialog dialog = new CheckedTableSelectionDialog(Display.getDefault().getActiveShell(), input);
		dialog.setTitle(Messages.GlobalViewWidgetFactory_0);

		dialog.setInput(input); // Input for variable dialog

		// Names match only on exact string equality. The set keeps each symbol once even when
		// several expressions share its name. A null manager leaves nothing pre-checked, and the
		// loop costs symbols times expressions comparisons.
		Set<SymbolWrapper> selectedElements = new HashSet<>();
		if (expManager != null) {
			for (SymbolWrapper sym : input) {
				for (IExpression exp : expManager.getExpressions()) {
					if (exp.getExpressionText().equals(sym.getName())) {
						selectedElements.add(sym);
					}
				}
			}
		}
		dialog.setInitialElementSelections(new ArrayList<>(selectedElements));
		return dialog;
	}

}
