/*
 * Builds a form section with a check box that enables processor stalling, a scale from 0 to
 * fifoSize for the number of free FIFO bytes at which to stall, and a label spelling out that
 * level. Current values sit in level and enabled, the accepted ones in cleanLevel and
 * cleanEnabled. One listener serves both widgets: it rereads the level, hides the scale and label
 * while stalling is off, and refreshes the dirty flag. getLevelFromView and getEnabledFromView
 * read the widgets and make those values the new baseline.
 */
package com.ralvelor.mcuxpresso.trace.ui.views.forms.items;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Scale;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

public class StallFormItem extends AbstractFormItem {

	protected int level;
	protected boolean enabled;
	protected int fifoSize;
	protected Button btnEnableStalling;
	protected Scale stallLevel;
	SelectionListener stallLevelSelectionListener;
	protected Label info;

	/**
	 * Baseline for the dirty check, set in the constructor and again by the two getters.
	 */
	protected boolean cleanEnabled;
	protected int cleanLevel;
	protected static final String STALL_STRING = "Stall process when ";
	protected static final String STALL_STRING_SUFFIX = " free bytes in the buffer";
	protected static final String STALL_STRING_SUFFIX_SINGULAR = " free byte  in the buffer";

	public StallFormItem(FormToolkit toolkit, int level, boolean enabled, final int fifoSize) {
		super(toolkit);
		this.level = level;
		this.enabled = enabled;
		this.fifoSize = fifoSize;

		cleanEnabled = enabled;
		cleanLevel = level;
	}

	@Override
	public void create(Composite composite, String groupTitle) {
		super.create(composite, groupTitle);

		Section section = getSection();
		final Composite body = toolkit.createComposite(section, SWT.NONE);
		toolkit.paintBordersFor(body);
		section.setClient(body);

		body.setLayout(new GridLayout(1, false));

		btnEnableStalling = new Button(body, SWT.CHECK);
		toolkit.adapt(btnEnableStalling, true, true);
		btnEnableStalling.setText("Stall processor");
		btnEnableStalling.setToolTipText(
				"The FIFOFULL output can be used to stall the processor\n to prevent overflow. The FIFOFULL output is only enabled when the \nstall processor bit is set to 1. When the bit is 0 the FIFOFULL output \nremains LOW at all times and the FIFO overflows if there are too many \ntrace packets. Trace resumes without corruption once the FIFO has drained, \nif overflow does occur.");
		btnEnableStalling.setSelection(enabled);

		// This initial text is replaced below once the label width has been measured.
		info = toolkit.createLabel(body, STALL_STRING + level + STALL_STRING_SUFFIX, SWT.NONE);
		String tooltip = "The number of free bytes in the ETM FIFO at which to request that the processor stalls";

		stallLevel = new Scale(body, SWT.NONE);
		GridData gd_scale = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_scale.widthHint = 210;
		stallLevel.setLayoutData(gd_scale);
		stallLevel.setMinimum(0);
		stallLevel.setMaximum(fifoSize);
		stallLevel.setIncrement(1);
		stallLevel.setPageIncrement(4);
		stallLevel.setToolTipText(tooltip);
		toolkit.adapt(stallLevel, true, true);
		// The label is sized once from the message for the maximum level plus three spaces, so the
		// widest text fits and pt can be reused by the listener.
		String message = stallMessage(stallLevel.getMaximum()) + "   ";
		GC gc = new GC(info);
		Point pt = gc.textExtent(message);
		gc.dispose();
		info.setText(message);
		info.setSize(pt);
		// Add a selection listener for the slider.
		stallLevelSelectionListener = new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Also runs when the check box is toggled, so the level is reread from the scale
				// then too.
				level = stallLevel.getSelection();
				String fullMessage = stallMessage(level);
				info.setText(fullMessage);
				info.setSize(pt);
				setSliderVisiblity();
				refreshDirtyState();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}
		};
		stallLevel.addSelectionListener(stallLevelSelectionListener);
		stallLevel.setSelection(level);
		// A null event applies the initial visibility, text and dirty flag; the listener ignores
		// the event.
		stallLevelSelectionListener.widgetSelected(null);

		// Add a selection listener to the checkbox
		btnEnableStalling.addSelectionListener(stallLevelSelectionListener);

	}

	protected void setSliderVisiblity() {
		boolean state = btnEnableStalling.getSelection();
		stallLevel.setVisible(state);
		info.setVisible(state);

	}

	/**
	 * Pads the level to two characters and uses the singular suffix only for 1; a level of 5 gives
	 * "Stall process when  5 free bytes in the buffer".
	 */
	protected String stallMessage(int level) {
		String message;
		if (level == 1) {
			message = STALL_STRING + String.format("%2d", level) + STALL_STRING_SUFFIX_SINGULAR;
		} else {
			message = STALL_STRING + String.format("%2d", level) + STALL_STRING_SUFFIX;
		}
		return message;
	}

	/**
	 * Takes the scale's value as the new baseline, so the level no longer counts as dirty.
	 */
	public int getLevelFromView() {
		level = stallLevel.getSelection();
		cleanLevel = level;
		refreshDirtyState();
		return level;
	}

	public boolean getEnabledFromView() {
		enabled = btnEnableStalling.getSelection();
		cleanEnabled = enabled;
		refreshDirtyState();

		return enabled;
	}

	/**
	 * The box is compared with its baseline directly, but a level change only counts while the
	 * enabled field, which holds the last accepted state rather than the box, is true.
	 */
	public boolean isStallDirty() {
		if (btnEnableStalling.getSelection() != cleanEnabled) {
			return true;
		}
		if (enabled && level != cleanLevel) {
			return true;
		}
		return false;
	}

	protected void refreshDirtyState() {
		setDirty(isStallDirty());

	}
}
