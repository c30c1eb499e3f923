/*
 * Names the theme color keys for the SDK wizard: text colors for components, examples, boards and
 * SDK selection states, plus backgrounds, the header and tab gradients. Each key is the shared
 * prefix followed by a dotted suffix.
 */
package com.ralvelor.mcuxpresso.ide.theme.colors;

/**
 * 
 * SDK Wizard color definitions
 *
 */
public interface ISDKWizardColors {

	/**
	 * This prefix has no ".ide.theme" segment, so CLR_ERROR is
	 * "com.ralvelor.mcuxpresso.sdk.wizard.colors.errorColor".
	 */
	public static final String CATEGORY = "com.ralvelor.mcuxpresso.sdk.wizard.colors"; //$NON-NLS-1$

	public static final String CLR_COMPONENT_NAME 					= CATEGORY + ".componentName"; //$NON-NLS-1$
	public static final String CLR_LINKED_EXAMPLE 					= CATEGORY + ".linkedExample"; //$NON-NLS-1$
	public static final String CLR_ERROR 							= CATEGORY + ".errorColor"; //$NON-NLS-1$	
	public static final String CLR_DEPENDENCY 						= CATEGORY + ".dependency"; //$NON-NLS-1$
	public static final String CLR_SELECTED_BOARD 					= CATEGORY + ".selectedBoard"; //$NON-NLS-1$
	public static final String CLR_HIGHLIGHTED_BOARD 				= CATEGORY + ".highlightedBoard"; //$NON-NLS-1$
	/**
	 * These selection error and warning keys are separate from CLR_ERROR, so each can get its own
	 * color.
	 */
	public static final String CLR_SDK_SELECTION_ERROR 				= CATEGORY + ".sdkSelectionError"; //$NON-NLS-1$
	public static final String CLR_SDK_SELECTION_WARNING 			= CATEGORY + ".sdkSelectionWarning"; //$NON-NLS-1$
	public static final String CLR_SDKS_ITEMS_INSTALLED 			= CATEGORY + ".sdksItemsInstalled"; //$NON-NLS-1$
	public static final String CLR_BOARD_BACKGROUND 				= CATEGORY + ".boardBackground"; //$NON-NLS-1$	
	/**
	 * The two gradient suffixes end in the words One and Two, not the digits used in the field
	 * names.
	 */
	public static final String CLR_COMPONENT_TAB_GRADIENT_1 		= CATEGORY + ".componentsTabGradientOne"; //$NON-NLS-1$	
	public static final String CLR_COMPONENT_TAB_GRADIENT_2 		= CATEGORY + ".componentsTabGradientTwo"; //$NON-NLS-1$	
	public static final String CLR_EXTERNAL_EXAMPLE 				= CATEGORY + ".externalExample"; //$NON-NLS-1$	
	public static final String CLR_WIZARD_BACKGROUND 				= CATEGORY + ".wizardBackground"; //$NON-NLS-1$
	public static final String CLR_WIZARD_HEADER 					= CATEGORY + ".wizardHeader"; //$NON-NLS-1$
	/**
	 * This is the only key here whose suffix has several dotted parts, and its field name lacks
	 * the CLR_ prefix.
	 */
	public static final String TEMPLATE_FILE_GRAYED_LABEL_FOREGROUND_CLR 	= CATEGORY + ".template.file.gray.label.foreground"; //$NON-NLS-1$
	
}
