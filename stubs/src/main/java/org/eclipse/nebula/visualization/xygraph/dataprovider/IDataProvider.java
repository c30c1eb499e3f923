/*
 * Stand-in for Nebula visualization's org.eclipse.nebula.visualization.xygraph.dataprovider.IDataProvider (not served by any registry). The XY graph, a renderer,
 * is not rebuilt: the samples of a trace.
 */
package org.eclipse.nebula.visualization.xygraph.dataprovider;

/** The samples of a trace. */
public interface IDataProvider {
	int getSize();

	ISample getSample(int index);

	/**
	 * @return the range of the samples' x values, or null without samples
	 */
	default org.eclipse.nebula.visualization.xygraph.linearscale.Range getXDataMinMax() {
		if (getSize() == 0) {
			return null;
		}
		double lo = Double.MAX_VALUE;
		double hi = -Double.MAX_VALUE;
		for (int i = 0; i < getSize(); i++) {
			lo = Math.min(lo, getSample(i).getXValue());
			hi = Math.max(hi, getSample(i).getXValue());
		}
		return new org.eclipse.nebula.visualization.xygraph.linearscale.Range(lo, hi);
	}
}
