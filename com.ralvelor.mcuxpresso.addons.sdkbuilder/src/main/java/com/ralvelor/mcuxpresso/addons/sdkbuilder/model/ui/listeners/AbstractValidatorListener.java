/*
 * Base for SWT listeners that report validation results into the manifest container's message
 * area. Subclasses call setInfo, setWarning or setError with a key (those shown use the control's
 * hashCode) and call clearErrors with the same key to remove the message.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.listeners;

import com.ralvelor.mcuxpresso.addons.sdkbuilder.editors.IManifestContainer;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Listener;

public abstract class AbstractValidatorListener implements Listener {

	protected IManifestContainer container;
	private String name;
	
	public AbstractValidatorListener(IManifestContainer container) {
		this.container = container;
	}
	
	/**
	 * An optional name is prefixed to the message. For example, name "Path" with "is empty" gives
	 * "Path: is empty". Nothing happens when there is no container.
	 */
	private void setMessage(Control control, String message, Object key, int serverity) {
		if(container != null) {
			container.addMessage(key, (name != null ? name + ": " : "") + message, null, serverity, control);
		}
	}
	
	protected void setInfo(Control control, String message, Object key) {
		setMessage(control, message, key, IMessageProvider.INFORMATION);
	}
	
	protected void setWarning(Control control, String message, Object key) {
		setMessage(control, message, key, IMessageProvider.WARNING);
	}
	
	protected void setError(Control control, String message, Object key) {
		setMessage(control, message, key, IMessageProvider.ERROR);
	}
	
	/**
	 * Removes only the message stored under this key for this control.
	 */
	protected void clearErrors(Control control, Object key) {
		if(container != null) {
			container.removeMessage(key, control);
		}
	}
	
	public void setName(String name) {
		this.name = name;
	}
}
