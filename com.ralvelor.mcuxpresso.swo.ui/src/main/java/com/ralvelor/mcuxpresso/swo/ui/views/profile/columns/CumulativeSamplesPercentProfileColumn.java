/*
 * Supplies a column that shows each function's cumulative sample percentage as text and a bar. It
 * sorts rows by raw sample count instead of the percentage. Its bar renderer is built with mode 2,
 * unlike the base class's 1. The bar length and label are both derived from the same stats object
 * through getIntValue and format.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.profile.columns;

import com.ralvelor.mcuxpresso.swo.core.util.disassembly.SwvFunctionStats;
import com.ralvelor.mcuxpresso.swo.ui.views.profile.Messages;
import com.ralvelor.mcuxpresso.swo.ui.views.profile.SwvBarLabelProvider;

import org.eclipse.jface.viewers.CellLabelProvider;

public class CumulativeSamplesPercentProfileColumn extends PercentProfileColumn {
    private final static String HEADER = Messages.getString("SwvProfileViewer.4"); //$NON-NLS-1$
    private final static String TIP = Messages.getString("SwvProfileViewer.5"); //$NON-NLS-1$

    public CumulativeSamplesPercentProfileColumn() {
        super(HEADER, TIP);
    }

    @Override
    public String format(SwvFunctionStats funcStats) {
        // Formats the percentage with two decimals and a percent sign, e.g. 12.345 shows as
        // "12.35%".
        return String.format("%3.2f%%", funcStats.getCumulativeSamplePercent()); //$NON-NLS-1$
    }

    @Override
    protected int compareColumn(SwvFunctionStats fs1, SwvFunctionStats fs2) {
        // Orders by the absolute sample count, which gives the same order as the
        // CumulativeSamplesProfileColumn count column.
        long diff = fs1.getSampleCount() - fs2.getSampleCount();
        // The long difference cannot be returned as an int directly, so only its sign is kept: 500
        // vs 200 gives 300, which maps to 1.
        if (diff == 0) {
            return 0;
        } else if (diff > 0) {
            return 1;
        } else {
            return -1;
        }
    }

    @Override
    protected int getIntValue(SwvFunctionStats functionStats) {
        // Truncates toward zero for the bar, e.g. 12.9 draws as 12.
        return (int) functionStats.getCumulativeSamplePercent();
    }

    @Override
    protected CellLabelProvider labelProviderFactory() {
        // Overrides the base renderer only to use mode 2; the value and text hooks are identical
        // to PercentProfileColumn's.
        return new SwvBarLabelProvider(2) {
            @Override
            protected int getItemValue(SwvFunctionStats functionStats) {
                return getIntValue(functionStats);
            }

            @Override
            protected String getItemText(SwvFunctionStats functionStats) {
                return format(functionStats);
            }
        };
    }
}
