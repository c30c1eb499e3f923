/*
 * Holds the name and SwvComponent that every ISwoViewShower reports, leaving showing and hiding
 * the view to subclasses.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.config;

import com.ralvelor.mcuxpresso.swo.core.model.SwvComponent;

public abstract class AbstractSwoViewShower implements ISwoViewShower {

	private final String name;
	private final SwvComponent comp;

	public AbstractSwoViewShower(final String name, final SwvComponent comp) {
		this.name = name;
		this.comp = comp;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public SwvComponent getComponent() {
		return comp;
	}


}
