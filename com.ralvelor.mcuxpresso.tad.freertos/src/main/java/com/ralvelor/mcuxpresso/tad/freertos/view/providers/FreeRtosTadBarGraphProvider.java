package com.ralvelor.mcuxpresso.tad.freertos.view.providers;

import com.ralvelor.mcuxpresso.tad.common.messages.Messages;
import com.ralvelor.mcuxpresso.tad.common.model.Auxiliary;
import com.ralvelor.mcuxpresso.tad.common.view.providers.TadBarGraphProvider;

/**
 * Controls rendering of bar graph for FreeRTOS columns; shows a dependency warning as tooltip
 *
 */
public abstract class FreeRtosTadBarGraphProvider extends TadBarGraphProvider
{
	@Override
	public String getToolTipText(Object element)
	{
		// A tooltip appears only while the dependency warning is set. Returning null shows no
		// tooltip.
		if (showWarning)
		{
			return String.format(Messages.Warning_Dependency, dependency.toString(),
					Auxiliary.capitalize(columnName));
		}
		return null;
	}

}
