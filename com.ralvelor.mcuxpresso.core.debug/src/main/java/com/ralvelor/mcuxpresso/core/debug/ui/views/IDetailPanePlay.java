/*
 * Callers use the returned flag to learn whether starting or stopping happened.
 */
package com.ralvelor.mcuxpresso.core.debug.ui.views;

/**
 * A detail pane whose live update can be started (doPlay true) or stopped; returns whether it took effect.
 */
public interface IDetailPanePlay {
	boolean doPlay(boolean doPlay);
}
