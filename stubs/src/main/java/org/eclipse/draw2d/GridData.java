/*
 * Stand-in for draw2d's org.eclipse.draw2d.GridData (draw2d is not served by Maven Central): the
 * layout data of a cell of a draw2d grid layout.
 */
package org.eclipse.draw2d;

import org.eclipse.swt.SWT;

/**
 * Holds only the alignments and the grab flags; draw2d's GridData also has spans, size hints and
 * indents.
 */
public class GridData {

	public static final int BEGINNING = SWT.BEGINNING;
	public static final int CENTER = SWT.CENTER;
	public static final int END = SWT.END;
	public static final int FILL = SWT.FILL;

	public int horizontalAlignment;
	public int verticalAlignment;
	public boolean grabExcessHorizontalSpace;
	public boolean grabExcessVerticalSpace;

	public GridData(int horizontalAlignment, int verticalAlignment, boolean grabExcessHorizontalSpace,
			boolean grabExcessVerticalSpace) {
		this.horizontalAlignment = horizontalAlignment;
		this.verticalAlignment = verticalAlignment;
		this.grabExcessHorizontalSpace = grabExcessHorizontalSpace;
		this.grabExcessVerticalSpace = grabExcessVerticalSpace;
	}
}
