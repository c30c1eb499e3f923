/*
 * Callers pause or resume the pane through doPause and its isActive flag.
 */
package com.ralvelor.mcuxpresso.core.debug.ui.views;

/**
 * A detail pane whose live update can be paused.
 */
public interface IDetailPanePause {
	void doPause(boolean isActive);
}
