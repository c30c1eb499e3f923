/*
 * Sets up heap and stack usage expressions for the current debug session from the program's linker
 * symbols. On context activation, setExpressions fills an empty expression manager of this view's
 * provider once. It reads every symbol of the program image and hands the relevant ones to a heap
 * expression and a stack expression.
 */
package com.ralvelor.mcuxpresso.core.debug.ui.views;

import com.crt.utils.buildartifacts.AbstractBuildArtifactSymbol;
import com.crt.utils.buildartifacts.BuildArtifactParser;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.Messages;
import com.ralvelor.mcuxpresso.core.debug.launch.NXPLaunchConfigUtils;
import com.ralvelor.mcuxpresso.core.debug.override.INXPNonStopFactory;
import com.ralvelor.mcuxpresso.core.debug.services.common.NXPExpressionVMProvider;
import com.ralvelor.mcuxpresso.core.debug.services.heapstack.NXPHeapStackExpression;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.debug.core.IExpressionManager;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.jface.viewers.ISelection;

/**
 * Heap and stack usage of the program being debugged: a heap and a stack expression set up from
 * the linker symbols of the program's image (heap start and limit, the current end of the heap,
 * stack top and base).
 */
@SuppressWarnings("restriction")
public class HeapStackUsageView extends AbstractNXPVariablesView {

	public static final String VIEW_ID = "com.ralvelor.mcuxpresso.core.debug.ui.views.NXPHeapAndStackUsageView"; //$NON-NLS-1$

	@Override
	protected String getPresentationContextId() {
		return INXPNonStopFactory.ID_HEAP_STACK_USAGE_VIEW;
	}

	@Override
	protected void contextActivated(ISelection selection) {
		super.contextActivated(selection);
		ILaunch launch = getCurrentLauncher();
		NXPExpressionVMProvider provider = getProvider(launch);
		// Only an empty manager is filled, so repeated activations do not add the two expressions
		// again.
		if (provider != null && provider.getExpressionManager().getExpressions().length == 0) {
			setExpressions(provider.getExpressionManager(), NXPLaunchConfigUtils.getProgramName(launch));
		}
	}

	/**
	 * Adds the heap and stack expressions of the program's image to the manager (a manager of
	 * {@link NXPHeapStackExpression}s).
	 */
	public static void setExpressions(IExpressionManager manager, String program) {
		// Symbols are keyed by name; if a name occurs twice, the last one read wins.
		Map<String, AbstractBuildArtifactSymbol> symbols = new HashMap<String, AbstractBuildArtifactSymbol>();
		try {
			for (AbstractBuildArtifactSymbol symbol : new BuildArtifactParser(program).getSymbols()) {
				symbols.put(symbol.getName(), symbol);
			}
		} catch (Exception e) {
			Reporter.log(e);
			return;
		}
		NXPHeapStackExpression heap = (NXPHeapStackExpression) manager.newWatchExpression(Messages.NXPHeapStackVariableVMNode_0);
		// A symbol missing from the image is passed as null.
		heap.setHeapStartSymbol(symbols.get("_pvHeapStart")); //$NON-NLS-1$
		heap.setHeapLimitSymbol(symbols.get("_pvHeapLimit")); //$NON-NLS-1$
		heap.setEndOfHeapSymbol(symbols.get("__end_of_heap")); //$NON-NLS-1$
		NXPHeapStackExpression stack = (NXPHeapStackExpression) manager.newWatchExpression(Messages.NXPHeapStackVariableVMNode_1);
		stack.setStackTopSymbol(symbols.get("_vStackTop")); //$NON-NLS-1$
		stack.setStackBaseSymbol(symbols.get("_vStackBase")); //$NON-NLS-1$
		// Both expressions are added only after all their symbols are set, the heap expression
		// first.
		manager.addExpression(heap);
		manager.addExpression(stack);
	}
}
