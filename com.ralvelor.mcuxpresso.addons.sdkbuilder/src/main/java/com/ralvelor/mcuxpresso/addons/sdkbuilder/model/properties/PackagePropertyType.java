/*
 * Presents one manifest package as a single-column row that holds its name as free text; isValid
 * requires a non-empty string, and setValue renames the package and then calls the factory's
 * setElementId with null.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties;

import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.PackageType;

import java.util.List;

public class PackagePropertyType extends AbstractPropertyType {

	private PackageType element = null;
	
	public PackagePropertyType() {
		// A new row starts with the placeholder name NEW_PACKAGE.
		element = factory.createPackage("NEW_PACKAGE"); //$NON-NLS-1$
		init();
	}

	public PackagePropertyType(PackageType pkg) {
		element = pkg;
		init();
	}
	
	@Override
	protected void init() {
		COLUMNS = new String[] { Messages.PackagePropertyType_1};
		TOOLTIPS = new String[] { Messages.PackagePropertyType_2};
		setInternal(element);
	}
	
	@Override
	public WidgetType getType(int column) {
		switch (column) {
		case 0:
			return WidgetType.TYPE_TEXT;
		default:
			return WidgetType.TYPE_TEXT;
		}
	}

	@Override
	public String getValue(int column) {
		switch (column) {
		case 0:
			return element.getName();
		default:
			return null;
		}	
	}

	@Override
	public List<Object> getPossibleValues(int column) {
		//always editable
		return null;
	}

	@Override
	public void isValid(Object value, int column) throws Exception {
		switch (column) {
		case 0:
			// A null value fails the instanceof check, so it is rejected along with non-strings
			// and the empty name.
			if (!(value instanceof String) || ((String)value).isEmpty()) throw new Exception(Messages.PackagePropertyType_3);
			break;
		default:
			break;
		}
	}

	@Override
	public void setValue(Object value, int column) {
		switch (column) {
		case 0:
			element.setName(value.toString());
			factory.setElementId(element, null);
			break;
		default:
			break;
		}		
	}

}
