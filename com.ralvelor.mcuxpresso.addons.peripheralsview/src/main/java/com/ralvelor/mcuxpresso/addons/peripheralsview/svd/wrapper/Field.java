package com.ralvelor.mcuxpresso.addons.peripheralsview.svd.wrapper;

import com.ralvelor.mcuxpresso.addons.peripheralsview.svd.xml.EnumeratedValueType;
import com.ralvelor.mcuxpresso.addons.peripheralsview.svd.xml.EnumerationType;
import com.ralvelor.mcuxpresso.addons.peripheralsview.svd.xml.FieldType;

import java.util.ArrayList;
import java.util.List;

public class Field {
	private final FieldType field;

	private final FieldType derivedFromField;

	private final List<Enumeration> enums;

	private byte start;

	private byte end;

	/**
	 * Bit position is always taken from field, while the enumerations come from fld. start ends up
	 * holding the MSB and end the LSB, whichever of the three SVD bit forms is present.
	 */
	private void initEnums(FieldType fld) {
		if (field.getBitOffset() != null && field.getBitWidth() != null) {
			// Example: bitOffset 4 and bitWidth 4 give start 7 and end 4. Byte.valueOf accepts
			// decimal only and throws NumberFormatException above 127.
			start = (byte) (Byte.valueOf(field.getBitOffset()) + Byte.valueOf(field.getBitWidth()) - 1);
			end = Byte.valueOf(field.getBitOffset());
		}
		else if (field.getLsb() != null && field.getMsb() != null) {
			start = Byte.valueOf(field.getMsb());
			end = Byte.valueOf(field.getLsb());
		}
		else {
			String bitrange = field.getBitRange();
			bitrange = bitrange.replace("[", "");
			bitrange = bitrange.replace("]", "");
			// "[7:4]" gives start 7 and end 4. "[6]" gives start and end both 6.
			if (bitrange.contains(":")) {
				start = Byte.valueOf(bitrange.split(":")[0]);
				end = Byte.valueOf(bitrange.split(":")[1]);
			}
			else {
				start = end = Byte.valueOf(bitrange);
			}
		}

		// Only the first enumeratedValues group is read. Items whose value does not parse are
		// skipped, so the list can be shorter than in the XML.
		if (!fld.getEnumeratedValues().isEmpty()) {
			EnumerationType enumeration = fld.getEnumeratedValues().get(0);

			for (EnumeratedValueType entry : enumeration.getEnumeratedValue()) {
				try {
					enums.add(new Enumeration(entry));
				}
				catch (NumberFormatException e) {
					// skip this enumeration item, continue to the next one
				}
			}
		}
	}

	public Field(FieldType field, FieldType derivedFromField) {
		this.field = field;
		this.derivedFromField = derivedFromField;
		this.enums = new ArrayList<>();

		if (derivedFromField != null) {
			initEnums(this.derivedFromField);
		}
		else {
			initEnums(field);
		}
	}

	/**
	 * get field range in string format
	 *
	 * @return string value should look like 7:4 or 6 (single bit range)
	 */
	public String getRange() {
		// Example: start 7 and end 4 give "7:4", offset 4 and size 4.
		if (start == end) {
			return String.valueOf(start);
		}
		return String.valueOf(start) + ":" + String.valueOf(end);
	}

	/**
	 * get field offset
	 *
	 * @return integer value 0 - 63
	 */
	public int getOffset() {
		// min and abs keep offset and size correct even if start is below end.
		return Math.min(start, end);
	}

	/**
	 * get field size
	 *
	 * @return size in bits as byte value 0 - 64
	 */
	public byte getSize() {
		return (byte) (Math.abs(end - start) + 1);
	}

	/**
	 * get name of field
	 *
	 * @return string with name
	 */
	public String getName() {
		return field.getName();
	}

	/**
	 * check if field is read volatile
	 *
	 * @return true if field is read volatile
	 */
	public boolean isReadVolatile() {
		if (field.getReadAction() != null) {
			return true;
		}
		return false;
	}

	/**
	 * get description of field
	 *
	 * @return description of field
	 */
	public String getDescription() {
		if (field.getDescription() != null) {
			return field.getDescription();
		}
		else if (derivedFromField != null) {
			return derivedFromField.getDescription();
		}
		return null;
	}

	/**
	 * get enumerations of field
	 *
	 * @return list of Enumeration entries
	 */
	public List<Enumeration> getEnums() {
		return enums;
	}

	/**
	 * Get access mode
	 *
	 * @return access enumeration
	 */
	public SVDUtil.SVDAccess getAccess() {
		return SVDUtil.getAccess(field.getAccess());
	}
}
