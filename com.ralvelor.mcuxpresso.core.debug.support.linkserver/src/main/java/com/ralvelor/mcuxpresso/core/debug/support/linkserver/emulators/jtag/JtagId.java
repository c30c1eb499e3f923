/*
 * Maps a numeric JTAG ID to a display name using properties read from a config file once, when the
 * class is initialized. A missing or unreadable file leaves the map empty, so getName then returns
 * null, as it always does when simple is true.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag;

import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JtagId {
	
	private final static Properties jtagIds = loadJtagIds();

	public static Properties loadJtagIds() {
		Properties props = new Properties();
		File config = Utils.getConfigFile(JTAG_PROPERTIES);
		if (config != null && config.exists()) {
			try (FileInputStream in = new FileInputStream(config)) {
				props.load(in);
			} catch (IOException  e) {
				Reporter.log(e);
			}
		}
		return props;
	}
	
	@SuppressWarnings("nls")
	private final static String JTAG_PROPERTIES = "jtagProperties.txt";
	
	
	private final Pattern jtagPattern = Pattern.compile("(?i)0x([a-f0-9]+)(\\&)?(?:0x)?([a-f0-9]+)?"); //$NON-NLS-1$ //$NON-NLS-2$
	
	private final long fJtagID;

	public JtagId(long id) {
		fJtagID = id;
	}

	public String getName(boolean simple) {
		String mapping = null;

		if (!simple) {
			// The exact key is "0x" plus eight uppercase hex digits, so id 0x1ba01477 looks up
			// "0x1BA01477".
			mapping = jtagIds.getProperty(String.format("0x%08X", fJtagID)); //$NON-NLS-1$
			//
			// If we didn't find a mapping, search for a key of the form
			// value&mask that matches the masked id
			//
			if (mapping == null) {
				try {
					Enumeration<?> names = jtagIds.propertyNames();
					while (names.hasMoreElements()) {
						String key = (String) names.nextElement();
						// Keys of the form value&mask, such as "0x477&0xFFF", match any id whose
						// masked bits equal value; keys without a mask are skipped, and the first
						// match in enumeration order wins.
						Matcher m = jtagPattern.matcher(key);
						if (m.matches()) {
							if (m.group(3) != null) {
								long mask = Long.parseLong(m.group(3), 16);
								long value = Long.parseLong(m.group(1), 16);
								if ((fJtagID & mask) == value) {
									mapping = jtagIds.getProperty(key);
									break;
								}
							}
						}
					}
				} catch (Exception e) {
					// An unparsable key aborts the search with the mapping still null.
					Activator.getDefault().log("Exception while mapping JTAG ids", e); //$NON-NLS-1$
				}
			}
		}
		return mapping;
	}
}
