/*
 * Vertical axis that labels tick positions with interrupt names instead of numbers. Callers
 * register an InterruptData for each Y value through addLabelForIndex. format then matches the
 * tick value against each entry's mappingIndex within EPS and strips handler suffixes from the
 * matched name. Zoom is forced to NONE, and zoomInOut does nothing.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.interrupt;

import java.util.HashMap;

import org.eclipse.nebula.visualization.xygraph.figures.Axis;
import org.eclipse.nebula.visualization.xygraph.figures.ZoomType;
import org.eclipse.nebula.visualization.xygraph.linearscale.AbstractScale;
import org.eclipse.nebula.visualization.xygraph.linearscale.LinearScale;
import org.eclipse.nebula.visualization.xygraph.linearscale.Range;

public class CustomYAxis extends Axis {

	private HashMap<Double, SWOTraceNebulGraphWidget.InterruptData> interruptsMapping = new HashMap<>();
	private String axisLabel;
	private static double EPS =0.01; // error of 1 percent is acceptable

	public static final int INTERRUPTS_STEP = 1;

	public CustomYAxis(String title, boolean depth) {
		super(title, depth);
		this.setOrientation(LinearScale.Orientation.VERTICAL);
		this.setTickLabelSide(AbstractScale.LabelSide.Primary);
		this.setAutoScaleThreshold(0.2);
	}

	@Override
	public void setZoomType(ZoomType zoomType) {
		super.setZoomType(ZoomType.NONE);
	}

	protected boolean panChecked(Range temp, double t1, double t2) {
		return false;
	}

	@Override
	public String format(Object obj){
		axisLabel = ""; //$NON-NLS-1$
		interruptsMapping.forEach((id,interruptData)->{
			// The tick value is parsed from its string form. The return only ends this lambda
			// call, not the loop, so if several entries fall within EPS, the last one visited sets
			// the label.
			if(Math.abs(interruptData.mappingIndex - Double.parseDouble(obj.toString())) < EPS) {
				axisLabel = interruptData.name;
				return ;
			}

		});
		// strip the handler suffixes from the label
		axisLabel = axisLabel.replace("_IRQHandler", ""); //$NON-NLS-1$ //$NON-NLS-2$
		// Order matters: _IRQHandler is removed first, so UART0_IRQHandler becomes UART0, whereas
		// removing _Handler first would leave UART0_IRQ.
		axisLabel = axisLabel.replace("_Handler", ""); //$NON-NLS-1$ //$NON-NLS-2$
		return axisLabel;
	}
	public void addLabelForIndex(double value, SWOTraceNebulGraphWidget.InterruptData interruptData) {
		interruptsMapping.put(Double.valueOf(value), interruptData);
		this.layout();
	}

	public void cleanup() {
		interruptsMapping.clear();
		// After the labels are dropped, the range is reset to -1 to 1 and a revalidation is fired
		// so the axis is redrawn with no names.
		this.setRange(-1, 1);
		fireRevalidated();
	}

	public void zoomInOut(double center, double factor) {
		// zooming is disabled for this axis
	}

}
