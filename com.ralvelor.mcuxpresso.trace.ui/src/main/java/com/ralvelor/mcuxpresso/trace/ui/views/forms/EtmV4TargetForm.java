/*
 * Variant of the ETM/ETB form for ETMv4 sources. It reuses the parent's layout but drops the
 * trigger condition section, offers only the Timestamps row in the settings section, and uses the
 * ARMv8 watchpoint item. Its updateConfigurerFromForm mirrors the parent's, but it writes into
 * EtmV4MutableState and leaves out the trigger.
 */
package com.ralvelor.mcuxpresso.trace.ui.views.forms;

import com.ralvelor.mcuxpresso.trace.core.configure.EtmEtbTraceConfigurer;
import com.ralvelor.mcuxpresso.trace.core.configure.etm.EtmV4MutableState;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;
import com.ralvelor.mcuxpresso.trace.ui.views.forms.items.ArmV8WatchPointFormItem;
import com.ralvelor.mcuxpresso.trace.ui.views.forms.items.MiscSettingRow;
import com.ralvelor.mcuxpresso.trace.ui.views.forms.items.MiscSettingsFormItem;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class EtmV4TargetForm extends EtmEtbTargetForm {

	public EtmV4TargetForm(EtmEtbTraceConfigurer traceConfigurer, IManagedForm managedForm, ITraceService etbService) {
		super(traceConfigurer, managedForm, etbService);
	}
	
	@Override
	protected void fillFormTriggerCondition(FormToolkit toolkit, Composite composite) {
		// no trigger
	}

	@Override
	public void updateConfigurerFromForm() {
		// Same steps as EtmEtbTargetForm.updateConfigurerFromForm minus setTrigger, with the state
		// cast to EtmV4MutableState instead.
		EtmV4MutableState etmState = (EtmV4MutableState)traceConfigurer.getFeatures().romTableFactory.getEtmCSC().getMutableState();

		etmState.setTraceEnable(traceEnableEvent.updateFromView());
		if (stallItem != null) {
			etmState.setStallLevel(stallItem.getLevelFromView());
			etmState.setStall(stallItem.getEnabledFromView());
		}
		startStop.updateFromForm();
		watchPoint.updateFromForm();
		counterItem.updateFromForm();
		triggerCounter.updateFromForm();
		if (isTSImplemented){
		etmState.setTimestampEvent(timestampEvent.updateFromView());
		}
		miscSettingItem.updateFromFrom();
	}

	@Override
	protected void fillFormMiscSettings(FormToolkit toolkit, Composite composite) {
		miscSettingItem = new MiscSettingsFormItem(toolkit);
		
		// A captured copy of the timestamping flag, which fillForm has already set before this
		// method runs; the row's isEnabled() returns it.
		boolean isTSimplemented = isTSImplemented;
		MiscSettingRow timeStamp = new MiscSettingRow(toolkit, TIMESTAMPS) {
			protected EtmV4MutableState etmMutableState = 
					(EtmV4MutableState)traceConfigurer.getFeatures().romTableFactory.getEtmCSC().getMutableState();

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
		miscSettingItem.addItem(timeStamp);
		miscSettingItem.create(composite, "Settings");
		children.add(miscSettingItem);
	}
	
	@Override
	protected void fillFormWatchpoint(FormToolkit toolkit, Composite composite) {
		// Stored in the parent's watchPoint field, so updateConfigurerFromForm reaches this item
		// through that same field.
		watchPoint = new ArmV8WatchPointFormItem(toolkit, etbService);
		watchPoint.create(composite, "Watchpoint comparators");
		children.add(watchPoint);
	}
}
