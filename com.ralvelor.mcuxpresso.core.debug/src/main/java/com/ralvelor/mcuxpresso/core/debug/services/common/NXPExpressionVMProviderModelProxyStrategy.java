/*
 * Lets the expression view's tree toggle checkboxes on variable expression elements: setChecked
 * stores the new state on the element's data-model context, then asks the element to refresh its
 * checked display for the current view part.
 */
package com.ralvelor.mcuxpresso.core.debug.services.common;

import org.eclipse.cdt.dsf.debug.ui.viewmodel.expression.ExpressionVMProviderModelProxyStrategy;
import org.eclipse.debug.internal.ui.viewers.model.provisional.ICheckboxModelProxy;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IPresentationContext;
import org.eclipse.jface.viewers.TreePath;

@SuppressWarnings("restriction")
public class NXPExpressionVMProviderModelProxyStrategy extends ExpressionVMProviderModelProxyStrategy
		implements ICheckboxModelProxy {

	public NXPExpressionVMProviderModelProxyStrategy(NXPExpressionVMProvider provider,
														Object rootElement) {
		super(provider, rootElement);
	}

	@Override
	public boolean setChecked(IPresentationContext context, Object viewerInput, TreePath path, boolean checked) {
		Object lastSegment = path.getLastSegment();
		// Only variable expression elements carry a check state; for any other last path segment
		// nothing changes, and returning false tells the viewer the toggle was not applied.
		if (lastSegment instanceof NXPVariableVMNode.NXPVariableExpressionVMC) {
			NXPVariableVMNode.NXPVariableExpressionVMC vmc = (NXPVariableVMNode.NXPVariableExpressionVMC) lastSegment;
			NXPVariableVMNode.NXPVariableDMContext dmc = (NXPVariableVMNode.NXPVariableDMContext)vmc.getDMContext();
			dmc.setChecked(checked);
			vmc.updateCheckedState(context.getPart(), path);
			return true;
		} else {
			return false;
		}
	}

}
