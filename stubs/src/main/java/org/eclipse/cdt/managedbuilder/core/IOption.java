/*
 * Stand-in for CDT's org.eclipse.cdt.managedbuilder.core.IOption (not served by any registry).
 */
package org.eclipse.cdt.managedbuilder.core;

import java.util.List;

/**
 * A build option of a tool, with its value.
 */
public interface IOption extends IBuildObject {

	int BOOLEAN = 0;
	int ENUMERATED = 1;
	int STRING = 2;
	int STRING_LIST = 3;
	int INCLUDE_PATH = 4;
	int PREPROCESSOR_SYMBOLS = 5;
	int LIBRARIES = 6;
	int OBJECTS = 7;
	int LIBRARY_PATHS = 9;
	int UNDEF_PREPROCESSOR_SYMBOLS = 13;

	int getValueType() throws BuildException;

	/**
	 * @return the value: a Boolean, a String (an enumerated option's enum id) or a List of String
	 */
	Object getValue();

	Object getDefaultValue();

	String getStringValue() throws BuildException;

	boolean getBooleanValue() throws BuildException;

	String[] getStringListValue() throws BuildException;

	String[] getBasicStringListValue() throws BuildException;

	String[] getDefinedSymbols() throws BuildException;

	String[] getLibraries() throws BuildException;

	String[] getUserObjects() throws BuildException;

	/**
	 * @return the names of the values of an enumerated option
	 */
	String[] getApplicableValues();

	/**
	 * @return the enum id of the value with that name (or id)
	 */
	String getEnumeratedId(String name) throws BuildException;

	/**
	 * @return the enum id selected by an enumerated option
	 */
	String getSelectedEnum() throws BuildException;

	IHoldsOptions getOptionHolder();

	/**
	 * @return the option this one was made from, or null for a definition
	 */
	IOption getSuperClass();

	IManagedOptionValueHandler getValueHandler();

	void setValue(String value) throws BuildException;

	void setValue(boolean value) throws BuildException;

	void setValue(String[] value) throws BuildException;

	void setValue(List<String> value) throws BuildException;

	/**
	 * Sets a value of any of the kinds above (String, Boolean, String[] or List of String).
	 */
	void setValue(Object value) throws BuildException;

	/**
	 * @return whether the value is of the option's value type
	 */
	boolean isValid();

	/**
	 * @return the name of the enumerated value with that id; a string that is no id is taken as
	 *         the value's name and returned as it is
	 */
	default String getEnumName(String enumId) throws BuildException {
		String[] names = getApplicableValues();
		for (String name : names == null ? new String[0] : names) {
			if (getEnumeratedId(name).equals(enumId)) {
				return name;
			}
		}
		return enumId;
	}

	/**
	 * @return the option's tool tip (none in the stand-in model)
	 */
	default String getToolTip() {
		return null;
	}
}
