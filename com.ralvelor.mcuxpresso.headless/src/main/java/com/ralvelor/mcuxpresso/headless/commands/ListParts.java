/*
 * Prints every chip-vendor database known to PartSupportConfiguration: a banner saying whether it
 * is installed, then one line per vendor and family, then each child chip indented beneath it. For
 * installed databases, and only when the platform runs in development mode, each chip is also
 * checked against the SDK manifest found for it, and an error is printed when no manifest exists
 * or when no device or package in it matches the chip. initialize must run first, because it loads
 * the properties file given in args[0] and refreshes state before the databases are read.
 */
package com.ralvelor.mcuxpresso.headless.commands;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.editor.ChipVendorComparator;
import com.crt.config.database.partssupport.AbstractChipConfigurationDatabase;
import com.crt.config.database.partssupport.PartSupportConfiguration;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ResourcesProvider;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkPackage;
import com.ralvelor.mcuxpresso.headless.AbstractMCUXpressoRunnable;
import com.ralvelor.mcuxpresso.headless.Messages;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.Platform;

/**
 * List the parts supported by MCUXpresso SDK
 */
public class ListParts extends AbstractMCUXpressoRunnable {

	private static final String RUNNER_ID = "list.parts";
	
	@Override
	public int doIt(String[] args)  throws Exception {
		initialize(args);
		List<AbstractChipConfigurationDatabase> databases = PartSupportConfiguration.getInstance().getChipVendorDatabases();
		
		for(AbstractChipConfigurationDatabase db: databases) {
			out("===================================");
			if (db.isInstalled()) {
				out(Messages.ListParts_1);
			} else {
				out(Messages.ListParts_2);
			}
			out("===================================");
			for (ChipVendor cv: db.getDatabase()) {
				out(cv.getVendor() + " " + cv.getFamily());
				
				ChipVendor[] kids = cv.getChildren();
				// Sorts the children array with ChipVendorComparator so chips are printed in that
				// order.
				Arrays.sort(kids, new ChipVendorComparator());
				for (ChipVendor chip: kids) {
					
					out("   " + chip.getChip()); 
					
					// Skipped when the database is not installed or the platform is not in
					// development mode, so then only names are printed.
					if (db.isInstalled() && Platform.inDevelopmentMode()) {
						ISDKManifest pack = ResourcesProvider.getInstance().find(chip);
						boolean found=false;
						if (pack != null) {
							for (IGenericSdkDevice d: pack.getDevices()) {
								// Tries the device id first with the last argument true; a match
								// ends the device scan at once.
								if (SDKManifestProvider.matchPart(d.getId(), d.getId(), chip, true)) {
									found = true;
									break;
								}
								// Otherwise each package id is tried with the last argument false,
								// after turning underscores into slashes, so "A_B" becomes "A/B";
								// a match sets found but the loops go on.
								for (IGenericSdkPackage pkg: d.getPackages()) {
									String chipStr = pkg.getId().replace("_", "/");
									boolean result = SDKManifestProvider.matchPart(chipStr, d.getId(), chip, false);
									if (result) {
										found = true;
									}
								}
							}
						} else {
							err(pack, Messages.ListParts_7 + chip.getChip(), null);
							// Setting found here stops the "no match" error below from being
							// printed a second time for a chip with no manifest.
							found = true;
						}
						
						if (!found) {
							err(pack, Messages.ListParts_9 + chip.getChip(), null);
						}
						
					} //end if installed
				}
			}
		}
		
		return RESULT_OK;
	}

	private static void initialize(String[] args) throws Exception {
		Properties props = new Properties();
		try (InputStream is = new FileInputStream(args[0])) {
			props.load(is);
		}
		initialize(props);
		
		showLog = true;
		outProperties(props);
		refresh();
	}
	
	@Override
	public String getId() {
		return RUNNER_ID;
	}
	
	@Override
	public String help() {
		return super.helpInternal("doc/" + RUNNER_ID + ".properties");
	}
	
	@Override
	public String brief() {
		return getId() + "\t" + Messages.ListParts_10;
	}
}
