/*
 * Stand-in for draw2d's org.eclipse.draw2d.MouseListener (not served by any registry). draw2d, a renderer, is not rebuilt:
 * the listener of clicks.
 */
package org.eclipse.draw2d;

/** Told of clicks on a figure. */
public interface MouseListener {
	void mousePressed(MouseEvent me);

	void mouseReleased(MouseEvent me);

	void mouseDoubleClicked(MouseEvent me);
}
