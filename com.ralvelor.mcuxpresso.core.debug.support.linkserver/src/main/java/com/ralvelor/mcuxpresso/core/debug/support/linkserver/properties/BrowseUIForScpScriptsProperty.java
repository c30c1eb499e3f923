/*
 * Lists the .scp file names in the LinkServer scripts directory and adds them to the inherited
 * existingItems list, so entries already there stay first and are not repeated.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.properties;

import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.ui.properties.BrowseUIProperty;
import com.ralvelor.mcuxpresso.core.debug.ui.properties.IDirtyable;

import java.io.File;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Browse property offering the .scp scripts found in the LinkServer scripts directory
 *
 */
public class BrowseUIForScpScriptsProperty extends BrowseUIProperty {

	public BrowseUIForScpScriptsProperty(IDirtyable tab, String id,
			String name, String defaultValue, String tooltip) {
		super(tab, id, name, defaultValue, tooltip);
	}

	
	@Override
	protected String[] getExistingItems() {
		File scriptsDir = Utils.getLinkServerScriptsHome().toFile();
		File[] files = scriptsDir.listFiles((File dir, java.lang.String name) -> {
			return name.endsWith(".scp");
		});
		
		// listFiles returns null when the directory is missing or can't be read; an empty array
		// then leaves the result as just the items already in the list.
		if (files == null) {
			files = new File[0];
		}
		// Names already in existingItems are skipped, so repeated calls add no duplicates.
		Stream.of(files).map(f -> f.getName()).collect(Collectors.toList()).stream().forEach((name) -> {
			if (!existingItems.contains(name)) {
				existingItems.add(name);
			}
		});
		
		return existingItems.toArray(new String[existingItems.size()]);
	}
}
