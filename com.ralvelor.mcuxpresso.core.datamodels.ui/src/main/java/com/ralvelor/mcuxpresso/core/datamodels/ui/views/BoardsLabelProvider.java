/*
 * Supplies the text, tooltip and thumbnail for each board row of a table viewer, working on
 * BoardWrapperType elements and reading the column index held by the base class. Column 0 shows
 * the board name and a thumbnail, column 1 the package id, and columns 2 and 3 the RAM and flash
 * totals. Each time a total is shown it is also written back onto the wrapper. Thumbnails pass
 * through two caches keyed by board id: getImage keeps a halved copy on a 100x75 canvas, and
 * update keeps a second copy fitted to the first cell's image area. Both caches own their images
 * until dispose frees them.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.views;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.partssupport.AbstractChipConfigurationDatabase;
import com.crt.config.database.partssupport.PartSupportConfiguration;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MemoryBlocTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.core.datamodels.ui.Activator;
import com.ralvelor.mcuxpresso.core.datamodels.ui.types.BoardWrapperType;
import com.ralvelor.mcuxpresso.core.datamodels.ui.wizards.BoardDeviceSelectionPage;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.viewers.ViewerRow;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.widgets.Display;

/**
 * Label provider for the boards view.
 */
public class BoardsLabelProvider extends BaseSDKViewLabelProvider {
	
	/** Cached resized images for default table. */
	private Map<String, Image> cachedImages = new HashMap<String, Image>();

	/** Cached resized images for dynamic content. */
	private Map<String, Image> cachedScaledImages = new HashMap<String, Image>();

	/**
	 * Fallback picture used when a board's manifest gives no image; it comes from the plug-in, and
	 * dispose does not free it.
	 */
	private Image IMAGE_PLACEHOLDER;

	/**
	 * Gives scale the table's background color, which is used both for filling the canvas and for
	 * transparency.
	 */
	private TableViewer viewer;

