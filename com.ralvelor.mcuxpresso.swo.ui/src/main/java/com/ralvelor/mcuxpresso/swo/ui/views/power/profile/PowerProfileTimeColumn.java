/*
 * A sortable column showing each function's time. Text and order come from the time object's
 * toString and compareTo.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.power.profile;

import com.ralvelor.mcuxpresso.swo.core.util.disassembly.SwvFunctionStats;
import com.ralvelor.mcuxpresso.swo.ui.views.profile.columns.SwvProfileViewColumn;

public class PowerProfileTimeColumn extends SwvProfileViewColumn {

	public PowerProfileTimeColumn() {
		super(Messages.PowerProfile_22, Messages.PowerProfile_23);
	}

	@Override
	public String format(SwvFunctionStats funcStats) {
		return funcStats.getTime().toString();
	}

	@Override
	protected boolean isSortable() {
		return true;
	}

	@Override
	protected int compareColumn(SwvFunctionStats fs1, SwvFunctionStats fs2) {
		return fs1.getTime().compareTo(fs2.getTime());
	}

}
