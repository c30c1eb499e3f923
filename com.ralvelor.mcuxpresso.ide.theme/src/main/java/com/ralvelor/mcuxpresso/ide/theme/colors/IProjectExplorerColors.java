package com.ralvelor.mcuxpresso.ide.theme.colors;

public interface IProjectExplorerColors {

	/**
	 * The single key here is this prefix plus ".selectedProjectHighlight".
	 */
	public static final String CATEGORY = "com.ralvelor.mcuxpresso.ide.theme.project.explorer"; //$NON-NLS-1$

	/** Gradient 2 color / Middle color  in selected project circle in mcuxpresso project explorer*/
	public static final String SELECTED_PROJ_HIGHLIGHT_CLR					= CATEGORY + ".selectedProjectHighlight"; //$NON-NLS-1$

}
