/*
 * Supplies the column that shows each function and sorts rows alphabetically by function name. It
 * is built with the two-argument superclass constructor, so weight and initial visibility come
 * from SwvViewColumn's defaults.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.profile.columns;

import com.ralvelor.mcuxpresso.swo.core.util.disassembly.SwvFunctionStats;
import com.ralvelor.mcuxpresso.swo.ui.views.profile.Messages;

public class NameProfileColumn extends SwvProfileViewColumn {
    private final static String HEADER = Messages.getString("SwvProfileViewer.0"); //$NON-NLS-1$
    private final static String TIP = Messages.getString("SwvProfileViewer.1"); //$NON-NLS-1$

    public NameProfileColumn() {
        super(HEADER, TIP);
    }

    @Override
    public String format(SwvFunctionStats funcStats) {
        // The cell shows the function's toString, which may differ from getName used for sorting.
        return funcStats.getFunction().toString();
    }

    @Override
    protected int compareColumn(SwvFunctionStats fs1,
                                SwvFunctionStats fs2) {
        // Case-insensitive, so "Main" and "main" sort together.
        return fs1.getFunction().getName().compareToIgnoreCase(fs2.getFunction().getName());
    }

    @Override
    protected boolean isSortable() {
        return true;
    }
}
