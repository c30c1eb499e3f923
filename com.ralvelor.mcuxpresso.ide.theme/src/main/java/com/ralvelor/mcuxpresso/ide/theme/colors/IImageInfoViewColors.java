package com.ralvelor.mcuxpresso.ide.theme.colors;

/**
 * Text, tab and memory color keys for the image info view. The five memory keys run from no memory
 * to full memory available. Each level is its own key, so adding a level means adding a key here.
 */
public interface IImageInfoViewColors {

	/**
	 * Every key below is this prefix plus a dotted suffix, e.g. ERROR_FOREGROUND_CLR is
	 * "com.ralvelor.mcuxpresso.ide.theme.image.info.error.foreground". Word order varies: UNAILABLE_CLR
	 * uses ".color.unavailable" while others end in ".color", so copy suffixes exactly.
	 */
	public static final String CATEGORY = "com.ralvelor.mcuxpresso.ide.theme.image.info"; //$NON-NLS-1$

	/** Image info view text color for the Function type*/	
	public static final String FUNCTION_CLR 				= CATEGORY + ".function.color"; //$NON-NLS-1$
	
	/** Image info view default text color */	
	public static final String DEFAULT_FOREGROUUND_CLR 		= CATEGORY + ".foreground.color"; //$NON-NLS-1$
	
	/** Image info view text color for the Object type*/	
	public static final String OBJECT_CLR 					= CATEGORY + ".object.color"; //$NON-NLS-1$
	
	/** Image info view text color for the Recursive Function type*/	
	public static final String RECURSIVE_FUNCTION_CLR 		= CATEGORY + ".recursive.function.color"; //$NON-NLS-1$
	
	/** Image info view text color for the Weak Object type*/	
	public static final String WEAK_OBJECT_CLR	 			= CATEGORY + ".weak.object.color"; //$NON-NLS-1$
	
	/** Image info view text color for the Weak Function type*/	
	public static final String WEAK_FUNCTION_CLR 			= CATEGORY + ".weak.function.color"; //$NON-NLS-1$
	
	/** Image info view text color for the Weak Symbol type*/	
	public static final String WEAK_SYMBOL_CLR 				= CATEGORY + ".weak.symbol.color"; //$NON-NLS-1$
	
	/** Image info view text color for the Unavailable information*/	
	public static final String UNAILABLE_CLR 				= CATEGORY + ".color.unavailable"; //$NON-NLS-1$
	
	/** Image info view label text color */	
	public static final String FILE_LABEL_FOREGROUND_CLR 	= CATEGORY + ".file.label.foreground"; //$NON-NLS-1$
	
	/** Image info view tab - Gradient 1 color */	
	public static final String TAB_GRADIENT1_CLR 			= CATEGORY + ".tab.gradient1"; //$NON-NLS-1$
	
	/** Image info view tab - Gradient 2 color */	
	public static final String TAB_GRADIENT2_CLR 			= CATEGORY + ".tab.gradient2"; //$NON-NLS-1$
	
	/** Image info view tab - Background color */	
	public static final String TAB_BACKGROUND_CLR 			= CATEGORY + ".tab.background"; //$NON-NLS-1$

	/** Image info - No Available space in color */
	public static final String NO_MEMORY_CLR 				= CATEGORY + ".no.memory.space"; //$NON-NLS-1$
	/** Image info  - Low Available space in color */
	public static final String LOW_MEMORY_CLR 				= CATEGORY + ".low.memory.space"; //$NON-NLS-1$
	/** Image info - Some Available space in color */
	public static final String SOME_MEMORY_CLR	 			= CATEGORY + ".some.memory.space"; //$NON-NLS-1$
	/** Image info - Available space in color */
	public static final String MEMORY_AVAILABLE_CLR	 		= CATEGORY + ".memory.space.available"; //$NON-NLS-1$
	/** Image info - Full available space in color */
	public static final String FULL_MEMORY_AVAILABLE_CLR	= CATEGORY + ".full.memory.space.available"; //$NON-NLS-1$
	
	/** Image info - Color for Errors */
	public static final String ERROR_FOREGROUND_CLR	= CATEGORY + ".error.foreground"; //$NON-NLS-1$

}
