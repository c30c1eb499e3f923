/*
 * showHideToolbar shows the pane's toolbar when enable is true and hides it otherwise.
 */
package com.ralvelor.mcuxpresso.core.debug.ui.views;

/**
 * A pane whose own toolbar can be shown or hidden.
 */
public interface IHideShowToolbar {
	void showHideToolbar(boolean enable);
}
