/*
 * Adapts a manifest compiler element to a two-column property editor: column 0 is its name, edited
 * as text, and column 1 is its compiler type, chosen in a combo from the string forms of
 * CompilerEnum. Editors read cells with getValue and getType, check input with isValid, then write
 * it with setValue, which edits the wrapped element in place and recomputes its identifier after a
 * type change.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CompilerEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CompilerType;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKIdentifierProvider;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * The compiler specific property type
 *
 */
public class CompilerPropertyType extends AbstractPropertyType {

	private CompilerType element;

	/**
	 * Creates the compiler property type
	 */
	public CompilerPropertyType() {
	    // A new compiler starts as NEW_COMPILER of type GCC until the user edits it.
	    element = factory.createCompiler("NEW_COMPILER", CompilerEnum.GCC); //$NON-NLS-1$
		init();
	}

	/**
	 * Creates the compiler property type
	 *
	 * @param compiler
	 */
	public CompilerPropertyType(CompilerType compiler) {
		element = compiler;
		init();
	}

	@Override
	protected void init() {
		COLUMNS = new String[] { Messages.CompilerPropertyType_1, Messages.CompilerPropertyType_2};
		TOOLTIPS = new String[] {  Messages.CompilerPropertyType_3, Messages.CompilerPropertyType_4 };
		setInternal(element);
	}

	@Override
	public String getValue(int column) {
		switch(column) {
		case 0:
			return element.getName();
		case 1:
			return element.getType().toString();
		default:
			return null;
		}
	}

	@Override
	public WidgetType getType(int column) {
		switch(column) {
		case 0:
			return WidgetType.TYPE_TEXT;
		case 1:
			return WidgetType.TYPE_COMBO;
		default:
			return WidgetType.TYPE_TEXT;
		}
	}

	@Override
	public List<Object> getPossibleValues(int column) {
		switch(column) {
		case 1:
			return new ArrayList<Object>(getCompilerEnumValues());
		default:
			return null;
		}
	}

	/**
	 * @return the values of compiler enumeration
	 */
	public List<Object> getCompilerEnumValues() {
		List<Object> enumValues = new ArrayList<Object>();
		for (CompilerEnum value : CompilerEnum.values()) {
			// Stores string forms so the list matches what getValue returns for column 1 and what
			// setValue compares against.
			enumValues.add(value.toString());
		}
		return enumValues;
	}

	@Override
	public void isValid(Object value, int column) throws Exception {
		switch(column) {
		case 0:
			if (value instanceof String && !((String)value).isEmpty())
				break;
			else
				throw new Exception(Messages.CompilerPropertyType_5);
		case 1:
			// A null type passes; any other value must equal the string form of some CompilerEnum
			// constant.
			if (value != null && !getCompilerEnumValues().contains(value.toString())) {
				throw new Exception(Messages.CompilerPropertyType_6);
			}
		default:
			break;
		}
	}

	@Override
	public void setValue(Object value, int column) {
		switch(column) {
		case 0:
			element.setName(value.toString());;
			break;
		case 1:
			for (CompilerEnum entry : CompilerEnum.values()) {
				// Matched by string form, so a value equal to no constant's toString leaves the
				// compiler unchanged.
				if (entry.toString().equals(value)) {
					element.setType(entry);
					try {
						// The identifier is generated from the element, so it is redone after the
						// type changes; a hashing or encoding failure is only logged and the old
						// identifier stays.
						factory.setElementId(element, SDKIdentifierProvider.generateId(element));
					} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
						Reporter.log(e);
					}
					break;
				}
			}
		default:
			break;
		}
	}
}
