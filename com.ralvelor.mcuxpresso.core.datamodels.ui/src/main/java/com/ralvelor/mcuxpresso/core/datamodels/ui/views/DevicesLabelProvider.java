/*
 * Supplies column text, icons and tooltips for the device tree, whose elements are chip vendor
 * databases or ChipVendor nodes. A ChipVendor with no children is treated as a device leaf, and
 * parents get a category icon. Cores, RAM and flash come from the generic SDK device matched
 * through the inherited getDevice. The memory columns are filled only for devices that are not
 * installed.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.views;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.partssupport.AbstractChipConfigurationDatabase;
import com.ralvelor.mcuxpresso.core.datamodels.ui.Activator;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;

import org.eclipse.core.runtime.IPath;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider for device view.
 */
public class DevicesLabelProvider extends BaseSDKViewLabelProvider {

	public DevicesLabelProvider(int column) {
		super(column);
	}

	@Override
	public String getToolTipText(Object element) {
		if (element instanceof ChipVendor) {
			ChipVendor cv = (ChipVendor) element;
			
			// Only leaf vendors get a built tooltip; a ChipVendor with children falls through to
			// null.
			if (cv.getChildren().length == 0) {

				IPath localFile = cv.getLocalFile();
				
				String localFilename;
				if (localFile == null) {
					localFilename = "";  //$NON-NLS-1$
				} else {
					localFilename = String.format("\nLoaded from:%s", localFile.toOSString());  //$NON-NLS-1$
				}

				// Flash is shown in whole kilobytes by integer division: 524288 gives 512, and
				// anything under 1024 gives 0, which leaves the flash note out.
				int flash = cv.getFlash() / 1024;
				
				StringBuffer buffer = new StringBuffer();
				String chipUrl = cv.getChipURL();
				// The header is an HTML link showing the vendor and chip name, added only when a
				// chip URL is set.
				if ((chipUrl != null) && (!chipUrl.isEmpty())) {
					buffer.append("<a href=\""); //$NON-NLS-1$
					buffer.append(chipUrl);
					buffer.append("\">");   //$NON-NLS-1$
					buffer.append(cv.getVendor());
					buffer.append(" ");   //$NON-NLS-1$
					buffer.append(cv.getChip());
					buffer.append("</a> "); //$NON-NLS-1$
				}
				buffer.append(localFilename);
				if (flash != 0) {
					buffer.append("("); //$NON-NLS-1$
					buffer.append(flash);
					buffer.append("k flash)"); //$NON-NLS-1$
				}
				
				IGenericSdkDevice device = getDevice(cv);
				if (device != null) {
					buffer.append("\n"); //$NON-NLS-1$
					buffer.append(device.getDescription());
				}
				
				// trim removes the leading newline that appears when there is no link but a local
				// file is known.
				return buffer.toString().trim();
			}
		} else if (element instanceof AbstractChipConfigurationDatabase) {
			AbstractChipConfigurationDatabase cvdb = (AbstractChipConfigurationDatabase) element;
			return cvdb.getDescription();
		}

		return null;
	}

	@Override
	public Image getImage(Object element) {
		switch (column) 
		{
		case 0:
			{
				if (element instanceof AbstractChipConfigurationDatabase) {
					return Activator.getDefault().getImage("img.view.sdk"); //$NON-NLS-1$
				} else if (element instanceof ChipVendor) {
					// A null or empty child array marks a device leaf.
					if (((ChipVendor) element).getChildren() == null || ((ChipVendor) element).getChildren().length == 0) {
						return Activator.getDefault().getImage("img.view.sdk.device"); //$NON-NLS-1$
					} else {
						return Activator.getDefault().getImage("img.examples.category"); //$NON-NLS-1$
					}
				}
			}
			break;
		}
		return null;
	}

	@Override
	public String getText(Object element) {
		
		switch (column) 
		{
		case 0:
			{
				if (element instanceof AbstractChipConfigurationDatabase) {
					return ((AbstractChipConfigurationDatabase) element).getName();
				} else if (element instanceof ChipVendor) {
					return ((ChipVendor) element).getText();
				}
			}
			break;
		case 1:
			{
				if (element instanceof ChipVendor) {
					ChipVendor cv = (ChipVendor) element;
					if (cv.getChildren() == null || cv.getChildren().length == 0) {
						IGenericSdkDevice device = getDevice(cv);
						if (device != null) {
							return getCores(device);
						}
					}
				}
			}
			break;
		case 2:
			{
				if (element instanceof ChipVendor) {
					ChipVendor cv = (ChipVendor) element;
					IGenericSdkDevice device = getDevice(cv);
					// RAM and flash totals are shown only when the vendor entry is not installed
					// and a matching SDK device exists.
					if (!cv.isInstalled() && device != null) {
						return String.valueOf(device.getTotalRamMemory()); 
					}
				}
			}
			break;
		case 3:
			{
				if (element instanceof ChipVendor) {
					ChipVendor cv = (ChipVendor) element;
					IGenericSdkDevice device = getDevice(cv);
					if (!cv.isInstalled() && device != null) {
						return String.valueOf(device.getTotalFlashMemory()); 
					}
				}				
			}
			break;
		}
		return null;
	}


}
