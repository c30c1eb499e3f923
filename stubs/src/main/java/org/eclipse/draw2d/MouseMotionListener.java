/*
 * Stand-in for draw2d's org.eclipse.draw2d.MouseMotionListener (not served by any registry). draw2d, a renderer, is not rebuilt:
 * the listener of moves.
 */
package org.eclipse.draw2d;

/** Told of mouse moves over a figure. */
public interface MouseMotionListener {
	void mouseDragged(MouseEvent me);

	void mouseEntered(MouseEvent me);

	void mouseExited(MouseEvent me);

	void mouseHover(MouseEvent me);

	void mouseMoved(MouseEvent me);
}
