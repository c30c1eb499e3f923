/*
 * Stand-in for CDT's org.eclipse.cdt.dsf.debug.ui.viewmodel.numberformat.MessagesForNumberFormat (not served by any registry).
 */
package org.eclipse.cdt.dsf.debug.ui.viewmodel.numberformat;

/**
 * Names of the number formats.
 */
public class MessagesForNumberFormat {

	public static String FormattedValueVMUtil_Hex_format__label = "Hex"; //$NON-NLS-1$
	public static String FormattedValueVMUtil_Octal_format__label = "Octal"; //$NON-NLS-1$
	public static String FormattedValueVMUtil_Natural_format__label = "Natural"; //$NON-NLS-1$
	public static String FormattedValueVMUtil_Binary_format__label = "Binary"; //$NON-NLS-1$
	public static String FormattedValueVMUtil_Decimal_format__label = "Decimal"; //$NON-NLS-1$
	public static String FormattedValueVMUtil_String_format__label = "String"; //$NON-NLS-1$
}
