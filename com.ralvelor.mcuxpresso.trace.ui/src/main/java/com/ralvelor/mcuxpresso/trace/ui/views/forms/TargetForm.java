/*
 * Contract for a configuration form: build the widgets, copy edits into the configurer, report
 * unapplied edits.
 */
package com.ralvelor.mcuxpresso.trace.ui.views.forms;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

public interface TargetForm {

	public abstract void fillForm(FormToolkit toolkit, Composite composite);

	public abstract void updateConfigurerFromForm();
	
	public boolean isDirty();
}
