/*
 * doContinuousUpdate turns this continuous collection on or off by its flag.
 */
package com.ralvelor.mcuxpresso.core.debug.ui.views;

/**
 * A detail pane collecting data continuously, also while the target is suspended.
 */
public interface IDetailPaneContinuousUpdate {
	void doContinuousUpdate(boolean continuousUpdate);
}
