/*
 * Builds a settings section with one spinner for the maximum points per chart time series and an
 * Apply button. The spinner starts at the shared data's current maximum sample count. Pressing
 * Apply copies the spinner value both to the data, through setMaxSamples, and to the graph view's
 * plot, so both use the same limit. Nothing is written until Apply is pressed.
 */
package com.ralvelor.mcuxpresso.power.ui.views.forms.items;

import com.ralvelor.mcuxpresso.power.core.data.AbstractCurrentData;
import com.ralvelor.mcuxpresso.power.ui.views.CurrentGraphView;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

public class SettingsFormItem extends AbstractFormItem {
	protected Spinner pointsPerTimeSeriesSpinner;
	protected AbstractCurrentData currentData;
	
	private final CurrentGraphView cgView;
	
	
	public SettingsFormItem(FormToolkit toolkit, AbstractCurrentData currentData, CurrentGraphView cgView) {
		super(toolkit);
		
		this.currentData = currentData;
		this.cgView = cgView;
	}	

	@Override
	public void create(Composite parent, String title) {
		Section section = toolkit.createSection(parent, Section.DESCRIPTION | Section.TITLE_BAR | Section.TWISTIE);
		toolkit.paintBordersFor(section);
		section.setText(title);
		section.setExpanded(true);
		section.setDescription("Control the data collection performance.");
		Composite composite = toolkit.createComposite(section, SWT.NONE);
		toolkit.paintBordersFor(composite);
		section.setClient(composite);
		TableWrapLayout layout = new TableWrapLayout();
		composite.setLayout(layout);
		
		// Range is 1000 to 1,000,000; the initial value from the data is kept inside that range by
		// the spinner.
		pointsPerTimeSeriesSpinner = addSpinner(composite, "Max points in timeseries", "The maximum number of points shown in a chart for each time series.\nReduce to increase performance.",
				1000, 1_000_000, currentData.getMaxSamples());
		
		Button applyButton = new Button(composite, SWT.PUSH);
		applyButton.setText("Apply changes");
		applyButton.addSelectionListener(new SelectionListener() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The value is read at click time, so edits to the spinner take effect only
				// through this button.
				int maxPoints = pointsPerTimeSeriesSpinner.getSelection();
				currentData.setMaxSamples(maxPoints);
				// Updating both the stored sample limit and the graph keeps the kept samples and
				// the plotted points in step.
				cgView.getD3Graph().setMaxPlotPoints(maxPoints);
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
	}
	
	/**
	 * The maximum is set before the minimum so that a minimum such as 1000 is not rejected against
	 * the spinner's smaller default maximum, and the selection is set last so it falls within the
	 * final range.
	 */
	private Spinner addSpinner(Composite composite, String labelText,
			String tooltip, int min, int max, int initialSelection) {
		final Label period = new Label(composite, SWT.NONE);
		period.setText(labelText);
		period.setToolTipText(tooltip);

		final Spinner spinner = new Spinner(composite, SWT.BORDER);
		spinner.setMaximum(max);
		spinner.setMinimum(min);
		spinner.setSelection(initialSelection);
		
		return spinner;
	}
}
