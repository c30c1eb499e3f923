package com.ralvelor.mcuxpresso.swo.ui.views.power.profile;

import com.ralvelor.mcuxpresso.swo.core.util.SiFormatter;
import com.ralvelor.mcuxpresso.swo.core.util.disassembly.SwvFunctionStats;
import com.ralvelor.mcuxpresso.swo.ui.views.profile.columns.SwvProfileViewColumn;

/**
 * A sortable column showing each function's average power consumption with SI prefixes and the
 * PowerProfile_15 unit text. It is ordered with Double.compare.
 */
public class PowerProfilePowerConsumptionColumn extends SwvProfileViewColumn {

	public PowerProfilePowerConsumptionColumn() {
		super(Messages.PowerProfile_16, Messages.PowerProfile_17);
	}

	@Override
	public String format(SwvFunctionStats funcStats) {
		double avgPowerConsumption = funcStats.getAvgPowerConsumption();
		// A NaN or infinite average is shown as Java's own text instead of going through
		// SiFormatter.
		if (!Double.isFinite(avgPowerConsumption)) {
			return Double.toString(avgPowerConsumption);
		}
		return SiFormatter.numberToSiScale(avgPowerConsumption, Messages.PowerProfile_15);
	}

	@Override
	protected boolean isSortable() {
		return true;
	}

	@Override
	protected int compareColumn(SwvFunctionStats fs1, SwvFunctionStats fs2) {
		return Double.compare(fs1.getAvgPowerConsumption(), fs2.getAvgPowerConsumption());
	}
}
