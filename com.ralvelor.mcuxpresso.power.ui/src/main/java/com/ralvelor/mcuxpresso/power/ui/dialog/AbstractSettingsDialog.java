/*
 * Base form dialog for configuring power measurement. createFormContent lays the body out in two
 * columns, adds a "Hardware setup" section and lets the hardware options object taken from the
 * current data fill it. Subclasses append their own sections and buttons, and later call
 * getHardware().update to apply what the user chose. A static helper reports a probe connection
 * failure and can open the probe firmware help page.
 */
package com.ralvelor.mcuxpresso.power.ui.dialog;

import com.ralvelor.mcuxpresso.power.core.data.AbstractCurrentData;
import com.ralvelor.mcuxpresso.power.core.probe.IHardwareConfigOptions;
import com.ralvelor.mcuxpresso.power.ui.Activator;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.FormDialog;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

public class AbstractSettingsDialog extends FormDialog {

	private final AbstractCurrentData currentData;
	private IHardwareConfigOptions hardware;
	
	public AbstractSettingsDialog(Shell shell, AbstractCurrentData data) {
		super(shell);
		this.currentData = data;
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText("MCUXpresso IDE Power Measurement");
	}

	@Override
	protected void createFormContent(IManagedForm mform) {
		ScrolledForm form = mform.getForm();
		form.setText("Power measurement configuration");
		// Two columns of unequal width, so a section added by a subclass sits beside the hardware
		// section.
		form.getBody().setLayout(new GridLayout(2, false));
		Composite body = mform.getForm().getBody();
		
		Section hardwareSection = mform.getToolkit().createSection(body,
				Section.DESCRIPTION | ExpandableComposite.TITLE_BAR);
		Composite composite = mform.getToolkit().createComposite(hardwareSection, SWT.NONE);
		mform.getToolkit().paintBordersFor(composite);
		hardwareSection.setClient(composite);
		hardwareSection.setText("Hardware setup");
		// Equal-width columns inside the section for the hardware option controls.
		composite.setLayout(new GridLayout(2, true));
		
		createHardwareSettingsSection(composite);
	}
	
    private void createHardwareSettingsSection(Composite composite) {
		hardware = currentData.getHardwareConfigOptions();
		hardware.create(composite);
	}
	
	/**
	 * Null until createFormContent has run.
	 */
	public IHardwareConfigOptions getHardware(){
		return hardware;
	}
	
	// Display a dialog indicating the probe isn't connected appropriately
	public static void showUnableToConnectDialog(Shell shell) {
		MessageDialog dialog = new MessageDialog(shell, "Power Measurement Tool", null, 
				"Unable to connect to and initalize probe.\n\n"
				+ "Make sure that the target is connected and that the bridged firmware has been downloaded. " +
				"Press help for more information.", MessageDialog.INFORMATION, new String[] { "OK", "Help" }, 0);
		// open blocks and returns the index of the pressed button: 0 for OK, 1 for Help.
		int result = dialog.open();
	
		if (result == 1) {
			IWorkbenchHelpSystem helpSystem = PlatformUI.getWorkbench().getHelpSystem();
			// The path is built from the docs plug-in id, so the page must live under that
			// plug-in's htmlProducts folder.
			helpSystem.displayHelpResource("/" + Activator.PLUGIN_HELP_ID + 
					"/htmlProducts/ProbeFirmware.html");
		}
	}
}
