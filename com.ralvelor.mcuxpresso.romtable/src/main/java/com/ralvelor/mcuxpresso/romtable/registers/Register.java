/*
 * Holds one 32-bit register word and reads named bit fields from it, the fields being the
 * constants of an enum implementing IRegister. get extracts one field, and getDetails, which
 * toString also uses, prints every field in binary and hex.
 */
package com.ralvelor.mcuxpresso.romtable.registers;

import com.crt.utils.general.Reporter;

public class Register<T extends IRegister> {
	protected int value;

	Class<T> enumClass;

	private final T[] enumConsts;


	public Register(long baseAddress, Class<T> registerPart) {
		enumConsts = registerPart.getEnumConstants();
		// A missing or empty enum is only logged, and construction still completes.
		if (enumConsts == null || enumConsts.length < 1) {
			Reporter.logError("com.ralvelor.mcuxpresso.romtable", "The passed enum class must have some values");
		}
		this.enumClass = registerPart;
	}

	/**
	 * The long value is cast to int, so only its low 32 bits are kept.
	 */
	public Register(long baseAddress, long value, Class<T> registerPart) {
		enumConsts = registerPart.getEnumConstants();
		if (enumConsts == null || enumConsts.length < 1) {
			Reporter.logError("com.ralvelor.mcuxpresso.romtable", "The passed enum class must have some values");
		}
		this.enumClass = registerPart;

		setValue((int) value);
	}

	public Register(Class<T> registerPart) {
		enumConsts = registerPart.getEnumConstants();
		if (enumConsts == null || enumConsts.length < 1) {
			Reporter.logError("com.ralvelor.mcuxpresso.romtable", "The passed enum class must have some values");
		}
		this.enumClass = registerPart;
	}

	public int get(T theEnum) {

		// The unsigned shift moves the field's lowest bit to bit 0 without copying the sign bit in
		// from the top.
		int value = this.value >>> theEnum.getStart();

		int width = theEnum.getEnd() - theEnum.getStart() + 1;

		int mask;
		// Java takes shift counts modulo 32, so -1 << 32 stays -1 and its complement would be 0; a
		// full-width field needs the all-ones mask directly.
		if (width == 32)
			mask = -1;
		else {
			// For DEVARCH.REVISION (bits 16..19) the width is 4, and ~(-1 << 4) = 0xF, so get
			// returns bits 16-19 right-aligned.
			mask = -1 << width;
			mask = ~mask;
		}
		value = value & mask;
		return value;

	}

	public int getValue(){
		return this.value;
	}

	public void setValue(int value){
		this.value = value;
	}

	public String getDetails() {
		StringBuffer text = new StringBuffer();

		T[] values = enumClass.getEnumConstants();

		// if there is no accompanying register definition
		// return a string with a message
		if (values != null) {
			text.append("Register");
			text.append(": ");
			text.append(enumClass.getSimpleName());
			text.append('\n');

			for (T rp : values) {
				text.append(rp.toString());
				text.append(" : ");
				int bits = get(rp);
				text.append(Integer.toBinaryString(bits));
				text.append(" (0x");
				text.append(Integer.toHexString(bits).toUpperCase());
				text.append(")");
				text.append('\n');
			}
		} else {
			text.append("Undefined data structure - should pass an enum implementing IRegister\n");
		}

		return text.toString();
	}

	@Override
	public boolean equals(Object obj) {
		// Compares only the runtime class and the raw value.
		if(obj instanceof Register<?>){
            if (getClass() != obj.getClass())
                return false;
            if (this.getValue() != ((Register<?>) obj).getValue())
                return false;
		}
		else
			return false;
        return true;
	}

	@Override
	public String toString() {
		return getDetails();
	}
}
