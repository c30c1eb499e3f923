/*
 * Lists the two measurement tools a plot area can use. Each one bundles a description from
 * Messages, a toolbar icon from the plug-in's image registry and a cursor built from a Nebula
 * cursor image. All of these are created once, when the enum class is initialised, so the plug-in
 * Activator and the default Display must already be available at that point.
 */
package com.ralvelor.mcuxpresso.core.debug.nebulawidget;

import com.ralvelor.mcuxpresso.core.debug.Activator;
import com.ralvelor.mcuxpresso.core.debug.Messages;

import org.eclipse.nebula.visualization.xygraph.util.SingleSourceHelper2;
import org.eclipse.nebula.visualization.xygraph.util.XYGraphMediaFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public enum MeasurementType {
	HORIZONTAL_MEASUREMENT(
			Messages.HorizontalMeasurementToolDescription,
			Activator.getDefault().getImageRegistry()
					.get("images/horizontal_measurement.png"),
			XYGraphMediaFactory.getInstance().getImage(
					"images/HorizontalZoomCursor.png"), SWT.CURSOR_SIZEWE),
	VERTICAL_MEASUREMENT(
			Messages.VerticalMeasurementToolDescription,
			Activator.getDefault().getImageRegistry()
					.get("images/vertical_measurement.png"),
			XYGraphMediaFactory.getInstance().getImage(
					"images/VerticalZoomCursor.png"), SWT.CURSOR_SIZENS);
	
	
	private String description;
	private Image iconImage;
	private Cursor defaultCursor;
	
	/**
	 * When cursorImage is null, no cursor is created and getCursor returns null. Otherwise the
	 * image data, the fixed 8 and 8 arguments and the fallback SWT cursor style are passed to
	 * SingleSourceHelper2.createCursor.
	 */
	private MeasurementType(String description, Image iconImage,
			Image cursorImage, int backUpSWTCursorType){	
		this.description = description;
		this.iconImage = iconImage;
		if(cursorImage != null){
			this.defaultCursor = SingleSourceHelper2.createCursor(Display.getDefault(), cursorImage.getImageData(), 8, 8,backUpSWTCursorType);		
		}
	}
	
	public Image getIconImage() {
		return iconImage;
	}
	
	public String getDescription() {
		return description;
	}
	
	public Cursor getCursor() {
		return defaultCursor;
	}
}
