/*
 * Stand-in for Nebula visualization's org.eclipse.nebula.visualization.xygraph.dataprovider.IDataProviderListener (not served by any registry):
 * what a trace hears of its data provider.
 */
package org.eclipse.nebula.visualization.xygraph.dataprovider;

/** Told (on the UI thread) that a provider's samples changed. */
public interface IDataProviderListener {
	void dataChanged(IDataProvider dataProvider);
}
