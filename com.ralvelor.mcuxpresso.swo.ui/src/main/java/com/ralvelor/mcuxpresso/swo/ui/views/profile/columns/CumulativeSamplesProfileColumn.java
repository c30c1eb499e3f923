/*
 * Supplies a column that shows the raw sample count of each function as a plain decimal number and
 * sorts on that count. The column is sortable and initially shown.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.profile.columns;

import com.ralvelor.mcuxpresso.swo.core.util.disassembly.SwvFunctionStats;
import com.ralvelor.mcuxpresso.swo.ui.views.profile.Messages;

public class CumulativeSamplesProfileColumn extends SwvProfileViewColumn {
    private final static String HEADER = Messages.getString("SwvProfileViewer.2"); //$NON-NLS-1$
    private final static String TIP = Messages.getString("SwvProfileViewer.3"); //$NON-NLS-1$

    public CumulativeSamplesProfileColumn() {
        // The trailing false is the superclass's editable flag; this constructor is the only one
        // among these columns that passes it.
        super(HEADER, 10, true, TIP, false);
    }

    @Override
    public String format(SwvFunctionStats funcStats) {
        return Long.toString(funcStats.getSampleCount());
    }

    @Override
    protected int compareColumn(SwvFunctionStats fs1,
                                SwvFunctionStats fs2) {
        // Maps the sign of the long difference to -1, 0 or 1 because compareColumn must return an
        // int; e.g. 3 and 10 give -7, so the result is -1.
        long diff = fs1.getSampleCount() - fs2.getSampleCount();
        if (diff == 0) {
            return 0;
        } else if (diff > 0) {
            return 1;
        } else {
            return -1;
        }
    }

    @Override
    protected boolean isSortable() {
        return true;
    }
}
