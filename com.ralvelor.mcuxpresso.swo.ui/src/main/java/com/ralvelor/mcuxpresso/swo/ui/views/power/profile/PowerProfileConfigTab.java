/*
 * Builds the power profile configuration tab as a scrolled form. It holds a label naming the power
 * source, two read-only combos for the PC sample rate and the power sample rate, and a trigger
 * area. Picking a different rate in either combo writes it to the SwvPowerProfileModel and clears
 * collected data through the parent container, restarting the power profile component if it was
 * active. setDataModel fills the widgets that createContent made, so it relies on createContent
 * having run. setInputFromTraceService and doPlay then decide which controls are enabled from
 * probe capabilities, the POWER component state and the play state.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.power.profile;

import com.ralvelor.mcuxpresso.core.debug.ui.NXPAbstractTraceTab;
import com.ralvelor.mcuxpresso.swo.core.SWOPowerConstants;
import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.swo.core.model.SwvComponent;
import com.ralvelor.mcuxpresso.swo.core.model.power.Source;
import com.ralvelor.mcuxpresso.swo.core.model.power.profile.SwvPowerProfileModel;
import com.ralvelor.mcuxpresso.swo.ui.utils.SwvEnableComponentManager;
import com.ralvelor.mcuxpresso.swo.ui.views.power.TriggerConfigArea;
import com.ralvelor.mcuxpresso.trace.core.configure.dwt.DwtPcSampleRate;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;

import java.util.Arrays;
import java.util.List;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;

public class PowerProfileConfigTab extends NXPAbstractTraceTab {

	private SwvPowerProfileModel model;
	private TriggerConfigArea triggerConfigArea;
	private Combo combo;
	private Combo powerCombo;
	private ScrolledForm form;
	/**
	 * Static and overwritten by every constructor call; each entry is parsed as a number followed
	 * by " sps", so "1000 sps" reads as 1000.
	 */
	protected static String[] POWER_SAMPLE_RATES = new String[0];
	private Composite profileRateComposite;
	private Composite body;
	private PowerProfileViewContainer container;
	/**
	 * Set by doPlay; while true, setInputFromTraceService keeps the trigger controls disabled.
	 */
	private boolean isPlaying = false;
	private Source powerSource;
	private Label sourceLabel;
	/**
	 * Core clock speed recorded by the last refreshProfileItems; it is -1 until the first refresh,
	 * which lets updateDisplay detect a clock change.
	 */
	private long coreClockSpeed = -1;

	public PowerProfileConfigTab(CTabFolder parent, int style, int index) {
		super(parent, style, index);
		POWER_SAMPLE_RATES = SWOPowerConstants.getComboRates();
	}

	/**
	 * The rate listeners clear data through this container, so it must be set before the user can
	 * change a rate.
	 */
	public void setParentContainer(PowerProfileViewContainer container) {
		this.container = container;
	}

	/**
	 * The combos created here stay empty while no model is set, because both refresh methods
	 * return early on a null model; setDataModel fills them later.
	 */
	@Override
	protected void createContent(Composite comp) {
		FormToolkit toolkit = new FormToolkit(comp.getDisplay());
		// Create a scrolled form around the whole content
		form = toolkit.createScrolledForm(comp);
		form.setLayout(new FillLayout());
		form.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		body = form.getBody();
		GridLayout gl = new GridLayout(1, true);
		body.setLayout(gl);
		// // POWER ANALOG SOURCE SECTION
		Section analogSourceSection = toolkit.createSection(body, ExpandableComposite.TITLE_BAR | Section.DESCRIPTION);
		analogSourceSection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		analogSourceSection.setLayout(new GridLayout());
		analogSourceSection.setText(com.ralvelor.mcuxpresso.swo.ui.views.power.Messages.PowerConfigTab_0);
		analogSourceSection.setDescription(com.ralvelor.mcuxpresso.swo.ui.views.power.Messages.PowerConfigTab_1);
		final Composite analogSourceComposite = toolkit.createComposite(analogSourceSection);
		analogSourceComposite.setLayout(new GridLayout(1, false));
		analogSourceComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		analogSourceSection.setClient(analogSourceComposite);
		sourceLabel = new Label(analogSourceComposite, SWT.NONE);
		sourceLabel.setText(Messages.PowerProfile_31);

		// // SAMPLE RATE SECTION
		Section profileRateSection = toolkit.createSection(body, ExpandableComposite.TITLE_BAR | Section.DESCRIPTION);
		profileRateSection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		profileRateSection.setLayout(new GridLayout());
		profileRateSection.setText(Messages.PowerProfile_13);
		profileRateSection.setDescription(Messages.PowerProfile_12);
		profileRateComposite = toolkit.createComposite(profileRateSection);
		profileRateComposite.setLayout(new GridLayout(2, false));
		profileRateComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		profileRateSection.setClient(profileRateComposite);
		Label label = new Label(profileRateComposite, SWT.NONE);
		label.setText(com.ralvelor.mcuxpresso.swo.ui.views.profile.Messages.getString("SWOProfileRateDialog.2")); //$NON-NLS-1$

		// Item positions in this combo are assumed to match DwtPcSampleRate.possible by both the
		// listener and refreshProfileItems.
		combo = new Combo(profileRateComposite, SWT.READ_ONLY);

		combo.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Plain and default selection share one handler.
				this.widgetDefaultSelected(e);
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				int index = combo.getSelectionIndex();
				boolean changed = false;
				List<DwtPcSampleRate> rates = DwtPcSampleRate.possible;
				// The range check skips the -1 index that SWT reports when nothing is selected.
				if (index >= 0 && index < rates.size()) {
					// Rates are compared by reference, so only a different rate instance counts as
					// a change; the model is written even when the rate is unchanged.
					changed = rates.get(index) != model.getPcSampleRate();
					model.setPcSampleRate(rates.get(index));
				}
				// Collected data is cleared only on a real change, because reselecting the current
				// rate would otherwise wipe results.
				if (changed) {
					clearDataAndEnablePowerProfile();
				}
			}
		});
		refreshProfileItems();
		
		// Power profiling parameters combo
		Label powerLabel = new Label(profileRateComposite, SWT.NONE);
		powerLabel.setText(Messages.PowerProfile_10);
		powerCombo = new Combo(profileRateComposite, SWT.READ_ONLY);

		powerCombo.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				this.widgetDefaultSelected(e);
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				int powerIndex = powerCombo.getSelectionIndex();
				boolean changed = false;
				if (powerIndex >= 0 && powerIndex < POWER_SAMPLE_RATES.length) {
					// Get the power sample rate value from the combo item text
					int powerSampleRate = Integer.parseInt(POWER_SAMPLE_RATES[powerIndex].replace(" sps", "")); //$NON-NLS-1$ //$NON-NLS-2$
					changed = powerSampleRate != model.getPowerSampleRate();
					model.setPowerSampleRate(powerSampleRate);
				}
				if (changed) {
					clearDataAndEnablePowerProfile();
				}
			}
		});
		refreshPowerItems();

		// Trigger section
		triggerConfigArea = new TriggerConfigArea(form);
		triggerConfigArea.createContent(toolkit, body);
	}

	/**
	 * While POWER_PROFILE is active it is disabled during the clear and enabled again afterwards,
	 * so the clear runs with the component stopped; otherwise only the container is cleared.
	 */
	private void clearDataAndEnablePowerProfile() {
		if (model.getSwvModel().getActiveComponents().contains(SwvComponent.POWER_PROFILE)) {
			model.getSwvModel().enableComponent(SwvComponent.POWER_PROFILE, false);
			container.doClear();
			model.getSwvModel().enableComponent(SwvComponent.POWER_PROFILE, true);
		} else {
			container.doClear();
		}
	}

	/**
	 * Rebuilds the PC rate items and records the clock speed used. The selection falls back to the
	 * last item when the model's rate is null or not in DwtPcSampleRate.possible, so with four
	 * items and no rate, index 3 is selected.
	 */
	protected void refreshProfileItems() {
		if (combo == null || combo.isDisposed() || model == null) {
			return;
		}
		coreClockSpeed = this.model.getSwvModel().getCoreClockSpeed(); 
		String[] rates = this.model.getRateStrings();
		combo.setItems(rates);
		DwtPcSampleRate currentRate = this.model.getPcSampleRate();
		int selectedIndex = rates.length - 1;
		if (currentRate != null) {
			for (int i = 0; i < DwtPcSampleRate.possible.size(); i++) {
				if (currentRate.equals(DwtPcSampleRate.possible.get(i))) {
					selectedIndex = i;
					break;
				}
			}
		}
		combo.select(selectedIndex);
		// The layout is redone because new item texts can change the combo's width.
		combo.getParent().layout();
	}

	/**
	 * The selection falls back to the last item when the model's rate is 0 or matches no entry; a
	 * model rate of 500 that is not in the list selects the last entry.
	 */
	protected void refreshPowerItems() {
		if (powerCombo == null || powerCombo.isDisposed() || model == null) {
			return;
		}
		powerCombo.setItems(POWER_SAMPLE_RATES);
		int currentRate = this.model.getPowerSampleRate();
		int selectedIndex = POWER_SAMPLE_RATES.length - 1;
		if (currentRate != 0) {
			for (int i = 0; i < POWER_SAMPLE_RATES.length; i++) {
				// Takes the text before the first space, so "1000 sps" yields 1000.
				int powerSampleRate = Integer.parseInt(POWER_SAMPLE_RATES[i].split(" ")[0]); //$NON-NLS-1$
				if (currentRate == powerSampleRate) {
					selectedIndex = i;
					break;
				}
			}
		}
		powerCombo.select(selectedIndex);
	}

	/**
	 * Power profiling counts as available only when the service supports SWO and the current probe
	 * supports both power and SWO. The rate controls follow availability alone. Trigger controls
	 * also need the POWER component to be disabled and no capture playing. The trigger area
	 * receives null instead of the service when profiling is unavailable.
	 */
	public void setInputFromTraceService(ITraceService traceService) {
		boolean isPowerProfileAvailable = false;
		boolean enableContent = false;
		if (traceService != null && traceService.isSwoSupported() && model != null) {
			isPowerProfileAvailable = model.getSwvModel().powerAvailableForCurrentProbe()
					&& model.getSwvModel().swoAvailableForCurrentProbe();
			enableContent = isPowerProfileAvailable && !SwvEnableComponentManager.isComponentEnabled(model.getSwvModel(), SwvComponent.POWER) && !isPlaying;
		}
		ITraceService useTraceService = (traceService != null && isPowerProfileAvailable) ? traceService : null;
		triggerConfigArea.setInputFromTraceService(useTraceService);
		triggerConfigArea.showTriggerSection(isPowerProfileAvailable);
		powerAndRateSectionEnablement(isPowerProfileAvailable);
		triggerConfigArea.setControlsEnablement(enableContent);
	}

	private void powerAndRateSectionEnablement(boolean enable) {
		// Applies to every child of the rate composite, labels and combos alike.
		Arrays.stream(profileRateComposite.getChildren()).forEach(control ->control.setEnabled(enable));
	}

	@Override
	public void doClear() {
		// NO-OP
	}

	@Override
	public void doSave() {
		// NO-OP

	}

	/**
	 * The PC rate items are rebuilt only when trace is configured and the core clock differs from
	 * the one recorded at the last refresh.
	 */
	@Override
	public void updateDisplay() {
		if (this.model != null) {
			ISwoTraceModel swoTraceModel = this.model.getSwvModel();
			if (swoTraceModel != null && swoTraceModel.isTraceConfigured()) {
				if (swoTraceModel.getCoreClockSpeed() != coreClockSpeed) {
					refreshProfileItems();
				}
			}
		}
	}

	/**
	 * The argument is cast unchecked. A non-null model fills both combos and the source label;
	 * null empties the combos and resets the label. The trigger area always receives the model,
	 * even when it is null.
	 */
	@Override
	public void setDataModel(Object model) {
		this.model = (SwvPowerProfileModel) model;
		// Clear the combo boxes if the model was not passed
		if (model != null) {
			refreshProfileItems();
			refreshPowerItems();
			powerSource = this.model.getPowerSource();
			if (powerSource != null) {
				sourceLabel.setText(NLS.bind(Messages.PowerProfile_32, powerSource.getSourceName()));
			} else {
				sourceLabel.setText(Messages.PowerProfile_31);
			}
		} else {
			combo.removeAll();
			powerCombo.removeAll();
			sourceLabel.setText(Messages.PowerProfile_31);
		}
		sourceLabel.getParent().layout();
		triggerConfigArea.setDataModel(this.model);
	}

	/**
	 * Picks up the power source from the model if none was known at setDataModel time; this read
	 * needs a model to be set while powerSource is still null.
	 */
	@Override
	public void doPlay(boolean playState) {
		isPlaying = playState;
		triggerConfigArea.doPlay(playState);
		if (powerSource == null) {
			powerSource = model.getPowerSource();
			if (powerSource != null) {
				sourceLabel.setText(NLS.bind(Messages.PowerProfile_32, powerSource.getSourceName()));
				sourceLabel.getParent().layout();
			}
		}
	}

	/**
	 * Affects only the trigger controls; the rate combos are left as they are.
	 */
	public void enableConfig(boolean enable) {
		triggerConfigArea.setControlsEnablement(enable);
	}
}
