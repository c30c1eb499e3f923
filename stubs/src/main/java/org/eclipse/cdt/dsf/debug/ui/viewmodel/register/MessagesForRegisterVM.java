/*
 * Stand-in for CDT's org.eclipse.cdt.dsf.debug.ui.viewmodel.register.MessagesForRegisterVM (not served by any registry). The DSF view-model framework is not rebuilt:
 * the label formats of the Registers view.
 */
package org.eclipse.cdt.dsf.debug.ui.viewmodel.register;

/**
 * Label formats of the register nodes.
 */
public class MessagesForRegisterVM {
	public static String RegisterGroupVMNode_Name_column__text_format = "{0}"; //$NON-NLS-1$
	public static String RegisterGroupVMNode_Description_column__text_format = "{0}"; //$NON-NLS-1$
	public static String RegisterGroupVMNode_Expression_column__text_format = "{0}"; //$NON-NLS-1$
	public static String RegisterGroupVMNode_No_columns__text_format = "{0} - {1}"; //$NON-NLS-1$
	public static String RegisterVMNode_Name_column__text_format = "{0}"; //$NON-NLS-1$
	public static String RegisterVMNode_Description_column__text_format = "{0}"; //$NON-NLS-1$
	public static String RegisterBitFieldVMNode_Name_column__text_format = "{0}"; //$NON-NLS-1$
	public static String RegisterBitFieldVMNode_Description_column__text_format = "{0}"; //$NON-NLS-1$
}
