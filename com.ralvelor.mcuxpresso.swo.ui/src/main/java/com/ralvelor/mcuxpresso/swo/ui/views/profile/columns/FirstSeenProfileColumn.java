/*
 * Supplies a column that shows when each function's first sample arrived and sorts rows on that
 * time. The comparison tolerates functions with no first sample yet: a missing time is treated as
 * earliest.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.profile.columns;

import com.ralvelor.mcuxpresso.swo.core.model.time.SwvTime;
import com.ralvelor.mcuxpresso.swo.core.util.disassembly.SwvFunctionStats;
import com.ralvelor.mcuxpresso.swo.ui.views.profile.Messages;

/**
 * This column displays the relative time the first sample was received for this function.
 *
 */
public class FirstSeenProfileColumn extends SwvProfileViewColumn {
    private final static String HEADER = Messages.getString("SwvProfileViewer.10"); //$NON-NLS-1$
    private final static String TIP = Messages.getString("SwvProfileViewer.11"); //$NON-NLS-1$

    public FirstSeenProfileColumn() {
        super(HEADER, 10, true, TIP);
    }

    @Override
    public String format(SwvFunctionStats funcStats) {
        // A function not yet sampled has no first-seen time, and the cell shows the literal text
        // "null".
        if (funcStats.getFirstSeenTime() == null) {
            return "null";
        }
        return funcStats.getFirstSeenTime().toString();
    }

    @Override
    protected int compareColumn(SwvFunctionStats fs1,
                                SwvFunctionStats fs2) {
        SwvTime t1 = fs1.getFirstSeenTime();
        SwvTime t2 = fs2.getFirstSeenTime();
        // Null handling before compareTo: Boolean.compare(false, true) is -1, so a missing time
        // sorts before any real one, and two missing times compare equal (0).
        if (t1 == null || t2 == null) {
            return Boolean.compare(t1 != null, t2 != null);
        }
        return t1.compareTo(t2);
    }

    @Override
    protected boolean isSortable() {
        return true;
    }
}
