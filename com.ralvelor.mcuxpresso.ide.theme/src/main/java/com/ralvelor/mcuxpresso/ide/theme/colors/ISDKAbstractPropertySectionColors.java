/*
 * Names the theme keys for the overview details area's foreground and background colors.
 */
package com.ralvelor.mcuxpresso.ide.theme.colors;

public interface ISDKAbstractPropertySectionColors {

	/**
	 * Keeps the ".ide.theme" segment, unlike the SDK editor and wizard prefixes.
	 */
	public static final String CATEGORY = "com.ralvelor.mcuxpresso.ide.theme.sdk.abstract.property.section.colors"; //$NON-NLS-1$

	public static final String OVERVIEW_DETAILS_FOREGROUND = CATEGORY + ".overview.details.foreground"; //$NON-NLS-1$
	public static final String OVERVIEW_DETAILS_BACKGROUND = CATEGORY + ".overview.details.background"; //$NON-NLS-1$
}
