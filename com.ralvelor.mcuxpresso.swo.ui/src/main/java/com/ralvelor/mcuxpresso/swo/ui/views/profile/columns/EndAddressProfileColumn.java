/*
 * Supplies a column that shows each function's last half-word address in hex and sorts rows
 * numerically on that address. The column is sortable and initially shown.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.profile.columns;

import com.ralvelor.mcuxpresso.swo.core.util.disassembly.SwvFunctionStats;
import com.ralvelor.mcuxpresso.swo.ui.views.profile.Messages;

public class EndAddressProfileColumn extends SwvProfileViewColumn {
    private final static String HEADER = Messages.getString("SwvProfileViewer.20"); //$NON-NLS-1$
    private final static String TIP = Messages.getString("SwvProfileViewer.21"); //$NON-NLS-1$

    public EndAddressProfileColumn() {
        super(HEADER, 10, true, TIP);
    }

    @Override
    public String format(SwvFunctionStats funcStats) {
        StringBuilder sb = new StringBuilder("0x");
        // Long.toHexString gives lowercase digits with no zero padding, e.g. 4096 becomes
        // "0x1000".
        sb.append(Long.toHexString(funcStats.getFunction().getLastHalfWord()));
        return sb.toString();
    }

    @Override
    protected int compareColumn(SwvFunctionStats fs1,
                                SwvFunctionStats fs2) {
        // Held as Long so compareTo orders by numeric value rather than by the hex text shown.
        Long add1 = fs1.getFunction().getLastHalfWord();
        Long add2 = fs2.getFunction().getLastHalfWord();
        return add1.compareTo(add2);
    }

    @Override
    protected boolean isSortable() {
        return true;
    }
}
