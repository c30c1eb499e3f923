/*
 * Carries a component-dependency update as an SWT Event: the widget that raised it, the dependency
 * list and, when the longer constructor is used, initial components and an integer status.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.wizards;

import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Widget;

public class UpdateEvent extends Event {

	private Widget source;
	private List<ComponentType> dependencies;
	/**
	 * The two-argument constructor leaves initialComponents as this empty list and status as 0.
	 */
	private List<ComponentType> initialComponents = new ArrayList<ComponentType>();
	private int status = 0;

	public UpdateEvent(Widget source, List<ComponentType> deps) {
		this.source = source;
		this.dependencies = deps;
	}

	public UpdateEvent(Widget source, List<ComponentType> deps, List<ComponentType> initialComponents, int status) {
		this.source = source;
		this.dependencies = deps;
		this.initialComponents = initialComponents;
		this.status = status;
	}

	public Widget getSource() {
		return source;
	}

	public List<ComponentType> getDependencies() {
		return dependencies;
	}

	public List<ComponentType> getInitialComponents() {
		return initialComponents;
	}

	public int getStatus() {
		return status;
	}
}
