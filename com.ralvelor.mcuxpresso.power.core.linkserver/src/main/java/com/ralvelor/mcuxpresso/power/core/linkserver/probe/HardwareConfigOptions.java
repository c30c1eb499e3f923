/*
 * Builds SWT controls for picking a probe circuit and the target and shield shunt resistors, then
 * writes the choices into the LinkServer current data. create must run first, because it copies
 * the data's source array into the shared sources field and builds the combos that every other
 * method reads. Picking a circuit replaces sources and refills both resistor combos. update parses
 * the combo texts and calls setShuntResistors, which hands sources back to the data object and
 * then sets or restores each resistor.
 */
package com.ralvelor.mcuxpresso.power.core.linkserver.probe;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.TargetConfig;
import com.ralvelor.mcuxpresso.power.core.data.AbstractCurrentData;
import com.ralvelor.mcuxpresso.power.core.linkserver.circuit.AbstractCircuit;
import com.ralvelor.mcuxpresso.power.core.model.AbstractMeasurementSource;
import com.ralvelor.mcuxpresso.power.core.model.MeasurementSource;
import com.ralvelor.mcuxpresso.power.core.probe.IHardwareConfigOptions;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class HardwareConfigOptions implements IHardwareConfigOptions {
    /**
     * A case-insensitive regex matching part names that start with LPC5411. The circuit chooser
     * appears only when the part lookup returns a match.
     */
    private static final String V2_GATE = "(?i)LPC5411.*";
    private final LinkServerCurrentData currentData;
    private Combo resistorTarget;
    private Combo resistorShield;
    private Combo version;
    /**
     * Holds the source array being edited. It starts as the data's array and is replaced when
     * another circuit is picked, so it can differ from the data's array until setShuntResistors
     * runs.
     */
    private MeasurementSource[] sources;

    public HardwareConfigOptions(AbstractCurrentData currentData) {
        // Any other AbstractCurrentData subtype makes this cast throw ClassCastException.
        this.currentData = (LinkServerCurrentData) currentData;
    }

    @Override
    public void create(Composite parent) {
        // Must be read before createResistorConfig, because its populateResistorCombos call
        // indexes sources[1] and sources[2].
        this.sources = currentData.getSources();
        createVersionChoice(parent);
        createResistorConfig(parent);
        setFocus();
    }

    private void setFocus() {
        // version stays null when the chooser was hidden, and focus then falls to the target
        // resistor combo.
        if (version != null && !version.isDisposed()) {
            version.setFocus();
        } else if (resistorTarget != null && !resistorTarget.isDisposed()) {
            resistorTarget.setFocus();
        }
    }

    private void createVersionChoice(Composite parent) {
        ChipVendor[] parts = TargetConfig.getMatchingParts(null, HardwareConfigOptions.V2_GATE);
        // Hide version choice if target is not one of the V2_GATE matches
        if (parts.length == 0)
            return;

        Label lbl = new Label(parent, SWT.NONE);
        lbl.setText("Power probe circuit:");
        lbl.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 2, 1));
        version = new Combo(parent, SWT.READ_ONLY);
        version.setToolTipText("Choose which power probe circuit you have connected.");
        String[] items = AbstractCircuit.getItems();
        version.setItems(items);
        version.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 2, 1));

        // Preselects the entry whose name equals the data's current circuit; if there is no
        // circuit or no match, nothing is selected.
        AbstractCircuit circuitVersion = currentData.getCircuit();
        for (int i = 0; i < items.length; i++) {
            String item = items[i];
            if (circuitVersion != null && item.equals(circuitVersion.getName())) {
                version.select(i);
            }
        }

        version.addSelectionListener(new SelectionListener() {
            public void widgetSelected(SelectionEvent event) {
                if (event.widget instanceof Combo) {
                    int selection = ((Combo) event.widget).getSelectionIndex();
                    // The indexes line up because items came from getItems in registration order,
                    // so entry i loads circuit i's array.
                    sources = AbstractCircuit.getSource(selection);
                    if (sources == null) {
                        throw new IllegalStateException("Unhandled version selected in CombinedConfigForm: " + selection);
                    }
                    // The resistor combos exist by this point, because createResistorConfig runs
                    // right after this method and before any user selection.
                    populateResistorCombos();
                }
            }

            @Override
            public
                    void widgetDefaultSelected(SelectionEvent event) {
            }
        });
    }

    private void populateResistorCombos() {
        // Position 1 feeds the target combo and position 2 the shield combo. Each text is reset,
        // which discards any value typed for the previous circuit.
        String first = setResistorItems(resistorTarget, sources[1]);
        resistorTarget.setText(first);
        first = setResistorItems(resistorShield, sources[2]);
        resistorShield.setText(first);
    }

    /**
     * Returns the source's current resistor as text if it is positive, otherwise the first option.
     * For example, the general board's target with resistor 0 gives items 4.12 and 8.24 and
     * returns 4.12, while a resistor of 5.0 returns 5.0. An empty option list with no positive
     * resistor makes items[0] throw.
     */
    private String setResistorItems(Combo combo, MeasurementSource source) {
        double[] resistorOptions = source.getProbeConfiguration().getResistorOptions();
        String[] items = new String[resistorOptions.length];
        for (int i = 0; i < resistorOptions.length; i++) {
            items[i] = Double.toString(resistorOptions[i]);
        }
        combo.setItems(items);
        double value = ((AbstractMeasurementSource) source).getSenseResistor();
        if (value > 0) {
            return Double.toString(value);
        } else {
            return items[0];
        }
    }

    private void createResistorConfig(Composite parent) {
        Label targetRLabel = new Label(parent, SWT.NONE);
        targetRLabel.setText("Target Resistor");
        resistorTarget = new Combo(parent, SWT.NONE);
        resistorTarget.setToolTipText("Choose standard resistance from list or enter custom value in Ohms.");
        resistorTarget.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));

        Label lbl = new Label(parent, SWT.NONE);
        lbl.setText("Shield Resistor");
        // Neither combo is read-only, so custom values can be typed, and getNumberDouble parses
        // them later.
        resistorShield = new Combo(parent, SWT.BORDER);
        resistorShield.setToolTipText("Choose standard resistance from list or enter custom value in Ohms.");
        resistorShield.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
        populateResistorCombos();
    }

    /**
     * Returns null instead of throwing for text that is not a number: 10 gives 10.0 and abc gives
     * null.
     */
    protected Double getNumberDouble(String value) {
        Double num;
        try {
            num = Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return null;
        }
        return num;
    }

    @Override
    public Double getTargetResistor() {
        return getNumberDouble(resistorTarget.getText());
    }

    @Override
    public Double getShieldResistor() {
        return getNumberDouble(resistorShield.getText());
    }

    @Override
    public void setShuntResistors(Shell shell, Double targetR, Double shieldR) {
        // Hands over the array picked in the chooser before either resistor is applied.
        currentData.setCircuitSources(this.sources);
        // Each resistor is handled on its own. An invalid target shows an error and resets its
        // text to the stored value, while a valid shield value is still applied.
        if (targetR == null) {
            MessageDialog.openError(shell, "Power measurement", "Invalid target shunt resistor value - unable to apply.");
            targetR = ((AbstractMeasurementSource) currentData.getSources()[1]).getSenseResistor();
            resistorTarget.setText(targetR.toString());
        } else {
            ((AbstractMeasurementSource) currentData.getSources()[1]).setSenseResistor(targetR);
        }
        if (shieldR == null) {
            MessageDialog.openError(shell, "Power measurement", "Invalid shield shunt resistor value - unable to apply.");
            shieldR = ((AbstractMeasurementSource) currentData.getSources()[2]).getSenseResistor();
            resistorShield.setText(shieldR.toString());
        } else {
            ((AbstractMeasurementSource) currentData.getSources()[2]).setSenseResistor(shieldR);
        }
    }

    @Override
    public void update(Shell shell) {
        // Text that cannot be parsed becomes null here, and setShuntResistors reports it and
        // restores the stored value for that resistor.
        Double targetR = getNumberDouble(resistorTarget.getText());
        Double shieldR = getNumberDouble(resistorShield.getText());
        setShuntResistors(shell, targetR, shieldR);
    }
}
