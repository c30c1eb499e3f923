package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag;

import java.util.Comparator;
import java.util.Objects;

/**
 * One device in a JTAG chain. Position, ID and IR length identify it; the other fields only affect
 * display and the saved text.
 */
public class AbstractJtagEntry implements IJtagEntry {

	/** Active or not */
	private boolean active;
	/** ID of the JTAG device */
	private final long id;
	/** IR length - can be "0" or not set if not yet set */
	private String irLength;
	/** Position of entry in chain */
	private final int pos;
	/** TDI/TDO position of entry */
	private JtagPosition position = JtagPosition.UNKNOWN;
	/** Additional info (defs file) */
	private String additional = null;
	/** disabled (defs file) */
	private boolean disabled = false;
	/** Core Name (defs file) */
	private String coreName = null;

	/**
	 * Construct a JTAG device entry
	 *
	 * @param pos
	 * @param id
	 * @param irLength
	 * @param additional
	 * @param active
	 */
	public AbstractJtagEntry(int pos, long id, String irLength, String additional, boolean active) {
		this(pos, id, irLength, additional, active, false);
	}

	/**
	 * Construct a JTAG device entry
	 *
	 * @param pos           position
	 * @param id            ID
	 * @param irLength      IR length
	 * @param additional    Additional info (defs file)
	 * @param active        active
	 * @param disabled      disabled flag
	 */
	public AbstractJtagEntry(int pos, long id, String irLength, String additional, boolean active, boolean disabled) {
		this(pos, id, null, irLength, additional, active, disabled);
	}

	/**
	 * Construct a JTAG device entry
	 *
	 * @param pos           position
	 * @param id            ID
	 * @param coreName      Core name
	 * @param irLength      IR length
	 * @param additional    Additional info (defs file)
	 * @param active        active
	 * @param disabled      disabled flag
	 */
	public AbstractJtagEntry(int pos, long id, String coreName, String irLength, String additional, boolean active, boolean disabled) {
		this.pos = pos;
		this.id = id;
		this.irLength = irLength;
		this.active = active;
		// Constructed entries start as NORMAL, not the field default UNKNOWN. JtagConfig.parse
		// later marks the chain ends as TDI and TDO.
		position = JtagPosition.NORMAL;
		this.additional = additional;
		this.disabled = disabled;
		this.coreName = coreName;
	}

	/**
	 * Construct a JTAG device entry
	 *
	 * @param pos
	 * @param id
	 * @param irLength
	 * @param active
	 */
	public AbstractJtagEntry(int pos, long id, String irLength, boolean active) {
		this(pos, id, irLength, null, active);
	}

	@Override
	public int compareTo(IJtagEntry comp, boolean ignoreIRLength) {
		// Position decides first. Only entries at the same position compare IDs, and IR length is
		// checked only when the IDs also match. IR lengths are compared as text, an unset one first.
		int compInt = getPosForUsage() - comp.getPosForUsage();
		if (0 == compInt) {
			long compLong = getID() - comp.getID();
			compInt = (0 == compLong) ? 0 : 1;

			if (0 == compInt && ! ignoreIRLength) {
				compInt = Objects.compare(getIRLength(), comp.getIRLength(), Comparator.nullsFirst(Comparator.naturalOrder()));
			}
		}

		return compInt;
	}

	@Override
	public boolean equals(Object comp) {
		if (comp instanceof IJtagEntry) {
			// Equality includes IR length, so an entry whose IR length was edited no longer equals
			// an otherwise identical entry.
			if (0 == compareTo((IJtagEntry) comp, false)) {
				return true;
			}

			return false;
		}

		return false;
	}

	@Override
	public boolean getActive() {
		return active;
	}

	@Override
	public long getID() {
		return id;
	}

	@Override
	public String getIRLength() {
		return irLength;
	}

	/**
	 * Get device name as text to display / hash
	 *
	 * @param simple True for small text, False for large text
	 * @return Name of device
	 */
	private String getName(boolean simple) {
		// An ID without a known name gives an empty string. The long form is wrapped as " (name)"
		// so it can follow the hex ID in getText.
		String name = id2Text(simple);

		if (null == name) {
			name = "";
		} else if (!simple) {
			name = String.format(" (%s)", name);
		}

		return name;
	}

