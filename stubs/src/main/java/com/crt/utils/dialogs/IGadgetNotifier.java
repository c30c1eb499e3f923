/*
 * Stand-in for the IDE core's com.crt.utils.dialogs.IGadgetNotifier (not served by any registry).
 */
package com.crt.utils.dialogs;

/**
 * Told when a gadget's data is edited.
 */
public interface IGadgetNotifier {

	void gadgetNotify(GadgetData gadget, Object... args);
}
