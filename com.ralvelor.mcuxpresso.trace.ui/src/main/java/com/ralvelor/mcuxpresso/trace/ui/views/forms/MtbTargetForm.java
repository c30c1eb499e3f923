/*
 * Builds the MTB configuration form. It has a settings section with three on/off rows, a buffer
 * section and a watermark section. A watchpoint section is added only when the features report an
 * embedded DWT component. Each item is added to children and observed for dirty tracking, and
 * updateConfigurerFromForm pushes every item's values back, skipping the watchpoint when it was
 * not created.
 */
package com.ralvelor.mcuxpresso.trace.ui.views.forms;

import com.ralvelor.mcuxpresso.trace.core.configure.TraceConfigurer;
import com.ralvelor.mcuxpresso.trace.core.configure.mtb.MtbCoreSightComponent;
import com.ralvelor.mcuxpresso.trace.core.configure.mtb.MtbDwtCoreSightComponent;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;
import com.ralvelor.mcuxpresso.trace.ui.views.forms.items.MiscSettingRow;
import com.ralvelor.mcuxpresso.trace.ui.views.forms.items.MiscSettingsFormItem;
import com.ralvelor.mcuxpresso.trace.ui.views.forms.items.MtbPointerItem;
import com.ralvelor.mcuxpresso.trace.ui.views.forms.items.MtbWatchPointFormItem;
import com.ralvelor.mcuxpresso.trace.ui.views.forms.items.MtbWatermarkItem;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class MtbTargetForm extends AbstractTargetForm {
	MtbPointerItem pointerItem;
	MtbWatermarkItem watermarkItem;
	MiscSettingsFormItem miscSettingItem;
	protected MtbWatchPointFormItem watchPoint;
	/**
	 * Passed only to the watchpoint item.
	 */
	private final ITraceService etbService;

	public MtbTargetForm(TraceConfigurer traceConfigurer, IManagedForm managedForm, ITraceService etbService) {
		super(traceConfigurer, managedForm);
		this.etbService = etbService;
	}

	@Override
	public void fillForm(FormToolkit toolkit, Composite composite) {
		// Order matters here: fillFormWatermark reads the pointerItem field, so fillFormPointer
		// must have assigned it first. This call order is also the order in which the sections are
		// created in the composite.
		miscSettingItem = fillFormMisc(toolkit, composite);
		pointerItem = fillFormPointer(toolkit, composite);
		watermarkItem = fillFormWatermark(toolkit, composite);
		watchPoint = fillFormWatchpoint(toolkit, composite);
		observeChildren();
	}

	/**
	 * Returns null when the features report no DWT component. No section is created in that case,
	 * and updateConfigurerFromForm checks for null.
	 */
	protected MtbWatchPointFormItem fillFormWatchpoint(FormToolkit toolkit, Composite composite) {
		MtbDwtCoreSightComponent dwtCsc = traceConfigurer.getFeatures().getMtbDwtCoreSightComponent();
		MtbWatchPointFormItem watchPoint;
		// Embedded DWT support available
		if (dwtCsc != null) {
			watchPoint = new MtbWatchPointFormItem(toolkit, etbService, dwtCsc);
			watchPoint.create(composite, "Watchpoint comparators");
			children.add(watchPoint);
		} else {
			watchPoint = null;
		}
		return watchPoint;
	}

	protected MtbPointerItem fillFormPointer(FormToolkit toolkit, Composite composite) {
		MtbPointerItem pointerItem = new MtbPointerItem(toolkit, traceConfigurer.getFeatures().getMtbCoreSightComponent());
		pointerItem.create(composite, "Buffer");
		children.add(pointerItem);
		return pointerItem;
	}
	
	protected MtbWatermarkItem fillFormWatermark(FormToolkit toolkit, Composite composite) {
		// The watermark item receives the buffer item from the field set earlier in fillForm;
		// calling this before fillFormPointer would pass null.
		MtbWatermarkItem watermark = new MtbWatermarkItem(toolkit, composite, "Watermark", traceConfigurer.getFeatures().getMtbCoreSightComponent(), pointerItem);
		watermark.create(composite, "Watermark");
		children.add(watermark);
		return watermark;
	}

	
	protected MiscSettingsFormItem fillFormMisc(FormToolkit toolkit, Composite composite) {
		MiscSettingsFormItem miscSettingItem = new MiscSettingsFormItem(toolkit);
		// Each row fetches its own reference to the MTB component when it is built and maps its
		// boolean value to one setter and getter pair on that component.
		miscSettingItem.addItem(new MiscSettingRow(toolkit, "Enable MTB", "Set to enable MTB tracing") {
			
			protected MtbCoreSightComponent mtbCsc = traceConfigurer.getFeatures().getMtbCoreSightComponent();
			
			@Override
			public void setTargetValue(boolean value) {
				mtbCsc.setEnabled(value);
			}
			
			@Override
			public boolean getTargetValue() {
				return mtbCsc.getEnabled();
			}
		});
		miscSettingItem.addItem(new MiscSettingRow(toolkit, "Enable on Start signal", "Set to have the external TSTART signal control trace") {

			protected MtbCoreSightComponent mtbCsc = traceConfigurer.getFeatures().getMtbCoreSightComponent();

			@Override
			public void setTargetValue(boolean value) {
				mtbCsc.setTStartEnabled(value);
			}

			@Override
			public boolean getTargetValue() {
				return mtbCsc.getTStartEnabled();
			}
		});
		miscSettingItem.addItem(new MiscSettingRow(toolkit, "Disable on Stop signal", "Set to have the external TSTOP signal control trace") {

			protected MtbCoreSightComponent mtbCsc = traceConfigurer.getFeatures().getMtbCoreSightComponent();

			@Override
			public void setTargetValue(boolean value) {
				mtbCsc.setTStopEnabled(value);
			}

			@Override
			public boolean getTargetValue() {
				return mtbCsc.getTStopEnabled();
			}
		});
		miscSettingItem.create(composite, "Settings");
		children.add(miscSettingItem);
		return miscSettingItem;
	}


	@Override
	public void updateConfigurerFromForm() {
		miscSettingItem.updateFromFrom();
		pointerItem.updateModelFromDialog();
		watermarkItem.updateModelFromDialog();
		if (watchPoint != null) {
			watchPoint.updateFromForm();
		}
	}

}