	public BoardsLabelProvider(TableViewer viewer, int column) {
		super(column);
		this.IMAGE_PLACEHOLDER = Activator.getDefault().getImage("img.board.placeholder"); //$NON-NLS-1$
		this.viewer = viewer;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.LabelProvider#dispose()
	 */
	@Override
	public void dispose() {
		// Both caches hold images created by this class, so they are freed here before the base
		// class is disposed.
		disposeCached(cachedImages);
		disposeCached(cachedScaledImages);
		super.dispose();
	}
	
	
	/**
	 * Dispose of images.
	 * 
	 * @param map - Map of Image to dispose.
	 */
	private void disposeCached(Map<String, Image> map) {
		for (Map.Entry<String, Image> entry : map.entrySet()) {
			Image image = entry.getValue();
			if (image != null) {
				image.dispose();
			}
		}
		// Clearing after disposal means a later lookup rebuilds an image instead of returning a
		// disposed one.
		map.clear();
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.BaseLabelProvider#getToolTipText(java.lang.Object)
	 */
	@Override
	public String getToolTipText(Object element) {
		if (element instanceof BoardWrapperType) {
			BoardWrapperType board = (BoardWrapperType) element;
			return board.getBoard().getDescription();
		}
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ColumnLabelProvider#getImage(java.lang.Object)
	 */
	@Override
	public Image getImage(Object element) {
		
		switch (column) 
		{
		case 0:	
			{
				if (element instanceof BoardWrapperType) 
				{
					
					BoardWrapperType board = (BoardWrapperType) element;
					String boardId = board.getBoard().getId();
					
					// A hit returns the same Image for the same board id, so each thumbnail is
					// built once per board until dispose.
					if (cachedImages.containsKey(boardId)) {
						return cachedImages.get(boardId);
					}
					
					ISDKManifest manifest = board.getManifest();
					Image image = manifest.getImage(board.getBoard().getImage());
					if (image == null) {
						image = IMAGE_PLACEHOLDER;
					}
					// Every image, the placeholder included, is copied through scale, so the cache
					// holds only images this class created and can dispose them.
					image = scale(image, 100, 75);
					cachedImages.put(boardId, image);
					
					return image;
				}		
			}
		break;
		}
		
		return null;
	}

	/**
	 * Get a scaled image.
	 * 
	 * @param image - Image to scale.
	 * @param maxWidth - Max image width.
	 * @param maxHaight - Max image height.
	 * 
	 * @return - new {@link Image} with the image halved and vertically centered on a canvas of the given size.
	 */
	private Image scale(Image image, int maxWidth, int maxHaight) {
		
		// The source is halved on each side, and maxWidth and maxHaight only size the canvas; a
		// 160x100 source becomes 80x50.
		ImageData[] data = { image.getImageData().scaledTo(image.getBounds().width / 2, image.getBounds().height / 2) } ;
		Image scaled = new Image(Display.getDefault(), data[0]);
		
		Image canvas = new Image(Display.getDefault(), maxWidth, maxHaight);
		
		int hCanvas = canvas.getBounds().height;
		int hImage = (scaled != null ? scaled.getBounds().height : 0);
		
		GC gc = new GC(canvas);
		gc.setAntialias(SWT.ON);
		gc.setBackground(viewer.getTable().getBackground());
		gc.fillRectangle(0, 0, maxWidth, maxHaight);
		// The canvas is first filled with the table background; the halved image is then drawn at
		// the left edge and centered vertically, so an 80x50 image on a 75-row canvas gets an
		// offset of (75-50)/2 = 12.
		gc.drawImage(scaled, 0, (hCanvas - hImage) / 2);
		gc.dispose();
		
		ImageData canvasData = canvas.getImageData();
		// The pixel value of the background color is marked transparent, so the filled margins
		// show whatever lies behind the cell.
		int whitePixel = canvasData.palette.getPixel(viewer.getTable().getBackground().getRGB());
		canvasData.transparentPixel = whitePixel;
		
		// Both intermediate images are freed, and only the Image built from canvasData is
		// returned, owned by the caller.
		canvas.dispose();
		
		if (scaled != null) {
			scaled.dispose();
		}

		return new Image(Display.getDefault(), canvasData);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ColumnLabelProvider#getText(java.lang.Object)
	 */
	@Override
	public String getText(Object element) {
		
		switch (column) 
		{
		case 0:	
			{
				if (element instanceof BoardWrapperType) 
				{
					BoardWrapperType board = (BoardWrapperType) element;
					return board.getBoard().getName();
				}		
			}
			break;
		case 1:
			{
				if (element instanceof BoardWrapperType) {
					BoardWrapperType board = (BoardWrapperType) element;
					return board.getBoard().getPackage().getId();
				}
			}
			break;
		case 2:
			{
				if (element instanceof BoardWrapperType) {
					BoardWrapperType board = (BoardWrapperType) element;
					// The RAM total is stored on the wrapper each time this cell's text is asked
					// for, including null when no source gives a value.
					String memory = getMemory(board, MemoryBlocTypeEnum.RAM);
					board.setMemory(memory, MemoryBlocTypeEnum.RAM);
					return memory;
				}
			}
			break;
		case 3:
			{
				if (element instanceof BoardWrapperType) {
					BoardWrapperType board = (BoardWrapperType) element;
					String memory = getMemory(board, MemoryBlocTypeEnum.FLASH);
					board.setMemory(memory, MemoryBlocTypeEnum.FLASH);
					return memory;
				}
			}
			break;

		}		
		return null;
	}

	/**
	 * Get the memory amount.
	 * 
	 * @param board - board to get amount.
	 * @param type - type of memory to return.
	 * @return amount of memory.
	 */
	private String getMemory(BoardWrapperType board, MemoryBlocTypeEnum type) {
		// Boards that are not internal take their totals from the generic device found by package
		// id; internal boards go through the chip vendor databases.
		if (!board.isInternal()) 
		{
			// Get total memory from generic device.
			IGenericSdkDevice device = SDKManifestProvider.getDevice(board.getBoard().getPackage().getId());
			if (device != null) {
				if (type == MemoryBlocTypeEnum.FLASH) {
					return String.valueOf(device.getTotalFlashMemory());
				}
				return String.valueOf(device.getTotalRamMemory());
			}
		}
		else
		{
			// Get total memory from the chip vendor device.
			ISDKManifest manifest = board.getManifest();
			IGenericSdkDevice device = manifest.getDeviceByPackageId(board.getBoard().getPackage().getId());
			if (device != null) 
			{
				// Databases are tried in order, and the first one that yields a chip vendor
				// decides the total; if none matches, the method falls through to null.
				List<AbstractChipConfigurationDatabase> cvdbs = PartSupportConfiguration.getInstance().getChipVendorDatabases();
				for (AbstractChipConfigurationDatabase cvdb : cvdbs) 
				{
					// The lookup uses the device's vendor metadata, which defaults to "NXP", and
					// the package id with underscores turned into slashes, so "A_B" is searched as
					// "A/B".
					ChipVendor cv = cvdb.findChipVendor(device.getMetadata("vendor", false, "NXP").toString(), board.getBoard().getPackage().getId().replace("_", "/")); //$NON-NLS-1$ //$NON-NLS-2$
					if (cv == null) {
						// When the direct lookup fails, findChip searches this database's entries
						// with the same vendor and id.
						cv = BoardDeviceSelectionPage.findChip(cvdb.getDatabase(), device.getMetadata("vendor", false, "NXP").toString(), board.getBoard().getPackage().getId().replace("_", "/"), device, board.getBoard().getPackage(), false); //$NON-NLS-1$
					}
					
					if (cv != null) {
						return String.valueOf(computeTotalMemory(cv, type));
					}
				}
			}
		}
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ColumnLabelProvider#update(org.eclipse.jface.viewers.ViewerCell)
	 */
	@Override
	public void update(ViewerCell cell) {
		// super.update sets the text first; only column 0 yields an image, so for the other
		// columns the cell image is left untouched.
		super.update(cell);
		
		Image image = getImage(cell.getElement());
		Object element = cell.getElement();
		
		if (image != null && element instanceof BoardWrapperType) 
		{
			BoardWrapperType board = (BoardWrapperType) element;
			
			String boardId = board.getBoard().getId();
			// This second cache is keyed by board id alone; its entry is fitted to cell 0's image
			// area at first paint and reused after that.
			if (cachedScaledImages.containsKey(boardId)) {
				image = cachedScaledImages.get(boardId);
			} else {
				image = resize(cell, image);
				cachedScaledImages.put(boardId, image);
			}
		}	

		if (image != null) {
			cell.setImage(image);	
		}
	}

	/**
	 * Get a resized image.
	 * 
	 * @param cell - cell to get informations.
	 * @param image - image to resize.
	 * @return a scaled {@link Image}.
	 */
	private Image resize(ViewerCell cell, Image image) {
		
		if (image == null) {
			return null;
		}
		
		ViewerRow row = cell.getViewerRow();
		// The size is always taken from the row's first cell, which is the one that carries the
		// thumbnail.
		cell = row.getCell(0);
		
		// With a zero-width image area there is nothing to fit, so a plain copy is returned; it
		// must still be a new Image, because the caller caches it and dispose later frees it.
		if (cell.getImageBounds().width == 0) {
			return new Image(Display.getDefault(), image, SWT.NONE);
		}
		
		Image canvas = new Image(Display.getDefault(), cell.getImageBounds().width, cell.getImageBounds().height);
		
		int hCanvas = canvas.getBounds().height;
		int hImage = image.getBounds().height;
		
		// Center image.
		GC gc = new GC(canvas);
		gc.setAntialias(SWT.ON);
		// The image is drawn at the left edge and centered vertically; a 75-row image in a 100-row
		// area gets an offset of (100-75)/2 = 12.
		gc.drawImage(image, 0, (hCanvas - hImage) / 2);
		gc.dispose();
		
		ImageData data = canvas.getImageData();
		// Unlike scale, the canvas is not filled first, and the cell background's pixel value is
		// the one made transparent.
		int wPixel = data.palette.getPixel(cell.getBackground().getRGB());
		data.transparentPixel = wPixel;
		
		canvas.dispose();
		
		return new Image(Display.getDefault(), data);
	}
}
