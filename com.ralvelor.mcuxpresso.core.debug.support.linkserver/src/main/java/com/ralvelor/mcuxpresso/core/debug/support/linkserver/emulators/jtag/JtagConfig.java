package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag;

import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Class to manage JTAG config files
 *
 */
public class JtagConfig {
	/** New line separator */
	private static final String NEWLINE = "\n";

	/** forms the JTAG chain */
	private ArrayList<IJtagEntry> fJtagEntries;

	/**
	 * Initialize
	 *
	 */
	public JtagConfig(IJtagEntryFactory factory) {
		// The default chain is the text from Messages.JtagConfig_0, parsed through the factory
		// like file contents.
		this(Messages.JtagConfig_0, factory);
	}
/**
	 * Initialize
	 *
	 * @param jtagEntries : list of JTAG entries
	 */
	public JtagConfig(ArrayList<IJtagEntry> jtagEntries) {
		// The list is kept, not copied, so later changes by the caller show in this config.
		fJtagEntries = jtagEntries;
	}

	/**
	 * Initialize
	 *
	 * @param jtagEntry : new JTAG entry
	 */
	public JtagConfig(IJtagEntry jtagEntry) {
		final ArrayList<IJtagEntry> entries = new ArrayList<IJtagEntry>();
		entries.add(jtagEntry);

		fJtagEntries = entries;
	}

	/**
	 * Initialize
	 *
	 * @param configFile: existing config file to load
	 */
	public JtagConfig(File configFile, IJtagEntryFactory factory) {
		// A null or missing file gives an empty chain. Exceptions are reported here rather than
		// thrown.
		try {
			final StringBuilder sb = new StringBuilder();
			if (null != configFile && configFile.exists()) {
				final BufferedReader reader = new BufferedReader(new FileReader(configFile,
						StandardCharsets.UTF_8));
				String line;
				while (null != (line = reader.readLine())) {
					sb.append(line);
					sb.append(NEWLINE);
				}
				reader.close();
			}

			fJtagEntries = parse(sb.toString(), factory);
		} catch (Exception e) {
			Activator.getDefault().reportException(e);
		}
	}

	/**
	 * Construct JTAG detail
	 */
	public JtagConfig(String config, IJtagEntryFactory factory) {
		fJtagEntries = parse(config, factory);
	}

	/**
	 * Compare this instance to another
	 *
	 * @param comp
	 * @return 1 if greater
	 *         0 if equal
	 *        -1 if less
	 */
	public int compareTo(JtagConfig comp) {
		return compareTo(comp, false);
	}

	/**
	 * Compare this instance to another
	 *
	 * @param comp
	 * @param ignoreIRLength  : true = use discovered IR Length
	 * @return 1 if greater
	 *         0 if equal
	 *        -1 if less
	 */
	private int compareTo(JtagConfig comp, boolean ignoreIRLength) {
		// Device counts decide first. Only chains of equal length are compared entry by entry in
		// chain order, and the first difference is returned.
		int compTo = getDevices() - comp.getDevices();

		if (0 == compTo && fJtagEntries.size() == comp.fJtagEntries.size()) {
			for (int i = 0; i < fJtagEntries.size(); i++) {
				final IJtagEntry entry = fJtagEntries.get(i);
				final IJtagEntry compEntry = comp.fJtagEntries.get(i);
				compTo = entry.compareTo(compEntry, ignoreIRLength);
				if (0 != compTo) {
					return compTo;
				}
			}
		}

		return compTo;
	}

	/**
	 * Equals
	 *
	 */
	@Override
	public boolean equals(Object comp) {
		if (comp instanceof JtagConfig) {
			if (0 == compareTo((JtagConfig) comp, false)) {
				return true;
			}

			return false;
		}

		return false;
	}

	/**
	 * Equals ignoring IR length
	 *
	 */
	public boolean equalsIgnoreIRLength(JtagConfig comp) {
		// Entries then match on position and ID alone, so a rediscovered chain can match a saved
		// one whose IR lengths differ.
		if (0 == compareTo(comp, true)) {
			return true;
		}

		return false;
	}

