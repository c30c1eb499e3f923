/*
 * Supplies a column that shows each function's first address in hex and sorts rows numerically on
 * that address. It pairs with EndAddressProfileColumn, which uses the last half-word.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.profile.columns;

import com.ralvelor.mcuxpresso.swo.core.util.disassembly.SwvFunctionStats;
import com.ralvelor.mcuxpresso.swo.ui.views.profile.Messages;

public class StartAddressProfileColumn extends SwvProfileViewColumn {
    private final static String HEADER = Messages.getString("SwvProfileViewer.18"); //$NON-NLS-1$
    private final static String TIP = Messages.getString("SwvProfileViewer.19"); //$NON-NLS-1$

    public StartAddressProfileColumn() {
        super(HEADER, 10, true, TIP);
    }

    @Override
    public String format(SwvFunctionStats funcStats) {
        StringBuilder sb = new StringBuilder("0x");
        // Lowercase hex without padding, e.g. 134217728 becomes "0x8000000".
        sb.append(Long.toHexString(funcStats.getFunction().getFirstAddress()));
        return sb.toString();
    }

    @Override
    protected int compareColumn(SwvFunctionStats fs1,
                                SwvFunctionStats fs2) {
        // Boxed to Long so compareTo sorts by numeric address; sorting the hex strings would put
        // "0x10" before "0x9".
        Long add1 = fs1.getFunction().getFirstAddress();
        Long add2 = fs2.getFunction().getFirstAddress();
        return add1.compareTo(add2);
    }

    @Override
    protected boolean isSortable() {
        return true;
    }
}
