/*
 * Placeholder form with no trace configurer, since null is passed to the base class. It shows only
 * an expanded section of instructions and has no items, so it never becomes dirty.
 */
package com.ralvelor.mcuxpresso.trace.ui.views.forms;

import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

public class NullTargetForm extends AbstractTargetForm {
	protected ITraceService etbService;

	public NullTargetForm(ITraceService etbService, IManagedForm managedForm) {
		super(null, managedForm);
		this.etbService = etbService;
	}

	@Override
	public void fillForm(FormToolkit toolkit, Composite composite) {
		Section section = toolkit.createSection(composite, Section.TWISTIE | Section.TITLE_BAR | Section.DESCRIPTION);
		toolkit.paintBordersFor(section);
		section.setText("Instruction trace");
		String message; 
		// With no service, the text asks for a running target selected in the Debug view; with a
		// service, it points to the toolbar refresh button.
		if (etbService == null) {
			message = "This view allows you to configure instruction trace. \n\nThe target must be running and selected in the Debug view to configure instruction trace for it.";
		} else {
			message = "This view allows you to configure instruction trace.\n\nPress the refresh button in the toolbar to display current configuration.";
		}
		section.setDescription(message);
		section.setExpanded(true);
		Composite client = toolkit.createComposite(section, SWT.NONE);
		toolkit.paintBordersFor(client);
		section.setClient(client);

		// The client composite gets a two-column grid but no child controls.
		client.setLayout(new GridLayout(2, false));
	}
	
	@Override
	public void updateConfigurerFromForm() {
		// empty
	}

}
