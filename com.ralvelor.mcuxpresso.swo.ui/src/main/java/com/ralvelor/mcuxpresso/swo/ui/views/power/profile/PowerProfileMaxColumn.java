package com.ralvelor.mcuxpresso.swo.ui.views.power.profile;

import com.ralvelor.mcuxpresso.swo.core.util.SiFormatter;
import com.ralvelor.mcuxpresso.swo.core.util.disassembly.SwvFunctionStats;
import com.ralvelor.mcuxpresso.swo.ui.views.profile.columns.SwvProfileViewColumn;

/**
 * A sortable column showing each function's maximum power consumption with SI prefixes and the
 * PowerProfile_15 unit text. It is ordered with Double.compare.
 */
public class PowerProfileMaxColumn extends SwvProfileViewColumn {

	public PowerProfileMaxColumn() {
		super(Messages.PowerProfile_18, Messages.PowerProfile_19);
	}

	@Override
	public String format(SwvFunctionStats funcStats) {
		// The value goes to SiFormatter without a finiteness check.
		return SiFormatter.numberToSiScale(funcStats.getMaxPowerConsumption(), Messages.PowerProfile_15);
	}

	@Override
	protected boolean isSortable() {
		return true;
	}

	@Override
	protected int compareColumn(SwvFunctionStats fs1, SwvFunctionStats fs2) {
		return Double.compare(fs1.getMaxPowerConsumption(), fs2.getMaxPowerConsumption());
	}

}
