/*
 * Names the theme keys for the SDK property editor header's background and foreground colors.
 */
package com.ralvelor.mcuxpresso.ide.theme.colors;

public interface ISDKEditorColors {

	public static final String CATEGORY = "com.ralvelor.mcuxpresso.sdk.editor.colors"; //$NON-NLS-1$

	/**
	 * Resolves to "com.ralvelor.mcuxpresso.sdk.editor.colors.propertyEditorHeaderBackground".
	 */
	public static final String CLR_SDK_HEADER_EDITOR_BGND_COLOR =  CATEGORY + ".propertyEditorHeaderBackground"; //$NON-NLS-1$
	public static final String CLR_SDK_HEADER_EDITOR_FGND_COLOR =  CATEGORY + ".propertyEditorHeaderForeground"; //$NON-NLS-1$
}
