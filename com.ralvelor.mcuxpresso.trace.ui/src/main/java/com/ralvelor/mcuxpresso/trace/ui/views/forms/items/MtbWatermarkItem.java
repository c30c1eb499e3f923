/*
 * Builds a form section for MTB watermark settings: a scale that picks a watermark between the
 * pointer item's current position and the top of its mask range, a label showing the SRAM address
 * for that value, and check boxes for halting, resuming and stopping trace on a match. Two
 * WatermarkState snapshots drive the dirty flag: state follows the widgets, cleanState holds what
 * was last read from the MTB component, and any difference marks the section dirty. create must
 * run before any method that touches widgets, and updateModelFromDialog writes edits back and
 * takes a new clean snapshot.
 */
package com.ralvelor.mcuxpresso.trace.ui.views.forms.items;

import com.ralvelor.mcuxpresso.trace.core.configure.AutoHaltCscResource;
import com.ralvelor.mcuxpresso.trace.core.configure.mtb.MtbCoreSightComponent;
import com.ralvelor.mcuxpresso.trace.core.coresight.ICscResource;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Scale;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

public class MtbWatermarkItem extends AbstractFormItem
{

	/**
	 * The leading newline puts this suffix on its own line under the normal tooltip text.
	 */
	private static final String NOT_SUPPORTED_ON_THIS_TARGET = "\nNot supported on this target.";
	private static final String AUTO_RESUME_TOOLTIP = "Automatically download MTB content after an auto halt, and then resume the target.";
	private static final String AUTO_HALT_TOOLTIP = "Halt target when pointer matches watermark level.";
	/**
	 * Its range is set in create from getMinWatermark and getMaxWatermark, and its selection is
	 * the raw watermark passed to calculateSRamAddress.
	 */
	Scale watermarkLevel;
	Label watermarkValueLabel;
	Button autoHaltButton, autoStopButton, autoResumeButton;

	/**
	 * Edited values that follow the widgets; updateDirtyState compares them with cleanState.
	 */
	WatermarkState state;
	/**
	 * Values last read from the component, changed only by updateModelFromDialog and by the
	 * clamped watermark in create.
	 */
	WatermarkState cleanState;

	/**
	 * Empty when the component has no AutoHaltCscResource, in which case create disables the halt
	 * and resume boxes.
	 */
	List<ICscResource> autohaltResources;

	private final MtbCoreSightComponent mtb;

	private final MtbPointerItem mtbPointer;

	/**
	 * Snapshot of the four settings; equals and hashCode use the same four fields, so two
	 * snapshots compare by value.
	 */
	protected static class WatermarkState
	{
		Integer watermark;
		boolean autoStop, autoHalt,autoResume;

		public WatermarkState(MtbCoreSightComponent mtb)
		{
			updateModelFromTarget(mtb);
		
		}

		public void updateModelFromTarget(MtbCoreSightComponent mtb)
		{
			watermark = mtb.getWatermark();
			autoHalt = mtb.getAutoHalt();
			autoStop = mtb.getAutoStop();
			autoResume = mtb.isAutoResume();
		}

		@Override
		public boolean equals(Object obj)
		{
			if (obj instanceof WatermarkState)
			{
				WatermarkState other = (WatermarkState) obj;
				if (watermark.equals(other.watermark) && autoStop == other.autoStop && autoHalt == other.autoHalt
						&& autoResume == other.autoResume)
				{
					return true;
				}

				return false;
			}
			return false;
		}

		@Override
		public int hashCode()
		{
			int hash = 17;
			// A null watermark adds -1 instead of being unboxed.
			hash = (37) * hash + ((watermark == null) ? -1 : watermark);
			hash = (37) * hash + (autoStop ? 1 : 0);
			hash = (37) * hash + (autoHalt ? 1 : 0);
			hash = (37) * hash + (autoResume ? 1 : 0);
			return hash;
		}
	}

	public MtbWatermarkItem(FormToolkit toolkit, Composite composite, String name, MtbCoreSightComponent mtb,
			MtbPointerItem mtbPointer)
	{
		super(toolkit);
		this.mtb = mtb;
		this.mtbPointer = mtbPointer;

		autohaltResources = mtb.getResources(AutoHaltCscResource.class);

		state = new WatermarkState(mtb);
		cleanState = new WatermarkState(mtb);
	}

	/**
	 * Copies the scale into state, shows the computed address as eight zero-padded hex digits
	 * followed by spaces, then recomputes the dirty flag.
	 */
	private void refreshWatermarkLabel()
	{
		state.watermark = watermarkLevel.getSelection();
		watermarkValueLabel
				.setText(String.format("0x%08x      ", mtb.calculateSRamAddress(state.watermark)));
		updateDirtyState();
	}

	/**
	 * Clamps a value into the scale's range; with a minimum of 0x2000 and a maximum of 0x23FF,
	 * 0x1F00 becomes 0x2000 and 0x2500 becomes 0x23FF.
	 */
	private int checkedWwatermark(int value)
	{
		if (value < getMinWatermark())
		{
			return getMinWatermark();
		}

		if (value > getMaxWatermark())
		{
			return getMaxWatermark();
		}

		return value;
	}

	/**
	 * Copies all widgets into state and then into the component, and rereads cleanState from the
	 * component so the written values become the new baseline.
	 */
	public void updateModelFromDialog()
	{
		state.watermark = watermarkLevel.getSelection();
		state.autoStop = autoStopButton.getSelection();
		state.autoHalt = autoHaltButton.getSelection();
		state.autoResume = autoResumeButton.getSelection();

		mtb.setWatermark(state.watermark);
		mtb.setAutoHalt(state.autoHalt);
		mtb.setAutoStop(state.autoStop);
		mtb.setAutoResume(state.autoResume);
		cleanState.updateModelFromTarget(mtb);
		// The scale is reloaded from the component rather than from state, and
		// refreshWatermarkLabel then copies it back into state, so both snapshots end up with the
		// reported value and the section is clean unless they differ.
		watermarkLevel.setSelection(mtb.getWatermark());
		refreshWatermarkLabel();

	}

