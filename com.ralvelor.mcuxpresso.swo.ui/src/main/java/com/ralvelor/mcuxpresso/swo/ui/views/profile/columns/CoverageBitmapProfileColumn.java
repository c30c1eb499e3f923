package com.ralvelor.mcuxpresso.swo.ui.views.profile.columns;

import com.ralvelor.mcuxpresso.swo.core.util.disassembly.SwvFunctionStats;
import com.ralvelor.mcuxpresso.swo.ui.views.profile.Messages;

/**
 * Display a bitmap that contains an entry for each half-word (16-bit value) read from the function address range.
 * A zero value indicates that no ITM sample, valid or invalid for the function, was received. A value of 1 indicates
 * that a valid or invalid sample for the function, was read at that halfword address.
 */
public class CoverageBitmapProfileColumn extends SwvProfileViewColumn {
    private final static String HEADER = Messages.getString("SwvProfileViewer.36"); //$NON-NLS-1$
    private final static String TIP = Messages.getString("SwvProfileViewer.37"); //$NON-NLS-1$

    public CoverageBitmapProfileColumn() {
        super(HEADER, 10, true, TIP);
    }

    @Override
    public String format(SwvFunctionStats funcStats) {
        // The bitmap length is the function's half-word count, so each entry lines up with one
        // half-word of the function's address range.
        return SwvFunctionStats.toBitmapString(funcStats.getHalfWordsSeen(), funcStats.getFunction().getNumberOfHalfWords());
    }

    @Override
    protected int compareColumn(SwvFunctionStats fs1,
                                SwvFunctionStats fs2) {
        // Rows are sorted by coverage percent rather than by the bitmap text, so they order by how
        // much is covered, not by the string's lexical order.
        return Float.compare(fs1.getCoveragePercent(), fs2.getCoveragePercent());
    }

    @Override
    protected boolean isSortable() {
        return true;
    }
}
