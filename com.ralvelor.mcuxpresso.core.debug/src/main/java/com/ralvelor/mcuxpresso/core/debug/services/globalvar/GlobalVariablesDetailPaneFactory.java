/*
 * Tells the debug framework which detail pane to offer: the global variables pane when the first
 * selected element is a variable context of NXPVariableVMNode, and nothing otherwise. That pane id
 * is the only one it creates, names or describes; any other id gives null.
 */
package com.ralvelor.mcuxpresso.core.debug.services.globalvar;

import com.ralvelor.mcuxpresso.core.debug.services.common.NXPVariableVMNode;

import java.util.Collections;
import java.util.Set;

import org.eclipse.debug.ui.IDetailPane;
import org.eclipse.debug.ui.IDetailPaneFactory;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Offers the {@link GlobalVariablesPane} (plot, table, statistics of the live values) for a
 * selection of global variables.
 */
public class GlobalVariablesDetailPaneFactory implements IDetailPaneFactory {

	@Override
	public Set<String> getDetailPaneTypes(IStructuredSelection selection) {
		return isGlobals(selection) ? Set.of(GlobalVariablesPane.ID) : Collections.<String>emptySet();
	}

	@Override
	public String getDefaultDetailPane(IStructuredSelection selection) {
		return isGlobals(selection) ? GlobalVariablesPane.ID : null;
	}

	private static boolean isGlobals(IStructuredSelection selection) {
		// Only the first element decides, so a mixed selection that starts with a global variable
		// still gets the pane.
		return !selection.isEmpty() && selection.getFirstElement() instanceof NXPVariableVMNode.NXPVariableExpressionVMC;
	}

	@Override
	public IDetailPane createDetailPane(String paneID) {
		return GlobalVariablesPane.ID.equals(paneID) ? new GlobalVariablesPane() : null;
	}

	@Override
	public String getDetailPaneName(String paneID) {
		return GlobalVariablesPane.ID.equals(paneID) ? GlobalVariablesPane.NAME : null;
	}

	@Override
	public String getDetailPaneDescription(String paneID) {
		return GlobalVariablesPane.ID.equals(paneID) ? GlobalVariablesPane.DESCRIPTION : null;
	}
}
