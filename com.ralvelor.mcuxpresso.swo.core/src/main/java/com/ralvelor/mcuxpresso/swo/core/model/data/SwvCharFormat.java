/*
 * Formats a raw trace value as a character using the format string, keeping the low 8 bits for
 * byte expressions or 16 bits for halfwords. For example, 0x141 as a byte gives 'A'.
 */
package com.ralvelor.mcuxpresso.swo.core.model.data;

public class SwvCharFormat extends SwvFormatString {

	public SwvCharFormat(final String string) {
		super(string);
	}

	@Override
	public String getFormattedString(int value, SwvExpressionItem.DataSize sizeOfExpression) {
		switch (sizeOfExpression) {
			case BYTE:
				char cValue = (char)(value & 0xff);
				return String.format(getFormatString(), cValue);
			case HALFWORD:
				return String.format(getFormatString(), (char)(value & 0xffff));
			case WORD:
				return "invalid format for data";
		}
		return "unknown expression size";
	}
}
