/*
 * Callers ask such a pane to save its content through doSave.
 */
package com.ralvelor.mcuxpresso.core.debug.ui.views;

/**
 * A detail pane whose content can be saved.
 */
public interface IDetailPaneSaver {
	void doSave();
}
