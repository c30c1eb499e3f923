/*
 * Stand-in for CDT's org.eclipse.cdt.managedbuilder.internal.core.Option (not served by any registry): an option of the stand-in managed build model.
 */
package org.eclipse.cdt.managedbuilder.internal.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IHoldsOptions;
import org.eclipse.cdt.managedbuilder.core.IManagedOptionValueHandler;
import org.eclipse.cdt.managedbuilder.core.IOption;

/**
 * An option: a definition (of a project type's tool) or its copy in a configuration, which holds
 * the value.
 */
public class Option implements IOption {

	private final String id;
	private final String name;
	private final int valueType;
	private final Object defaultValue;
	/** names and enum ids of an enumerated option */
	private final String[] enumNames;
	private final String[] enumIds;
	private final Option superClass;
	private final IHoldsOptions holder;
	private Object value;

	/**
	 * A definition. An enumerated option's enums are given as "id=name" pairs; its default value
	 * is the first enum id.
	 */
	public Option(IHoldsOptions holder, String id, String name, int valueType, Object defaultValue, String... enums) {
		this.holder = holder;
		this.id = id;
		this.name = name;
		this.valueType = valueType;
		this.superClass = null;
		this.enumIds = new String[enums.length];
		this.enumNames = new String[enums.length];
		for (int i = 0; i < enums.length; i++) {
			String[] pair = enums[i].split("=", 2); //$NON-NLS-1$
			enumIds[i] = pair[0];
			enumNames[i] = pair.length > 1 ? pair[1] : pair[0];
		}
		boolean list = valueType != BOOLEAN && valueType != ENUMERATED && valueType != STRING;
		this.defaultValue = valueType == ENUMERATED && defaultValue == null && enums.length > 0 ? enumIds[0]
				: list && defaultValue == null ? java.util.Collections.emptyList() : defaultValue;
		this.value = copy(this.defaultValue);
	}

	/**
	 * A copy of the option for another holder, with the value of the option it is made from.
	 */
	public Option(IHoldsOptions holder, String id, Option superClass) {
		this.holder = holder;
		this.id = id;
		this.name = superClass.name;
		this.valueType = superClass.valueType;
		this.defaultValue = superClass.defaultValue;
		this.enumIds = superClass.enumIds;
		this.enumNames = superClass.enumNames;
		this.superClass = superClass;
		// The value is copied once here, so later changes to the definition never reach this copy;
		// a CDT option without its own value reads its superclass's value instead.
		this.value = copy(superClass.value);
	}

	private static Object copy(Object value) {
		return value instanceof List ? new ArrayList<Object>((List<?>) value) : value;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getBaseId() {
		return superClass != null ? superClass.getBaseId() : id;
	}

	@Override
	public int getValueType() {
		return valueType;
	}

	@Override
	public Object getValue() {
		return value;
	}

	@Override
	public Object getDefaultValue() {
		return defaultValue;
	}

	@Override
	public String getStringValue() throws BuildException {
		if (valueType != STRING && valueType != ENUMERATED) {
			throw new BuildException(id);
		}
		return (String) value;
	}

	@Override
	public boolean getBooleanValue() throws BuildException {
		if (valueType != BOOLEAN) {
			throw new BuildException(id);
		}
		return value != null && (Boolean) value;
	}

	private String[] list(int type) throws BuildException {
		if (valueType != type) {
			throw new BuildException(id);
		}
		return getBasicStringListValue();
	}

	@Override
	public String[] getStringListValue() throws BuildException {
		return list(STRING_LIST);
	}

	@SuppressWarnings("unchecked")
	@Override
	public String[] getBasicStringListValue() throws BuildException {
		if (!(value instanceof List) && value != null) {
			throw new BuildException(id);
		}
		List<String> list = value == null ? new ArrayList<String>() : (List<String>) value;
		return list.toArray(new String[list.size()]);
	}

	@Override
	public String[] getDefinedSymbols() throws BuildException {
		return list(PREPROCESSOR_SYMBOLS);
	}

	@Override
	public String[] getLibraries() throws BuildException {
		return list(LIBRARIES);
	}

	@Override
	public String[] getUserObjects() throws BuildException {
		return list(OBJECTS);
	}

	@Override
	public String[] getApplicableValues() {
		return enumNames.clone();
	}

	@Override
	public String getEnumeratedId(String enumName) {
		for (int i = 0; i < enumNames.length; i++) {
			if (enumNames[i].equals(enumName) || enumIds[i].equals(enumName)) {
				return enumIds[i];
			}
		}
		return null;
	}

	@Override
	public String getSelectedEnum() throws BuildException {
		if (valueType != ENUMERATED) {
			throw new BuildException(id);
		}
		return (String) value;
	}

	@Override
	public IHoldsOptions getOptionHolder() {
		return holder;
	}

	@Override
	public IOption getSuperClass() {
		return superClass;
	}

	@Override
	public IManagedOptionValueHandler getValueHandler() {
		return (configuration, optionHolder, option, extraArgument) -> {
			Object current = option.getValue();
			Object defValue = option.getDefaultValue();
			if (current instanceof List && defValue == null) {
				return ((List<?>) current).isEmpty();
			}
			return current == null ? defValue == null : current.equals(defValue);
		};
	}

	@Override
	public void setValue(String newValue) throws BuildException {
		if (valueType != STRING && valueType != ENUMERATED) {
			throw new BuildException(id);
		}
		value = newValue;
	}

	@Override
	public void setValue(boolean newValue) throws BuildException {
		if (valueType != BOOLEAN) {
			throw new BuildException(id);
		}
		value = newValue;
	}

	@Override
	public void setValue(String[] newValue) throws BuildException {
		setValue(Arrays.asList(newValue));
	}

	@Override
	public void setValue(List<String> newValue) throws BuildException {
		if (valueType == STRING || valueType == ENUMERATED || valueType == BOOLEAN) {
			throw new BuildException(id);
		}
		value = new ArrayList<String>(newValue);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setValue(Object newValue) throws BuildException {
		if (newValue instanceof Boolean) {
			setValue(((Boolean) newValue).booleanValue());
		} else if (newValue instanceof String[]) {
			setValue((String[]) newValue);
		} else if (newValue instanceof List) {
			setValue((List<String>) newValue);
		} else if (newValue instanceof String) {
			setValue((String) newValue);
		} else {
			throw new BuildException(id);
		}
	}

	@Override
	public boolean isValid() {
		if (valueType == BOOLEAN) {
			return value instanceof Boolean;
		}
		if (valueType == STRING || valueType == ENUMERATED) {
			return value == null || value instanceof String;
		}
		return value == null || value instanceof List;
	}

	@Override
	public String toString() {
		return id + "=" + value; //$NON-NLS-1$
	}

	/**
	 * @return the tooltip: the definitions here carry none, so it is empty, as for a definition without one
	 */
	@Override
	public String getToolTip() {
		return ""; //$NON-NLS-1$
	}
}
