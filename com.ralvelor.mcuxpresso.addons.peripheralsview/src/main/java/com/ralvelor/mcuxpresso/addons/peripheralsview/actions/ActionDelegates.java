package com.ralvelor.mcuxpresso.addons.peripheralsview.actions;

import org.eclipse.cdt.debug.internal.ui.actions.OpenNewViewActionDelegate;
import org.eclipse.cdt.debug.internal.ui.actions.PinDebugContextActionDelegate;

/**
 * Container for nested subclasses that inherit all behaviour unchanged from the CDT debug UI
 * action delegates.
 */
public final class ActionDelegates {

    /**
     *
     * Provides 'pin view' behavior for the Peripheral Register views.
     * The registers view is pinned to a specific debugging context
     * (register descriptions for the corresponding MCU device).
     *
     */
    public static class PinDebugContext extends PinDebugContextActionDelegate {
        // Do nothing here
    }

    /**
     *
     * Opens a new peripheral registers view instance (of the same type) according to the view id.
     * This action can be used as a static toolbar buttons.
     *
     */
    public static class OpenNewView extends OpenNewViewActionDelegate {
        // Do nothing here
    }

}
