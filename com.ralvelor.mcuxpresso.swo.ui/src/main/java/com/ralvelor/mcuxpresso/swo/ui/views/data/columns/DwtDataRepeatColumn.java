/*
 * Defines a read-only, non-sortable table column headed "Repeats" that shows the text "0" for
 * every element.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.data.columns;

import com.ralvelor.mcuxpresso.swo.ui.views.common.SwvViewColumn;

/**
 * Column to show the number of repeats of an access
 * 
 */
public class DwtDataRepeatColumn extends SwvViewColumn {
    private static final String HEADER = "Repeats";
    private static final String TOOL_TIP = "Number of repeats of this access/value";
    /**
     * Relative width 55, shown by default and not editable; all these values go to the base
     * constructor together with the header and tooltip.
     */
    private static final int weight = 55;
    private static final boolean show = true;
    private static final boolean editable = false;

    /**
     * Construct.
     */
    public DwtDataRepeatColumn() {
        super(HEADER, weight, show, TOOL_TIP, editable);
    }

    @Override
    protected boolean isSortable() {
        return false;
    }

    @Override
    protected String getStringValue(Object element) {
        return "0";
    }
}
