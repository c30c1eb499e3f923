/*
 * Feeds a tree viewer from the part-support configuration. The roots are the chip vendor
 * databases, a database's children are its getDatabase array, and a ChipVendor's children are its
 * own children sorted with ChipVendorComparator.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.views;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.editor.ChipVendorComparator;
import com.crt.config.database.partssupport.AbstractChipConfigurationDatabase;
import com.crt.config.database.partssupport.PartSupportConfiguration;

import java.util.Arrays;

import org.eclipse.jface.viewers.ITreeContentProvider;

public class DevicesContentProvider implements ITreeContentProvider {

	@Override
	public Object[] getElements(Object inputElement) {
		return PartSupportConfiguration.getInstance().getChipVendorDatabases().toArray();
	}

	@Override
	public Object getParent(Object obj) {
		// ChipVendor nodes report the parent stored on them; every other element, databases
		// included, gets null.
		if (obj instanceof ChipVendor) {
			ChipVendor data = (ChipVendor) obj;
			return data.getParent();
		}
		return null;
	}

	
	@Override
	public boolean hasChildren(Object obj) {
		// Delegates to getChildren, so each check on a ChipVendor fetches and sorts its children
		// again.
		if (getChildren(obj).length > 0) {
			return true;
		}
		return false;
	}

	@Override
	public Object[] getChildren(Object obj) {
		ChipVendor[] kids = null;

		if (obj instanceof AbstractChipConfigurationDatabase) {
			AbstractChipConfigurationDatabase data = (AbstractChipConfigurationDatabase) obj;
			return data.getDatabase();
		}

		if (obj instanceof ChipVendor) {
			ChipVendor cv = (ChipVendor) obj;
			kids = cv.getChildren();
			Arrays.sort(kids, new ChipVendorComparator());
		}
		return kids;
	}
}
