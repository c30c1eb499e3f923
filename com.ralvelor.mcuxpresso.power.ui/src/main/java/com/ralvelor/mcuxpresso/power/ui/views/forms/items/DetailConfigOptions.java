/*
 * Builds the controls for a detail-mode capture: a read-only source combo, a sample-rate combo and
 * a capture-period spinner in a two-column grid. When the shared current data is in detail mode,
 * the initial choices are restored from its last configuration. create registers this object as an
 * observer of that data so the source list is rebuilt when it reports a MeasurementSource change,
 * and dispose removes that registration. applyOptions reads the selections and passes the chosen
 * source and rate to configure.
 */
package com.ralvelor.mcuxpresso.power.ui.views.forms.items;

import com.ralvelor.mcuxpresso.power.core.data.AbstractCurrentData;
import com.ralvelor.mcuxpresso.power.core.model.MeasurementSource;

import java.util.Observable;
import java.util.Observer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;

public class DetailConfigOptions implements Observer {
	private static final int MAX_PERIOD = 3600;
	public static final String DETAIL_MESSAGE = "In detail mode a single source is sampled and all data is collected and plotted.";

	//List of possible sampleRates
	protected static final int[] sampleRates = new int[] {50000, 62500, 100000, 125000, 200000};
	
	/**
	 * Built once from sampleRates, so both arrays keep the same order.
	 */
	private static final String []sampleRateStrings = makeSampleRateStrings(sampleRates);

	protected Spinner pointsPerTimeSeriesSpinner;
	protected Combo periodSpinner;
	private Combo source;

	private final AbstractCurrentData currentData;

	public DetailConfigOptions(AbstractCurrentData currentData) {
		this.currentData = currentData;
	}
	
	private static String [] makeSampleRateStrings(int [] sampleRates) {
		final String [] result = new String[sampleRates.length];
		for (int i=0; i<sampleRates.length; i++) {
			result[i] = Integer.toString(sampleRates[i]);
		}
		
		return result;
	}

	/**
	 * create must run before getRate, getSamples or applyOptions, since those read the widgets it
	 * creates.
	 */
	public void create(Composite composite) {
		GridLayout layout = new GridLayout(2, false);
		composite.setLayout(layout);
		
		createSourceCombo(composite);
		createSampleRateAndTime(composite);
		currentData.addObserver(this);
	}
	

	protected void createSourceCombo(Composite composite) {
		final Label sourceLabel = new Label(composite, SWT.NONE);
		sourceLabel.setText("Data source");
		source = new Combo(composite, SWT.READ_ONLY);
		source.setToolTipText("Choose which data to capture");
		populateSources();
	}


	protected void createSampleRateAndTime(Composite composite) {
		final Label period = new Label(composite, SWT.NONE);
		period.setText("Sample rate (ksps)");
		period.setToolTipText("The rate at which to capture samples");

		periodSpinner = new Combo(composite, SWT.READ_ONLY);
		periodSpinner.setItems(sampleRateStrings);
		periodSpinner.select(getLastRateIndex());
		
		pointsPerTimeSeriesSpinner = addSpinner(composite, "Sample period (s)", "The number of seconds to capture data for.\nReduce to increase performance.", 1, MAX_PERIOD, getInitalPeriod());
	}

	/**
	 * Turns the last configured sample count back into seconds by integer division and clamps the
	 * result to 1..MAX_PERIOD; e.g. 300000 samples at 100000 gives 3, while 50000 at 62500 gives 0
	 * and becomes 1. Without a detail-mode configuration it starts at 3 s.
	 */
	private int getInitalPeriod() {
		if (currentData.isDetailMode()) {
			if (currentData.getLastConfiguredSource() != null) {
				int samples = currentData.getMaxSamples();
				int rate = currentData.getLastRate();
				int lastPeriod = samples / rate;
				if (lastPeriod < 1) lastPeriod = 1;
				if (lastPeriod > MAX_PERIOD) lastPeriod = MAX_PERIOD;
				return lastPeriod;
			}
		}
		return 3;
	}

	/**
	 * Finds the last rate in sampleRates; if detail mode is off, nothing was configured or the
	 * rate is not listed, it picks the last entry, 200000.
	 */
	private int getLastRateIndex() {
		if (currentData.isDetailMode()) {
			if (currentData.getLastConfiguredSource() != null) {
				int lastRate = currentData.getLastRate();
				for (int i=0; i<sampleRates.length; i++) {
					if (sampleRates[i] == lastRate) {
						return i;
					}
				}
			}
		}
		return sampleRateStrings.length-1;
	}

	/**
	 * May run from update before create has built the combo, hence the null check. The items are
	 * rebuilt from the current sources, and the last configured source is reselected by matching
	 * its probe name; the first equal name wins.
	 */
	private void populateSources() {
		if (source == null) return;

		source.setItems(getSourceNames());
		
		MeasurementSource last = currentData.getLastConfiguredSource();
		if (last != null) {
			String lastName = last.getProbeConfiguration().getName();
			
			for (int index = 0; index < source.getItems().length; index++) {
				String name = source.getItems()[index];
				if (lastName.equals(name)) {
					source.select(index);
					return;
				}
			}
		}

		// If we get here last is null or name not found
		source.select(1);
	}

	private Spinner addSpinner(Composite composite, String labelText,
			String tooltip, int min, int max, int initialSelection) {
		final Label period = new Label(composite, SWT.NONE);
		period.setText(labelText);
		period.setToolTipText(tooltip);

		final Spinner spinner = new Spinner(composite, SWT.BORDER);
		spinner.setMaximum(max);
		spinner.setMinimum(min);
		spinner.setSelection(initialSelection);
		// The tooltip adds the allowed range, e.g. "min: 1, max: 3600".
		spinner.setToolTipText(tooltip+"\nmin: "+min+", max: "+max);
		
		return spinner;
	}
	

	private String[] getSourceNames() {
		final MeasurementSource [] sources = currentData.getSources();
		String [] sourceNames = new String[sources.length];
		for (int i = 0; i<sources.length; i++) {
			sourceNames[i] = sources[i].getProbeConfiguration().getName();
		}
		return sourceNames;
	}

	protected int getSourceIndex() {
		if (source == null) return -1;

		return source.getSelectionIndex();
	}

	/**
	 * Maps the combo index straight into sampleRates, which works because the combo's items are
	 * sampleRateStrings in the same order.
	 */
	public int getRate() {
		return sampleRates[periodSpinner.getSelectionIndex()];
	}

	/**
	 * Samples to capture are seconds times rate, e.g. 3 s at 200000 gives 600000.
	 */
	public int getSamples() {
		return pointsPerTimeSeriesSpinner.getSelection()*getRate();
	}

	@Override
	public void update(Observable o, Object arg) {
		// Only a MeasurementSource.class argument triggers a rebuild; other notifications from the
		// data are ignored.
		if (!(o instanceof AbstractCurrentData)) return;

		if (MeasurementSource.class.equals(arg)) {
			populateSources();
		}
	}

	/**
	 * Returns false without configuring when no source is selected (index -1) or the index lies
	 * past the sources; otherwise it returns what configure reports.
	 */
	public boolean applyOptions() {
		int index = getSourceIndex();
		if (index < 0 || index >= currentData.getSources().length) return false;
		
		MeasurementSource ms = currentData.getSources()[index];
		int dataRate = getRate();
		return currentData.configure(ms, true, dataRate, true);
	}

	/**
	 * Unregisters from the shared data; without this the data keeps notifying this object after
	 * its widgets are gone.
	 */
	public void dispose() {
		currentData.deleteObserver(this);
	}

}
