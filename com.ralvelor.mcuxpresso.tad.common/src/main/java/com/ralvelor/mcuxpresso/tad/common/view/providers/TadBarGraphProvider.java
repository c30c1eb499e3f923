package com.ralvelor.mcuxpresso.tad.common.view.providers;

import com.ralvelor.mcuxpresso.ide.theme.manager.ThemeManager;
import com.ralvelor.mcuxpresso.tad.common.model.Auxiliary;
import com.ralvelor.mcuxpresso.tad.common.model.TadModel;
import com.ralvelor.mcuxpresso.tad.common.rtos.IRtosConfig;
import com.ralvelor.mcuxpresso.tad.common.view.column.ITadColumnId;

import org.eclipse.jface.viewers.StyledCellLabelProvider;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.RGBA;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;

/**
 * Abstract class for bar graph cell providers.
 *
 */
public abstract class TadBarGraphProvider extends StyledCellLabelProvider {
	
	/**RTOS macro dependency*/
	protected IRtosConfig dependency;
	
	/**ID of the column for which the label provider is used*/
	protected ITadColumnId columnId;
	
	/**Name of the column for which the label provider is used*/
	protected String columnName;

	/** Indicates whether warning icon should be shown because of not enabled macro for the used dependency*/
	protected boolean showWarning = false;

	/**
	 * Paint bar graph.
	 * 
	 * @param evt event object describing the paint cycle that occurred
	 * @param percentage percentage of the bar graph
	 * @param text text that should be in the bar graph
	 * @param isShowWarning True if the warning graphic should be displayed, otherwise False
	 */
	protected void paintBarGraph(Event evt, double percentage, String text, boolean isShowWarning) {
		
		// Stored before the range check, so the field holds the last call's flag even when no bar
		// is drawn.
		this.showWarning = isShowWarning;

		ThemeManager themeManager = ThemeManager.getInstance();
		GC gc = evt.gc;
		Color oldGcColor = gc.getBackground();
		Color availableSpaceColor = themeManager.getColor("com.ralvelor.mcuxpresso.ide.theme.heap.stack.available.space.color"); //$NON-NLS-1$

		int iconSize = 0;
		// The icon is drawn even when the bar is skipped below. Its width shifts the start of the
		// filled part.
		if (isShowWarning) {
			gc.drawImage(TadModel.WARNING_IMG, evt.x, evt.y);
			iconSize = TadModel.WARNING_IMG.getBounds().width;
		}

		// Only 0 to 100 inclusive is drawn. A null text or an out-of-range value leaves just the
		// optional icon.
		if ((text == null) || percentage < 0.0 || percentage > 100.0) {
			return;
		}

		int height = evt.height - 1;
		// Requires this provider to be attached to a TreeViewerColumn, otherwise the cast throws.
		int columnWidth = (((TreeViewerColumn)getColumn()).getColumn()).getWidth() - 1;
		// With a width of 201 and 37.5 %, columnWidth is 200 and the filled part is 75 px.
		int percentageWidth = (int)(columnWidth * (percentage / 100.0));

		int alpha = 120;
		float hue;
		// Limits are strict, so exactly 90 gets hue 30. Hue runs from red when near full to green
		// at 30 % or less, at alpha 120 of 255.
		if (percentage > 90) {
			hue = 0;
		} else if (percentage > 75) {
			hue = 30;
		} else if (percentage > 50) {
			hue = 55;
		} else if (percentage > 30) {
			hue = 90;
		} else {
			hue = 125;
		}
		gc.setBackground(new Color(Display.getCurrent(), new RGBA(hue, 1, 1, alpha)));
		gc.fillRectangle(iconSize + evt.x, evt.y, percentageWidth, height);
		gc.setBackground(availableSpaceColor);
		gc.fillRectangle(percentageWidth + evt.x, evt.y, columnWidth - percentageWidth, height);

		// The background was last set to the available-space colour, so the contrast is taken
		// against that.
		gc.setForeground(Auxiliary.getContrastColor(gc.getBackground()));

		gc.setFont(Display.getDefault().getSystemFont());
		// Centred on the whole column width, not shifted by the icon.
		gc.drawString(text, evt.x + columnWidth/2 - (gc.textExtent(text).x)/2, evt.y, true);
		
		// Only the background is restored. Foreground and font stay as set here.
		gc.setBackground(oldGcColor);
	}
	
	/**
	 * Get tool tip text.
	 * 
	 * @param object object for which a tool tip is wanted
	 * @return tool tip text
	 */
	public abstract String getToolTipText(Object object);

	/**
	 * Set dependency for the provider.
	 * 
	 * @param dependency dependency
	 */
	public void setDependency(IRtosConfig dependency) {
		this.dependency = dependency;
	}

	/**
	 * Set ID of the column.
	 * 
	 * @param columnId ID of the column
	 */
	public void setColumnId(ITadColumnId columnId) {
		this.columnId = columnId;
	}

	/**
	 * Set name of the column.
	 * 
	 * @param columnName name of the column
	 */
	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}
}
