/*
 * Builds a form holding a single statistics section: fillForm creates an AverageFormItem titled
 * "Statistics" inside the given parent, and that item keeps its own values refreshed afterwards.
 * Applying the form writes nothing to the configurer.
 */
package com.ralvelor.mcuxpresso.power.ui.views.forms;

import com.ralvelor.mcuxpresso.power.core.data.AbstractCurrentData;
import com.ralvelor.mcuxpresso.power.ui.views.CurrentGraphView;
import com.ralvelor.mcuxpresso.power.ui.views.forms.items.AverageFormItem;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class CurrentSettingsForm extends AbstractTargetForm {

	private AverageFormItem average = null;

	public CurrentSettingsForm(IManagedForm managedForm, AbstractCurrentData currentData, CurrentGraphView cgView) {
		super(managedForm);
	}

	@Override
	public void fillForm(FormToolkit toolkit, Composite parent) {
		// The item is built here rather than in the constructor because it needs the toolkit, and
		// its create call both lays out the labels and starts the background refresh.
		average = new AverageFormItem(toolkit);
		average.create(parent, "Statistics");
	}

	@Override
	public void updateConfigurerFromForm() {
	}
}
