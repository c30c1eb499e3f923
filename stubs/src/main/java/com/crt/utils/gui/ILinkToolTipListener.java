/*
 * Stand-in for the IDE core's com.crt.utils.gui.ILinkToolTipListener (not served by any registry).
 */
package com.crt.utils.gui;

/**
 * Told when a link of a tool tip is selected.
 */
public interface ILinkToolTipListener {

	void linkSelected(String linkText);
}
