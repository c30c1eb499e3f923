/*
 * Base class for the column label providers of SDK views. It holds the column index and offers
 * static helpers that find a chip vendor's device, total memory sizes in kilobytes and list core
 * names. A selected tooltip link is parsed as a URL, a workbench browser is created, and a UIJob
 * opens the page on the UI thread. Failures at each of these steps are logged, not thrown.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.views;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.ConfigMemory;
import com.crt.config.info.InfolistDB;
import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.crt.utils.gui.ILinkToolTipListener;
import com.ralvelor.mcuxpresso.core.datamodels.SDKChipVendorDatabase;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MemoryBlocTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MemoryBlockType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MemoryType;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ResourcesProvider;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.core.models.cortex.CortexDatabase;
import com.ralvelor.mcuxpresso.core.models.cortex.ICortex;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkCore;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;

import java.io.File;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.browser.IWebBrowser;
import org.eclipse.ui.browser.IWorkbenchBrowserSupport;
import org.eclipse.ui.progress.UIJob;

abstract public class BaseSDKViewLabelProvider extends ColumnLabelProvider implements ILinkToolTipListener {

	protected int column;
	protected final static int HEX_BASE = 16;
	protected final static int BYTES_TO_KB_FACTOR = 1024;

	public BaseSDKViewLabelProvider(int column) {
		this.column = column;
	}

	public static IGenericSdkDevice getDevice(ChipVendor cv) {
		IGenericSdkDevice device;
		// Installed vendors are matched against the first manifest from ResourcesProvider, so that
		// list must not be empty. Other vendors are looked up in their own database, which is cast
		// to SDKChipVendorDatabase.
		if (cv.isInstalled()) {
			ISDKManifest manifest = ResourcesProvider.getInstance().getManifests().get(0);
			device = SDKManifestProvider.findDevice(cv, manifest);
		} else {
			SDKChipVendorDatabase db = (SDKChipVendorDatabase) (Object) cv.getDb();
			device = db.findDevice(cv.getChip());
		}

		return device;
	}

	/**
	 * Loads the vendor's XML file for its chip. It then sums the sizes of non-RAM memories for
	 * FLASH, or of RAM memories for RAM, in whole kilobytes, cutting each one down separately. For
	 * example, flash sizes 0x40000 and 0x8000 give 256 + 32 = "288". Any other type gives "0".
	 */
	protected static String computeTotalMemory(ChipVendor cv, MemoryBlocTypeEnum type) {
		int total = 0;
		InfolistDB infolist = new InfolistDB();
		File file = cv.getXMLFile();
		try {
			if (file != null) {
				infolist.createFromURL(Utils.toURL(file), cv.getChip());
			}
		} catch (MalformedURLException e) {
			Reporter.log(e);
		}

		if (infolist.getConfigInfo() != null) {
			for (ConfigMemory mem : infolist.getConfigInfo().getConfigMemory()) {
				// For sizes that fit in an int, the round trip through hex gives back the same
				// value as getSize.
				String hexValue = Long.toHexString(mem.getSize());
				int value = Integer.parseInt(hexValue, HEX_BASE) / BYTES_TO_KB_FACTOR;

				switch (type) {
				case FLASH:
					if (!mem.isRAM())
						total += value;
					break;
				case RAM:
					if (mem.isRAM())
						total += value;
					break;
				default:
					break;
				}
			}
		}

		return String.valueOf(total);
	}
	
	/**
	 * Sums the manifest memory blocks of the requested type. Each size is a byte array read as an
	 * unsigned big-endian number. For example, bytes 0x01 0x00 0x00 are 0x10000, which is 64 KB.
	 * Blocks of size zero are skipped.
	 */
	protected static String computeTotalMemory(List<MemoryType> memory, MemoryBlocTypeEnum type){
		int total = 0;
		for (MemoryType mem : memory) {
			for (MemoryBlockType block : mem.getMemoryBlock()) {
				String hexValue = new BigInteger(1, block.getSize()).toString(HEX_BASE);
				if (!hexValue.equals("0"))  //$NON-NLS-1$
				{
					int value = Integer.parseInt(hexValue, HEX_BASE) / BYTES_TO_KB_FACTOR;
	
					// The block type is compared only after the size has been converted, so a
					// block of any type must have a size that parses.
					if (block.getType().equals(type))
						total += value;
				}
			}
		}
		return String.valueOf(total);
	}

	

	/**
	 * @param device
	 * @return cores string
	 */
	public static String getCores(IGenericSdkDevice device) {
		// Looks up each core's type in CortexDatabase and joins the names with single spaces, then
		// trims the trailing space. A core whose lookup throws is logged and left out, and the
		// rest still appear.
		StringBuffer buffer = new StringBuffer();

		for (IGenericSdkCore core : device.getCores()) {
			try {
				ICortex cortex = CortexDatabase.getInstance().getCortex(core.getType().toString());
				buffer.append(cortex.getName());
				buffer.append(" "); //$NON-NLS-1$
			} catch (Exception e) {
				Reporter.log(e);
			}
		}

		return buffer.toString().trim();
	}

	@Override
	public void linkSelected(String linkText) {

		try {
			URL url = new URL(linkText);
			show(url);
		} catch (MalformedURLException e) {
			Reporter.log(e);
		}

	}

	/**
	 * show url in the internal browser
	 * 
	 */
	public void show(URL url) {

		try {
			IWorkbenchBrowserSupport browserSupport = PlatformUI.getWorkbench().getBrowserSupport();
			// Creates the browser with the id "parts.browser". Opening the page is deferred to a
			// UIJob, not done here.
			IWebBrowser browser = browserSupport.createBrowser("parts.browser"); //$NON-NLS-1$
			showPageJob(browser, url);
		} catch (Exception e) {
			Reporter.log(e);
		}

	}

	private void showPageJob(final IWebBrowser browser, final URL url) {

		try {
			// The job is named after the browser id and calls showPage on the UI thread. It always
			// reports OK, because showPage logs its own errors.
			final Job job = new UIJob(browser.getId()) {
				@Override
				public IStatus runInUIThread(final IProgressMonitor monitor) {
					showPage(browser, url);

					return Status.OK_STATUS;
				}
			};

			job.schedule();
		} catch (Exception e) {
			Reporter.log(e);
		}

	}

	private void showPage(IWebBrowser browser, URL url) {

		try {
			browser.openURL(url);
		} catch (Exception e) {
			Reporter.log(e);
		}

	}
}
