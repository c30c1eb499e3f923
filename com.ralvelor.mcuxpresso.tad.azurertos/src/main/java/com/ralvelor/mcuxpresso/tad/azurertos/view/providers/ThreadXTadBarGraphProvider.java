package com.ralvelor.mcuxpresso.tad.azurertos.view.providers;

import com.ralvelor.mcuxpresso.tad.common.view.providers.TadBarGraphProvider;

/**
 * Bar graph provider for ThreadX
 */
public class ThreadXTadBarGraphProvider extends TadBarGraphProvider
{
    /**
     * Returning null means no bar shows a tooltip.
     */
    @Override
    public String getToolTipText(Object element)
    {
        // Disable ToolTips
        return null;
    }
}
