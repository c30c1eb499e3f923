/*
 * A PowerTrace that both constructors mark permanently hidden, plus a flag telling whether it
 * traces a real power source.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.power;

import org.eclipse.nebula.visualization.xygraph.dataprovider.IDataProvider;
import org.eclipse.nebula.visualization.xygraph.figures.Axis;

public class PowerConsumptionTrace extends PowerTrace {

	/**
	 * False until setTraceOfRealPowerSource is called; neither constructor sets it.
	 */
	private boolean traceOfRealPowerSource = false;

	public PowerConsumptionTrace(String name) {
		super(name);
		this.setIsPermanentlyHidden(true);
	}

	public PowerConsumptionTrace(String name, Axis xAxis, Axis yAxis, IDataProvider dataProvider) {
		super(name, xAxis, yAxis, dataProvider);
		this.setIsPermanentlyHidden(true);
	}

	public boolean isTraceOfRealPowerSource() {
		return traceOfRealPowerSource;
	}

	public void setTraceOfRealPowerSource(boolean traceOfRealPowerSource) {
		this.traceOfRealPowerSource = traceOfRealPowerSource;
	}

}
