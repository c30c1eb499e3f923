package com.ralvelor.mcuxpresso.swo.core.model.data;

/**
 * Class for float/double format string.
 *
 */
public class SwvFloatFormat extends SwvFormatString
{
	/**
	 * Constructor.
	 * @param string format string
	 */
	public SwvFloatFormat(String string)
	{
		super(string);
	}

	/**
	 * Formatted output live expression
	 * @param value value of expression
	 * @param sizeOfExpression size of expression
	 * @return formatted string
	 */
	@Override
	public String getFormattedString(int value,SwvExpressionItem.DataSize sizeOfExpression)
	{
	    // Only a WORD holds a whole float, so byte and halfword data give an error text instead of
	    // a value. A null size throws NullPointerException at the switch.
	    switch (sizeOfExpression)
	    {
			case BYTE :
				return "invalid format for byte data ";
			case HALFWORD :
				return "invalid format for halfword data";
			case WORD :
				// The WORD's 32 bits are read as an IEEE 754 single; for example 0x3F800000 is
				// formatted as 1.0.
				return String.format(getFormatString(), Float.intBitsToFloat(value));
	    }
	    return "unknown expression size";
	}

}
