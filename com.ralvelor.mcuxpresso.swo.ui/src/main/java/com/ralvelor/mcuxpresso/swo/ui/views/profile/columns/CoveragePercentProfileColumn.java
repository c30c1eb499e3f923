/*
 * Supplies a column that shows each function's coverage percentage as text and as a bar, and sorts
 * on the exact float value. It reuses the percent-column base for sortability. It replaces the
 * base bar renderer with one built from the mode passed to the constructor, so the bar style can
 * vary per instance.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.profile.columns;

import com.ralvelor.mcuxpresso.swo.core.util.disassembly.SwvFunctionStats;
import com.ralvelor.mcuxpresso.swo.ui.views.profile.Messages;
import com.ralvelor.mcuxpresso.swo.ui.views.profile.SwvBarLabelProvider;

import org.eclipse.jface.viewers.CellLabelProvider;

public class CoveragePercentProfileColumn extends PercentProfileColumn {
    private final static String HEADER = Messages.getString("SwvProfileViewer.8"); //$NON-NLS-1$
    private final static String TIP = Messages.getString("SwvProfileViewer.9"); //$NON-NLS-1$

    /**
     * Bar-renderer mode handed to SwvBarLabelProvider in labelProviderFactory; the base class
     * would always pass 1.
     */
    private int method;

    public CoveragePercentProfileColumn(int method) {
        super(HEADER, TIP);
        this.method = method;
    }

    @Override
    public String format(SwvFunctionStats funcStats) {
        // Two decimals with a trailing percent sign, e.g. 7.5 becomes "7.50%"; the width 3 is only
        // a minimum, so longer values are not cut.
        return String.format("%3.2f%%", funcStats.getCoveragePercent()); //$NON-NLS-1$
    }

    @Override
    protected int compareColumn(SwvFunctionStats fs1, SwvFunctionStats fs2) {
        // Sorting uses the float, not the truncated bar value, so 99.4 and 99.9 still order
        // correctly.
        return Float.compare(fs1.getCoveragePercent(), fs2.getCoveragePercent());
    }

    @Override
    protected int getIntValue(SwvFunctionStats functionStats) {
        // The cast drops the fraction toward zero, e.g. 99.9 gives a 99 bar.
        return (int) functionStats.getCoveragePercent();
    }

    @Override
    protected CellLabelProvider labelProviderFactory() {
        // The bar length comes from getIntValue and its label from format, so text and bar always
        // describe the same stats object.
        return new SwvBarLabelProvider(method) {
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
