package com.ralvelor.mcuxpresso.core.debug.ui.properties;

/**
 * Owner (tab, dialog or launch handler) of UI properties, told when a property value changes.
 */
public interface IDirtyable {

	/**
	 * A property value has changed: revalidate and refresh the owner's dialog.
	 */
	void updateDialog();
}
