/*
 * Shows a define element's name and value as two text columns in the property table editor. Only
 * the name is validated: it must be non-empty and match REGEX_DEFINE. setValue writes either
 * column back to the element unchanged.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties;

import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DefineType;

import java.util.List;

/**
 * Editor property type class for DefineType.<br>
 *  It provides all necessary information for property table editor.
 */
public class DefinePropertyType extends AbstractPropertyType {
	
	/**
	 * internal element
	 */
	private DefineType element = null;

	/**
	 * regular expression for define name
	 */
	public static final String REGEX_DEFINE = "[a-zA-Z_$|][a-zA-Z0-9_$|]*"; //$NON-NLS-1$
	
	/**
	 * Constructor
	 */
	public DefinePropertyType() {
		// A new define starts with a placeholder name and value.
		element = factory.createDefine("NEW_DEFINE", "VALUE"); //$NON-NLS-1$ //$NON-NLS-2$
		init();
	}
	
	/**
	 * Constructor
	 * @param define is an element to be "edited"
	 */
	public DefinePropertyType(DefineType define) {
		element = define;
		init();
	}

	@Override
	protected void init() {
		COLUMNS = new String[] {Messages.DefinePropertyType_2, Messages.DefinePropertyType_3};

		TOOLTIPS = new String[] {Messages.DefinePropertyType_4, Messages.DefinePropertyType_5};
		
		setInternal(element);
	}

	@Override
	public String getValue(int column) {
		switch (column) {
		case 0:
			return element.getName();
		case 1:
			return element.getValue();
		}
		
		return null;
	}

	@Override
	public WidgetType getType(int column) {
		switch (column) {
		case 0:
			return WidgetType.TYPE_TEXT;
		case 1:
			return WidgetType.TYPE_TEXT;
		}
		// Any other index is also treated as a text column.
		return WidgetType.TYPE_TEXT;
	}

	@Override
	public List<Object> getPossibleValues(int column) {
		return null;
	}

	@Override
	public void isValid(Object value, int column) throws Exception {
		switch (column) {
		case 0:
			if (!(value instanceof String) || ((String)value).isEmpty()) 
				throw new Exception(Messages.DefinePropertyType_6);
			// The name must start with a letter, underscore, dollar sign or '|', because inside a
			// character class '|' is literal. Further characters may also be digits. "FOO_1"
			// passes and "1FOO" fails.
			if (!value.toString().matches(REGEX_DEFINE)) 
				throw new Exception(Messages.DefinePropertyType_7);
			break;
		}
	}

	@Override
	public void setValue(Object value, int column) {
		switch (column) {
		case 0:
			element.setName(value.toString());
			break;
		case 1:
			// The value column has no case in isValid, so any text, including an empty string, is
			// stored.
			element.setValue(value.toString());
			break;
		}
	}
}
