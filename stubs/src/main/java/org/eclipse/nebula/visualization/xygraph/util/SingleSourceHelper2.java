/*
 * Stand-in for Nebula visualization's org.eclipse.nebula.visualization.xygraph.util.SingleSourceHelper2 (not served by any registry). The XY graph, a renderer,
 * is not rebuilt: a cursor is made from the image; the snapshot path is asked in a save dialog.
 */
package org.eclipse.nebula.visualization.xygraph.util;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;

/** Platform helpers of the graphs. */
public final class SingleSourceHelper2 {

	private SingleSourceHelper2() {
	}

	/** @return a cursor of the image, or the SWT cursor of the backup type when it cannot be made */
	public static Cursor createCursor(Display display, ImageData imageData, int hotspotX, int hotspotY, int backUpSWTCursorType) {
		try {
			return new Cursor(display, imageData, hotspotX, hotspotY);
		} catch (RuntimeException e) {
			return new Cursor(display, backUpSWTCursorType);
		}
	}

	/** @return the PNG file chosen by the user, or null */
	public static String getImageSavePath() {
		FileDialog dialog = new FileDialog(Display.getDefault().getActiveShell(), SWT.SAVE);
		dialog.setFilterExtensions(new String[] { "*.png" }); //$NON-NLS-1$
		dialog.setOverwrite(true);
		return dialog.open();
	}
}
