/*
 * Column of the interrupt statistics view that shows the name of each InterruptStats row.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.interrupt.columns;

import com.ralvelor.mcuxpresso.swo.core.model.interrupt.InterruptStats;
import com.ralvelor.mcuxpresso.swo.ui.views.common.SwvViewColumn;
import com.ralvelor.mcuxpresso.swo.ui.views.interrupt.Messages;

/**
 * The interrupt statistics column naming the interrupt handler.
 */
public class IntHandlerColumn extends SwvViewColumn {

	public IntHandlerColumn() {
		super(Messages.getString("IntHandlerColumn.0"), 150, true, Messages.getString("IntHandlerColumn.1"), false, true); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	protected String getStringValue(Object element) {
		// Any other element gives null, so its cell gets no value from this column.
		if (element instanceof InterruptStats) {
			return ((InterruptStats) element).getName();
		}
		return null;
	}
}
