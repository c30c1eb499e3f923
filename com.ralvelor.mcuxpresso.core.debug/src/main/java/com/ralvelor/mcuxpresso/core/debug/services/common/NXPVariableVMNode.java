/*
 * Extends the CDT variable view-model node so that each variable element carries a checked flag,
 * which is shown in the check-box column and shared with the global variables view.
 * createVMContext wraps each MI expression context in an NXPVariableDMContext and keeps the latest
 * one per expression text in contexts, so a checked flag is carried over when the view rebuilds
 * its elements. Label updates copy that flag into check updates when the presentation context asks
 * for checks. updateCheckedState keeps checkedItems in step with one element's flag and passes the
 * whole set to GlobalVariablesView. While the target is not available, the name column offers no
 * cell editor.
 */
package com.ralvelor.mcuxpresso.core.debug.services.common;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.ui.Utils;
import com.ralvelor.mcuxpresso.core.debug.ui.views.GlobalVariablesView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IExpressions;
import org.eclipse.cdt.dsf.debug.ui.viewmodel.variable.SyncVariableDataAccess;
import org.eclipse.cdt.dsf.debug.ui.viewmodel.variable.VariableVMNode;
import org.eclipse.cdt.dsf.mi.service.MIExpressions;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.AbstractDMVMProvider;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.IDMVMContext;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.internal.ui.viewers.model.provisional.ICheckUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.ILabelUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IPresentationContext;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchPart;

@SuppressWarnings({"restriction","removal"})
public class NXPVariableVMNode extends VariableVMNode {
	// The class is inner, not static, so each element writes into the checkedItems set of the node
	// that created it.
	public class NXPVariableExpressionVMC extends VariableExpressionVMC {
		/**
	     * Constructor.
	     * 
	     * @param dmc The DM context of the variable that this element represents.
	     */

	    public NXPVariableExpressionVMC(IDMContext dmc) {
	        super(dmc);
	    }

	    /**
	     * Reads the flag from the element's own context, so setChecked must be called on that
	     * context before this; a null path changes nothing.
	     */
	    public void updateCheckedState(IWorkbenchPart view, TreePath variablePath) {
	    	if (variablePath != null) {
	    		NXPVariableDMContext ctx = (NXPVariableDMContext) getDMContext();
		    	if (ctx.isChecked()) {
					checkedItems.add(new ExpressionTreePath(variablePath));
				} else {
					// Removal matches through ExpressionTreePath.equals against the raw TreePath,
					// so any entry whose last element has the same expression text is dropped.
					checkedItems.removeIf(item -> item.equals(variablePath));
				}
		    	// The whole set is passed on every call, so the view sees every checked path and
		    	// not just the one that changed.
		    	if (view instanceof GlobalVariablesView) {
		    		((GlobalVariablesView)view).updateCheckedItems(checkedItems);
		    	}
	    	}
	    }
	}

	// The constructor casts dmc to MIExpressionDMC, reuses its expression info and keeps dmc as
	// the parent; createVMContext calls it only after checking that type.
	public class NXPVariableDMContext extends MIExpressions.MIExpressionDMC {
		/**
		 * Starts false unless createVMContext copies the flag from an earlier context or
		 * setChecked is called.
		 */
		private boolean checked;

	    public NXPVariableDMContext (IDMContext dmc, DsfSession session) {
	        super(session.getId(), ((MIExpressions.MIExpressionDMC)dmc).getExpressionInfo(), dmc);
	    }

		public boolean isChecked() {
			return checked;
		}

		public void setChecked(boolean checked) {
			this.checked = checked;
		}
	}

	public static class ExpressionTreePath {
		private TreePath treePath;

		public ExpressionTreePath(TreePath treePath) {
			this.treePath = treePath;
		}

		public TreePath getTreePath() {
			return treePath;
		}

		@Override
		public int hashCode() {
			return treePath.hashCode();
		}

		@Override
		public boolean equals(Object otherObj) {
			// Example: a wrapper whose path ends in an element for "x" equals the string "x", an
			// element for "x", a TreePath ending in one, or another wrapper ending in one. If
			// either side has no expression text, it falls back to comparing the wrapped TreePath
			// with the other object itself.
			boolean equals = false;

			if (otherObj != null) {
				String thisExpr = null;
				String otherExpr = null;

				if (treePath.getLastSegment() instanceof VariableExpressionVMC) {
					thisExpr = ((VariableExpressionVMC)treePath.getLastSegment()).getExpression();
				}
				if (otherObj instanceof VariableExpressionVMC) {
					otherExpr = ((VariableExpressionVMC)otherObj).getExpression();
				} else if (otherObj instanceof String) {
					otherExpr = (String) otherObj;
				} else if (otherObj instanceof TreePath && ((TreePath)otherObj).getLastSegment() instanceof VariableExpressionVMC) {
					otherExpr = ((VariableExpressionVMC)((TreePath)otherObj).getLastSegment()).getExpression();
				} else if (otherObj instanceof ExpressionTreePath && ((ExpressionTreePath)otherObj).getTreePath().getLastSegment() instanceof VariableExpressionVMC) {
					otherExpr = ((VariableExpressionVMC)((ExpressionTreePath)otherObj).getTreePath().getLastSegment()).getExpression();
				}

				if (thisExpr != null && otherExpr != null) {
					equals = thisExpr.equals(otherExpr);
				} else {
					equals = treePath.equals(otherObj);
				}
			}

			return equals;
		}
	}

