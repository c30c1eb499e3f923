/*
 * Builds a form section with a grid of four comparator rows, each with a Start and a Stop check
 * box bound to one comparator of an EtmStartStop. Each row keeps clean copies of its two boxes and
 * keeps a comparator from being both start and stop; any change recomputes the section's dirty
 * flag from all rows. create must run before updateFromForm or updateDirtyState, because the rows
 * are built there. updateFromForm writes every row to the EtmStartStop and makes the current boxes
 * the baseline.
 */
package com.ralvelor.mcuxpresso.trace.ui.views.forms.items;

import com.ralvelor.mcuxpresso.trace.core.configure.etm.EtmStartStop;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

public class StartStopFormItem extends AbstractFormItem {

	protected EtmStartStop startStop;

	protected ComparatorRow[] comparatorRows;

	public StartStopFormItem(FormToolkit toolkit, EtmStartStop startStop) {
		super(toolkit);
		this.startStop = startStop;

	}

	/**
	 * One grid row of label, start box and stop box, initialised from the EtmStartStop for its id.
	 */
	protected class ComparatorRow {

		protected Label lblComparator;

		Button startButton, stopButton;
		int id;
		boolean cleanStart, cleanStop;

		public ComparatorRow(Composite composite, int id) {
			super();
			this.id = id;
			this.lblComparator = new Label(composite, SWT.NONE);
			toolkit.adapt(lblComparator, true, true);
			// Ids start at 0, so the labels read Comparator 1 to Comparator 4.
			lblComparator.setText("Comparator " + (id + 1));

			startButton = new Button(composite, SWT.CHECK);
			startButton.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
			cleanStart = startStop.isEnableStart(id);
			startButton.setSelection(startStop.isEnableStart(id));
			toolkit.adapt(startButton, true, true);
			stopButton = new Button(composite, SWT.CHECK);
			stopButton.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
			stopButton.setSelection(startStop.isEnableStop(id));
			cleanStop = startStop.isEnableStop(id);

			toolkit.adapt(stopButton, true, true);

			SelectionListener listener = new SelectionListener() {

				@Override
				public void widgetSelected(SelectionEvent e) {
					selectionUpdate(e);
				}

				@Override
				public void widgetDefaultSelected(SelectionEvent e) {
					selectionUpdate(e);
				}
			};

			startButton.addSelectionListener(listener);
			stopButton.addSelectionListener(listener);

		}

		/**
		 * When both boxes end up checked, the one not just clicked is cleared, so the latest click
		 * wins; SWT's setSelection fires no selection event, so this does not recurse.
		 */
		protected void selectionUpdate(SelectionEvent e) {

			if (startButton.equals(e.getSource())) {
				if (startButton.getSelection() && stopButton.getSelection()) {
					stopButton.setSelection(false);
				}

			} else if (stopButton.equals(e.getSource())) {
				if (startButton.getSelection() && stopButton.getSelection()) {
					startButton.setSelection(false);
				}

			}

			updateDirtyState();

		}

		/**
		 * Makes the current boxes the baseline and writes both flags for this id to the
		 * EtmStartStop.
		 */
		public void updateFromForm() {
			cleanStop = stopButton.getSelection();
			cleanStart = startButton.getSelection();
			startStop.setEnableStart(id, startButton.getSelection());
			startStop.setEnableStop(id, stopButton.getSelection());
		}

		public boolean isDirty() {
			if (cleanStart != startButton.getSelection() || cleanStop != stopButton.getSelection()) {
				return true;
			}
			return false;
		}
	}

	@Override
	public void create(Composite composite, String groupTitle) {
		super.create(composite, groupTitle);
		Section section = getSection();
		final Composite body = toolkit.createComposite(section, SWT.NONE);
		toolkit.paintBordersFor(body);
		section.setClient(body);
		// Three columns match the label, Start and Stop cells of each row, with an empty first
		// header cell above the labels.
		body.setLayout(new GridLayout(3, false));

		// empty top-left cell of the grid
		new Label(body, SWT.NONE);

		Label lblStart = new Label(body, SWT.NONE);
		toolkit.adapt(lblStart, true, true);
		lblStart.setText("Start");

		Label lblStop = new Label(body, SWT.NONE);
		toolkit.adapt(lblStop, true, true);
		lblStop.setText("Stop");

		// Fixed at four rows; each index is passed as the comparator id to EtmStartStop.
		int numComparators = 4;
		comparatorRows = new ComparatorRow[numComparators];

		for (int i = 0; i < numComparators; i++) {
			comparatorRows[i] = new ComparatorRow(body, i);
		}
	}

	public void updateFromForm() {
		for (ComparatorRow row : comparatorRows) {
			row.updateFromForm();
		}
		updateDirtyState();
	}

	protected void updateDirtyState() {
		boolean anyDirty = false;

		for (ComparatorRow row : comparatorRows) {
			// One dirty row is enough to mark the whole section dirty.
			anyDirty |= row.isDirty();
		}
		setDirty(anyDirty);
	}

}
