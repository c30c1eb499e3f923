/*
 * Turns one trimmed line of Redlink server output into a RedlinkServerJtagEntry. It tries the old
 * TAP-index format, then the newer per-core format, then JtagEntryFactory.ID_PATTERN, and returns
 * null when none matches. Instances come from a lazily created shared instance.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common;

import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag.IJtagEntry;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag.IJtagEntryFactory;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag.JtagEntryFactory;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RedlinkServerJtagEntryFactory implements IJtagEntryFactory {
	
	private static RedlinkServerJtagEntryFactory current = null;
	
	public static RedlinkServerJtagEntryFactory getDefault() {
		if (current == null) {
			current = new RedlinkServerJtagEntryFactory();
		}
		return current;
	}
	
	private RedlinkServerJtagEntryFactory() {
		super();
	}
	
	/**
	 * Old format, e.g. "TAP Index:1 == 1f" gives position 1 and IDCODE 0x1f.
	 */
	private final static Pattern TAP_INDEX_PATTERN = Pattern.compile("(?i)TAP\\s+Index:(\\d+)\\s+==\\s+([a-f0-9]+)"); //$NON-NLS-1$
	/**
	 * New format groups are: 1 TAP, 2 IDCODE hex, 3 core index, 4 core name, 5 APID, 6 ROM table,
	 * and 7 an optional "*".
	 */
	private final static Pattern NEW_TAP_INDEX_PATTERN = Pattern.compile("(?i)TAP\\s+(\\d+):\\s+([0-9a-f]+)\\s+Core\\s+(\\d+):\\s+(\\w+\\+*)\\s+APID:\\s+(unknown|[0-9a-f]+)\\s+ROM Table:\\s+([0-9a-fA-F]+)\\s*(\\*{0,1}).*"); //$NON-NLS-1$

	@Override
	public IJtagEntry createJtagEntry(String line) {
		line = line.trim();
		Matcher m = TAP_INDEX_PATTERN.matcher(line);
		if (m.matches()) {
			// Old format
			int pos = Integer.decode(m.group(1));
			long id = Long.parseLong(m.group(2),16);
			return new RedlinkServerJtagEntry(pos, id, null, false, null, false);
		}
		else {
			m = NEW_TAP_INDEX_PATTERN.matcher(line);
			if (m.matches()) {
				// A "*" after the ROM table marks the core disabled, and then no entry is made and
				// null is returned.
				boolean disabled = m.group(7).contains("*");
				if (!disabled) {
					int tap = Integer.decode(m.group(1));
					int coreIndex = Integer.decode(m.group(3));
					long id = Long.parseLong(m.group(2), 16);
					
					// A name group of "M4" becomes "Cortex-M4".
					String coreName = String.format("Cortex-%s", m.group(4));
					String additional = String.format("APID:%s", m.group(5));
					
					return new RedlinkServerJtagEntry(tap, coreIndex, id, coreName, false, additional, disabled);
				}
			}
			else {
				// Used only when the new format fails. A disabled new-format line never reaches
				// this fallback.
				m = JtagEntryFactory.ID_PATTERN.matcher(line);
				if (m.matches()) {
					int pos = Integer.parseInt(m.group(1));
					long id = Long.parseLong(m.group(2),16);
					String irLength = m.group(3);
					// Group 4 being present marks the entry as current.
					boolean current = m.group(4) != null;
					return new RedlinkServerJtagEntry(pos, id, null, irLength, current, null, false);
				}
			}
		}
		return null;
	}

}
