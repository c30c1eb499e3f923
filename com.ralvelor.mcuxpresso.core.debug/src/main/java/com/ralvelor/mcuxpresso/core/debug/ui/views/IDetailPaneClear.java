/*
 * Lets a caller clear a detail pane through doClear.
 */
package com.ralvelor.mcuxpresso.core.debug.ui.views;

/**
 * A detail pane whose content can be cleared.
 */
public interface IDetailPaneClear {
	void doClear();
}
