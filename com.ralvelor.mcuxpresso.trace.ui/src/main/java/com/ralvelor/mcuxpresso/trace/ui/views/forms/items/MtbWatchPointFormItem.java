/*
 * Extends the watchpoint form so that each DWT comparator row also has start and stop radio
 * buttons, selecting whether a match sends TSTART or TSTOP. The factory builds an
 * MtbComparatorItem for every comparator, and the casts in the dirty and clean loops rely on that.
 * Each item remembers the target's action as cleanStart, and the form is dirty when either the
 * base counters or any radio differ from that value. updateFromForm copies the radios into
 * cleanStart before the base update and then recomputes dirtiness.
 */
package com.ralvelor.mcuxpresso.trace.ui.views.forms.items;

import com.ralvelor.mcuxpresso.trace.core.configure.dwt.AbstractDwtComparator;
import com.ralvelor.mcuxpresso.trace.core.configure.dwt.AbstractDwtFeatureCheck;
import com.ralvelor.mcuxpresso.trace.core.configure.mtb.MtbDwtCoreSightComponent;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;
import com.ralvelor.mcuxpresso.trace.ui.views.forms.items.dwt.AbstractComparatorItem;
import com.ralvelor.mcuxpresso.trace.ui.views.forms.items.dwt.ArmV7ComparatorItem;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Handle Enabling of WatchPoints and watchpoint's config items.
 *
 */
public class MtbWatchPointFormItem extends WatchPointFormItem {

	/**
	 * @param toolkit
	 * @param etbService
	 * @param mtbDwtCsc
	 */
	public MtbWatchPointFormItem(FormToolkit toolkit, ITraceService etbService, MtbDwtCoreSightComponent mtbDwtCsc) {
		super(toolkit, etbService, mtbDwtCsc);
	}

	// Need to be able to see MTB
	protected MtbDwtCoreSightComponent getMtbCsc() {
		// Cast relies on dwtCscWatch being the MTB component given to the constructor.
		return (MtbDwtCoreSightComponent) dwtCscWatch;
	}

	@Override
	protected Composite createLayout(Composite composite, String groupTitle) {
		// Seven columns: blank, ID, Start, Stop, Comparator, Match Value and Mask size;
		// getNumOfColumns in the item returns the same count.
		int numColumns = 7; //See titles
		return createLayout(composite, groupTitle, numColumns);
	}

	@Override
	protected void createTitles(Composite composite) {
		toolkit.createLabel(composite, "", SWT.NONE);
		toolkit.createLabel(composite, "ID", SWT.NONE);
		toolkit.createLabel(composite, "Start", SWT.NONE);
		toolkit.createLabel(composite, "Stop", SWT.NONE);
		toolkit.createLabel(composite, "Comparator", SWT.NONE);
		toolkit.createLabel(composite, "Match Value", SWT.NONE);
		toolkit.createLabel(composite, "Mask size", SWT.NONE);
	}

	@Override
	protected AbstractComparatorItem comparatorItemFactory(AbstractDwtComparator comparator,
			AbstractDwtFeatureCheck abstarctDwtFeatureCheck, AbstractComparatorItem.IStateCallBack statusLineCallBack, FormToolkit toolkit,
			ITraceService etbService) {
		// The status callback argument is not used; MtbComparatorItem takes the outer form's
		// statusLineCallBack instead.
		return new MtbComparatorItem(comparator, abstarctDwtFeatureCheck,toolkit,etbService);
	}

	/**
	 * A comparator item for ARM v7 , extended to support start and stop functionality
	 *
	 */
	protected class MtbComparatorItem extends ArmV7ComparatorItem {
		protected  Button startRadio;
		protected  Button stopRadio;
		/**
		 * Target's start/stop action as last read or applied: true means start; radios are
		 * compared against it to detect edits.
		 */
		protected boolean cleanStart;

