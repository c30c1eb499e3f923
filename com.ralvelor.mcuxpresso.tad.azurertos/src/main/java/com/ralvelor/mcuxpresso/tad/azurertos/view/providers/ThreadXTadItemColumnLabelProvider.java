/*
 * Column label provider that passes the column to its base class and then sets the inherited rtos
 * field to the RTOS reported by the plugin's shared TAD model.
 */
package com.ralvelor.mcuxpresso.tad.azurertos.view.providers;

import com.ralvelor.mcuxpresso.tad.azurertos.Activator;
import com.ralvelor.mcuxpresso.tad.common.view.column.TadColumn;
import com.ralvelor.mcuxpresso.tad.common.view.providers.TadItemColumnLabelProvider;

/**
 * Item label provider
 */
public class ThreadXTadItemColumnLabelProvider extends TadItemColumnLabelProvider
{
    public ThreadXTadItemColumnLabelProvider(TadColumn column)
    {
        super(column);
        this.rtos = Activator.getDefault().getTadModel().getRTOS();
    }
}
