/*
 * Paints cells of function statistics as a bar or a color gradient whose length follows a
 * percentage, with the cell text drawn on top. Subclasses supply getItemValue, taken as a percent
 * of the column width, and getItemText. The method value given to the constructor picks a cyan bar
 * or one of two red/green gradient directions. erase clears the foreground flag so the tree does
 * not draw its own text under the painted one, and update also stores the same text in the cell.
 * Any GC state that paint or drawGradient changes is restored before returning.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.profile;

import com.ralvelor.mcuxpresso.swo.core.util.disassembly.SwvFunctionStats;

import org.eclipse.jface.viewers.OwnerDrawLabelProvider;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.graphics.TextLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.Widget;

/**
 * Base LabelProvider for paint-able bars in SWV statistics columns.
 */
public abstract class SwvBarLabelProvider extends OwnerDrawLabelProvider {

	/**
	 * Holds the system cyan, used for the plain bar.
	 */
	final static Color blue = Display.getDefault().getSystemColor(SWT.COLOR_CYAN);

	final static Color green = Display.getDefault().getSystemColor(SWT.COLOR_GREEN);
	final static Color red = Display.getDefault().getSystemColor(SWT.COLOR_RED);

	/**
	 * Drawing method codes; any other value draws no bar, only the text.
	 */
	public static final int METHOD_BAR = 2;

	public static final int METHOD_GRADIENT_RED_GREEN = 1;
	public static final int METHOD_GRADIENT_GREEN_RED = 3;

	private final int method;

	public SwvBarLabelProvider(int method) {
		this.method = method;
	}

	/**
	 * Left empty so cells keep the default size.
	 */
	@Override
	protected void measure(Event event, Object element) {
	}

	@Override
	protected void paint(Event event, Object element) {
		if (!(element instanceof SwvFunctionStats)) {
			return;
		}

		SwvFunctionStats item = (SwvFunctionStats) element;

		int percent = getItemValue(item);
		String text = getItemText(item);

		Widget widgit = event.widget;
		if (!(widgit instanceof Tree)) {
			return;
		}
		Tree tree = (Tree) widgit;

		int cellWidth = tree.getColumn(event.index).getWidth();
		// Example: a 200-pixel column at 37 percent gives 7400 / 100 = 74 pixels. Zero or negative
		// percentages still draw 1 pixel, and values above 100 exceed the cell width.
		int barSize = Math.max(1, (cellWidth * percent) / 100);

		int alpha;
		// Selected rows draw the bar at alpha 125 so the selection background shows through it.
		if ((event.detail & SWT.SELECTED) == 0) {
			alpha = 255;
		} else {
			alpha = 125;
		}

		switch (method) {
		case METHOD_BAR: {
			GC gc = event.gc;
			// The GC is shared with the tree's own painting, so background and alpha are saved
			// here and restored after the fill.
			Color oldBackground = gc.getBackground();
			int oldAlpha = gc.getAlpha();
			gc.setAlpha(alpha);

			gc.setBackground(blue);
			gc.fillRectangle(event.x, event.y, barSize, event.height);
			gc.setBackground(oldBackground);
			gc.setAlpha(oldAlpha);
		}
			break;
		case METHOD_GRADIENT_RED_GREEN: {
			drawGradient(event, alpha, barSize, cellWidth, red, green);
		}
			break;
		case METHOD_GRADIENT_GREEN_RED: {
			drawGradient(event, alpha, barSize, cellWidth, green, red);
		}
			break;
		}

		// The text is drawn 4 pixels in, over the bar, and the layout is disposed at once because
		// it holds native resources.
		TextLayout layout = new TextLayout(event.display);
		layout.setText(text);
		layout.draw(event.gc, event.x + 4, event.y);
		layout.dispose();
	}

	/**
	 * Fills a horizontal gradient across the full cell width but clips it to barSize. The bar thus
	 * shows only the leading part of the gradient: at 50 percent it runs from the first color to
	 * about the midpoint.
	 */
	private void drawGradient(Event event, int alpha, int barSize, int cellWidth, Color foreground, Color background) {
		GC gc = event.gc;

		// rollback support
		Color oldForeground = gc.getForeground();
		Color oldBackground = gc.getBackground();

		gc.setForeground(foreground);
		gc.setBackground(background);
		int oldAlpha = gc.getAlpha();
		gc.setAlpha(alpha);

		Rectangle oldClipping = gc.getClipping();
		// Each getClipping call returns a new Rectangle, so narrowing this one leaves oldClipping
		// intact for the rollback.
		Rectangle newClipping = gc.getClipping();
		newClipping.width = barSize;
		gc.setClipping(newClipping);

		gc.fillGradientRectangle(event.x, event.y, cellWidth, event.height, false);

		// rollback
		gc.setClipping(oldClipping);
		gc.setForeground(oldForeground);
		gc.setBackground(oldBackground);
		gc.setAlpha(oldAlpha);
	}

	@Override
	protected void erase(Event event, Object element) {
		if (element instanceof SwvFunctionStats) {
			// Clearing FOREGROUND stops the tree from drawing its default text, which paint draws
			// itself.
			event.detail &= ~SWT.FOREGROUND;
		}
	}

	@Override
	public void update(ViewerCell cell) {
		Object element = cell.getElement();
		// Non-statistics elements leave the cell text untouched.
		if (element instanceof SwvFunctionStats) {
			SwvFunctionStats item = (SwvFunctionStats) element;
			String name = getItemText(item);
			cell.setText(name);
		}
	}

	/**
	 * Returns the value of the given item used for the bar.
	 * 
	 * @param item
	 * @return percentage presumably for bar display
	 */
	protected abstract int getItemValue(SwvFunctionStats item);

	/**
	 * Returns the text shown in the cell of the given item.
	 * 
	 * @param item
	 * @return text for the cell
	 */
	protected abstract String getItemText(SwvFunctionStats item);
}