		public MtbComparatorItem(AbstractDwtComparator comparator, AbstractDwtFeatureCheck features,
				FormToolkit toolkit, ITraceService etbService) {
			super(comparator, features, MtbWatchPointFormItem.this.statusLineCallBack, toolkit, etbService);
		}

		/**
		 * Build controls for id and enable boxes
		 *
		 * @param composite
		 */
		@Override
		protected void createIdLabel( Composite composite) {
			super.createIdLabel(composite);
			//Refresh as clean
			cleanStart = getMtbCsc().getComparatorActionNoRefresh(comparator.getIndex());

			//Stop and start radio buttons
			Composite radioGroup = new Composite(composite, 0);
			radioGroup.setLayout(new GridLayout(2, true));
			// The radio group spans two columns so its two buttons sit under the Start and Stop
			// titles.
			radioGroup.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 2, 1));
			startRadio = toolkit.createButton(radioGroup, "", SWT.RADIO);
			startRadio.setSelection(cleanStart);
			startRadio.setToolTipText("Select to send the TSTART signal when this comparator matches.\n"
					+ "Be sure to also check \"Enable on Start Signal\" to affect the MTB");
			stopRadio = toolkit.createButton(radioGroup, "", SWT.RADIO);
			stopRadio.setSelection(!cleanStart);
			stopRadio.setToolTipText("Select to send the TSTOP signal when this comparator matches.\n"
					+ "Be sure to also check \"Enable on Stop Signal\" to affect the MTB");
			startRadio.addSelectionListener(dirtySelListener);
			stopRadio.addSelectionListener(dirtySelListener);
		}

		/* Overwritten to persist radio */
		@Override
		public AbstractDwtComparator updateComparatorFromForm() {
			// Writes cleanStart rather than the radio, so the radio choice reaches the target only
			// after updateClean has copied it into cleanStart.
			getMtbCsc().setComparatorAction(comparator.getIndex(), cleanStart);	 // update target
			return super.updateComparatorFromForm();
		}

		/* Return true if radio is dirty */
		public boolean isDirtyStart() {
			// XOR is true when the start radio no longer matches cleanStart; the stop radio is not
			// checked because the two are exclusive within one group.
			return startRadio.getSelection() ^ cleanStart ;
		}

		@Override
		protected void dwtBlockEnableWidgets() {
			// The radios are editable only while this item owns the DWT block.
			startRadio.setEnabled(isAmOwner());
			stopRadio.setEnabled(isAmOwner());
			super.dwtBlockEnableWidgets();
		}

		@Override
		protected int getNumOfColumns() {
			return 7;
		}
	}

	/* (non-Javadoc)
	 * @see com.ralvelor.mcuxpresso.trace.ui.views.forms.items.WatchPointFormItem#refreshDirtyState()
	 */
	@Override
	public void refreshDirtyState() {
		setDirty(isDwtDirtyCounters() || isStartStopDirty());
	}

	/**
	 * @return true if any start/stop radio differs from its clean value
	 */
	protected boolean isStartStopDirty() {
		boolean isDirty = false;
		// Walks every comparator without stopping early, ORing each item's radio dirtiness.
		for (int cmp = 0 ; cmp < dwtCscWatch.getNumComparators(); cmp++) {
			isDirty |= ( (MtbComparatorItem) dwtCompItem[cmp]).isDirtyStart();
		}
		return isDirty;
	}

	/**
	 * Need to reset clean
	 * value in comparators
	 */
	protected void updateClean() {
		for (int cmp = 0 ; cmp < dwtCscWatch.getNumComparators(); cmp++) {
			((MtbComparatorItem) dwtCompItem[cmp]).cleanStart = ((MtbComparatorItem) dwtCompItem[cmp]).startRadio.getSelection();
		}
	}

	@Override
	public void updateFromForm() {
		// Has to come before super.updateFromForm so that updateComparatorFromForm sends the newly
		// chosen action, and refreshDirtyState afterwards sees the radios as clean.
		updateClean();
		super.updateFromForm();
		refreshDirtyState();
	}

}
