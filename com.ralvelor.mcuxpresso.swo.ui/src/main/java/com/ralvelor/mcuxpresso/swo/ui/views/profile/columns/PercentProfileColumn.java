package com.ralvelor.mcuxpresso.swo.ui.views.profile.columns;

import com.ralvelor.mcuxpresso.swo.core.util.disassembly.SwvFunctionStats;
import com.ralvelor.mcuxpresso.swo.ui.views.profile.SwvBarLabelProvider;

import org.eclipse.jface.viewers.CellLabelProvider;

/**
 * Base for percentage columns drawn as a bar with text. The bar length comes from getIntValue and
 * the text from format.
 */
public abstract class PercentProfileColumn extends SwvProfileViewColumn {

    public PercentProfileColumn(String header, int weight, boolean initiallyShown, String tip) {
        super(header, weight, initiallyShown, tip);
    }

    public PercentProfileColumn(String header, String tip) {
        super(header, tip);
    }

    @Override
    protected boolean isSortable() {
        return true;
    }

    @Override
    protected CellLabelProvider labelProviderFactory() {
        // Passes 1 to the bar provider. Subclasses that need another value override this whole
        // factory.
        return new SwvBarLabelProvider(1) {
            @Override
            protected int getItemValue(SwvFunctionStats functionStats) {
                return getIntValue(functionStats);
            }

            @Override
            protected String getItemText(SwvFunctionStats functionStats) {
                return format(functionStats);
            }
        };
    }

    /**
     * Returns the value of this percentage to be used in the bar graph. The derived classes
     * implement this function.
     *
     * @param functionStats The function statistics object that is described by the current table row.
     * @return The percentage as an integer.
     */
    abstract protected int getIntValue(SwvFunctionStats functionStats);
}
