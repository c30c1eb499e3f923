package com.ralvelor.mcuxpresso.swo.ui.views.profile.columns;

import com.ralvelor.mcuxpresso.swo.core.util.disassembly.SwvFunctionStats;
import com.ralvelor.mcuxpresso.swo.ui.views.common.SwvViewColumn;

import org.eclipse.jface.viewers.Viewer;

/**
 * Base for profile table columns whose rows are SwvFunctionStats. It turns the Object-based hooks
 * of SwvViewColumn into the typed format and compareColumn methods.
 */
public abstract class SwvProfileViewColumn extends SwvViewColumn {

    public SwvProfileViewColumn(String header, int weight, boolean initiallyShown, String tip) {
        super(header, weight, initiallyShown, tip);
    }

    public SwvProfileViewColumn(String header, int weight, boolean initiallyShown, String tip, boolean editable) {
        super(header, weight, initiallyShown, tip, editable);
    }

    public SwvProfileViewColumn(String header, String tip) {
        super(header, tip);
    }

    /**
     * Return the column value from the specified <code>SwvFunctionStats</code> object as a String.
     * @param funcStats The function statistics object that is described by the current table row.
     * @return A string representation of the column value appropriately formatted.
     */
    public abstract String format(SwvFunctionStats funcStats);

    /**
     * Compares the column values from the specified table rows represented by the passed
     * function statistics objects. Both arguments are non-null.
     * @param fs1 The function statistics from the first table row.
     * @param fs2 The function statistics from the second table row.
     * @return number less than, equal to, or greater than zero if fs1 is less than, equal to, or greater than fs2
     */
    protected abstract int compareColumn(SwvFunctionStats fs1,
                                         SwvFunctionStats fs2);

    @Override
    protected int doCompare(Viewer viewer, Object obj1, Object obj2, int type) {
        // Any other row type throws instead of returning an arbitrary order, so compareColumn only
        // ever receives two SwvFunctionStats objects.
        if (obj1 instanceof SwvFunctionStats && obj2 instanceof SwvFunctionStats) {
            return compareColumn((SwvFunctionStats) obj1, (SwvFunctionStats) obj2);
        } else {
            throw new IllegalArgumentException("SwvProfileColumn expected SwvFunctionStat objects to be passed to it but got: obj1=" + obj1 + " obj2=" + obj2);
        }
    }

    @Override
    protected String getStringValue(Object element) {
        // Any other element, including null, yields null rather than an exception.
        if (element instanceof SwvFunctionStats) {
            return format((SwvFunctionStats) element);
        }
        return null;
    }

    /**
     * Re-declared abstract so every profile column must state whether it can be sorted.
     */
    @Override
    protected abstract boolean isSortable();
}
