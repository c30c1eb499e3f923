/*
 * Builds the J-Link debugger tab from option groups and drives every option through the launch
 * dialog's calls. createControl puts each group's controls in its own section and collects all the
 * options in one list. initializeFrom and performApply then walk that list in section order. The
 * error message, set through notifyError, alone decides isValid.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger.ui;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.support.segger.Activator;
import com.ralvelor.mcuxpresso.core.debug.support.segger.Messages;
import com.ralvelor.mcuxpresso.core.debug.support.segger.server.options.AbstractOption;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.ui.AbstractLaunchConfigurationTab;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;

/**
 * The debugger tab of J-Link launch configurations: one section per group of J-Link GDB server
 * options (interface, server, client, additional). Each option writes its own attribute.
 */
public class JLinkDebuggerTab extends AbstractLaunchConfigurationTab {

	private final List<AbstractOption> options = new ArrayList<>();
	private FormToolkit toolkit;

	@Override
	public void createControl(Composite parent) {
		// The toolkit is kept to build each section and is disposed in dispose.
		toolkit = new FormToolkit(Display.getDefault());
		ScrolledForm form = toolkit.createScrolledForm(parent);
		form.getBody().setLayout(new GridLayout(1, false));
		setControl(form);
		try {
			// Same creation order as AbstractOption.initialize: the server options see the others in the list
			addSection(form, Messages.JLinkDebuggerTab_0, AbstractOption.createInterfaceOptions(options));
			addSection(form, Messages.JLinkDebuggerTab_1, AbstractOption.createAdditionlOptions(options));
			addSection(form, Messages.JLinkDebuggerTab_2, AbstractOption.createClientOptions(options));
			addSection(form, Messages.JLinkDebuggerTab_3, AbstractOption.createServerOptions(options));
		} catch (Exception e) {
			Reporter.log(e);
		}
	}

	/**
	 * Builds the group's controls in a two-column grid inside a titled, expanded section. It then
	 * appends the group to options, so each later factory call receives the groups already built.
	 */
	private void addSection(ScrolledForm form, String title, List<AbstractOption> group) {
		Section section = toolkit.createSection(form.getBody(), Section.TITLE_BAR | Section.EXPANDED);
		section.setText(title);
		section.setLayoutData(new org.eclipse.swt.layout.GridData(org.eclipse.swt.layout.GridData.FILL_HORIZONTAL));
		Composite client = toolkit.createComposite(section);
		client.setLayout(new GridLayout(2, false));
		for (AbstractOption option : group) {
			option.createControl(client, this);
		}
		section.setClient(client);
		options.addAll(group);
	}

	@Override
	public void setDefaults(ILaunchConfigurationWorkingCopy configuration) {
		AbstractOption.initialize(configuration);
	}

	@Override
	public void initializeFrom(ILaunchConfiguration configuration) {
		// Each option is reloaded from the configuration and its widgets refreshed between
		// setDisabledUpdate(true) and setDisabledUpdate(false). The change events that the refresh
		// raises therefore fall inside that bracket.
		for (AbstractOption option : options) {
			option.setDisabledUpdate(true);
			option.updateValue(configuration);
			option.updateControl();
			option.setDisabledUpdate(false);
		}
	}

	@Override
	public void performApply(ILaunchConfigurationWorkingCopy configuration) {
		for (AbstractOption option : options) {
			// Each option is written on its own. One that throws, such as an EnumOption whose
			// value getValue rejects, is logged and leaves its attribute as it was, while the rest
			// are still written.
			try {
				option.updateConfig(configuration);
			} catch (Exception e) {
				Reporter.log(e);
			}
		}
	}

	/**
	 * Shows the problem of an option's value, or clears it when e is null.
	 */
	public void notifyError(Exception e) {
		setErrorMessage(e == null ? null : e.getMessage());
	}

	@Override
	public boolean isDirty() {
		return super.isDirty();
	}

	/**
	 * Marks the tab changed and lets the dialog write the values.
	 */
	public void dirty() {
		setDirty(true);
		updateLaunchConfigurationDialog();
	}

	@Override
	public boolean isValid(ILaunchConfiguration launchConfig) {
		// The tab is valid exactly while no error message is set; the configuration passed in is
		// not read.
		return getErrorMessage() == null;
	}

	@Override
	public String getName() {
		return Messages.JLinkDebuggerTab_4;
	}

	@Override
	public Image getImage() {
		return Activator.getDefault().getImage("img.logo.16"); //$NON-NLS-1$
	}

	@Override
	public void dispose() {
		// The toolkit is null when createControl never ran.
		if (toolkit != null) {
			toolkit.dispose();
		}
		super.dispose();
	}
}
