/*
 * Stand-in for Nebula visualization's org.eclipse.nebula.visualization.xygraph.dataprovider.IDataProvider (not served by any registry). The XY graph, a renderer,
 * is not rebuilt: the samples of a trace.
 */
package org.eclipse.nebula.visualization.xygraph.dataprovider;

/** The samples of a trace. */
public interface IDataProvider {
	int getSize();

	ISample getSample(int index);
}