	/**
	 * Get active device
	 *
	 * @return Active device or null
	 */
	public IJtagEntry getActive() {
		for (final IJtagEntry jtagEntry : fJtagEntries) {
			if (jtagEntry.getActive()) {
				return jtagEntry;
			}
		}

		return null;
	}

	/**
	 * Get devices on chain
	 *
	 * @return Number of devices
	 */
	public int getDevices() {
		return getEntries().size();
	}

 	/**
	 * Get entries as collection
	 *
	 * @return IJtagEntries
	 */
	public ArrayList<IJtagEntry> getEntries() {
    	return fJtagEntries;
	}

	/**
	 * Equals assert
	 */
	@Override
	public int hashCode() {
		assert (false) : "hashCode not designed";

		return 43;
	}

	/**
	 * Parse JTAG details
	 * @param factory
	 */
	private static ArrayList<IJtagEntry> parse(String config, IJtagEntryFactory factory) {
		final ArrayList<IJtagEntry> jtagEntries = new ArrayList<>();

		if (null != config) {
			// Every line goes to the factory, including the header line written by toString.
			final String lines[] = config.split(NEWLINE);

			for (final String line : lines) {
				final IJtagEntry entry = factory.createJtagEntry(line);
				if (null != entry) {
					jtagEntries.add(entry);
				}
			}

			// A single entry stays NORMAL. With two or more, the first is marked TDI and the last
			// TDO, which getText(TYPE_TD) shows as arrows.
			if (jtagEntries.size() > 1) {
				jtagEntries.get(0).setPosition(IJtagEntry.JtagPosition.TDI);
				jtagEntries.get(jtagEntries.size()-1).setPosition(IJtagEntry.JtagPosition.TDO);
			}
		}

		return jtagEntries;
	}

	/**
	 * Create Jtag Entry
	 *
	 * @param pos        0 based position of device in JTAG chain
	 * @param id         ID of device
	 * @param irLength   IR Length of device
	 * @param active     Select this device
	 * @return Jtag Entry
	 */
	protected static IJtagEntry createJtagEntry(int pos, long id, String irLength, boolean active) {
	    // pos is 0-based.
	    return new JtagEntry(pos, id, irLength, active);
	}

	/**
	 * Requires IR Length ?
	 *
	 * @return true: required
	 *         false: not specified
	 */
	public boolean requiresIRLength() {
		for (final IJtagEntry entry : fJtagEntries) {
			if (entry.requiresIRLength()) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Save JTAG config
	 *
	 * @param configFile
	 * @return true : if file saved
	 */
	public boolean save(File configFile) {
		boolean saved = false;

		try {
			if (null != configFile) {
				final BufferedWriter writer = new BufferedWriter(new FileWriter(configFile,
						StandardCharsets.UTF_8));

				// The file holds a header line, then one toString line per entry. This is the same
				// text the File constructor parses back.
				writer.write(toString());
				writer.close();
				saved = true;
			}
		} catch (Exception e) {
			Activator.getDefault().reportException(e);
		}

		return saved;
	}

	/**
	 * Set selected device
	 *
	 * @param entry
	 */
	public void setActive(IJtagEntry entry) {
		for (final IJtagEntry jtagEntry : fJtagEntries) {
			// equals includes IR length, so only an entry with the same position, ID and IR length
			// becomes active. All other entries are cleared.
			final boolean selected = entry.equals(jtagEntry);
			jtagEntry.setActive(selected);
		}
	}

	/**
	 * Get JTAG config string
	 *
	 * @return JTAG config string
	 */
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		// The header carries the device count.
		sb.append(String.format(Messages.JtagConfig_1, Integer.valueOf(getDevices())));
		sb.append(NEWLINE);

		for (final IJtagEntry entry : fJtagEntries) {
			sb.append(entry);
			sb.append(NEWLINE);
		}

		return sb.toString();
	}
}
