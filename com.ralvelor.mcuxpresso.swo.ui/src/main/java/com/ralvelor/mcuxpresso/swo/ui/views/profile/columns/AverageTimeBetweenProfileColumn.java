/*
 * Supplies the profile table column that shows each function's average time between samples and
 * orders rows by that value. The column is sortable and, through the superclass constructor, gets
 * weight 10 and is shown initially.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.profile.columns;

import com.ralvelor.mcuxpresso.swo.core.util.disassembly.SwvFunctionStats;
import com.ralvelor.mcuxpresso.swo.ui.views.profile.Messages;

public class AverageTimeBetweenProfileColumn extends SwvProfileViewColumn {
    private final static String HEADER = Messages.getString("SwvProfileViewer.16"); //$NON-NLS-1$
    private final static String TIP = Messages.getString("SwvProfileViewer.17"); //$NON-NLS-1$

    public AverageTimeBetweenProfileColumn() {
        super(HEADER, 10, true, TIP);
    }

    @Override
    public String format(SwvFunctionStats funcStats) {
        // The cell text is whatever the stats object's average-time value prints as, so changing
        // that type's string form changes this column.
        return funcStats.getAverageTimeBetween().toString();
    }

    @Override
    protected int compareColumn(SwvFunctionStats fs1,
                                SwvFunctionStats fs2) {
        // Rows are ordered by the value type's own compareTo, so the sort matches that type's
        // ordering rather than the displayed text.
        return fs1.getAverageTimeBetween().compareTo(fs2.getAverageTimeBetween());
    }

    @Override
    protected boolean isSortable() {
        return true;
    }
}
