/*
 * Edits one linker setting as two columns: the setting kind, chosen from a combo, and its text
 * value. The kind is stored as a LinkerSettingType but is shown, offered and checked as its string
 * form through value() and fromValue. The default constructor starts from BSS_ALIGN with value
 * "4".
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties;

import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ManifestFactory;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.LinkerSettingType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.LinkerSettingsType;

import java.util.ArrayList;
import java.util.List;

public class LinkerCPropertyType extends AbstractPropertyType {
	
	private LinkerSettingsType.Linker element = null;
	/**
	 * Per-instance choice list that init fills with one string per entry of LINKER_SETTINGS, in
	 * that order.
	 */
	private List<Object> possibleValues = new ArrayList<Object>();

	public LinkerCPropertyType() {
		element = factory.createLinkerProperty(LinkerSettingType.BSS_ALIGN, "4"); //$NON-NLS-1$
		init();
	}

	public LinkerCPropertyType(LinkerSettingsType.Linker linker) {
		this.element = linker;
		init();
	}
	
	protected void init() {
		COLUMNS = new String[] { Messages.LinkerCPropertyType_0, Messages.LinkerCPropertyType_2	};
		for (LinkerSettingType res : ManifestFactory.LINKER_SETTINGS) {
			possibleValues.add(res.value());
		}		
		
		TOOLTIPS = new String[] { Messages.LinkerCPropertyType_3, Messages.LinkerCPropertyType_4 };

		setInternal(element);
	}

	@Override
	public String getValue(int column) {
		switch(column) {
		case 0:
			// Requires the element to have a property set, since value() is called on it directly.
			return element.getProperty().value();
		case 1:
			return element.getValue();
		default:
			break;
		}
		return null;
	}

	@Override
	public WidgetType getType(int column) {
		switch(column) {
		case 0:
			return WidgetType.TYPE_COMBO;

		case 1:
			return WidgetType.TYPE_TEXT;

		default:
			return WidgetType.TYPE_TEXT;
		}
	}
	
	@Override
	public List<Object> getPossibleValues(int column) {
		switch(column) {
		case 0:
			return possibleValues;

		default:
			return null;
		}
	}

	@Override
	public void isValid(Object object, int column) throws Exception {
		switch(column) {
		case 0:
			try {
				// object.toString() runs inside the try, so a null value also ends up as the same
				// validation message.
				LinkerSettingType.fromValue(object.toString());
			} catch (Exception e) {
				throw new Exception(Messages.LinkerCPropertyType_5);
			}
			break;
		case 1:
			// The value column accepts only a non-empty String.
			if (!(object instanceof String) || ((String)object).isEmpty()) {
				throw new Exception(Messages.LinkerCPropertyType_6);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void setValue(Object object, int column) {
		switch(column) {
		case 0:
			// Same conversion that isValid checks, so an unchecked bad string throws from
			// fromValue here.
			element.setProperty(LinkerSettingType.fromValue(object.toString()));
			break;
			
		case 1:
			element.setValue(object.toString());
			break;
		default:
			break;
		}
	}
}
