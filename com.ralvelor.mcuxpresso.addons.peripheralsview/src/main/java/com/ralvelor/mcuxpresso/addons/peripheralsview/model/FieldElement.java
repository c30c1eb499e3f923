/*
 * Represents one bit field of a register as a leaf of the peripherals tree and converts between
 * the parent register's hex value and the field's value. A mask covering the field's bits is
 * computed once from its size and offset. getValue extracts the field with that mask, and setValue
 * writes a new field value back into the parent register. Values that match an enumeration are
 * passed around as the enumeration's index, and all other values as hex strings.
 */
package com.ralvelor.mcuxpresso.addons.peripheralsview.model;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.addons.peripheralsview.Messages;
import com.ralvelor.mcuxpresso.addons.peripheralsview.providers.content.AbstractPeripheralsContentProvider;
import com.ralvelor.mcuxpresso.addons.peripheralsview.svd.wrapper.Enumeration;
import com.ralvelor.mcuxpresso.addons.peripheralsview.svd.wrapper.Field;
import com.ralvelor.mcuxpresso.addons.peripheralsview.svd.wrapper.SVDUtil;

import java.math.BigInteger;
import java.util.Collections;

public class FieldElement extends TreeElement {
	private final Field field;
	private final BigInteger mask;
	private boolean isChanged = false;

	public FieldElement(RegisterElement reg, Field field) {
		super(reg, field.getName());
		this.field = field;
		this.mask = computeMask();
	}

	public String getLocation() {
		StringBuilder sb = new StringBuilder();
		sb.append('[').append(field.getRange()).append(']');
		return sb.toString();
	}

	public SVDUtil.SVDAccess getAccess() {
		return field.getAccess();
	}

	public int getSize() {
		return field.getSize();
	}

	public int getOffset() {
		return field.getOffset();
	}

	public void setChanged(boolean changed) {
		isChanged = changed;
	}

	/**
	 * Builds size one-bits and shifts them to the offset. -1 shifted left by the size and then
	 * inverted gives 2^size-1, so size 3 gives 0b111, and offset 4 turns that into 0x70.
	 */
	private BigInteger computeMask() {
		BigInteger mask = new BigInteger(-1, new byte[] { 1 });
		mask = mask.shiftLeft(field.getSize()).not();
		mask = mask.shiftLeft(field.getOffset());
		return mask;
	}

	public boolean canEdit() {
		if (((RegisterElement) this.getParent()).canEdit()
				&& ((this.getAccess() == SVDUtil.SVDAccess.READ_WRITE) || (this.getAccess() == SVDUtil.SVDAccess.WRITE_ONLY) || (this
						.getAccess() == SVDUtil.SVDAccess.WRITE_ONCE))) {
			return true;
		}
		return false;
	}

	public Object getValue(String regValue) {
		if (regValue.isEmpty()) {
			return "";
		}
		try {
			// For register 0x5A and mask 0x70 the field reads 0x50 >> 4 = 5. If an enumeration has
			// the value 5 its index is returned; otherwise the string 0x5 is returned.
			long value = SVDUtil.convertHexToLong(regValue);
			value &= mask.longValue();
			value = value >> field.getOffset();

			int index = 0;
			for (Enumeration entry : field.getEnums()) {
				if (entry.getValue() == value) {
					// it is enough to found the name of the enumeration
					return index;
				}
				index++;
			}
			// value not found within enumerations, just return the pure value
			return "0x" + Long.toHexString(value);
		} catch (NumberFormatException e) {
			Reporter.log(e);
			return "";
		}
	}

	public void setValue(Object value) {
		long fieldValue = 0;
		if (value instanceof Integer) {
			Integer selection = (Integer) value;
			// An Integer is an enumeration index. An index outside the list leaves the register
			// unchanged.
			if (selection < 0 || selection >= field.getEnums().size()) {
				return;
			}

			fieldValue = field.getEnums().get(selection).getValue();
		} else if (value instanceof String) {
			try {
				fieldValue = SVDUtil.convertHexToLong((String) value);
			} catch (NumberFormatException e) {
				Reporter.log(e);
				return;
			}
		} else {
			return;
		}

		// set field value into register by bitwise logical operations
		fieldValue = fieldValue << field.getOffset();

		long regValue = SVDUtil.convertHexToLong(((RegisterElement) getParent()).getValue());
		// Clears the field's bits before OR-ing in the shifted value. For register 0x5A, value 3
		// and offset 4 this gives (0x5A & ~0x70) | 0x30 = 0x3A, written back as the hex string 3a
		// with no prefix.
		regValue &= mask.not().longValue();
		regValue |= fieldValue;
		((RegisterElement) getParent()).setValue(Long.toHexString(regValue));
	}

	public Field getField() {
		return field;
	}

	public String getStringValue(String regValue) {
		Object value = getValue(regValue);
		String strValue = null;
		// getValue returns only a String or an Integer, so the result is either the hex or empty
		// string, or the name of the matching enumeration.
		if (value instanceof String) {
			strValue = (String) value;
		} else if (value instanceof Integer) {
			// item is enumeration
			strValue = getEnumerationName((Integer) value);
		}
		return strValue;
	}

	public boolean hasChanged() {
		return isChanged;
	}

	public void appendEnumerationDescriptions(StringBuilder sb) {
		sb.append(Messages.FieldElement_Possible_Values);
		for (Enumeration entry : field.getEnums()) {
			sb.append("\n - ");
			sb.append(entry.getName());
			sb.append(" (");
			sb.append("0x" + Long.toHexString(entry.getValue()));
			sb.append(") - ");
			sb.append(entry.getDescription());
		}
	}

	public String[] getEnumerationValues() {
		String[] result = new String[field.getEnums().size()];
		int i = 0;
		for (Enumeration entry : field.getEnums()) {
			result[i++] = entry.getName();
		}
		return result;
	}

	/**
	 * The index must lie within the field's enumeration list.
	 */
	public String getEnumerationName(int index) {
		return field.getEnums().get(index).getName();
	}

	public String getEnumerationDescription(Object value) {
		if (value instanceof Integer) {
			return field.getEnums().get((Integer) value).getDescription();
		}

		return null;
	}

	@Override
	public int getChildCount() {
		return 0;
	}

	@Override
	public void initChildren(AbstractPeripheralsContentProvider provider) {
		// Fields are leaves, so their child list is always empty.
		this.children = Collections.emptyList();
	}
}