	private int getMinWatermark()
	{
		return mtbPointer.relative;
	}

	/**
	 * Sets every bit cleared in the mask on top of the pointer position; with relative 0x2000 and
	 * mask 0xFFFFFC00, ~mask is 0x3FF and the maximum is 0x23FF.
	 */
	private int getMaxWatermark()
	{
		return mtbPointer.relative | ~mtb.getActualMask();
	}

	@Override
	public void create(Composite composite, String groupTitle)
	{
		super.create(composite, groupTitle);
		final Section section = getSection();

		final Composite body = toolkit.createComposite(section, SWT.NONE);

		toolkit.paintBordersFor(body);
		section.setClient(body);

		body.setLayout(new GridLayout(2, false));

		watermarkLevel = new Scale(body, SWT.NONE);
		// SWT's Scale ignores a maximum not above the current minimum, so the minimum is first
		// dropped to 0, the real maximum set, and only then the real minimum.
		watermarkLevel.setMinimum(0);
		watermarkLevel.setMaximum(getMaxWatermark());
		watermarkLevel.setMinimum(getMinWatermark());
		watermarkLevel.setIncrement(8);
		// One page step is a sixteenth of the selected buffer size, so a 1024-byte buffer gives
		// 64.
		watermarkLevel.setPageIncrement(mtbPointer.bufferSizes[mtbPointer.sizeIndex] / 16);
		GridData scaleGD = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		scaleGD.widthHint = 300;
		watermarkLevel.setLayoutData(scaleGD);

		watermarkValueLabel = new Label(body, SWT.NONE);
		SelectionListener watermarkLevelSelectionListener = new SelectionListener()
		{

			@Override
			public void widgetSelected(SelectionEvent e)
			{
				refreshWatermarkLabel();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e)
			{
				//nothing to do
			}
		};
		watermarkLevel.addSelectionListener(watermarkLevelSelectionListener);
		// A stored watermark outside the range is clamped before it is shown.
		watermarkLevel.setSelection(checkedWwatermark(state.watermark));
		// Giving cleanState the same clamped value keeps the clamp alone from marking the section
		// dirty when it opens.
		cleanState.watermark = checkedWwatermark(state.watermark);
		// Called with a null event, which the listener ignores, to sync state and the address
		// label at startup.
		watermarkLevelSelectionListener.widgetSelected(null);
		watermarkValueLabel
				.setText(String.format("0x%08x      ", mtb.calculateSRamAddress(watermarkLevel.getSelection())));

		autoHaltButton = new Button(body, SWT.CHECK);
		autoHaltButton.setText("Halt target on match");
		autoHaltButton.setToolTipText(AUTO_HALT_TOOLTIP);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.horizontalSpan = 2;
		autoHaltButton.setLayoutData(gridData);
		autoHaltButton.setSelection(state.autoHalt);

		autoResumeButton = new Button(body, SWT.CHECK);
		autoResumeButton.setText("Auto resume");
		autoResumeButton.setToolTipText(AUTO_RESUME_TOOLTIP);
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.horizontalSpan = 2;
		autoResumeButton.setLayoutData(gridData);
		autoResumeButton.setSelection(state.autoResume);

		// Without an auto-halt resource both halt and resume are disabled and their tooltips say
		// so; the stop box stays enabled.
		if (autohaltResources.isEmpty())
		{
			autoHaltButton.setEnabled(false);
			autoHaltButton.setToolTipText(AUTO_HALT_TOOLTIP + NOT_SUPPORTED_ON_THIS_TARGET);
			autoResumeButton.setEnabled(false);
			autoResumeButton.setToolTipText(AUTO_RESUME_TOOLTIP + NOT_SUPPORTED_ON_THIS_TARGET);
		}

		autoStopButton = new Button(body, SWT.CHECK);
		autoStopButton.setText("Stop trace collection on match");
		autoStopButton.setToolTipText("Automatically stop trace collection when MTB level reaches watermark."); //$NON-NLS-1$
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.horizontalSpan = 2;
		autoStopButton.setLayoutData(gridData);
		autoStopButton.setSelection(state.autoStop);

		addButtonListeners();
	}

	protected void addButtonListeners()
	{
		SelectionListener listener = new SelectionListener()
		{

			@Override
			public void widgetSelected(SelectionEvent e)
			{
				updateStateFromButtonChange(e.getSource());
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e)
			{
				updateStateFromButtonChange(e.getSource());
			}
		};

		autoHaltButton.addSelectionListener(listener);
		autoStopButton.addSelectionListener(listener);
		autoResumeButton.addSelectionListener(listener);
	}

	/**
	 * Only the box that fired is copied into state; auto resume is also written to the component
	 * at once, while halt and stop wait for updateModelFromDialog.
	 */
	protected void updateStateFromButtonChange(Object source)
	{
		if (autoHaltButton.equals(source))
		{
			state.autoHalt = autoHaltButton.getSelection();
		}
		else
		{
			if (autoStopButton.equals(source))
			{
				state.autoStop = autoStopButton.getSelection();
			}
			else
			{
				if (autoResumeButton.equals(source))
				{
					state.autoResume = autoResumeButton.getSelection();
					mtb.setAutoResume(state.autoResume);
				}
			}
		}
		updateDirtyState();
	}

	protected void updateDirtyState()
	{

		setDirty(!state.equals(cleanState));
	}

}
