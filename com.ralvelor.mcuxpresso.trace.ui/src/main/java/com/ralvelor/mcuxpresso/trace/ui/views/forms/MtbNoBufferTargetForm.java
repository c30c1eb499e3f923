/*
 * Form that only shows configuration instructions built from the MTB component; it has no editable
 * items, so there is nothing to apply.
 */
package com.ralvelor.mcuxpresso.trace.ui.views.forms;

import com.ralvelor.mcuxpresso.trace.core.configure.TraceConfigurer;
import com.ralvelor.mcuxpresso.trace.ui.views.forms.items.MtbBufferInstructions;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class MtbNoBufferTargetForm extends AbstractTargetForm {

	public MtbNoBufferTargetForm(TraceConfigurer traceConfigurer, IManagedForm managedForm) {
		super(traceConfigurer, managedForm);
	}

	@Override
	public void fillForm(FormToolkit toolkit, Composite composite) {
		MtbBufferInstructions instructions = new MtbBufferInstructions(toolkit, traceConfigurer.getFeatures().getMtbCoreSightComponent());
		instructions.create(composite, "Configuration instructions");
	}
	
	@Override
	public void updateConfigurerFromForm() {
		// nothing to do
	}
	
}
