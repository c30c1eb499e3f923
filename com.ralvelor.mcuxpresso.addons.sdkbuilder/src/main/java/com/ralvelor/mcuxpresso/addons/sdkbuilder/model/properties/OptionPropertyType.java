/*
 * Presents one manifest build option as a three-column row: which supported CDT option it is, that
 * option's default (read only) and its value. Two static insertion-ordered maps keyed by option
 * base id hold the IOption and its "holder name: option name" label; column 0 shows the labels,
 * and setValue maps a chosen label back to an id. Reading, checking and writing the value all
 * branch on the IOption value type: boolean and string values are kept as a one-item list,
 * enumerated values are stored as ids but shown as names, and list-valued types keep the whole
 * list.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.OptionsHandler;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.OptionType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.OptionTypeEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IOption;

public class OptionPropertyType extends AbstractPropertyType {

	private OptionType element = null;
	
	/**
	 * Shared by all rows. initValues runs at class load and again in each constructor; since put
	 * replaces entries by base id, reruns refresh and extend the maps but never drop an id.
	 */
	private static Map<String, IOption> possibleValues = new LinkedHashMap<String, IOption>();
	private static Map<String, String> possibleValueNames = new LinkedHashMap<String, String>();
	
	static {
		initValues();
	}
	
	public OptionPropertyType() {
		initValues();
		// The default row uses the first supported option in insertion order; at least one must
		// exist, or next() throws NoSuchElementException.
		Map.Entry<String, IOption> entry = possibleValues.entrySet().iterator().next();
		element = factory.createOption(entry.getValue());
		init();
	}

	public OptionPropertyType(OptionType option) {
		initValues();
		element = option;
		init();
	}
	
	@Override
	protected void init() {
		COLUMNS = new String[] { Messages.OptionPropertyType_0, Messages.OptionPropertyType_1, Messages.OptionPropertyType_2 };
		TOOLTIPS = new String[] { Messages.OptionPropertyType_3, Messages.OptionPropertyType_4, Messages.OptionPropertyType_5 };
		setInternal(element);
	}
	
	
	private static void initValues() {
		for (IOption option: OptionsHandler.getSupportedOptions()) {
			possibleValues.put(option.getBaseId(), option);
		}
		for (IOption option: possibleValues.values()) {
			possibleValueNames.put(option.getBaseId(), option.getOptionHolder().getName() + ": " + option.getName()); //$NON-NLS-1$
		}	
	}

	@Override
	public Object getValue(int column) {
		switch (column) {
		case 0:
			IOption option = possibleValues.get(element.getId());
			if (option != null) {
				return option.getOptionHolder().getName() + ": " + option.getName(); //$NON-NLS-1$
			}
			// An id missing from the supported options is shown with a fixed message instead of a
			// label.
			return Messages.OptionPropertyType_8;
		case 1:
			return getOptionDefaultValue(possibleValues.get(element.getId()));
		case 2:
			return getOptionValue(element, possibleValues.get(element.getId()));
		default:
			return null;
		}		
	}

	@Override
	public WidgetType getType(int column) {
		switch (column) {
		case 0:
			return WidgetType.TYPE_COMBO;
		case 1:
			return WidgetType.TYPE_TEXT_DISABLED;
		case 2:
			// A STRING_LIST option is edited as a list and an enumerated CDT option as a combo of
			// its applicable values. Anything else, including a lookup that throws, is edited as
			// text.
			if (element.getType() != null && element.getType().equals(OptionTypeEnum.STRING_LIST)) {
				return WidgetType.TYPE_LIST;
			} else {
				try {
					IOption option = possibleValues.get(element.getId());
					if (option != null && option.getValueType() == IOption.ENUMERATED) {
						return WidgetType.TYPE_COMBO;
					}
				} catch (BuildException e) {
					Reporter.log(e);
				}
				return WidgetType.TYPE_TEXT;
			}
		default:
			return WidgetType.TYPE_TEXT;
		}
	}

	private Object getOptionDefaultValue(IOption option) {
		if (option == null || option.getDefaultValue() == null) {
			return ""; //$NON-NLS-1$
		}
		try {
			switch (option.getValueType()) {
			// list-valued option types
			case -5:
			case 3:
			case 5:
			case 6:
			case 7:
			case 9:
			case IOption.BOOLEAN:
			case IOption.STRING:
				return option.getDefaultValue().toString();
			case IOption.ENUMERATED:
				// Enumerated defaults are ids; they are shown by name, falling back to the id when
				// no name is found.
				String valueId = option.getDefaultValue().toString();
				String valueName = option.getEnumName(valueId);
				if (valueName == null) return valueId;
				return valueName;
			default:
				return ""; //$NON-NLS-1$
			}
		} catch (BuildException e) {
			Reporter.log(e);
		}
		return ""; //$NON-NLS-1$
	}
	
	
	@Override
	public List<Object> getPossibleValues(int column) {
		switch (column) {
		case 0:
			// Returns a copy of the labels, so the caller cannot change the shared map.
			return new ArrayList<Object>(possibleValueNames.values());
		case 1:
			return null;
		case 2:
			try {
				IOption option = possibleValues.get(element.getId());
				if (option!=null && option.getValueType()==IOption.ENUMERATED) {
					return new ArrayList<Object>(Arrays.asList(option.getApplicableValues()));
				}
			} catch (BuildException e) {
				Reporter.log(e);		
			}
			return null;
		default:
			return null;
		}
	}

	@Override
	public void isValid(Object value, int index) throws Exception {
		switch (index) {
		case 0:
			// containsValue compares against the labels, so only exact combo text passes.
			if (!possibleValueNames.containsValue(value))
				throw new Exception(Messages.OptionPropertyType_9);
			break;
		case 1:
			break;
		case 2:
			IOption option = possibleValues.get(element.getId());
			try {
				if (!isOptionValid(option, value)) {
					throw new Exception(Messages.OptionPropertyType_10);
				}
			} catch (Exception e) {
				// Any failure, including the one thrown just above, is rethrown as a plain
				// Exception that carries only its message.
				throw new Exception(e.getMessage());
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Checks by writing the candidate into the IOption from the static map and then asking
	 * isValid(); that IOption is shared by every row with the same id, so it keeps the last value
	 * checked.
	 */
	private boolean isOptionValid(IOption option, Object value) throws BuildException{
		switch (option.getValueType()) {
		case IOption.BOOLEAN:
			option.setValue( Boolean.parseBoolean(value.toString()) );
			break;
		case IOption.ENUMERATED:
			if (value == null) throw new BuildException(Messages.OptionPropertyType_11);
			// The value is a display name: it is turned into an id before setValue, and the same
			// name must also appear among getApplicableValues.
			String newVal = option.getEnumeratedId(value.toString());
			option.setValue(newVal );
			boolean found = false;
			for (String v: option.getApplicableValues()) {
				if (v.equals(value)) {
					found = true;
					break;
				}
			}
			if (!(value instanceof String) || ((String)value).isEmpty()) throw new BuildException(Messages.OptionPropertyType_12);
			if (!found) throw new BuildException(Messages.OptionPropertyType_13 );
			break;
		case IOption.STRING:
			option.setValue(value);
			break;
		// list-valued option types
		case -5:
		case 3:
		case 5:
		case 6:
		case 7:
		case 9:
			// List-valued types are checked with the values already stored in the element, not
			// with the incoming value.
			option.setValue(element.getValue().toArray(new String[element.getValue().size()]));
			break;
		default:
			break;
		}
		return option.isValid();
	}

	@Override
	public void setValue(Object value, int column) {
		switch (column) {
		case 0:
			for (Map.Entry<String, String> entry: possibleValueNames.entrySet()) {
				// A label with no match leaves the row unchanged; on a match, the id, option type
				// and user name are all taken from that option.
				if (value.equals(entry.getValue())) {
					IOption option = possibleValues.get(entry.getKey());
					element.setId(entry.getKey());
					factory.setOptionType(element, option);
					element.setUserName(option.getName());
					break;
				}
			}
			break;
		case 1:
			break;
		case 2:
			IOption option = possibleValues.get(element.getId());
			setOptionValue(value, option);
			break;
		default:
			break;
		}
	}

	private void setOptionValue(Object value, IOption option) {
		try {
			switch (option.getValueType()) {
			case IOption.BOOLEAN:
			case IOption.STRING:
				// Boolean and string values replace the stored list with a single string; for
				// example, true becomes ["true"].
				element.getValue().clear();
				element.getValue().add(value.toString());
				break;
			case IOption.ENUMERATED:
				// Stores the enum id for the chosen display name, the reverse of getOptionValue.
				String valueId = option.getEnumeratedId(value.toString());
				element.getValue().clear();
				element.getValue().add(valueId);
				break;
			// list-valued option types
			case -5:
			case 3:
			case 5:
			case 6:
			case 7:
			case 9:
				// Only a List value replaces the stored values. Its String items are copied,
				// SimpleListPropertyType items are adapted to String, and other items are dropped;
				// a non-List value leaves the list as it was.
				if (value instanceof List<?>) {
					element.getValue().clear();
					for(Object v: (List<?>)value) {
						if (v instanceof String) {
							element.getValue().add(v.toString());
						} else if (v instanceof SimpleListPropertyType) {
							SimpleListPropertyType prop = (SimpleListPropertyType)v;
							element.getValue().add(prop.getAdapter(String.class));
						}
					}
				} 
				break;
			default:
				break;
			}
		} catch (BuildException e) {
			Reporter.log(e);
		}
	}

	private Object getOptionValue(OptionType optionType, IOption option) {
		try {
			if (option == null) return ""; //$NON-NLS-1$
			switch (option.getValueType()) {
			case IOption.STRING:
			case IOption.BOOLEAN:
				if (!element.getValue().isEmpty()) {
					return element.getValue().get(0);
				}
				return ""; //$NON-NLS-1$
			case IOption.ENUMERATED:
				if (element.getValue().isEmpty()) return ""; //$NON-NLS-1$
				String valueId = element.getValue().get(0);
				String enumName = option.getEnumName(valueId);
				if (enumName == null) return valueId;
				return enumName;	
			// list-valued option types
			case -5:
			case 3:
			case 5:
			case 6:
			case 7:
			case 9:
				if (!element.getValue().isEmpty()) {
					// Returns the element's live value list, not a copy, so changes the caller
					// makes reach the manifest object.
					return element.getValue();
				}
				return ""; //$NON-NLS-1$
			default:
				return ""; //$NON-NLS-1$
			}
		} catch (BuildException e) {
			Reporter.log(e);
		}
		return ""; //$NON-NLS-1$
	}

}
