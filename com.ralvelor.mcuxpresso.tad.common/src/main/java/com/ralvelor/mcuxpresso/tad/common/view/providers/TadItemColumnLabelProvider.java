package com.ralvelor.mcuxpresso.tad.common.view.providers;

import com.ralvelor.mcuxpresso.tad.common.messages.Messages;
import com.ralvelor.mcuxpresso.tad.common.model.TadModel;
import com.ralvelor.mcuxpresso.tad.common.rtos.IRtosConfig;
import com.ralvelor.mcuxpresso.tad.common.rtos.Rtos;
import com.ralvelor.mcuxpresso.tad.common.view.column.TadColumn;
import com.ralvelor.mcuxpresso.tad.common.view.items.TadItem;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * Class for cell label provider.
 *
 */
public class TadItemColumnLabelProvider extends ColumnLabelProvider {
	
	/** Column for which label provider is defined */
	protected TadColumn column;
	
	/** RTOS dependency*/
	protected IRtosConfig dependency;
	
	/** RTOS */
	protected Rtos rtos;

	/**
	 * Create label provider.
	 * 
	 * @param column column for which label provider is created
	 */
	public TadItemColumnLabelProvider(TadColumn column) {
		
		this.column = column;
		// Read once at construction, so a later change of the column's dependency is not seen.
		dependency = column.getDependency();
	}

	@Override
	public Image getImage(Object element) {

		if (element instanceof TadItem) {
			TadItem item = ((TadItem)element);

			// Only parent items with a dependency get status icons. The disabled-macro information
			// takes precedence over the missing-data warning.
			if (item.isParent() && dependency != null) {
				
				//Is macro enabled?
				if (dependency.getInfo() != null && !rtos.isMacroEnabled(dependency)) {
					return TadModel.INFORMATION_IMG;
				} 
				
				//Is data that should belong to the item missing?
				if (item.getText(column.getId()) == null) {
					return TadModel.WARNING_IMG;
				}			
			}
			// Child items, and parents with no status to show, use the item's own image.
			return item.getImage(column.getId());
		}
		return null;
	}

	@Override
	public String getToolTipText(Object element) {

		if (element instanceof TadItem) {
			TadItem item = ((TadItem)element);

			// Same conditions and order as getImage, so the tooltip matches the icon shown. Other
			// rows get no tooltip.
			if (item.isParent() && dependency != null) {
				
				//Is macro enabled?
				if (dependency.getInfo() != null && !rtos.isMacroEnabled(dependency)) {
					return dependency.getInfo();
				} 
				
				//Is data that should belong to the item missing?
				if (item.getText(column.getId()) == null) {
					return String.format(Messages.Warning_Dependency, dependency.toString(), column.getName());
				} 
			}
		}
		return null;
	}

	@Override
	public String getText(Object element) {
		if (element instanceof TadItem) {
			return ((TadItem)element).getText(column.getId());
		}
		return null;
	}

	@Override
	public Color getForeground(Object element) {

		if (element instanceof TadItem && ((TadItem)element).getTextColour() != null) {
			return ((TadItem)element).getTextColour();
		}

		if (element instanceof TadItem && !((TadItem)element).isValid()) {
			return Display.getCurrent().getSystemColor(SWT.COLOR_RED);
		}
		return null;
	}
}
