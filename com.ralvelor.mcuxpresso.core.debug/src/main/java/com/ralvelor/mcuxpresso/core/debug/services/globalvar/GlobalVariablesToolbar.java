/*
 * Toolbar for the global-variables graph that adds horizontal and vertical zoom items and
 * horizontal and vertical measurement check items to the base toolbar. Each item's listener passes
 * the item itself to attemptUnselectOtherItems. This class's override of unselectOtherZoomItems
 * unchecks the extra items other than the given one and resets the plot area measurement. Zoom
 * items set the graph's zoom type. Measurement items switch zoom off and set a measurement type on
 * the CustomPlotArea, but only while checked. setAvailableItems enables the extra items together
 * with the base ones.
 */
package com.ralvelor.mcuxpresso.core.debug.services.globalvar;

import com.ralvelor.mcuxpresso.core.debug.Activator;
import com.ralvelor.mcuxpresso.core.debug.nebulawidget.CustomPlotArea;
import com.ralvelor.mcuxpresso.core.debug.nebulawidget.GraphWidgetToolbar;
import com.ralvelor.mcuxpresso.core.debug.nebulawidget.MeasurementType;

import org.eclipse.nebula.visualization.xygraph.figures.ZoomType;
import org.eclipse.nebula.visualization.xygraph.util.XYGraphMediaFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ToolItem;

public class GlobalVariablesToolbar extends GraphWidgetToolbar {

	/**
	 * Both fields are created in the add methods and used without null checks in setAvailableItems
	 * and unselectOtherZoomItems, so those methods must run first.
	 */
	private ToolItem verticalZoom;
	private ToolItem verticalMeasurement;

	public GlobalVariablesToolbar(Composite parent) {
		super(parent);
	}

	@Override
	protected void addSpecificZoomItems() {
		// Assigned to the inherited field so the base class can manage this item.
		horizontalZoom = new ToolItem(toolBar, SWT.CHECK);
		horizontalZoom.setImage(XYGraphMediaFactory.getInstance().getImage(
				"images/HorizontalZoom.png")); //$NON-NLS-1$
		horizontalZoom.setToolTipText("Horizontal Zoom");
		horizontalZoom.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				graphWidget.getXYGraph().setZoomType(ZoomType.HORIZONTAL_ZOOM);

				attemptUnselectOtherItems(horizontalZoom);
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}
		});
		horizontalZoom.setEnabled(true);

		verticalZoom = new ToolItem(toolBar, SWT.CHECK);
		verticalZoom.setImage(XYGraphMediaFactory.getInstance().getImage(
				"images/VerticalZoom.png")); //$NON-NLS-1$
		verticalZoom.setToolTipText("Vertical Zoom");
		verticalZoom.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				graphWidget.getXYGraph().setZoomType(ZoomType.VERTICAL_ZOOM);

				attemptUnselectOtherItems(verticalZoom);
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}
		});
		verticalZoom.setEnabled(true);
	}

	@Override
	protected void addMeasurementButtons() {
		horizontalMeasurementItem = new ToolItem(toolBar, SWT.CHECK);
		horizontalMeasurementItem.setImage(Activator.getDefault()
				.getImageRegistry()
				.get("images/horizontal_measurement.png")); //$NON-NLS-1$
		horizontalMeasurementItem.setToolTipText("Horizontal Measurement");
		horizontalMeasurementItem.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Other items are unchecked first and zoom is then switched off. When the item is
				// being unchecked, no measurement type is set, leaving plain no-zoom behaviour.
				attemptUnselectOtherItems(horizontalMeasurementItem);

				graphWidget.getXYGraph().setZoomType(ZoomType.NONE);
				if (horizontalMeasurementItem.getSelection()) {
					((CustomPlotArea) graphWidget.getXYGraph().getPlotArea())
							.setMeasurementType(MeasurementType.HORIZONTAL_MEASUREMENT);
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}
		});
		horizontalMeasurementItem.setEnabled(true);

		verticalMeasurement = new ToolItem(toolBar, SWT.CHECK);
		verticalMeasurement.setImage(Activator
				.getDefault()
				.getImageRegistry()
				.get("images/vertical_measurement.png")); //$NON-NLS-1$
		verticalMeasurement.setToolTipText("Vertical Measurement");
		verticalMeasurement.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				attemptUnselectOtherItems(verticalMeasurement);

				graphWidget.getXYGraph().setZoomType(ZoomType.NONE);
				if (verticalMeasurement.getSelection()) {
					((CustomPlotArea) graphWidget.getXYGraph().getPlotArea())
							.setMeasurementType(MeasurementType.VERTICAL_MEASUREMENT);
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}
		});
		verticalMeasurement.setEnabled(true);
	}

	@Override
	public void setAvailableItems(boolean available) {
		super.setAvailableItems(available);

		// The extra items follow the same availability as the base items.
		verticalMeasurement.setEnabled(available);
		verticalZoom.setEnabled(available);
	}

	@Override
	protected void unselectOtherZoomItems(ToolItem zoomItem) {
		super.unselectOtherZoomItems(zoomItem);

		// Each measurement item other than zoomItem calls resetMeasurement, so a zoom selection
		// resets the measurement twice.
		if (!horizontalMeasurementItem.equals(zoomItem)) {
			horizontalMeasurementItem.setSelection(false);
			((CustomPlotArea) graphWidget.getXYGraph().getPlotArea())
					.resetMeasurement();
		}
		if (!verticalMeasurement.equals(zoomItem)) {
			verticalMeasurement.setSelection(false);
			((CustomPlotArea) graphWidget.getXYGraph().getPlotArea())
					.resetMeasurement();
		}
		if (!verticalZoom.equals(zoomItem)) {
			verticalZoom.setSelection(false);
		}
	}

}
