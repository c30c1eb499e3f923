/*
 * Holds one immutable DWT trace sample: its type, raw 32-bit value, timestamp and the variable it
 * belongs to. It renders the value through that variable's expression formatting, or as hex when
 * there is none.
 */
package com.ralvelor.mcuxpresso.swo.core.model.data;

import com.ralvelor.mcuxpresso.swo.core.model.time.Timestamp;

public class DwtDataPoint {
	private final Timestamp time;
	private final int value;
	private final DwtType type;
	private final DwtVariableInfo variable;

	public DwtDataPoint(DwtType type, int value, Timestamp time, DwtVariableInfo variable) {
		this.variable = variable;
		this.type = type;
		this.value = value;
		this.time = time;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append(type.toString());
		sb.append(" value: 0x");
		// Integer.toHexString is unsigned, so -1 prints as ffffffff.
		sb.append(Integer.toHexString(value));
		if (time != null) {
			sb.append(" ts:");
			sb.append(time.toString());
		}
		return sb.toString();
	}

	public DwtVariableInfo getVariableInfo() {
		return variable;
	}

	public int getValue() {
		return value;
	}

	public String getFormattedValue() {
		if (variable != null) {
			final SwvExpressionItem expression = variable.getExpressionItem();
			if (expression != null) {
				return expression.formatValue(value);
			}
		}
		// Used when there is no variable or it has no expression item, as with MISSING_DATA.
		return "0x" + Integer.toHexString(value);
	}

	public DwtType getType() {
		return type;
	}

	public Timestamp getTime() {
		return time;
	}
}
