package com.ralvelor.mcuxpresso.power.ui.helpers;

import java.io.File;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;

public class WidgetImageCapture {

	/*
	 * Save an image of the given widget to a PNG file
	 */
	public static void saveWidgetImage(Composite widget, File file) {
		// Get the image of the visible parts of the widget
        Display display = widget.getDisplay();
        // The image takes the widget's width and height, so the saved PNG has the widget's size;
        // only the visible parts are drawn into it.
        Image image = new Image(display, widget.getBounds());
        GC gc = new GC(image);
        // print returns false where the platform cannot render a widget into a GC. The GC is
        // disposed on both paths before branching.
        boolean result = widget.print(gc);
        gc.dispose();
        // Then save it to a file
        if(result) {
        	ImageLoader imageLoader = new ImageLoader();
	        imageLoader.data = new ImageData[] {image.getImageData()};
	        imageLoader.save(file.getAbsolutePath(), SWT.IMAGE_PNG);
        } else {
        	MessageBox box = new MessageBox( widget.getShell(), SWT.PRIMARY_MODAL | SWT.OK);
        	box.setMessage("Sorry, saving image is not supported on your platform");
        	box.open();
        }
	}

}
