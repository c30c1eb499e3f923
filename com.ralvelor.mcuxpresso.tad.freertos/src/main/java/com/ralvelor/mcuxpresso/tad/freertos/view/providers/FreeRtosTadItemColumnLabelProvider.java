/*
 * Label provider for FreeRTOS columns that differs from the base only by setting the inherited
 * rtos field from the plugin model.
 */
package com.ralvelor.mcuxpresso.tad.freertos.view.providers;

import com.ralvelor.mcuxpresso.tad.common.view.column.TadColumn;
import com.ralvelor.mcuxpresso.tad.common.view.providers.TadItemColumnLabelProvider;
import com.ralvelor.mcuxpresso.tad.freertos.Activator;

/**
 * Implementation of TadItemColumnLabelProvider which reacts on FreeRTOS elements
 *
 */
public class FreeRtosTadItemColumnLabelProvider extends TadItemColumnLabelProvider
{
	public FreeRtosTadItemColumnLabelProvider(TadColumn column)
	{
		super(column);
		// The RTOS reference is read once, when the provider is built.
		rtos = Activator.getDefault().getTadModel().getRTOS();
	}
}
