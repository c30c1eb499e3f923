/*
 * Dialog for a single-source detail capture. It adds a "Capture details" section with
 * DetailConfigOptions beside the hardware section. Start reinitialises the probe, applies the
 * hardware and detail options, sets the sample limit, starts the capture and reports it to
 * analytics. Failures are shown in message dialogs, and close disposes the detail options.
 */
package com.ralvelor.mcuxpresso.power.ui.dialog;

import com.crt.utils.analytics.Analytics;
import com.ralvelor.mcuxpresso.power.core.data.AbstractCurrentData;
import com.ralvelor.mcuxpresso.power.core.linkserver.circuit.AbstractCircuit;
import com.ralvelor.mcuxpresso.power.core.model.MeasurementSource;
import com.ralvelor.mcuxpresso.power.ui.views.forms.items.DetailConfigOptions;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.Section;

public class DetailSettingsDialog extends AbstractSettingsDialog {

	private final AbstractCurrentData currentData;
	private DetailConfigOptions detailOptions;
	
	public DetailSettingsDialog(Shell shell, AbstractCurrentData currentData) {
		super(shell, currentData);
		this.currentData = currentData;
	}

	@Override
	protected void createFormContent(IManagedForm mform) {
		super.createFormContent(mform);
		
		Composite body = mform.getForm().getBody();
		
		Section detailSection = mform.getToolkit().createSection(body,
				Section.DESCRIPTION | ExpandableComposite.TITLE_BAR);
		Composite composite = mform.getToolkit().createComposite(detailSection, SWT.NONE);
		mform.getToolkit().paintBordersFor(composite);
		detailSection.setClient(composite);
		detailSection.setText("Capture details");
		detailSection.setDescription("In detail mode a single source is sampled and all data is collected and plotted.");
		// Fills and grabs horizontal space but stays top-aligned at its natural height.
		detailSection.setLayoutData(new GridData(GridData.FILL, SWT.TOP, true, false));
		
		detailOptions = new DetailConfigOptions(currentData);
		detailOptions.create(composite);
	}

	@Override
	public boolean close() {
		// Null if the dialog closes before its form content was built.
		if (detailOptions != null) {
			detailOptions.dispose();
		}

		return super.close();
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, "Start", true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected void okPressed() {
		// Whatever applyAndStart does, super.okPressed still runs, so the dialog closes even after
		// an init or configuration failure.
		applyAndStart();
		super.okPressed();
	}
	
	private void applyAndStart() {
		// The probe is always removed from the current data and reinitialised before a capture
		currentData.removeOldProbe();
		currentData.stopCycling();
		boolean initOk = currentData.init();
		// On init failure the connection dialog is shown and nothing further is applied or
		// started.
		if(!initOk) {
			showUnableToConnectDialog(getShell());
			return;
		}
		
		getHardware().update(getShell());
		
		int maxPoints = detailOptions.getSamples();
		// The sample limit comes from the detail options and is set before applyOptions and start.
		currentData.setMaxSamples(maxPoints);
		
		if(!detailOptions.applyOptions()) {
			MessageDialog.openError(getShell(), "Power measurement", "Failed to configure power probe.");
			return;
		}
		
		// start returns an empty string on success; any other text is shown as the error, and the
		// analytics below is still reported.
		String errorString = currentData.start();
		if(!errorString.isEmpty()) {
			MessageDialog.openError(getShell(), "Power measurement", errorString);
		}
		
		MeasurementSource[] sources = currentData.getSources();
		Analytics.actionPower(AbstractCircuit.getCircuit(sources).getName(), currentData.getLastConfiguredSource().getProbeConfiguration().getName());
	}
}
