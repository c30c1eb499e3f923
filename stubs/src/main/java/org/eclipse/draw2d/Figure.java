/*
 * Stand-in for draw2d's org.eclipse.draw2d.Figure (not served by any registry). draw2d, a renderer, is not rebuilt:
 * a figure keeps its bounds, colours, cursor, children and listeners; painting does nothing.
 */
package org.eclipse.draw2d;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Cursor;

/** A drawn element. */
public class Figure {

	protected Rectangle bounds = new Rectangle(0, 0, 0, 0);
	private Color background;
	private Color foreground;
	private Cursor cursor;
	private final List<Figure> children = new ArrayList<>();
	protected final List<MouseListener> mouseListeners = new ArrayList<>();
	protected final List<MouseMotionListener> mouseMotionListeners = new ArrayList<>();

	public Rectangle getBounds() {
		return bounds;
	}

	/**
	 * Keeps the given rectangle object itself, so later changes to it change these bounds; draw2d
	 * copies the values, then repaints and tells listeners of the move.
	 */
	public void setBounds(Rectangle rect) {
		bounds = rect;
	}

	public Color getBackgroundColor() {
		return background;
	}

	public void setBackgroundColor(Color color) {
		background = color;
	}

	public Color getForegroundColor() {
		return foreground;
	}

	public void setForegroundColor(Color color) {
		foreground = color;
	}

	public Cursor getCursor() {
		return cursor;
	}

	public void setCursor(Cursor cursor) {
		this.cursor = cursor;
	}

	/**
	 * Only appends to the list, with no parent set; draw2d's add also sets the child's parent and
	 * rejects a figure that would form a cycle.
	 */
	public void add(Figure figure) {
		children.add(figure);
	}

	public void remove(Figure figure) {
		children.remove(figure);
	}

	public List<Figure> getChildren() {
		return children;
	}

	public void removeAll() {
		children.clear();
	}

	public void addMouseListener(MouseListener listener) {
		mouseListeners.add(listener);
	}

	public void addMouseMotionListener(MouseMotionListener listener) {
		mouseMotionListeners.add(listener);
	}

	public void repaint() {
	}

	protected void paintClientArea(Graphics graphics) {
	}

	private boolean figureVisible = true;

	public void setVisible(boolean visible) {
		figureVisible = visible;
	}

	public boolean isVisible() {
		return figureVisible;
	}

	/**
	 * Paints the figure, then its children.
	 */
	public void paint(Graphics graphics) {
		if (isVisible()) {
			paintFigure(graphics);
			paintClientArea(graphics);
			for (Figure child : new ArrayList<>(children)) {
				child.paint(graphics);
			}
		}
	}

	protected void paintFigure(Graphics graphics) {
	}

	/**
	 * Lays the children out again; the stand-in has no layout manager, so it only repaints.
	 */
	public void layout() {
		repaint();
	}
}
