package com.ralvelor.mcuxpresso.addons.imageinfo.views;

import com.ralvelor.mcuxpresso.ide.theme.manager.ThemeManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

/**
 * Abstract provider for the symbols table of the image info view
 */
public abstract class AbstractSymbolsColumnLabelProvider extends ColumnLabelProvider {
	
	protected final CommonSymbolsTableColumn.ISymbolsTableColumnType type;							/** the column type (from enum) */
	/**
	 * Both flags start false in the constructor and change only through the setters below.
	 */
	protected boolean demangle;												/** Flag whether to show demangled symbol names */
	protected boolean rawBytesSizes;										/** Whether to show memory sizes as raw bytes instead of substituting for K, M, ... */
	/**
	 * Keyed by descriptor, so each descriptor creates at most one Image per provider. The provider
	 * owns these images and frees them in dispose.
	 */
	protected Map<ImageDescriptor, Image> cachedImages; 							/** Cache for used images, for disposal purposes */
	/**
	 * Resolved once when the class loads. refreshColors reassigns these static fields, so read
	 * them at paint time rather than keeping your own copy.
	 */
	public static Color COLOR_FUNCTION = ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.ide.theme.image.info.function.color");
	public static Color COLOR_NORMAL = ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.ide.theme.image.info.foreground.color");
	public static Color COLOR_OBJECT = ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.ide.theme.image.info.object.color");
	public static Color COLOR_RECURSIVE = ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.ide.theme.image.info.recursive.function.color");
	public static Color COLOR_WEAK_OBJECT = ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.ide.theme.image.info.weak.object.color");
	public static Color COLOR_WEAK_FUNCTION = ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.ide.theme.image.info.weak.function.color");
	public static Color COLOR_WEAK_NORMAL = ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.ide.theme.image.info.weak.symbol.color");
	public static Color COLOR_UNAVAIL = ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.ide.theme.image.info.color.unavailable");

	/**
	 * Construckts a new label provider
	 * @param type The type of the column we're providing
	 */
	public AbstractSymbolsColumnLabelProvider(CommonSymbolsTableColumn.ISymbolsTableColumnType type) {
		this.type = type;
		this.demangle = false;
		this.rawBytesSizes = false;
		this.cachedImages = new HashMap<>();
	}

	/**
	 * @see org.eclipse.jface.viewers.ColumnLabelProvider#getForeground(java.lang.Object)
	 */
	@Override
	public abstract Color getForeground(Object element);

	/**
	 * @see org.eclipse.jface.viewers.ColumnLabelProvider#getText(java.lang.Object)
	 */
	@Override
	public abstract String getText(Object element);

	/**
	 * @see org.eclipse.jface.viewers.ColumnLabelProvider#getImage(java.lang.Object)
	 */
	@Override
	public abstract Image getImage(Object element);

	/**
	 * @see org.eclipse.jface.viewers.ColumnLabelProvider#getToolTipText(java.lang.Object)
	 */
	@Override
	public abstract String getToolTipText(Object element);

	/**
	 * Sets whether symbols should be demangled
	 * @param demangle the demangle flag to set
	 */
	public void setDemangle(boolean demangle) {
		this.demangle = demangle;
	}

	/**
	 * Sets whether we should display raw bytes for memory sizes,
	 *  or a substitution for K, M, ...
	 * @param rawBytes whether to use raw bytes for memory sizes
	 */
	public void setDisplayRawBytes(boolean rawBytes) {
		this.rawBytesSizes = rawBytes;
		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.BaseLabelProvider#dispose()
	 */
	@Override
	public void dispose() {
		//dispose our images
		Iterator<Image> img = cachedImages.values().iterator();
		// Each cached image must be disposed before the map is cleared. Clearing alone would drop
		// the only references without freeing the native resources.
		while (img.hasNext()) {
			img.next().dispose();
		}
		// Once the cache is empty, a later getImage call creates the images again, so the provider
		// can still be used after dispose.
		cachedImages.clear();
	}
	
	/**
	 * @return possibly cached image or null
	 */
	protected Image getImage(ImageDescriptor imgDescriptor) {
		Image img = null;
		// A null descriptor returns null, and nothing is cached for it.
		if (imgDescriptor != null) {
			img = cachedImages.get(imgDescriptor);
			if (img == null) {
				// createImage allocates a native image. Caching it means it is created once and
				// disposed once.
				img = imgDescriptor.createImage();
				cachedImages.put(imgDescriptor, img);
			}
		}
		return img;
	}
	
	/**
	 * Reloads the shared colors from the current theme. The fields are static, so every provider
	 * instance sees the new values.
	 */
	public static void refreshColors() {
		ThemeManager themeManager = ThemeManager.getInstance();
		COLOR_FUNCTION = themeManager.getColor("com.ralvelor.mcuxpresso.ide.theme.image.info.function.color");
		COLOR_NORMAL = themeManager.getColor("com.ralvelor.mcuxpresso.ide.theme.image.info.foreground.color");
		COLOR_OBJECT = themeManager.getColor("com.ralvelor.mcuxpresso.ide.theme.image.info.object.color");
		COLOR_RECURSIVE = themeManager.getColor("com.ralvelor.mcuxpresso.ide.theme.image.info.recursive.function.color");
		COLOR_WEAK_OBJECT = themeManager.getColor("com.ralvelor.mcuxpresso.ide.theme.image.info.weak.object.color");
		COLOR_WEAK_FUNCTION = themeManager.getColor("com.ralvelor.mcuxpresso.ide.theme.image.info.weak.function.color");
		COLOR_WEAK_NORMAL = themeManager.getColor("com.ralvelor.mcuxpresso.ide.theme.image.info.weak.symbol.color");	
		COLOR_UNAVAIL = themeManager.getColor("com.ralvelor.mcuxpresso.ide.theme.image.info.color.unavailable");	
	}	

}
