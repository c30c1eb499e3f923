package com.ralvelor.mcuxpresso.tad.common.view;

/**
 * Keys of the viewer map; CHILD exists only in a double view.
 */
public enum TadViewViewerType {
    /**
     * Main viewer, present in every view.
     */
    PARENT,
    /**
     * Second viewer, present only in a double view.
     */
    CHILD,
}
