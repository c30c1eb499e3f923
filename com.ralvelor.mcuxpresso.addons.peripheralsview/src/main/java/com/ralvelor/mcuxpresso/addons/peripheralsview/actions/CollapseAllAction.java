/*
 * Action that asks a peripherals view to collapse its whole tree, enabled only while the view's
 * content provider has a root to show.
 */
package com.ralvelor.mcuxpresso.addons.peripheralsview.actions;

import com.ralvelor.mcuxpresso.addons.peripheralsview.Activator;
import com.ralvelor.mcuxpresso.addons.peripheralsview.Messages;
import com.ralvelor.mcuxpresso.addons.peripheralsview.view.AbstractPeripheralsView;

import org.eclipse.jface.action.Action;

public class CollapseAllAction extends Action {

    private final AbstractPeripheralsView view;

    /**
     * Constructor
     *
     */
    public CollapseAllAction(AbstractPeripheralsView view) {
        super(Messages.CollapseAllAction_0);
        this.view = view;
        this.setImageDescriptor(Activator.getDefault().getImageDescriptor(Activator.IMG_COLLAPSE_ALL_ENABLED_ACTION));
        this.setDisabledImageDescriptor(Activator.getDefault().getImageDescriptor(Activator.IMG_COLLAPSE_ALL_DISABLED_ACTION));
    }

    /*
     * @see org.eclipse.jface.action.Action#run()
     */
    public void run() {
        view.collapseAll();
    }

    /*
     * @see org.eclipse.jface.action.Action#isEnabled()
     */
    public boolean isEnabled() {
        // Evaluated per call from the current root, so a view whose provider has no root never
        // offers collapse.
        return view.getContentProvider().getRoot() != null;
    }
}
