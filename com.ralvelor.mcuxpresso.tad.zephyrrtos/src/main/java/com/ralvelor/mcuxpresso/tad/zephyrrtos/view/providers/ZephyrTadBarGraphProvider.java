/*
 * Supplies the tooltip for a bar-graph cell: when the inherited showWarning flag is set, it is a
 * dependency warning naming the dependency and the capitalized column name; otherwise there is no
 * tooltip.
 */
package com.ralvelor.mcuxpresso.tad.zephyrrtos.view.providers;

import com.ralvelor.mcuxpresso.tad.common.messages.Messages;
import com.ralvelor.mcuxpresso.tad.common.model.Auxiliary;
import com.ralvelor.mcuxpresso.tad.common.view.providers.TadBarGraphProvider;

public class ZephyrTadBarGraphProvider extends TadBarGraphProvider {


	public String getToolTipText(final Object element) {
		if (showWarning) {
			return String.format(Messages.Warning_Dependency, dependency.toString(), Auxiliary.capitalize(columnName));
		}	
		return null;
	}


}
