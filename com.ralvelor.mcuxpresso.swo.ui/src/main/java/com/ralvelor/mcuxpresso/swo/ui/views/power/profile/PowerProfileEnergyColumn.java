/*
 * A sortable table column showing each function's energy consumption with SI prefixes and a unit
 * suffix; rows are ordered numerically by that value.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.power.profile;

import com.ralvelor.mcuxpresso.swo.core.util.SiFormatter;
import com.ralvelor.mcuxpresso.swo.core.util.disassembly.SwvFunctionStats;
import com.ralvelor.mcuxpresso.swo.ui.views.profile.columns.SwvProfileViewColumn;

public class PowerProfileEnergyColumn extends SwvProfileViewColumn {

	private static final String HEADER = Messages.PowerProfile_2;
	private static final String TIP = Messages.PowerProfile_3;
	private static final String WATT_HOUR = Messages.PowerProfile_14;
	
	public PowerProfileEnergyColumn() {
		super(HEADER, TIP);
	}
	
	/**
	 * Lets callers choose the header, weight, initial visibility and tooltip instead of the
	 * defaults.
	 */
	public PowerProfileEnergyColumn(final String header, final int weight, final boolean show, final String tip) {
		super(header, weight, show, tip);
	}
	
	@Override
	public String format(SwvFunctionStats funcStats) {
		double energyConsumption = funcStats.getEnergyConsumption();
		// A NaN or infinite value is shown as Java's own text, such as "NaN" or "Infinity",
		// instead of going through SiFormatter.
		if (!Double.isFinite(energyConsumption)) {
			return Double.toString(energyConsumption);
		}
		return SiFormatter.numberToSiScale(energyConsumption, WATT_HOUR);
	}

	@Override
	protected boolean isSortable() {
		return true;
	}

	@Override
	protected int compareColumn(SwvFunctionStats fs1, SwvFunctionStats fs2) {
		// Double.compare places NaN after every other value, including positive infinity.
		return Double.compare(fs1.getEnergyConsumption(), fs2.getEnergyConsumption());
	}

}
