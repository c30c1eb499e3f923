/*
 * A toolbar push button on the global variables view that lets the user choose symbols for the
 * view's current launch. Running it loads the launch's symbols, including those from the
 * configuration's additional symbol files, and opens a selection dialog built from them and the
 * view's expression manager. On OK the chosen symbols go to the view in a fixed order: set,
 * display, then save. The view's actions are refreshed whether or not the dialog was confirmed.
 * With no current launch, a message box is shown instead.
 */
package com.ralvelor.mcuxpresso.core.debug.services.globalvar;

import com.crt.utils.general.Reporter;
import com.crt.utils.general.SymbolWrapper;
import com.ralvelor.mcuxpresso.core.debug.Activator;
import com.ralvelor.mcuxpresso.core.debug.Messages;
import com.ralvelor.mcuxpresso.core.debug.launch.NXPLaunchConfigUtils;
import com.ralvelor.mcuxpresso.core.debug.ui.GlobalViewWidgetFactory;
import com.ralvelor.mcuxpresso.core.debug.ui.views.GlobalVariablesView;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.dialogs.SelectionDialog;

public class AddGlobalsAction extends GenericAction {
    
    /**
     * Set only by the one-argument constructor; run and runWithEvent dereference it, so the action
     * must be built with a view before it runs.
     */
    private GlobalVariablesView view;
    
    public AddGlobalsAction() {
        super("globals.filter", IAction.AS_PUSH_BUTTON); //$NON-NLS-1$
        // These go into GenericAction's fields, whose overriding getters return them in place of
        // the values held by Action.
        IMAGE_ENABLED =  Activator.getDefault().getImageDescriptor("img.globals"); //$NON-NLS-1$
        IMAGE_DISABLED = Activator.getDefault().getImageDescriptor("img.globals.disabled"); //$NON-NLS-1$
        TOOLTIP_TEXT = Messages.AddGlobalsAction_1; 
    }
    
    public AddGlobalsAction(GlobalVariablesView nxpGlobalVariablesView) {
        this();
        this.view = nxpGlobalVariablesView;
    }
    
    @Override
    public void run() {
        selectGlobals(view.getCurrentLauncher());
    }
    
    @Override
    public void runWithEvent(Event event) {
        // The event is ignored, so a toolbar click takes the same path as a programmatic run.
        selectGlobals(view.getCurrentLauncher());
    }

    private void selectGlobals(ILaunch launch) {
        if (launch != null) {
            try {
                // Both the debug session and any additional symbol files named in its launch
                // configuration feed the list offered in the dialog.
                List<SymbolWrapper> allSymbols = view.getSymbolsManager().getSymbols(launch, 
                        NXPLaunchConfigUtils.getAdditionalSymbolFiles(launch));
                SelectionDialog dlg = GlobalViewWidgetFactory.createDialog(allSymbols, view.getExpressionManager());
                if (dlg.open() == Window.OK) {
                    Object[] result = dlg.getResult();
                    List<SymbolWrapper> symbols = new ArrayList<>();
                    for (Object element : result) {
                        // Each result is expected to be a SymbolWrapper; otherwise Assert throws
                        // before the view is changed at all.
                        Assert.isTrue(element instanceof SymbolWrapper);
                        symbols.add((SymbolWrapper)element);
                    }
                    // setGlobals records the selection before updateContent redraws with it and
                    // saveAdded persists it.
                    view.setGlobals(symbols, launch, true);
                    view.updateContent(symbols, true, launch);
                    view.saveAdded(symbols, launch);
                }
                // This also runs after a cancelled dialog, so action enablement always follows the
                // launch.
                view.updateActions(null, launch);
            } catch (CoreException e) {
                // A CoreException from loading symbols or from any view step is logged, and the
                // steps before it stay applied.
                Reporter.log(e);
            }
        } else {
            Reporter.showMessageBox(Messages.AddGlobalsAction_2, Messages.AddGlobalsAction_3, SWT.ICON_QUESTION);
        }
    }
}
