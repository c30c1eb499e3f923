/*
 * Presents one manifest metadata entry as a two-column key/value row; both cells are free text
 * with no choice list, and setValue writes each cell's string straight into the entry.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties;

import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MetadataType;

import java.util.List;

public class MetadataPropertyType extends AbstractPropertyType {

	private MetadataType element = null;
	
	public MetadataPropertyType() {
		// A new row starts with the placeholder key NEW_METADATA and the value VALUE.
		element = factory.createMetadata("NEW_METADATA", "VALUE");
		init();
	}

	public MetadataPropertyType(MetadataType define) {
		element = define;
		init();
	}

	@Override
	protected void init() {
		COLUMNS = new String[] { Messages.MetadataPropertyType_2, Messages.MetadataPropertyType_3};
		TOOLTIPS = new String[] { Messages.MetadataPropertyType_4, Messages.MetadataPropertyType_5};
		setInternal(element);
	}

	@Override
	public String getValue(int column) {
		switch (column) {
		case 0:
			return element.getKey();
		case 1:
			return element.getValue();
		default:
			return null;
		}
	}

	@Override
	public WidgetType getType(int column) {
		switch (column) {
		case 0:
			return WidgetType.TYPE_TEXT;
		case 1:
			return WidgetType.TYPE_TEXT;
		default:
			return WidgetType.TYPE_TEXT;
		}
	}

	@Override
	public List<Object> getPossibleValues(int column) {
		switch (column) {
		case 0:
			return null;
		case 1:
			return null;
		default:
			return null;
		}
	}

	/**
	 * Every value is accepted in both columns, including an empty key, so setValue receives input
	 * unchecked.
	 */
	@Override
	public void isValid(Object value, int column) throws Exception {
	}

	@Override
	public void setValue(Object value, int column) {
		switch (column) {
		case 0:
			element.setKey(value.toString());
			break;
		case 1:
			element.setValue(value.toString());
			break;
		default:
			break;
		}	
	}
}
