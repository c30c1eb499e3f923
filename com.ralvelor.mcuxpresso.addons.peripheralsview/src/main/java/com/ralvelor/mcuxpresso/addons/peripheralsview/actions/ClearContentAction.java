/*
 * Action for the offline peripherals view that empties it by passing a null debug context to the
 * view's content provider, and that counts as enabled only while the provider has a root element.
 */
package com.ralvelor.mcuxpresso.addons.peripheralsview.actions;

import com.ralvelor.mcuxpresso.addons.peripheralsview.Activator;
import com.ralvelor.mcuxpresso.addons.peripheralsview.Messages;
import com.ralvelor.mcuxpresso.addons.peripheralsview.view.OfflinePeripheralsView;

import org.eclipse.jface.action.Action;

public class ClearContentAction extends Action {

    private final OfflinePeripheralsView view;

    /*
     * Constructor
     */
    public ClearContentAction(OfflinePeripheralsView view) {
            super(Messages.ClearContentAction_0);
            this.view = view;
            this.setImageDescriptor(Activator.getDefault().getImageDescriptor(Activator.IMG_CLEAR_CONTENT_ENABLED_ACTION));
            this.setDisabledImageDescriptor(Activator.getDefault().getImageDescriptor(Activator.IMG_CLEAR_CONTENT_DISABLED_ACTION));
    }

    /*
     * @see org.eclipse.jface.action.Action#run()
     */
    public void run() {
        view.getContentProvider().updateDebugContext(null);
    }

    /*
     * @see org.eclipse.jface.action.Action#isEnabled()
     */
    public boolean isEnabled() {
            // Computed on every call from the provider's current root instead of a stored flag, so
            // it follows whatever the provider holds at the moment it is asked.
            return view.getContentProvider().getRoot() != null;
    }
}
