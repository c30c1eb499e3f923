/*
 * Section for editing ETM counter reload values. create lays out a two-column grid with one row
 * per counter. Each supported row keeps its last applied text and flags itself dirty as the user
 * types. updateFromForm writes parsed values back into the component's mutable counters and
 * recomputes the section's dirty state. Rows whose counter is not reduced show only a notice and
 * are never written.
 */
package com.ralvelor.mcuxpresso.trace.ui.views.forms.items;

import com.ralvelor.mcuxpresso.trace.core.configure.etm.AbstractEtmCoresightComponent;
import com.ralvelor.mcuxpresso.trace.core.configure.etm.ETMCounter;
import com.ralvelor.mcuxpresso.trace.core.constants.ETM_COUNTS;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Form part for handling ETM counter fields
 */
public class CounterFormItem extends AbstractFormItem {

	/** ETMCounter form row */
	protected class CounterRow {
		Label lblCounter;
		Text reloadText;
		ETMCounter etmCounter;
		/**
		 * Text last loaded or applied; the row counts as dirty whenever the field differs from it.
		 */
		String cleanValue = "";
		boolean isDirty = false;

		public CounterRow(Composite composite, int ID, ETMCounter etmCounter) {
			this.etmCounter = etmCounter;

			// Reduced counters get a label numbered from one (ID 0 becomes "Counter 1") and a text
			// field. Any other counter gets a single label spanning both grid columns.
			if (etmCounter.isReducedCounter()) {
				lblCounter = new Label(composite, SWT.NONE);
				toolkit.adapt(lblCounter, true, true);
				lblCounter.setText("Counter " + (ID + 1));

				reloadText = new Text(composite, SWT.BORDER);
				reloadText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				// The listener is registered before the initial setText, so loading the value
				// fires it once. Because cleanValue already equals the text, the row starts clean,
				// and updateDirty runs while counterRows is still being filled.
				reloadText.addModifyListener(new ModifyListener() {

					@Override
					public void modifyText(ModifyEvent e) {
						if (!cleanValue.equals(reloadText.getText())) {
							isDirty = true;
						} else {
							isDirty = false;
						}
						updateDirty();
					}
				});
				cleanValue = Integer.toString(etmCounter.getReloadValue());
				reloadText.setText(cleanValue);

				toolkit.adapt(reloadText, true, true);
			} else {
				lblCounter = new Label(composite, SWT.NONE);
				toolkit.adapt(lblCounter, true, true);
				lblCounter.setText("Counter not supported by tool.");
				lblCounter.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
			}
		}

		public ETMCounter updateFromForm() {
			// Unsupported counters have no text field
			if (reloadText == null) {
				return etmCounter;
			}
			// Parsing goes through getNumber, so "0x10" and "16" both apply 16, but cleanValue
			// keeps the typed text, e.g. "0x10".
			Integer reloadVal = getNumber(reloadText.getText());
			if (reloadVal == null) {
				// Not a valid number, restore the current value
				reloadText.setText(Integer.toString(etmCounter.getReloadValue()));
				return etmCounter;
			}
			try {
				etmCounter.setReloadValue(reloadVal);
				cleanValue = reloadText.getText();
				isDirty = false;
			} catch (IllegalArgumentException e) {
				// If the counter refuses the value, the field shows the model's current value
				// again instead.
				reloadText.setText(Integer.toString(etmCounter.getReloadValue()));
			}

			return etmCounter;
		}

		public boolean isDirty() {
			return isDirty;
		}
	}

	/** main object. */
	AbstractEtmCoresightComponent etmCsc;

	/**
	 * One entry per counter in the immutable state, in counter order; null until create runs.
	 */
	CounterRow[] counterRows;

	/** Constructor. requires FormToolkit to build UI */
	public CounterFormItem(FormToolkit toolkit, AbstractEtmCoresightComponent etmCsc) {
		super(toolkit);
		this.etmCsc = etmCsc;
	}

	@Override
	public void create(Composite composite, String groupTitle) {
		Section sctnWatchpointComparators = toolkit.createSection(composite, Section.TWISTIE | Section.TITLE_BAR);
		toolkit.paintBordersFor(sctnWatchpointComparators);
		sctnWatchpointComparators.setText(groupTitle);
		sctnWatchpointComparators.setExpanded(true);

		// The count comes from the immutable state while the counters come from the mutable state,
		// so getCounters must hold at least numCounters entries.
		int numCounters = etmCsc.getImmutableState().count(ETM_COUNTS.COUNTERS);

		// main composite
		Composite composite_5 = toolkit.createComposite(sctnWatchpointComparators, SWT.NONE);
		toolkit.paintBordersFor(composite_5);
		sctnWatchpointComparators.setClient(composite_5);
		composite_5.setLayout(new GridLayout(2, false));

		// The blank label fills the first column so the heading sits above the text fields.
		new Label(composite_5, SWT.NONE); // blank label

		// Textbox label
		Label lblStart = new Label(composite_5, SWT.NONE);
		toolkit.adapt(lblStart, true, true);
		String labelText;
		if (numCounters > 0) {
			labelText = "Reload value";
		} else {
			labelText = "No available counters.";
		}
		lblStart.setText(labelText);

		ETMCounter[] counter = etmCsc.getMutableState().getCounters();
		// counter rows
		counterRows = new CounterRow[numCounters];
		for (int i = 0; i < numCounters; i++) {
			counterRows[i] = new CounterRow(composite_5, i, counter[i]);
		}
	}

	/**
	 * Must follow create, because the loop reads counterRows directly. With zero counters nothing
	 * is written and the section is set clean.
	 */
	public void updateFromForm() {
		for (CounterRow row : counterRows) {
			row.updateFromForm();
		}

		updateDirty();
	}

	/** Updates section isDirty state, based on its components data. */
	protected void updateDirty() {
		boolean anyCounterDirty = false;

		// Null checks cover calls made before create, and calls from row listeners during create
		// when later entries are not yet filled.
		if (counterRows != null) {
			for (CounterRow row : counterRows) {
				if (row != null) {
					anyCounterDirty |= row.isDirty();
				}
			}
		}
		setDirty(anyCounterDirty);
	}
}
