package com.ralvelor.mcuxpresso.swo.core.model.data;

/**
 * Class for signed/unsigned integer format string.
 *
 */
public class SwvIntFormat extends SwvFormatString
{
	/**
	 * Constructor.
	 * @param string format string
	 */
	public SwvIntFormat(String string)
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
	    // All sizes format the raw int as given. BYTE and HALFWORD values are not masked or
	    // sign-extended here.
	    switch (sizeOfExpression)
	    {
			case BYTE :
			case HALFWORD :
			case WORD :
				return String.format(getFormatString(), value);
	    }
	    // A null size throws NullPointerException at the switch.
	    return "unknown expression size";
	}

}
