package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag;

/**
 * Interface to JTAG device entry
 *
 */
public interface IJtagEntry {
	/** Default IR length */
			public static final String DEFAULT_IR_LENGTH = "4";
			/** Display the position */
			public static final int TYPE_POS = 0;
			/** Display the ID */
			public static final int TYPE_ID = 1;
			/** Display the ID as name */
			public static final int TYPE_ID_NAME = 2;
			/** Display the IR length */
			public static final int TYPE_IR_LENGTH = 3;
			/** Display the TDI/TDO */
			public static final int TYPE_TD = 4;
			/** Display the additional */
			public static final int TYPE_ADDITIONAL = 5;

	/**
	 * JTAG Position
	 */
	public enum JtagPosition {
		/** JTAG signal TDI */
		TDI,
		/** Normal JTAG entry */
		NORMAL,
		/** JTAG signal TDO */
		TDO,
		/** Unknown JTAG entry */
		UNKNOWN
	}

	/**
	 * Compare this entry to another
	 *
	 * @param comp
	 * @param ignoreIRLength  Ignore IR length
	 * @return -1: this entry smaller
	 *          0: entries equal
	 *          1: this entry greater
	 */
	public int compareTo(IJtagEntry comp, boolean ignoreIRLength);

	/**
	 * Compare this entry to another
	 *
	 * @param comp
	 * @return true: equal,
	 *         false: not equal
	 */
	public boolean equals(Object comp);

	/**
	 * Get active flag
	 *
	 * @return true: active
	 */
	public boolean getActive();

	/**
	 * Get ID of device
	 *
	 * @return ID of device
	 */
	public long getID();

	/**
	 * IR length of device
	 *
	 * @return IR length of device
	 */
	public String getIRLength();

	/**
	 * Get position of device as number in chain
	 *
	 * @return Device position as number
	 */
   public int getPosForDisplay();

	/**
	 * Get position of device as number in chain
	 *
	 * @return Device position as number
	 */
   public int getPosForUsage();

	/**
	 * Get position of device in chain
	 *
	 * @return Device position
	 */
	public JtagPosition getPosition();

	/**
	 * Get device as text to display
	 *
	 * @return Text for device
	 */
	public String getText();

	/**
	 * Get device as text to display
	 *
	 * @param textFormat  Text format required
	 * @return Text for device
	 */
	public String getText(int textFormat);

	/**
	 * Get device additional
	 *
	 * @return additional string for device
	 */
	public String getAdditional();

	/**
	 * Equals assert
	 */
	public int hashCode();

	/**
	 * Requires IR Length ?
	 *
	 * @return true: not specified,
	 *         false: specified
	 */
	public boolean requiresIRLength();

	/**
	 * Set active flag
	 *
	 * @param active
	 */
	public void setActive(boolean active);

	/**
	 * Set IR length
	 *
	 * @param irLength
	 * @return true: set succeeded,
	 *         false: set failed (not a number >= 1)
	 */
	public boolean setIrLength(String irLength);

	/**
	 * Set TDI/TDO
	 *
	 * @param pos
	 */
	public void setPosition(JtagPosition pos);

	/**
	 * Get current device as text to display
	 *
	 * @return current Text for device
	 */
	public String toString();

	/**
	 * Get disabled flag
	 *
	 * @return true: disabled
	 */
	public boolean getDisabled();

	/**
	 * Get Core Name
	 *
	 * @return Core Name
	 */
	public String getCoreName();
}
