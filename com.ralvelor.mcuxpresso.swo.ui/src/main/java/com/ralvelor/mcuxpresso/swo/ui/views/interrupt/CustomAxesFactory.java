/*
 * Builds the axes for the interrupt trace graph: a time X axis, a vertical Y axis that carries
 * interrupt labels, and a secondary "Uptime" ruler. The ruler is a FixedAxis that holds a
 * reference to a primary time axis and takes its range from it on every auto scale. The factory
 * methods are called by the graph, while createXRuler is static and needs the primary axis passed
 * in.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.interrupt;

import com.ralvelor.mcuxpresso.core.debug.nebulawidget.AbstractTimeAxis;
import com.ralvelor.mcuxpresso.ide.theme.manager.ThemeManager;

import org.eclipse.nebula.visualization.xygraph.figures.Axis;
import org.eclipse.nebula.visualization.xygraph.figures.IAxesFactory;
import org.eclipse.nebula.visualization.xygraph.linearscale.Range;

public class CustomAxesFactory implements IAxesFactory {

	/**
	 * CustomXTimeAxis which cannot pan and always auto scales from 0 to the upper bound of the primary axis
	 *
	 */
	public static class FixedAxis extends CustomXTimeAxis {
		private AbstractTimeAxis primary;

		public FixedAxis(String title, boolean depth, AbstractTimeAxis primary) {
			super(title, depth);
			this.primary = primary;
			// ensure Major grid shows
			this.setShowMajorGrid(true);
			this.setShowMinorGrid(false);
		}

		protected boolean panChecked(Range temp, double t1, double t2) {
			return false;
		}

		@Override
		public boolean performAutoScale(boolean immediate) {
			// The upper bound is the primary's upper bound shifted back by this axis's t0; e.g. a
			// primary upper bound of 500 and a t0 of 100 give a range of 0 to 400.
			this.setRange(0, primary.getRange().getUpper() - t0);
			return true;
		}

	}

	@Override
	public Axis createXAxis() {
		Axis newAxis = new CustomXTimeAxis("X-Axis", false); //$NON-NLS-1$
		return newAxis;
	}

	@Override
	public Axis createYAxis() {
		Axis newAxis = new CustomYAxis("Y-Axis", true); //$NON-NLS-1$
		return newAxis;
	}

	public static Axis createXRuler(final AbstractTimeAxis primary) {
		final Axis newAxis = new FixedAxis("Uptime", false, primary); //$NON-NLS-1$
		// The ruler is placed on the primary side, and its major grid colour is read from the
		// theme manager under a fixed key.
		newAxis.setPrimarySide(true);
		newAxis.setMajorGridColor(ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.details.pane.colors.gridColor")); //$NON-NLS-1$
		return newAxis;
	}
}
