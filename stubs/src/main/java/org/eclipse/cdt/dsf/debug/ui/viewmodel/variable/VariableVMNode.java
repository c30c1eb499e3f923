/*
 * Stand-in for CDT's org.eclipse.cdt.dsf.debug.ui.viewmodel.variable.VariableVMNode (not served by any registry). The DSF view-model framework is not rebuilt:
 * the node of the variables and its elements, one per expression context; labels are completed
 * unfilled and cells get a text editor.
 */
package org.eclipse.cdt.dsf.debug.ui.viewmodel.variable;

import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IExpressions;
import org.eclipse.cdt.dsf.debug.ui.viewmodel.expression.IExpressionVMNode;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.AbstractDMVMNode;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.AbstractDMVMProvider;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.IDMVMContext;
import org.eclipse.debug.internal.ui.viewers.model.provisional.ILabelUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IPresentationContext;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.widgets.Composite;

/**
 * Node of the variables of a view.
 */
@SuppressWarnings("restriction")
public class VariableVMNode extends AbstractDMVMNode implements IExpressionVMNode {

	/**
	 * An element of the node: a variable, by its expression context.
	 */
	public class VariableExpressionVMC implements IDMVMContext {

		private final IDMContext fDmc;

		public VariableExpressionVMC(IDMContext dmc) {
			fDmc = dmc;
		}

		@Override
		public IDMContext getDMContext() {
			return fDmc;
		}

		/** @return the expression of the variable, or null */
		public String getExpression() {
			return fDmc instanceof IExpressions.IExpressionDMContext ? ((IExpressions.IExpressionDMContext) fDmc).getExpression() : null;
		}

		@Override
		public boolean equals(Object obj) {
			return obj instanceof VariableExpressionVMC && ((VariableExpressionVMC) obj).fDmc.equals(fDmc);
		}

		@Override
		public int hashCode() {
			return fDmc.hashCode();
		}
	}

	private final SyncVariableDataAccess fSyncVariableDataAccess;

	public VariableVMNode(AbstractDMVMProvider provider, DsfSession session, SyncVariableDataAccess syncVariableDataAccess) {
		super(provider, session);
		fSyncVariableDataAccess = syncVariableDataAccess;
	}

	public SyncVariableDataAccess getSyncVariableDataAccess() {
		return fSyncVariableDataAccess;
	}

	protected IDMVMContext createVMContext(IDMContext dmc) {
		return new VariableExpressionVMC(dmc);
	}

	/**
	 * Every update here is marked done with no text or image set, whereas CDT's node fills the
	 * name, type and value columns from the expressions service.
	 */
	public void update(ILabelUpdate[] updates) {
		for (ILabelUpdate update : updates) {
			update.done();
		}
	}

	/**
	 * Every column gets a text editor here, whereas CDT's node gives an editor only for its
	 * editable columns and null for the others.
	 */
	public CellEditor getCellEditor(IPresentationContext context, String columnId, Object element, Composite parent) {
		return new TextCellEditor(parent);
	}
}
