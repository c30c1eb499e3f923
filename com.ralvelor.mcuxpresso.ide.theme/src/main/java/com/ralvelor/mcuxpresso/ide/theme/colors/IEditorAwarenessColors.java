package com.ralvelor.mcuxpresso.ide.theme.colors;

// Category for syntax highlighting color definitions
public interface IEditorAwarenessColors {

	/**
	 * LDT_CONTENT is this prefix plus ".ldt.content".
	 */
	public static final String CATEGORY = "com.ralvelor.mcuxpresso.ide.theme.editor.awareness"; //$NON-NLS-1$

	/** LDT file editor text */
	public static final String LDT_CONTENT  		= CATEGORY + ".ldt.content";
	
}
