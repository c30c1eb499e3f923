/*
 * Toolbar action that hands the registers tree's current selection to the CDT add-watchpoint
 * delegate, which does the actual watchpoint creation.
 */
package com.ralvelor.mcuxpresso.addons.peripheralsview.actions;

import com.ralvelor.mcuxpresso.addons.peripheralsview.Activator;
import com.ralvelor.mcuxpresso.addons.peripheralsview.Messages;
import com.ralvelor.mcuxpresso.addons.peripheralsview.providers.content.AbstractPeripheralsContentProvider;
import com.ralvelor.mcuxpresso.addons.peripheralsview.view.AbstractPeripheralsView;

import org.eclipse.cdt.debug.ui.breakpoints.AddWatchpointActionDelegate;
import org.eclipse.jface.action.Action;

public class AddRegisterWatchpointAction extends Action {

    private final AbstractPeripheralsView view;
    /**
     * One delegate per action, reused across runs; each run refreshes its part and selection
     * first.
     */
    AddWatchpointActionDelegate delegate = new AddWatchpointActionDelegate();

    /**
     * Constructor
     *
     */
    public AddRegisterWatchpointAction(AbstractPeripheralsView view, AbstractPeripheralsContentProvider contentProvider) {
        super(Messages.AddWatchpoint);
        this.view = view;
        setImageDescriptor(Activator.getDefault().getImageDescriptor(Activator.IMG_ADD_WATCHPOINT));
        setToolTipText(Messages.AddRegisterWatchpointAction_0);
    }

    /*
     * @see org.eclipse.jface.action.Action#run()
    */
    public void run() {
        // Part and selection are pushed immediately before run so the delegate acts on what is
        // selected now, not on a selection it saw earlier.
        delegate.setActivePart(this, view);
        delegate.selectionChanged(this, view.getRegistersTree().getStructuredSelection());
        delegate.run(this);
     }
}
