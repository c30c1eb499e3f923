package com.ralvelor.mcuxpresso.power.ui.views.forms;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Interface to be implemented by concrete type of form to be used in the controller
 *
 */
public interface ITargetForm {

	/**
	 * Fills the given form with the required fields
	 * @param toolkit: the toolkit to draw with
	 * @param parent: the container in which the fields are to be added
	 */
	public void fillForm(FormToolkit toolkit, Composite parent);

	/**
	 * Update the controller's configurer from the values set in the form
	 */
	public void updateConfigurerFromForm();
	
	/**
	 * True while the form holds edits not yet applied; AbstractTargetForm derives this from its
	 * items.
	 */
	public boolean isDirty();
}
