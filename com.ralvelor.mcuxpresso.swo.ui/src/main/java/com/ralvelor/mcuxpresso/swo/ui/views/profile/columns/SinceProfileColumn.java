package com.ralvelor.mcuxpresso.swo.ui.views.profile.columns;

import com.ralvelor.mcuxpresso.swo.core.util.disassembly.SwvFunctionStats;
import com.ralvelor.mcuxpresso.swo.ui.views.profile.Messages;

/**
 * This column displays the amount of time that has elapsed since the last sample was seen
 * for this function.
 *
 */
public class SinceProfileColumn extends SwvProfileViewColumn {
    private final static String HEADER = Messages.getString("SwvProfileViewer.14"); //$NON-NLS-1$
    private final static String TIP = Messages.getString("SwvProfileViewer.15"); //$NON-NLS-1$

    public SinceProfileColumn() {
        super(HEADER, 10, true, TIP);
    }

    @Override
    public String format(SwvFunctionStats funcStats) {
        // There is no null check, so a function must have a time-since-seen value before its row
        // is shown.
        return funcStats.getTimeSinceSeen().toString();
    }

    @Override
    protected int compareColumn(SwvFunctionStats fs1,
                                SwvFunctionStats fs2) {
        // Rows are ordered by the elapsed-time value itself, not by its text.
        return fs1.getTimeSinceSeen().compareTo(fs2.getTimeSinceSeen());
    }

    @Override
    protected boolean isSortable() {
        return true;
    }
}
