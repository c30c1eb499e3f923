/*
 * Supplies product branding for the IDE: image lookups, directory file names, version, the product
 * name in plain or formatted form, and website addresses per page type. Image getters build a file
 * name from a prefix and a size index through buildName and fetch it from the Activator's
 * registry, so they need Activator.getDefault() to be set. The formatted name comes from the
 * running Eclipse product. Website addresses come from getPage, which maps a page type onto one of
 * two base addresses.
 */
package com.ralvelor.mcuxpresso.ide.handlers;

import com.crt.utils.config.AbstractConfigurationSettings;
import com.crt.utils.config.IConfigurationSettings;
import com.crt.utils.config.IQSEntryInternal;
import com.crt.utils.general.CRTVersion;
import com.ralvelor.mcuxpresso.ide.Activator;

import org.eclipse.core.runtime.IProduct;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

public class MCUXpressoConfiguration extends AbstractConfigurationSettings  {
	private static final String PRODUCT_IMAGE_BASE = "icon_";
	private static final String MANUFACTURER_IMAGE_BASE = "NXP_";
	/**
	 * Indexed by the size argument of the image getters: 0, 1 and 2 select the 16, 32 and 64 pixel
	 * files, and any other index throws ArrayIndexOutOfBoundsException in buildName.
	 */
	private static final String[] IMAGE_EXT = new String[] { "16x16", "32x32", "64x64" };
	private static final String WEBSITE_BASE = "https://www.ralvelor.com/mcuxpresso/ide";
	private static final String FAQ_BASE = "https://community.ralvelor.com";

	/**
	 * For example, base "NXP_" with size 2 gives "NXP_64x64.png", which is one of the names the
	 * Activator declares in its image registry.
	 */
	private String buildName(String base, int size) {
		StringBuilder sb = new StringBuilder();
		sb.append(base);
		sb.append(IMAGE_EXT[size]);
		sb.append(".png");
		return sb.toString();
	}
	
	public String getAltDirectoryFilename() {
		return "crt_directory2.xml";
	}
	
	public String getBundleVersionString() {
		return new CRTVersion().getBundleVersion();
	}
	
	public String getDirectoryFilename() {
		return "crt_directory.xml";
	}
	
	public String getLicenseName() {
		return getProductName();
	}

	@Override
	public Image getManufacturerImage(int size) {
		return Activator.getDefault().getImage(buildName(MANUFACTURER_IMAGE_BASE, size));
	}

	@Override
	public ImageDescriptor getManufacturerImageDescriptor(int size) {
		return Activator.getDefault().getImageDescriptor(buildName(MANUFACTURER_IMAGE_BASE, size));
	}

	@Override
	public Image getProductImage(int size) {
		return Activator.getDefault().getImage(buildName(PRODUCT_IMAGE_BASE, size));
	}

	@Override
	public ImageDescriptor getProductImageDescriptor(int size) {
		return Activator.getDefault().getImageDescriptor(buildName(PRODUCT_IMAGE_BASE, size));
	}

	@Override
	public String getProductName() {
		return getProductName(false, false, false);
	}
	
	@Override
	public String getProductName(boolean full) {
		return getProductName(full, false, false);
	}
	
	/**
	 * Get the product name in a suitable form for user documentation / reports etc.
	 * @return String with product name
	 */
	public String getProductName(boolean full, boolean addVersion, boolean hideName) {
		// With no running product the result is empty. With full and addVersion, version "v11.2.0"
		// loses its leading v and is cut at the first dot to "11", so "mcuxpresso_ide" becomes
		// "Mcuxpresso Ide 11". Only the first letter and letters after underscores are uppercased;
		// the others are kept as they are.
		StringBuilder sb = new StringBuilder();
		IProduct product = Platform.getProduct();
		if (product != null) {
			String name = hideName ? "" : product.getName();
			if (full) {
				if (addVersion) {
					// Append only the major version number to the name
					String version = getVersionString();
					if (version.charAt(0) == 'v') {
						version = version.substring(1);
					}
					int point = version.indexOf('.');
					if (point > 0) {
						name = name.concat(" ").concat(version.substring(0, point));
					}
				}

				// Replace underscores with spaces and capitalise each word
				boolean capit = true;
				for (int i = 0; i < name.length(); i++) {
					char ch = name.charAt(i);
					if (capit) {
						ch = Character.toUpperCase(ch);
						capit = false;
					}
					if (ch == '_') {
						ch = ' ';
						capit = true;
					}
					sb.append(ch);
				}
			}
			else {
				sb.append(name);
			}
		}
		// Trimming removes the leading space left when hideName blanks the name but a version is
		// still appended.
		return sb.toString().trim();
	}
	
	@Override
	public String getWebsiteAddress(IConfigurationSettings.PageType pageType) {
		return getPage(pageType);
	}
	
	@Override
	public String getWebsiteAddress() {
		return getWebsiteAddress(IConfigurationSettings.PageType.Home);
	}
	
	@Override
	public boolean isEntryVisible(IQSEntryInternal entry) {
		return true;
	}
	
	private String getPage(IConfigurationSettings.PageType pageType) {
		String webBase = WEBSITE_BASE;
		String page = "";
		switch (pageType) {
		case Home:
			page = "";
			break;
		case Forum:
			page = "/forum";
			break;
		case Support:
			page = "/support";
			break;
		case Download:
			page = "/download";
			break;
		// FAQs switches the base and falls through to default, leaving the page empty, so it
		// returns the bare FAQ address; unlisted page types get the home address.
		case FAQs:
			webBase = FAQ_BASE;
		default:
			break;
		}
		return (webBase + page);
	}
}