	@Override
	public int getPosForDisplay() {
		return pos;
	}

	@Override
	public int getPosForUsage() {
		return pos;
	}

	@Override
	public JtagPosition getPosition() {
		return position;
	}

	@Override
	public String getText() {
		return getText(false, false);
	}

	/**
	 * Get device as text to display
	 *
	 * @param simple       display as simple text
	 * @param keepCurrent  are we hashing (need constant string), or
	 *                     displaying (can use '*' to indicate active)
	 * @return Text for device
	 */
	private String getText(boolean simple, boolean keepCurrent) {
		// Example with no known name, pos 1, ID 0x1234ABCD, IR length "4", active, keepCurrent
		// set: "1. ID: 0x1234ABCD IR Length: 4*". A disabled entry adds a trailing "-". toString
		// output is what JtagConfig.save writes, so changing this format changes saved files.
		return String.format(
			"%1$d. ID: 0x%2$X%5$s IR Length: %3$s%4$s%6$s",
			Integer.valueOf(getPosForUsage()),
			Long.valueOf(id),
			irLength, (keepCurrent && active) ? "*" : "",
			getName(simple),
			(disabled) ? "-" : ""
		);
	}

	@Override
	public String getText(int type) {
		switch (type) {
			case TYPE_POS:
					return Integer.toString(getPosForDisplay());
			case TYPE_ID:
					// Zero-padded lowercase, e.g. 0x0000abcd, unlike the unpadded uppercase ID in
					// getText().
					return String.format("0x%08x", Long.valueOf(getID()));
			case TYPE_ID_NAME:
					String name = id2Text(false);
					if (null == name) {
						name = "";
					}
					String coreName = getCoreName();
					if (null == coreName) {
						coreName = "";
					}
					if (coreName.isEmpty()) {
						return name;
					} else if (name.isEmpty()) {
						return coreName;
					} else {
						// With both names present, e.g. "core (name)".
						return String.format("%s (%s)", coreName, name);
					}
			case TYPE_IR_LENGTH:
					return getIRLength();
			case TYPE_TD:
					String TD;
					switch (getPosition()) {
						case TDI:
							TD = "<--TDI";
							break;
						case TDO:
							TD = "-->TDO";
							break;
						default:
							TD = "";
							break;
					}
					return TD;
			case TYPE_ADDITIONAL:
					return getAdditional();
			default:
					return String.format("Unknown: %d", Integer.valueOf(type));
		}
	}

	@Override
	public String getAdditional() {
		return additional;
	}

	@Override
	public int hashCode() {
		assert (false) : "hashCode not designed";

		return 42;
	}

	/**
	 * Get name from ID
	 *
	 * @param simple return short name
	 * @return Name of device
	 */
	private String id2Text(boolean simple) {
		final JtagId id2 = new JtagId(id);

		return id2.getName(simple);
	}

	@Override
	public boolean requiresIRLength() {
		try {
			// Integer.decode accepts decimal, 0x or # hex and leading-zero octal. Null,
			// non-numeric and values of zero or less all count as needing an IR length.
			if (0 >= Integer.decode(irLength).intValue()) {
				return true;
			}
		} catch (Exception e) {
			return true;
		}

		return false;
	}

	@Override
	public void setActive(boolean active) {
		this.active = active;
	}

	@Override
	public boolean setIrLength(String irLength) {
		boolean setIt = false;
		try {
			// Only text that decodes to more than zero is stored, kept as typed (e.g. "0x5").
			// Rejected input leaves the previous value unchanged.
			setIt = Integer.decode(irLength).intValue() > 0;
		} catch (Exception e) {
		}

		if (setIt) {
			this.irLength = irLength;
		}

		return setIt;
	}

	@Override
	public void setPosition(JtagPosition pos) {
		position = pos;
	}
	@Override
	public String toString() {
		return getText(true, true);
	}

	@Override
	public boolean getDisabled() {
		return disabled;
	}

	@Override
	public String getCoreName() {
		return coreName;
	}
}
