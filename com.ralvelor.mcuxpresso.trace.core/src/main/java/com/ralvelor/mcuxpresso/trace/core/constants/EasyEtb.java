/*
 * A trace configuration that writes itself into an Eclipse memento through save.
 */
package com.ralvelor.mcuxpresso.trace.core.constants;

import org.eclipse.ui.IMemento;

/**
 * A simplified trace configuration that a project keeps as its last used one.
 */
public interface EasyEtb {
	void save(IMemento memento);
}
