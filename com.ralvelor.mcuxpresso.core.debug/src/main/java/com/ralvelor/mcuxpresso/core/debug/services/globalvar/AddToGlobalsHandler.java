/*
 * Command handler that adds the text selected in the global variables view as a tracked global. It
 * reads the current text selection and the active debug context, then looks for an open view whose
 * id equals the active part id. It continues only when that view is showing the same launch as the
 * debug context. The selected text must exactly equal the name of one of the launch's symbols, and
 * a match not yet in the view's list is appended, displayed and saved. execute returns null in
 * every case.
 */
package com.ralvelor.mcuxpresso.core.debug.services.globalvar;

import com.crt.utils.general.Reporter;
import com.crt.utils.general.SymbolWrapper;
import com.ralvelor.mcuxpresso.core.debug.launch.NXPLaunchConfigUtils;
import com.ralvelor.mcuxpresso.core.debug.ui.views.GlobalVariablesView;

import java.util.List;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

public class AddToGlobalsHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		ISelection selection = HandlerUtil.getCurrentSelection(event);
		IAdaptable context = DebugUITools.getDebugContext();
		final String partId = HandlerUtil.getActivePartId(event);
		// A non-text selection or a missing debug context makes the command do nothing.
		if (selection instanceof ITextSelection && context != null) {
			String symbolText = ((ITextSelection) selection).getText();
			try {
				ILaunch launch = context.getAdapter(ILaunch.class);
				IViewReference[] refs = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getViewReferences();
				for (IViewReference ref : refs) {
					// Views with other ids are skipped; a matching reference is cast to
					// GlobalVariablesView, so the active part is assumed to be one.
					if (ref.getId().equals(partId)) {
						// With false, no view is created just for this check; an uncreated view
						// yields null and is skipped.
						GlobalVariablesView gView = (GlobalVariablesView) ref.getView(false);
						if (gView != null) {
							ILaunch currViewLaunch = gView.getCurrentLauncher();
							// Keeps a symbol from one debug session from being added to a view
							// that shows another.
							if (currViewLaunch != null && currViewLaunch.equals(launch)) {
								SymbolWrapper newSymbol = getSymbolToAdd(gView, launch, symbolText);
								List<SymbolWrapper> symbols = gView.getLocalGlobals(launch);
								// An unknown name gives null, and contains relies on SymbolWrapper
								// equality, so a symbol already listed is not added a second time.
								if (newSymbol != null && !symbols.contains(newSymbol)) {
									symbols.add(newSymbol);
    								updateView(gView, symbols, launch, newSymbol);
    								ref.getView(true);
								}
							}
						}
					}
				}
			} catch (CoreException e) {
				Reporter.log(e);
			}
		}
		return null;
	}

	private void updateView(GlobalVariablesView gView, List<SymbolWrapper> symbols, ILaunch launch, SymbolWrapper newSymbol) throws CoreException {
	    // The list passed here is the one from getLocalGlobals with the new symbol appended, and
	    // it is then saved for the same launch.
	    gView.updateContent(symbols, false, launch);
			gView.saveAdded(symbols, launch);
	}

	private SymbolWrapper getSymbolToAdd(GlobalVariablesView gView, ILaunch launch,
			String symbolText) throws CoreException {
		List<SymbolWrapper> symbols = gView.getSymbolsManager().getSymbols(launch, NXPLaunchConfigUtils.getAdditionalSymbolFiles(launch));
		  // The match is exact and case-sensitive. If several symbols share the name, the first
		  // one wins, and null is returned when none match.
		  return symbols.stream().filter(sym -> sym.getName().equals(symbolText)).findFirst().orElse(null);
	}
}
