/*
 * Stand-in for Nebula visualization's org.eclipse.nebula.visualization.xygraph.linearscale.LinearScale (not served by any registry). The XY graph, a renderer,
 * is not rebuilt: a scale with an orientation.
 */
package org.eclipse.nebula.visualization.xygraph.linearscale;

/** A linear scale. */
public class LinearScale extends AbstractScale {

	public enum Orientation {
		HORIZONTAL, VERTICAL
	}

	private Orientation orientation = Orientation.HORIZONTAL;

	public void setOrientation(Orientation orientation) {
		this.orientation = orientation;
	}

	public Orientation getOrientation() {
		return orientation;
	}

	public boolean isHorizontal() {
		return orientation == Orientation.HORIZONTAL;
	}
}
