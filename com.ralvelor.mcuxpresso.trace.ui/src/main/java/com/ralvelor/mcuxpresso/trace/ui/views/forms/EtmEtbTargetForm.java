/*
 * Builds the configuration form for an ETM trace source with an ETB and writes the edited values
 * back into the ETM component's mutable state. fillForm first reads whether the ETM implements
 * timestamping. It then creates the sections in a fixed order: trace enable, stall, watchpoints,
 * start/stop, counters, trigger condition, trigger position, timestamp event and settings. Each
 * section is added to children, and the form observes them all at the end. Most sections read and
 * write objects reached through traceConfigurer.getFeatures().romTableFactory.
 */
package com.ralvelor.mcuxpresso.trace.ui.views.forms;

import com.ralvelor.mcuxpresso.trace.core.configure.EtmEtbTraceConfigurer;
import com.ralvelor.mcuxpresso.trace.core.configure.etm.ETMEvent;
import com.ralvelor.mcuxpresso.trace.core.configure.etm.EtmMutableState;
import com.ralvelor.mcuxpresso.trace.core.constants.ETM_COUNTS;
import com.ralvelor.mcuxpresso.trace.core.constants.ETM_FEATURES;
import com.ralvelor.mcuxpresso.trace.core.constants.ResourceIdentifier;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;
import com.ralvelor.mcuxpresso.trace.ui.views.forms.items.CounterFormItem;
import com.ralvelor.mcuxpresso.trace.ui.views.forms.items.EventSection;
import com.ralvelor.mcuxpresso.trace.ui.views.forms.items.MiscSettingRow;
import com.ralvelor.mcuxpresso.trace.ui.views.forms.items.MiscSettingsFormItem;
import com.ralvelor.mcuxpresso.trace.ui.views.forms.items.StallFormItem;
import com.ralvelor.mcuxpresso.trace.ui.views.forms.items.StartStopFormItem;
import com.ralvelor.mcuxpresso.trace.ui.views.forms.items.TriggerCounterFormItem;
import com.ralvelor.mcuxpresso.trace.ui.views.forms.items.WatchPointFormItem;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class EtmEtbTargetForm extends AbstractTargetForm {
	protected EventSection traceEnableEvent;
	protected StallFormItem stallItem;
	protected WatchPointFormItem watchPoint;
	protected CounterFormItem counterItem;
	protected EventSection triggerEvent;
	protected TriggerCounterFormItem triggerCounter;
	protected StartStopFormItem startStop;
	protected EventSection timestampEvent;
	protected MiscSettingsFormItem miscSettingItem;

	/**
	 * Row labels for the settings section; EtmV4TargetForm reuses TIMESTAMPS.
	 */
	protected static final String ALL_BRANCHES = "Output all branches";
	protected static final String DEBUG_REQUEST = "Debug Request";
	protected static final String TIMESTAMPS = "Timestamps";

	/**
	 * Set at the start of fillForm. It decides whether the timestamp event section exists and
	 * whether the Timestamps row is enabled, and updateConfigurerFromForm reads it to skip the
	 * absent section.
	 */
	protected boolean isTSImplemented = false;
	/**
	 * Passed to the watchpoint item; the ETM forms use it for nothing else.
	 */
	protected final ITraceService etbService;


	public EtmEtbTargetForm(EtmEtbTraceConfigurer traceConfigurer, IManagedForm managedForm, ITraceService etbService) {
		super(traceConfigurer, managedForm);
		this.etbService = etbService;
	}

	@Override
	public void fillForm(FormToolkit toolkit, Composite composite) {
		// Must run before the other fill steps, because fillFormTimeStampEnable and
		// fillFormMiscSettings read this flag.
		isTSImplemented = traceConfigurer.getFeatures().etmSupports(ETM_FEATURES.TIMESTAMPING_IMPLEMENTED);
		fillFormTraceEnable(toolkit, composite);
		fillFormStall(toolkit, composite);
		fillFormWatchpoint(toolkit, composite);
		startStop = new StartStopFormItem(toolkit, traceConfigurer.getFeatures().romTableFactory.getEtmCSC().getStartStop());
		startStop.create(composite, "Start Stop block"); //$NON-NLS-1$
		children.add(startStop);
		fillFormCounter(toolkit, composite);
		fillFormTriggerCondition(toolkit, composite);
		triggerCounter = new TriggerCounterFormItem(toolkit, traceConfigurer.getFeatures().romTableFactory.getEtbCSC());
		triggerCounter.create(composite, "Trigger position in trace");
		children.add(triggerCounter);
		fillFormTimeStampEnable(toolkit, composite);
		fillFormMiscSettings(toolkit, composite);

		// Called last so that every item created above, including those added inside the helper
		// methods, is listened to.
		observeChildren();
	}

	protected void fillFormTriggerCondition(FormToolkit toolkit, Composite composite) {
		// The cast to EtmMutableState is needed for getTrigger, while the other event getters here
		// use the uncast mutable state. fillFormEtmEvent already adds the section to children.
		ETMEvent triggerEtmEvent = ((EtmMutableState)traceConfigurer.getFeatures().romTableFactory.getEtmCSC().getMutableState()).getTrigger();
		triggerEvent = fillFormEtmEvent(toolkit, composite, triggerEtmEvent, "Trigger condition");
	}

	protected void fillFormTraceEnable(FormToolkit toolkit, Composite composite) {
		ETMEvent traceEnableEtmEvent = traceConfigurer.getFeatures().romTableFactory.getEtmCSC().getMutableState().getTraceEnable();
		traceEnableEvent = fillFormEtmEvent(toolkit, composite, traceEnableEtmEvent, "Enable trace");
		children.add(traceEnableEvent);
	}

	protected void fillFormTimeStampEnable(FormToolkit toolkit, Composite composite) {
		// Without timestamping no section is made and timestampEvent stays null;
		// updateConfigurerFromForm checks the same flag before reading it.
		if (isTSImplemented)
		{
		ETMEvent timestampEtmEvent = traceConfigurer.getFeatures().romTableFactory.getEtmCSC().getMutableState().getTimestampEvent();
		timestampEvent = fillFormEtmEvent(toolkit, composite, timestampEtmEvent, "Timestamp generation event");
		children.add(timestampEvent);
		}
	}

	protected EventSection fillFormEtmEvent(FormToolkit toolkit, Composite composite, ETMEvent etmEvent, String title) {
		// The section is offered only the resources that the ETM reports as supported.
		ResourceIdentifier[] supportedResources = traceConfigurer.getFeatures().romTableFactory.getEtmCSC().getImmutableState().getSupportedResources();
		EventSection eventSection = new EventSection(etmEvent, toolkit, supportedResources);
		eventSection.create(composite, title);
		children.add(eventSection);
		return eventSection;
	}

	protected void fillFormStall(FormToolkit toolkit, Composite composite) {
		// The stall section appears only when the ETM has the FIFOFULL feature. Its initial level,
		// enable flag and FIFO depth come from the component. Otherwise stallItem is null and
		// updateConfigurerFromForm skips it.
		if (traceConfigurer.getFeatures().romTableFactory.getEtmCSC().etmSupports(ETM_FEATURES.HAS_FIFOFULL)) {
			int level = traceConfigurer.getFeatures().romTableFactory.getEtmCSC().getMutableState().getStallLevel();
			boolean doStall = traceConfigurer.getFeatures().romTableFactory.getEtmCSC().getMutableState().isStall();
			int fifoSize = traceConfigurer.getFeatures().romTableFactory.getEtmCSC().getImmutableState().count(ETM_COUNTS.FIFO_DEPTH);
			stallItem = new StallFormItem(toolkit, level, doStall, fifoSize);
			stallItem.create(composite, "Stall");
			children.add(stallItem);
		} else {
			stallItem = null;
		}
	}

	protected void fillFormWatchpoint(FormToolkit toolkit, Composite composite) {
		watchPoint = new WatchPointFormItem(toolkit, etbService);
		watchPoint.create(composite, "Watchpoint comparators");
		children.add(watchPoint);
	}

	protected void fillFormCounter(FormToolkit toolkit, Composite composite) {
		counterItem = new CounterFormItem(toolkit, traceConfigurer.getFeatures().romTableFactory.getEtmCSC());
		counterItem.create(composite, "Counters");
		children.add(counterItem);
	}
 
	protected void fillFormMiscSettings(FormToolkit toolkit, Composite composite) {
		miscSettingItem = new MiscSettingsFormItem(toolkit);
		// Each row keeps its own reference to the mutable state, fetched when the row is built. It
		// maps its boolean value to one state flag through setTargetValue and getTargetValue.
		MiscSettingRow traceAll = new MiscSettingRow(toolkit, ALL_BRANCHES) {
			protected EtmMutableState etmMutableState = 
					(EtmMutableState)traceConfigurer.getFeatures().romTableFactory.getEtmCSC().getMutableState();

			@Override
			public void setTargetValue(boolean value) {
				etmMutableState.setTraceAllBranches(value);
			}

			@Override
			public boolean getTargetValue() {
				return etmMutableState.isTraceAllBranches();
			}
		};
		MiscSettingRow debugRequest = new MiscSettingRow(toolkit, DEBUG_REQUEST) {
			protected EtmMutableState etmMutableState = 
					(EtmMutableState)traceConfigurer.getFeatures().romTableFactory.getEtmCSC().getMutableState();

			@Override
			public void setTargetValue(boolean value) {
				etmMutableState.setDebugRequest(value);
			}

			@Override
			public boolean getTargetValue() {
				return etmMutableState.isDebugRequest();
			}
		};
		// A copy of the flag taken when the rows are built; the Timestamps row's isEnabled()
		// reports this copy.
		boolean isTSimplemented = isTSImplemented;
		MiscSettingRow timeStamp = new MiscSettingRow(toolkit, TIMESTAMPS) {
			protected EtmMutableState etmMutableState = 
					(EtmMutableState)traceConfigurer.getFeatures().romTableFactory.getEtmCSC().getMutableState();
			
			@Override
			protected boolean isEnabled() {
				return isTSimplemented;
			}

			@Override
			public void setTargetValue(boolean value) {
				etmMutableState.setTimestamp(value);
			}

			@Override
			public boolean getTargetValue() {
				return etmMutableState.isTimestamp();
			}
		};
		miscSettingItem.addItem(traceAll);
		miscSettingItem.addItem(debugRequest);
		miscSettingItem.addItem(timeStamp);
		
		miscSettingItem.create(composite, "Settings");
		children.add(miscSettingItem);
	}

	@Override
	public void updateConfigurerFromForm() {
		// The cast matches the one used when the trigger section and the setting rows were built.
		EtmMutableState etmState = (EtmMutableState)traceConfigurer.getFeatures().romTableFactory.getEtmCSC().getMutableState();

		// Each event section returns its edited ETMEvent, which replaces the stored one. The other
		// items write their own values through updateFromForm.
		etmState.setTraceEnable(traceEnableEvent.updateFromView());
		if (stallItem != null) {
			etmState.setStallLevel(stallItem.getLevelFromView());
			etmState.setStall(stallItem.getEnabledFromView());
		}
		startStop.updateFromForm();
		watchPoint.updateFromForm();
		counterItem.updateFromForm();
		etmState.setTrigger(triggerEvent.updateFromView());
		triggerCounter.updateFromForm();
		// timestampEvent exists only when fillForm found timestamping implemented.
		if (isTSImplemented){
		etmState.setTimestampEvent(timestampEvent.updateFromView());
		}
		miscSettingItem.updateFromFrom();
	}

	protected void refreshDirtyState() {
	}

}
