/*
 * Supplies a column that shows when each function's last sample arrived and sorts rows by that
 * time using SwvTime ordering. The column is sortable and initially shown.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.profile.columns;

import com.ralvelor.mcuxpresso.swo.core.util.disassembly.SwvFunctionStats;
import com.ralvelor.mcuxpresso.swo.ui.views.profile.Messages;

/**
 * This column displays the relative time the last sample was received for this function.
 *
 */
public class LastSeenProfileColumn extends SwvProfileViewColumn {
    private final static String HEADER = Messages.getString("SwvProfileViewer.12"); //$NON-NLS-1$
    private final static String TIP = Messages.getString("SwvProfileViewer.13"); //$NON-NLS-1$

    public LastSeenProfileColumn() {
        super(HEADER, 10, true, TIP);
    }

    @Override
    public String format(SwvFunctionStats funcStats) {
        // Unlike FirstSeenProfileColumn, there is no null check here, so every row needs a
        // last-seen time before it is displayed.
        return funcStats.getLastSeenTime().toString();
    }

    @Override
    protected int compareColumn(SwvFunctionStats fs1,
                                SwvFunctionStats fs2) {
        // The comparison likewise calls compareTo directly on both last-seen times.
        return fs1.getLastSeenTime().compareTo(fs2.getLastSeenTime());
    }

    @Override
    protected boolean isSortable() {
        return true;
    }
}
