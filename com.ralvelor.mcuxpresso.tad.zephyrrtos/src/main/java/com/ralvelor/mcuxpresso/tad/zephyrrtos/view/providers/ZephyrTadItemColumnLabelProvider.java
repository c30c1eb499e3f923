/*
 * Label provider for Zephyr view columns that flags ADDRESS cells of ZephyrTadTreeChildItem rows
 * whose text is missing but which carry a dependency. Those cells get a dependency warning tooltip
 * and the warning image instead of the inherited ones. Every other element and column falls
 * through to the superclass.
 */
package com.ralvelor.mcuxpresso.tad.zephyrrtos.view.providers;

import com.ralvelor.mcuxpresso.tad.common.messages.Messages;
import com.ralvelor.mcuxpresso.tad.common.model.TadModel;
import com.ralvelor.mcuxpresso.tad.common.view.column.TadColumn;
import com.ralvelor.mcuxpresso.tad.common.view.providers.TadItemColumnLabelProvider;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.Activator;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.view.column.ZephyrTadColumnId;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.view.items.ZephyrTadTreeChildItem;

import org.eclipse.swt.graphics.Image;

public class ZephyrTadItemColumnLabelProvider extends TadItemColumnLabelProvider {


	public ZephyrTadItemColumnLabelProvider(final TadColumn column) {
		super(column);
		// The RTOS is read once from the plugin's shared model here and kept in the inherited
		// field.
		rtos = Activator.getDefault().getTadModel().getRTOS();
	}

	@Override
	public String getToolTipText(final Object element) {
		if (element instanceof ZephyrTadTreeChildItem && column.getId() == ZephyrTadColumnId.ADDRESS) {
			ZephyrTadTreeChildItem item = (ZephyrTadTreeChildItem) element;
			// A null text with no dependency still falls through to the superclass, as does any
			// non-null text.
			if (item.getText(column.getId()) == null) {
				if (item.getDependency() != null) {
					return String.format(Messages.Warning_DependencyInvalidValue, item.getDependency().toString());
				}
			} 
		}
		return super.getToolTipText(element);
	}

	@Override
	public Image getImage(final Object element) {
		if (element instanceof ZephyrTadTreeChildItem && column.getId() == ZephyrTadColumnId.ADDRESS) {
			ZephyrTadTreeChildItem item = (ZephyrTadTreeChildItem) element;
			if (item.getText(column.getId()) == null) {
				if (item.getDependency() != null) {
					return TadModel.WARNING_IMG;
				}
			} 
		}
		return super.getImage(element);
	}

}
