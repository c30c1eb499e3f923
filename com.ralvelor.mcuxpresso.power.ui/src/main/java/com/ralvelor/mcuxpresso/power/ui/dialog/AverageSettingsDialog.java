/*
 * Dialog for continuous measurement. It shows only the shared hardware section, and Start applies
 * the hardware settings, starts cycling with a 200000 sample limit and reports the circuit and
 * probe configuration to analytics.
 */
package com.ralvelor.mcuxpresso.power.ui.dialog;

import com.crt.utils.analytics.Analytics;
import com.ralvelor.mcuxpresso.power.core.data.AbstractCurrentData;
import com.ralvelor.mcuxpresso.power.core.linkserver.circuit.AbstractCircuit;
import com.ralvelor.mcuxpresso.power.core.model.MeasurementSource;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Power continuous measurement settings dialog 
 */
public class AverageSettingsDialog extends AbstractSettingsDialog {

	private final AbstractCurrentData currentData;
	
	public AverageSettingsDialog(Shell shell, AbstractCurrentData currentData) {
		super(shell, currentData);
		this.currentData = currentData;
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, "Start", true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected void okPressed() {
		// Runs before super.okPressed closes the dialog, so the hardware settings are applied
		// while the dialog is still open.
		applyAndStart();
		super.okPressed();
	}
	
	private void applyAndStart() {
		getHardware().update(getShell());
		
		currentData.setMaxSamples(200000);
		currentData.startCycling(200000);
		
		MeasurementSource[] sources = currentData.getSources();
		// Cycling configures its first source in the background: until then that source is sources[0].
		MeasurementSource source = currentData.getLastConfiguredSource() != null ? currentData.getLastConfiguredSource() : sources[0];
		// The circuit name comes from all sources, and the configuration name from the one chosen
		// above.
		Analytics.actionPower(AbstractCircuit.getCircuit(sources).getName(), source.getProbeConfiguration().getName());
	}
}