	// Holds the latest context created for each expression text; each new context replaces the old
	// entry, and entries are not removed here.
	private Map<String, NXPVariableDMContext> contexts = new HashMap<>();
	// One set for all elements of this node, filled and emptied by updateCheckedState.
	private Set<ExpressionTreePath> checkedItems = new HashSet<>();

	public NXPVariableVMNode(AbstractDMVMProvider provider, DsfSession session, SyncVariableDataAccess syncVariableDataAccess) {
		super(provider, session, syncVariableDataAccess);
	}

	@Override
    public CellEditor getCellEditor(IPresentationContext context,
                                     String column, Object element, Composite parent) {
		// When Utils.isTargetAvailable returns false for the element, the name column gets no
		// editor, so names cannot be edited. Other columns, or an available target, use the
		// default editor.
		boolean targetPaused = Utils.isTargetAvailable(element);

		if (!targetPaused && "org.eclipse.debug.ui.VARIALBE_COLUMN_PRESENTATION.COL_VAR_NAME".equals(column)) {
			return null;
		}

		return super.getCellEditor(context, column, element, parent);
    }

	private boolean getChecked(TreePath path, IPresentationContext presentationContext) throws CoreException {
		Object lastSegment = path.getLastSegment();

		// Only elements built by createVMContext carry a flag; any other element, such as an array
		// partition, reads as unchecked.
		if (lastSegment instanceof NXPVariableExpressionVMC) {
			NXPVariableDMContext dmc = (NXPVariableDMContext)((NXPVariableExpressionVMC)lastSegment).getDMContext();

			return dmc.isChecked();
		}

		return false;
	}

	@Override
	public void update(ILabelUpdate[] updates) {
		// super fills the labels first, and the check state is then set on top of them.
		super.update(updates);

		for (ILabelUpdate update : updates) {
			IPresentationContext presentationContext = update.getPresentationContext();
			TreePath elementPath = update.getElementPath();

			if (update instanceof ICheckUpdate) {
				// Only an explicit Boolean.TRUE property turns on check handling. An exception for
				// one element is swallowed so the rest of the batch still updates, and the element
				// is never shown grayed.
				if (Boolean.TRUE.equals(presentationContext.getProperty("org.eclipse.debug.ui.check"))) {
					try {
						((ICheckUpdate)update).setChecked(getChecked(elementPath, presentationContext), false);
					} catch (Exception e) {
						// ignore exception in this case
					}
				}
			}
		}
	}

	@Override
	protected IDMVMContext createVMContext(IDMContext dmc) {
		// Partition contexts for index ranges and non-MI contexts keep the default element, so
		// they never carry a checked flag.
		if (dmc instanceof IExpressions.IIndexedPartitionDMContext) {
			return super.createVMContext(dmc);
		}

	    if (!(dmc instanceof MIExpressions.MIExpressionDMC)) return super.createVMContext(dmc);

		// Example: on a refresh a new context for "counter" arrives, the earlier context for
		// "counter" was checked, so the new one starts checked and then replaces it in the map
		// under its own expression.
		NXPVariableDMContext cachedDmc = contexts.get(((MIExpressions.MIExpressionDMC)dmc).getExpression());
		NXPVariableDMContext newDmc = new NXPVariableDMContext(dmc, getSession());

		if (cachedDmc != null) {
			newDmc.setChecked(cachedDmc.isChecked());
		}

		contexts.put(newDmc.getExpression(), newDmc);

		return new NXPVariableExpressionVMC(newDmc);
	}

	@Override
	public boolean equals(Object other) {
		// Any exception from the base comparison is logged and treated as not equal.
		try {
			return super.equals(other);
		} catch (Exception e) {
			Reporter.log(e);
			return false;
		}
	}

	@Override
	public int hashCode() {
		// Any exception from the base hash is logged and the hash becomes 0.
		try {
			return super.hashCode();
		} catch (Exception e) {
			Reporter.log(e);
			return 0;
		}
	}
}
