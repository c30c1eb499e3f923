/*
 * Shows a device element's family and platform as two text columns in the property table editor.
 * isValid requires both to be non-empty strings, and setValue stores them on the element as given.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties;

import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceType;

import java.util.List;

/**
 * Editor property type class for DeviceType.<br>
 *  It provides all necessary information for property table editor.
 */
public class DevicePropertyType extends AbstractPropertyType {
	
	/**
	 * internal element
	 */
	private DeviceType element = null;

	
	/**
	 * Constructor
	 */
	public DevicePropertyType() {
		// A new device is created through the factory with a placeholder name.
		element = factory.createDevice("NEW_DEVICE", 0, null);
		init();
	}
	
	/**
	 * Constructor
	 * @param device is an element to be "edited"
	 */
	public DevicePropertyType(DeviceType device) {
		element = device;
		init();
	}

	@Override
	protected void init() {
		COLUMNS = new String[] {Messages.DevicePropertyType_1, Messages.DevicePropertyType_2};
		
		setInternal(element);
	}

	@Override
	public WidgetType getType(int column) {
		switch (column) {
		case 0:
			return WidgetType.TYPE_TEXT;
		case 1:
			return WidgetType.TYPE_TEXT;
		}
		// Indices outside 0 and 1 yield no widget type.
		return null;
	}

	@Override
	public Object getValue(int column) {
		switch (column) {
		case 0:
			return element.getFamily();
		case 1:
			return element.getPlatform();
		}
		return null;
	}

	@Override
	public List<Object> getPossibleValues(int column) {
		return null;
	}

	@Override
	public void isValid(Object value, int column) throws Exception {
		switch (column) {
		case 0:
			// A null, non-string or empty family is rejected; the same rule applies to the
			// platform below.
			if (!(value instanceof String) || ((String)value).isEmpty()) 
				throw new Exception(Messages.DevicePropertyType_3);
			break;
		case 1:
			if (!(value instanceof String) || ((String)value).isEmpty()) 
				throw new Exception(Messages.DevicePropertyType_4);
			break;
		}
	}
		
	@Override
	public void setValue(Object value, int column) {
		switch (column) {
		case 0:
			// setValue does no checks of its own, and a null value throws at toString, so values
			// should pass isValid before reaching here.
			element.setFamily(value.toString());
			break;
		case 1:
			element.setPlatform(value.toString());
			break;
		}
	}
}
