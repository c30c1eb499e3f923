/*
 * Contract between the SDK editor's pages or widgets and the holder of the manifest they edit.
 * load fills the widgets, validate reports problems to the form, and store writes the values back
 * and is skipped while isDisableCheck is true.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.editors;

import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest;

import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.forms.IManagedForm;

/**
 * A part of the SDK editor holding widgets that edit its manifest: the widgets read the manifest
 * through it, report their validation messages to its form and write their changes back with
 * {@link #store()}.
 */
public interface IManifestContainer {

	/**
	 * The managed form that hosts the widgets, used for layout and reflow.
	 */
	IManagedForm getForm();

	/**
	 * @return the editor of the manifest, or null when the container is not in an editor
	 */
	SDKEditor getEditor();

	Manifest getManifest();

	/**
	 * Shows a message of the given IMessageProvider type for the control in the form's header.
	 */
	void addMessage(Object key, String message, Object data, int type, Control control);

	/**
	 * Removes the message that was added under the same key for the same control.
	 */
	void removeMessage(Object key, Control control);

	void removeAllMessages();

	/**
	 * Marks the manifest as changed.
	 */
	void setDirty();

	/**
	 * @return true while the container loads its widgets, when their changes must not be stored
	 */
	boolean isDisableCheck();

	/**
	 * Fills the widgets from the manifest.
	 */
	void load();

	/**
	 * Writes the widgets' values into the manifest.
	 */
	void store();

	/**
	 * Checks the widgets' values and shows the problems.
	 */
	void validate();
}
