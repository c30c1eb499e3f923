package com.ralvelor.mcuxpresso.ide.theme.colors;

/**
 * 
 * Color definitions used in Heap and Stack view
 *
 */
public interface IHeapAndStackColors {
	/**
	 * Prefix for all Heap and Stack keys; each suffix carries its own leading dot. The suffixes
	 * follow no single pattern. Some end in ".foreground" or ".color", while others, such as
	 * ".no.available.space", have no such ending. Each suffix has to be copied exactly rather than
	 * derived from the field name, and changing a suffix changes the key itself.
	 */
	public static final String CATEGORY = "com.ralvelor.mcuxpresso.ide.theme.heap.stack"; //$NON-NLS-1$
	
	/** Heap and Stack view - Gray label text color */
	public static final String GRAYED_LABEL_FOREGROUND_CLR 	= CATEGORY + ".gray.label.foreground"; //$NON-NLS-1$
	/** Heap and Stack view - Black label text color */
	public static final String BLACK_LABEL_FOREGOUND_CLR 	= CATEGORY + ".black.label.foreground"; //$NON-NLS-1$
	/** Heap and Stack overflow label text color */
	public static final String OVERFLOW_LABEL_CLR 			= CATEGORY + ".overflow.label.foreground"; //$NON-NLS-1$
	/** Heap and Stack view - Available Space Grayed color */
	public static final String AVAILABLE_SPACE_GRAYED_CLR 	= CATEGORY + ".available.space.grayed"; //$NON-NLS-1$
	/** Heap and Stack view - Used Space Grayed color */
	public static final String USED_SPACE_GRAYED_CLR 		= CATEGORY + ".used.space.grayed"; //$NON-NLS-1$
	/** Heap and Stack view - Allocated block text color */
	public static final String ALLOCATED_BLOCK_TEXT_CLR 	= CATEGORY + ".allocated.block.text.foreground"; //$NON-NLS-1$
	/** Heap and Stack view - Free block text color */
	public static final String FREE_BLOCK_TEXT_CLR 			= CATEGORY + ".free.block.text.foreground"; //$NON-NLS-1$

	/** Heap and Stack view - Available space in color */
	public static final String AVAILABLE_SPACE_CLR 			= CATEGORY + ".available.space.color"; //$NON-NLS-1$
	/** Heap and Stack view - No Available space in color */
	public static final String NO_AVAILBALE_SPACE_CLR 		= CATEGORY + ".no.available.space"; //$NON-NLS-1$
	/** Heap and Stack view - Low Available space in color */
	public static final String LOW_AVAILABLE_SPACE_CLR 		= CATEGORY + ".low.available.space"; //$NON-NLS-1$
	/** Heap and Stack view - Some Available space in color */
	public static final String SOME_AVAILABLE_SPACE_CLR	 	= CATEGORY + ".some.available.space"; //$NON-NLS-1$
	/** Heap and Stack view - Available space gradient color 1 */
	public static final String AVAILABLE_SPACE_GRADIENT1_CLR = CATEGORY + ".available.space.gradient1"; //$NON-NLS-1$
	/** Heap and Stack view - Available space gradient color 2 */
	public static final String AVAILABLE_SPACE_GRADIENT2_CLR = CATEGORY + ".available.space.gradient2"; //$NON-NLS-1$
}
