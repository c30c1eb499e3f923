/*
 * Checks that the manifest defines a component of the configured type, and optionally id, for the
 * device stored on the triggering control. Any failure shows up as an error on that control.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.listeners;

import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.editors.IManifestContainer;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ManifestFactory;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceType;

import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;

public class ComponentVerifyListener extends AbstractValidatorListener {

	private ComponentTypeEnum componentType;
	/**
	 * Stays null when the two-argument constructor is used, and is then passed as null to the
	 * lookup.
	 */
	private String id;
	
	protected ManifestFactory factory = new ManifestFactory();
	
	public ComponentVerifyListener(IManifestContainer container, ComponentTypeEnum componentType) {
		super(container);
		this.componentType = componentType;
	}
	
	public ComponentVerifyListener(IManifestContainer container, ComponentTypeEnum componentType, String id) {
		super(container);
		this.componentType = componentType;
		this.id = id;
	}

	@Override
	public void handleEvent(Event event) {
		Control control = (Control)event.widget;
		// The device comes from the control's "key.device" data, which must be set before events
		// arrive.
		DeviceType selectedDevice = (DeviceType)control.getData("key.device");
		// The old message is cleared first, so the error reappears only while the component is
		// still missing.
		clearErrors(control, control.hashCode());
		if(!factory.containsComponent(container.getManifest(), selectedDevice, componentType, id)) {
			setError(control, componentType.value() + Messages.ComponentVerifyListener_0, control.hashCode());
		}
	}

}
