package com.ralvelor.mcuxpresso.power.ui.views.forms.items;

import org.eclipse.swt.widgets.Composite;

/**
 * Interface to be implemented by concrete types of form items to be used in a
 * concrete implementation of an AbstractTargetForm.
 *
 */
public interface IFormItem {

	/**
	 * Fills the given section with the required fields
	 * @param parent: the container in which the fields are to be added
	 * @param title: the title of the item
	 */
	public void create(Composite parent, String title);
}
