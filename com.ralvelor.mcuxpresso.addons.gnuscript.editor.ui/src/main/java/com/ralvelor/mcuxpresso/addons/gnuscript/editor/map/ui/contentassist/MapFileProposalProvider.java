package com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.ui.contentassist;

/**
 * Adds no proposals of its own; inherits everything from its abstract superclass.
 */
public class MapFileProposalProvider extends AbstractMapFileProposalProvider {

}
