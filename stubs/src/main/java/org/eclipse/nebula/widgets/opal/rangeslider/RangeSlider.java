/*
 * Stand-in for Nebula Opal's RangeSlider (not served by Maven Central): a plain canvas with a
 * lower and an upper thumb between two extrema; dragging a thumb fires SWT.Selection.
 */
package org.eclipse.nebula.widgets.opal.rangeslider;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.TypedListener;

public class RangeSlider extends Canvas {

	private static final int THUMB = 8;
	private int minimum;
	private int maximum = 100;
	private int lowerValue;
	private int upperValue = 100;
	private boolean dragLower;
	private boolean dragging;

	public RangeSlider(Composite parent, int style) {
		// The style argument is ignored, so the slider is always horizontal; Nebula Opal's
		// RangeSlider takes SWT.HORIZONTAL or SWT.VERTICAL from it.
		super(parent, SWT.DOUBLE_BUFFERED);
		addListener(SWT.Paint, e -> paint(e.gc));
		addListener(SWT.MouseDown, e -> {
			int value = valueAt(e.x);
			dragLower = Math.abs(value - lowerValue) <= Math.abs(value - upperValue);
			dragging = true;
		});
		addListener(SWT.MouseUp, e -> dragging = false);
		addListener(SWT.MouseMove, e -> {
			if (dragging) {
				int value = valueAt(e.x);
				if (dragLower) {
					setLowerValue(Math.min(value, upperValue));
				} else {
					setUpperValue(Math.max(value, lowerValue));
				}
				notifyListeners(SWT.Selection, new Event());
			}
		});
	}

	public void setExtrema(int minimum, int maximum) {
		this.minimum = minimum;
		this.maximum = Math.max(minimum, maximum);
		setLowerValue(lowerValue);
		setUpperValue(upperValue);
	}

	public int getLowerValue() {
		return lowerValue;
	}

	public void setLowerValue(int value) {
		lowerValue = Math.max(minimum, Math.min(value, maximum));
		redraw();
	}

	public int getUpperValue() {
		return upperValue;
	}

	public void setUpperValue(int value) {
		upperValue = Math.max(minimum, Math.min(value, maximum));
		redraw();
	}

	public void addSelectionListener(SelectionListener listener) {
		addListener(SWT.Selection, new TypedListener(listener));
	}

	@Override
	public Point computeSize(int wHint, int hHint, boolean changed) {
		return new Point(wHint == SWT.DEFAULT ? 150 : wHint, hHint == SWT.DEFAULT ? 20 : hHint);
	}

	private int valueAt(int x) {
		int width = Math.max(1, getClientArea().width - THUMB);
		return minimum + (int) ((long) (x - THUMB / 2) * (maximum - minimum) / width);
	}

	private int xOf(int value) {
		int width = getClientArea().width - THUMB;
		return maximum == minimum ? 0 : (int) ((long) (value - minimum) * width / (maximum - minimum));
	}

	private void paint(GC gc) {
		Rectangle area = getClientArea();
		int middle = area.height / 2;
		gc.drawLine(THUMB / 2, middle, area.width - THUMB / 2, middle);
		gc.setBackground(getForeground());
		gc.fillRectangle(xOf(lowerValue) + THUMB / 2, middle - 2, xOf(upperValue) - xOf(lowerValue), 4);
		gc.fillRectangle(xOf(lowerValue), middle - THUMB, THUMB, 2 * THUMB);
		gc.fillRectangle(xOf(upperValue), middle - THUMB, THUMB, 2 * THUMB);
	}
}
