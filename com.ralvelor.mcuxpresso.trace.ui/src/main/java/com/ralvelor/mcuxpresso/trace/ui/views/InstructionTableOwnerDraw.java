/*
 * Draws a zigzag dotted line along the top of any table row whose packets include a
 * StartOfSequenceInfoPacket, marking a break in the trace. paint finds the row index,
 * isBreakInTrace checks the packets that DecompressedData reports for that row, and drawBreak
 * plots the line. The first row never gets a line. measure does nothing.
 */
package com.ralvelor.mcuxpresso.trace.ui.views;

import com.ralvelor.mcuxpresso.trace.core.data.DecompressedData;
import com.ralvelor.mcuxpresso.trace.core.data.Packet;
import com.ralvelor.mcuxpresso.trace.core.data.StartOfSequenceInfoPacket;

import org.eclipse.jface.viewers.OwnerDrawLabelProvider;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * Paints the break in trace
 * 
 */
public class InstructionTableOwnerDraw extends OwnerDrawLabelProvider {
	/**
	 * May be null, in which case no row is treated as a break.
	 */
	protected DecompressedData decompressedData;

	public InstructionTableOwnerDraw(DecompressedData decompressedData) {
		this.decompressedData = decompressedData;
	}

	@Override
	protected void measure(Event event, Object element) {
		// nothing here
	}

	protected boolean isBreakInTrace(int row) {
		if (decompressedData != null) {
			Packet[] packets = decompressedData.getPackInfo(row);
			if (packets != null) {
				for (Packet p : packets) {
					if (p instanceof StartOfSequenceInfoPacket) {
						return true;
					}
				}
			}
		}

		return false;
	}

	@Override
	protected void paint(Event event, Object element) {
		// doit starts false and is set to true only when a break line is drawn for this item.
		event.doit = false;

		if (event.item instanceof TableItem) {
			Table o = (Table) event.widget;
			int row = o.indexOf((TableItem) event.item);

			// draw dotted line before (above) packets which contain StartOfSequenceInfoPacket
			if (row != 0 && isBreakInTrace(row)) {
				event.doit = true;
				GC gc = event.gc;
				Rectangle clipping = gc.getClipping();
				drawBreak(gc, clipping, event.x, event.y);
			}
		}
	}

	protected void drawBreak(GC gc, Rectangle clipping, int x, int y) {
		final int dashwidth = 5;
		// Snapping the start down to a multiple of 5 keeps dashes aligned across cells. For
		// example, x=12 and a clipping width of 100 give xstart=10 and steps=1+102/5=21, so the
		// points span 10 to 110.
		final int xstart = (x / dashwidth) * dashwidth; // align line
		int steps = (1 + ((clipping.width + x) - xstart) / dashwidth);
		int points[] = new int[steps * 2];

		for (int i = 0; i < steps; i++) {
			int dx = i * dashwidth;
			// Odd points are drawn 2 pixels lower, so the polyline zigzags between y and y+2.
			int dy = ((i & 0x1) == 0) ? 0 : 2;

			points[i * 2] = xstart + dx;
			points[(i * 2) + 1] = y + dy;
		}
		gc.drawPolyline(points);
	}

}
