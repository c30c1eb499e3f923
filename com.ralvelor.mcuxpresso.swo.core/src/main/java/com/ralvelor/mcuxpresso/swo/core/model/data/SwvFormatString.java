package com.ralvelor.mcuxpresso.swo.core.model.data;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Class which represents format template for expression in data item.
 *
 */

public class SwvFormatString
{

	/**
	 * Pattern for print type
	 *
	 */
	private final static Pattern formatPattern;
	/**
	 * Group 7 is the (\w) conversion character. Groups 1 to 6 are the prefix, the argument
	 * index, the flag, the width, the dotted precision and the precision digits; group 8 is the
	 * text after the conversion.
	 */
	final static private int formatPatternTypeGroup = 7;

	/**
	 * Format string for expression.
	 */
	private final String string;
	/**
	 * Static initialization.
	 */
	static
	{
		// see Java Formatter Class
	    formatPattern = Pattern.compile("(.*)\\%(\\d+\\$)?([-#+ 0,\\(])?(\\d+)?(\\.(\\d+))?(\\w)(.*)", Pattern.DOTALL);
	}

	/**
	 * Constructor.
	 * @param string format string
	 */
	protected SwvFormatString(String string)
	{
		super();
		this.string = string;
	}

	public String getFormatString()
	{
		return string;
	}

	/**
	 * Get format string for informed expression value (bit representation)
	 *
	 * @param data value of expression (bit representation)
	 * @param sizeOfExpression size of expression
	 * @return null if data are not ready for format
	 */
	public String getFormattedString(int data,SwvExpressionItem.DataSize sizeOfExpression)
	{
		// The base class has no data type, so it returns null. Subclasses return the formatted
		// text.
		return null;
	}

	/**
	 * Test if print type matches
	 * @param format
	 * @return true if format print type matches
	 */
    private static boolean  isFormat(String format,String allowedFormats)
    {
    	// The greedy (.*) makes the last conversion decide the type, so "%d and %f" counts as a
    	// float format. A null format throws inside the try and gives false.
    	try {
	        // split format string to parts
	        Matcher m = formatPattern.matcher(format);
	        // search print type group
	        if (!m.matches())
	        {
	        	// not format
	        	return false;
	        }
	        // test last character (print type) the kind of formats for double
	        return (m.group(formatPatternTypeGroup).matches(allowedFormats));
    	}
    	catch (Exception e)
    	{
    		// error
    		return false;
    	}
    }

    /**
     * Factory method for get correct SwvFormatString object from informed string
     * @param format full string format
     * @return correct object for informed format
     */
    public static  SwvFormatString formatStringFactory(String format)
    {
    	SwvFormatString f = null;
    	try {
    		// Float is tested first, then char, and everything else falls to the integer case. The
    		// trial String.format makes formats that Formatter rejects end in null. For example,
    		// "%d %s" lacks a second argument and throws. Text with no conversion at all still
    		// becomes an SwvIntFormat, because extra arguments are ignored.
    		if (isFloatFormat(format))
        	{
        		// it is float
        		String.format(format, Float.MIN_VALUE);
        		f =  new SwvFloatFormat(format);
        	} else if (isCharFormat(format))
        	{
        		// it is char
        		String.format(format, (char)0);
        		f = new SwvCharFormat(format);
        	} else
        	{
            	// no it is signed/unsigned integer
            	String.format(format, Integer.MIN_VALUE);
            	f =  new SwvIntFormat(format);
        	}
    	} catch (Exception e)
    	{
    		// wrong format
    		f = null;
    	}
    	// Null means the format was rejected, including a null format.
    	return f;
    }

    /**
     * function test if format string contain character format
     * For example: "%c", "%C"
     * @param format string format
     * @return true if format contain character format
     */
    public static  boolean  isCharFormat(String format)
    {
    	// The pattern must match the whole single conversion character.
    	return isFormat(format,"[cC]");
    }

    /**
     * function test if format string contain floating point format
     * @param format string format
     * @return true if format contain floating point format
     */
    public static  boolean  isFloatFormat(String format)
    {
    	return isFormat(format,"[eEfgGaA]");
    }
}
