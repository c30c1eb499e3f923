/*
 * Stand-in for CDT's org.eclipse.cdt.dsf.ui.viewmodel.ModelProxyInstalledEvent (not served by any registry). The DSF view-model framework is not rebuilt:
 * the event a provider gets when a viewer starts showing its model.
 */
package org.eclipse.cdt.dsf.ui.viewmodel;

/**
 * A viewer installed the model proxy of a root element.
 */
public class ModelProxyInstalledEvent {

	private final Object fRootElement;

	public ModelProxyInstalledEvent(Object rootElement) {
		fRootElement = rootElement;
	}

	public Object getRootElement() {
		return fRootElement;
	}
}
