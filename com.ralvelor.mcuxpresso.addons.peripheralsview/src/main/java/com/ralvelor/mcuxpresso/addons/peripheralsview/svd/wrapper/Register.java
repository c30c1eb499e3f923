package com.ralvelor.mcuxpresso.addons.peripheralsview.svd.wrapper;

import com.ralvelor.mcuxpresso.addons.peripheralsview.svd.xml.AccessType;
import com.ralvelor.mcuxpresso.addons.peripheralsview.svd.xml.Device;
import com.ralvelor.mcuxpresso.addons.peripheralsview.svd.xml.FieldType;
import com.ralvelor.mcuxpresso.addons.peripheralsview.svd.xml.FieldsType;
import com.ralvelor.mcuxpresso.addons.peripheralsview.svd.xml.PeripheralType;
import com.ralvelor.mcuxpresso.addons.peripheralsview.svd.xml.RegisterType;

import java.util.ArrayList;
import java.util.List;

public class Register {
	private final RegisterType register;

	private final RegisterType derivedFromRegister;

	private final List<Field> fields;

	private AccessType access;

	private String size;

	private String name;

	private long address;

	private long resetValue;

	/**
	 * Go through all register field and try to discover field with requested name
	 *
	 * @param name name of requested field
	 * @return reference to particular field or null, if not found
	 */
	private FieldType getFieldByName(String name) {
		// The first field of this register with a matching name wins.
		for (FieldType field : (derivedFromRegister != null ? derivedFromRegister : register).getFields().getField()) {
			if (field.getName().equals(name)) {
				return field;
			}
		}
		return null;
	}

	/**
	 * add all fields from the peripheral register
	 */
	private void initFields(RegisterType reg) {
		// A register without a fields element keeps an empty field list.
		FieldsType regFields = reg.getFields();
		if (regFields == null) {
			return;
		}

		for (FieldType field : regFields.getField()) {
			String derived = field.getDerivedFrom();
			if (derived != null) {
				// find derived entry
				FieldType derivedField = getFieldByName(derived);
				// add entry if found, otherwise skip
				if (derivedField != null) {
					this.fields.add(new Field(field, derivedField));
				}
			}
			else {
				this.fields.add(new Field(field, null));
			}
		}
	}

	/**
	 * Single register entry
	 */
	public Register(Device dev, PeripheralType periph, RegisterType reg, RegisterType derivedFrom, long offset, String dimIndex, String clusterPrefix) {
		this.register = reg;
		this.derivedFromRegister = derivedFrom;

		// Access is resolved in this order: register, derived register, peripheral, device. If all
		// of these are null, getAccess reports READ_WRITE.
		access = reg.getAccess();
		if (access == null && derivedFrom != null) {
			access = derivedFrom.getAccess();
		}
		if (access == null) {
			access = periph.getAccess() != null ? periph.getAccess() : dev.getAccess();
		}

		size = reg.getSize();
		if (size == null && derivedFrom != null) {
			size = derivedFrom.getSize();
		}
		// Size falls back in this order: register, derived register, peripheral, device size, then
		// device width.
		if (size == null) {
			size = periph.getSize() != null ? periph.getSize() : dev.getSize();
			if (size == null) {
				size = dev.getWidth();
			}
		}

		// offset already includes the cluster and dim shifts applied by Peripheral.
		address = SVDUtil.convertSvdToLong(periph.getBaseAddress()) + offset;

		if (reg.getResetValue() != null) {
			resetValue = SVDUtil.convertSvdToLong(reg.getResetValue());
		}
		else if (derivedFrom != null && derivedFrom.getResetValue() != null) {
			resetValue = SVDUtil.convertSvdToLong(derivedFrom.getResetValue());
		}
		else {
			// The reset value is 0 when neither the register nor the derived register gives one.
			resetValue = 0;
		}

		// The name is built as cluster prefix, register name, then prependToName and appendToName.
		// "%s" is replaced last, so a placeholder anywhere gets the index. Example: prefix "CH0",
		// name "CTRL%s" and index "1" give "CH0_CTRL1".
		name = clusterPrefix != null ? clusterPrefix + "_" : "";
		name = name + reg.getName();
		if (periph.getPrependToName() != null) {
			name = periph.getPrependToName() + name;
		}
		if (periph.getAppendToName() != null) {
			name = name + periph.getAppendToName();
		}
		if (dimIndex != null) {
			name = name.replace("%s", dimIndex);
		}

		this.fields = new ArrayList<>();

		if (derivedFromRegister != null) {
			initFields(this.derivedFromRegister);
		}
		else {
			initFields(this.register);
		}
	}

	/**
	 * get address of register
	 *
	 * @return returns address of register
	 */
	public long getAddress() {
		return address;
	}

	/**
	 * get access of register
	 *
	 * @return returns enumeration value with requested access
	 */
	public SVDUtil.SVDAccess getAccess() {
		return SVDUtil.getAccess(access);
	}

	/**
	 * check if register is read volatile
	 *
	 * @return true if register is read volatile
	 */
	public boolean isReadVolatile() {
		if (register.getReadAction() != null) {
			return true;
		}
		return false;
	}

	/**
	 * get register description
	 *
	 * @return description of register
	 */
	public String getDescription() {
		if (register.getDescription() != null) {
			return register.getDescription();
		}
		else if (derivedFromRegister != null) {
			return derivedFromRegister.getDescription();
		}
		return null;
	}

	/**
	 * get register name
	 *
	 * @return string with name representing name of register
	 */
	public String getName() {
		return name;
	}

	/**
	 * get register fields
	 *
	 * @return list of fields (maybe empty)
	 */
	public List<Field> getFields() {
		return fields;
	}

	/**
	 * get register reset value
	 *
	 * @return returns reset value of register
	 */
	public long getResetValue() {
		return resetValue;
	}

	/**
	 * Returns size of register in bytes
	 *
	 * @return returns register size in bytes
	 */
	public byte getSize() {
		// Converts bits to bytes, so size 32 gives 4. A null or unparsable size gives 0.
		return (byte) (SVDUtil.convertDecToLong(size) / 8);
	}
}
