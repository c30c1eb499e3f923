/*
 * Shows the latest average of each measurement source plus the total sample and break counts,
 * refreshing them every 500 ms. create builds a two-column label grid and starts a single
 * background task. That task, refreshData, polls the shared current data and caches the numbers in
 * values, samples and breaks. Only when one of them changed does it post updateLabels to the SWT
 * display thread. The value and label arrays are sized once in the constructor from the source
 * count, so create must run after construction.
 */
package com.ralvelor.mcuxpresso.power.ui.views.forms.items;

import com.ralvelor.mcuxpresso.power.core.data.AbstractCurrentData;
import com.ralvelor.mcuxpresso.power.core.helpers.WindowedAverage;
import com.ralvelor.mcuxpresso.power.core.model.MeasurementSource;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

public class AverageFormItem extends AbstractFormItem {
	
	/**
	 * Last average per source, indexed like the sources array; -1 or NaN means no reading and is
	 * shown as dashes.
	 */
	private double values[];
	private long samples=0;
	private long breaks=0;
	private Composite container;
	/**
	 * One value label per source, followed by the samples label and then the breaks label; e.g.
	 * with 2 sources, indexes 0 and 1 hold averages, 2 holds samples and 3 holds breaks.
	 */
	private Label labels[];
	private int sampleLabelIndex;
	private int breaksLabelIndex;
	
	private final AbstractCurrentData currentData = AbstractCurrentData.getDefault();

	/**
	 * Created by startRefeshing; non-null means a refresh task is already scheduled.
	 */
	protected ScheduledExecutorService scheduler = null;
	
	
	public AverageFormItem(FormToolkit toolkit) {
		super(toolkit);
		
		populateArrays();
	}	
	

	private void populateArrays() {
		MeasurementSource [] sources = currentData.getSources();

		values = new double[sources.length];
		labels = new Label[sources.length+2];
		
		sampleLabelIndex = sources.length;
		breaksLabelIndex = sources.length+1;
	}

	@Override
	public void create(Composite parent, String title) {
		Section section = toolkit.createSection(parent, Section.DESCRIPTION | Section.TITLE_BAR | Section.TWISTIE);
		toolkit.paintBordersFor(section);
		section.setText(title);
		section.setExpanded(true);
		section.setDescription("for most recently collected data");
		container = toolkit.createComposite(section, SWT.NONE);
		toolkit.paintBordersFor(container);
		section.setClient(container);
		GridLayout layout = new GridLayout(2, false);
		container.setLayout(layout);
		// Each source gets a right-aligned name label and a left-aligned value label, so in the
		// two-column grid every name sits beside its value.
		for (int i=0; i<currentData.getSources().length;i++) {
			new Label(container, SWT.RIGHT).setText(currentData.getSources()[i].getProbeConfiguration().getName()+": ");
			
			labels[i] = new Label(container, SWT.LEFT);
			labels[i].setText("----------");
		}

		new Label(container, SWT.RIGHT).setText("Samples collected: ");
		labels[sampleLabelIndex] = new Label(container, SWT.LEFT);
		labels[sampleLabelIndex].setText("----------");

		new Label(container, SWT.RIGHT).setText("Breaks: ");
		labels[breaksLabelIndex] = new Label(container, SWT.LEFT);
		labels[breaksLabelIndex].setText("----------");
		labels[breaksLabelIndex].setToolTipText("The number of breaks in the data due to a buffer being dropped.");
		
		// Fills the labels with the cached numbers straight away instead of waiting for the first
		// timed refresh.
		updateLabels();
		startRefeshing();
	}

	/**
	 *  Update labels from currently obtained data
	 */
	private void updateLabels() {
		// Skips work before create has built the labels or after the widgets are disposed;
		// checking labels[0] covers the set because create builds them together.
		if (labels[0] == null || labels[0].isDisposed()) return;
		for (int i = 0; i < currentData.getSources().length; i++) {
			labels[i].setText(buildStringForValue(i));
		}
		
		labels[sampleLabelIndex].setText(Long.toString(samples));
		labels[breaksLabelIndex].setText(Long.toString(breaks));
		
		// Relayout and pack so longer formatted strings are not clipped.
		container.layout();
		container.pack();
	}
	
	private void refreshData() {
		boolean dirty = false;
		// Once the widgets are disposed the scheduler is shut down and cleared so polling stops.
		if (labels[0] != null && labels[0].isDisposed()) {
			scheduler.shutdownNow();
			scheduler=null;
		}
		
		MeasurementSource source = currentData.getLastConfiguredSource();
		for (int i = 0; i < currentData.getSources().length; i++) {
			// Without a scaled data provider nothing is read for any source, so values and breaks
			// stay as they were.
			if (currentData.getScaledDataProvider() != null) {
				final double lastValue;
				// In detail mode only the last configured source reports an average; every other
				// source gets -1 so its label shows dashes.
				if (currentData.isDetailMode()) {
					// in detail mode only the configured source has data
					if (source == currentData.getSources()[i]) {
						if (currentData.getScaledDataProvider() != null) {
							lastValue = currentData.getScaledDataProvider().getAverage();
						} else {
							lastValue = -1.0f;
						}
					} else {
						lastValue = -1.0f;
					}
				} else {
					lastValue = currentData.getSources()[i].getAverageData().getWindowedAverage();
				}
				
				// Exact comparison is enough: any change in a reading marks the labels for
				// repaint.
				if (values[i] != lastValue) {
					values[i] = lastValue;
					dirty = true;
				}
				
				// The break count comes from the provider, not the source, so each pass of the
				// loop reads the same number.
				final long lastBreaks = currentData.getScaledDataProvider().getNumBreaks();
				if (breaks != lastBreaks) {
					breaks = lastBreaks;
					dirty = true;
				}
			}
		}
		
		final long lastN = currentData.getTotalSamples();
		if (samples != lastN) {
			samples = lastN;
			dirty = true;
		}
		
		// SWT widgets may only be touched on the display thread, so the label update is queued
		// there with asyncExec instead of running on this scheduler thread.
		if (dirty && labels[0] != null) {
			Display.getDefault().asyncExec(new Runnable() {
				
				@Override
				public void run() {
					updateLabels();
				}
			});
		}
	}
	

	private String buildStringForValue(int i) {
		final String text;
		// -1 and NaN both mean no reading.
		if (values[i] == -1 || Double.isNaN(values[i])) {
			text="--------";
		} else {
			String units = "";
			if (i<currentData.getSources().length) {
				units = currentData.getSources()[i].getProbeConfiguration().getUnits();
			}
			text = WindowedAverage.numberToSiScale(values[i], units);
		}
		return text;
	}

	/**
	 * The null check keeps a second call to create from starting another thread.
	 */
	private void startRefeshing() {
		if (scheduler != null) {
			return;
		}
		
		scheduler = Executors.newScheduledThreadPool(1);
		
		final TimeUnit unit = TimeUnit.MILLISECONDS;
		// Runs at once and then every 500 ms; the catch matters because a ScheduledExecutorService
		// cancels all later runs of a periodic task once it throws.
		scheduler.scheduleAtFixedRate( new Runnable() {
			
			@Override
			public void run() {
				try {
					refreshData();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} , 0, 500, unit);
	}

	/**
	 * Sets every cached average to -1 so it shows as dashes; the labels change only on the next
	 * updateLabels, and the next poll overwrites these with fresh readings.
	 */
	public void deleteData() {
		if (values != null) {
			for (int i =0; i<values.length; i++) {
				values[i] = -1.0f;
			}
		}	
	}
	
}
