/*
 * Formats each function's share of time as a percentage for a profile table column and sorts rows
 * by the raw double value. Its bar label provider takes the bar size from getIntValue and the bar
 * text from format, so the bar and its text always come from the same getTimePercent value.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.power.profile;

import com.ralvelor.mcuxpresso.swo.core.util.disassembly.SwvFunctionStats;
import com.ralvelor.mcuxpresso.swo.ui.views.profile.SwvBarLabelProvider;
import com.ralvelor.mcuxpresso.swo.ui.views.profile.columns.PercentProfileColumn;

import org.eclipse.jface.viewers.CellLabelProvider;

public class PowerProfileTimePercentColumn extends PercentProfileColumn {

	public PowerProfileTimePercentColumn() {
		super(Messages.PowerProfile_29, Messages.PowerProfile_30);
	}
	
	@Override
	public String format(SwvFunctionStats funcStats) {
		double timePercent = funcStats.getTimePercent();
		 // display raw double value if it is not finite (e.g. infty or NaN)
		if (!Double.isFinite(timePercent)) {
			return Double.toString(timePercent);
		}
		// Fixed two-decimal output with a literal percent sign, e.g. 12.5 becomes "12.50%";
		// non-finite values were returned above because they would not read well as a percentage.
		return String.format("%.2f%%", timePercent); //$NON-NLS-1$
	}

	@Override
	protected int compareColumn(SwvFunctionStats fs1, SwvFunctionStats fs2) {
		// Double.compare gives a total order in which NaN sorts above positive infinity, so rows
		// with an undefined share sort together at one end.
		return Double.compare(fs1.getTimePercent(), fs2.getTimePercent());
	}

	@Override
	protected CellLabelProvider labelProviderFactory() {
		return new SwvBarLabelProvider(2) {
			@Override
			protected int getItemValue(SwvFunctionStats functionStats) {
				// Delegates back to the column so that subclasses overriding getIntValue or format
				// change the bar and the sort/text consistently.
				return PowerProfileTimePercentColumn.this.getIntValue(functionStats);
			}

			@Override
			protected String getItemText(SwvFunctionStats functionStats) {
				return PowerProfileTimePercentColumn.this.format(functionStats);
			}
		};
	}

	@Override
	protected int getIntValue(SwvFunctionStats functionStats) {
		// The cast truncates toward zero, so 99.9 gives 99 and NaN gives 0, while positive
		// infinity gives Integer.MAX_VALUE.
		return (int) functionStats.getTimePercent();
	}
	
}
