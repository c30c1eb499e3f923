/*
 * A table column for each function's share of total energy, shown as text with two decimals plus a
 * bar. The bar takes the truncated integer percent from getIntValue, and the text comes from
 * format, so both read the same value.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.power.profile;

import com.ralvelor.mcuxpresso.swo.core.util.disassembly.SwvFunctionStats;
import com.ralvelor.mcuxpresso.swo.ui.views.profile.SwvBarLabelProvider;
import com.ralvelor.mcuxpresso.swo.ui.views.profile.columns.PercentProfileColumn;

import org.eclipse.jface.viewers.CellLabelProvider;

public class PowerProfileEnergyPercentColumn extends PercentProfileColumn {

	private static final String HEADER = Messages.PowerProfile_0;
	private static final String TIP = Messages.PowerProfile_1;

	public PowerProfileEnergyPercentColumn() {
		super(HEADER, TIP);
	}

	public PowerProfileEnergyPercentColumn(String header, int weight, boolean show, String tip) {
		super(header, weight, show, tip);
	}

	@Override
	protected int getIntValue(SwvFunctionStats functionStats) {
		// The cast truncates toward zero, so 42.97 gives 42 and NaN gives 0.
		return (int) functionStats.getEnergyConsumptionPercent();
	}

	@Override
	public String format(SwvFunctionStats funcStats) {
		double energyConsumptionPercent = funcStats.getEnergyConsumptionPercent();
		if (!Double.isFinite(energyConsumptionPercent)) {
			return Double.toString(energyConsumptionPercent);
		}
		// Two decimals plus a literal percent sign, so 7.5 gives "7.50%".
		return String.format("%.2f%%", energyConsumptionPercent); //$NON-NLS-1$
	}

	@Override
	protected int compareColumn(SwvFunctionStats fs1, SwvFunctionStats fs2) {
		return Double.compare(fs1.getEnergyConsumptionPercent(), fs2.getEnergyConsumptionPercent());
	}

	@Override
	protected CellLabelProvider labelProviderFactory() {
		// The anonymous provider delegates to the enclosing column so the bar length and cell text
		// match its own methods.
		return new SwvBarLabelProvider(3) {
			@Override
			protected int getItemValue(SwvFunctionStats functionStats) {
				return PowerProfileEnergyPercentColumn.this.getIntValue(functionStats);
			}
			
			@Override
			protected String getItemText(SwvFunctionStats functionStats) {
				return PowerProfileEnergyPercentColumn.this.format(functionStats);
			}
		};
	}
}
