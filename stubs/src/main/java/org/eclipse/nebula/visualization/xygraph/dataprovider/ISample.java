/*
 * Stand-in for Nebula visualization's org.eclipse.nebula.visualization.xygraph.dataprovider.ISample (not served by any registry). The XY graph, a renderer,
 * is not rebuilt: a sample of a trace.
 */
package org.eclipse.nebula.visualization.xygraph.dataprovider;

/** A point of a trace with its error bars. */
public interface ISample {
	double getXValue();

	double getYValue();

	double getXPlusError();

	double getYPlusError();

	double getXMinusError();

	double getYMinusError();

	String getInfo();
}
