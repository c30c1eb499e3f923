package com.ralvelor.mcuxpresso.trace.core.utils;

import java.io.IOException;

import org.eclipse.ui.IMemento;

/**
 * MementoHelper Convenience class to parse IMementos
 *
 *
 */
public class MementoHelper {

	/**
	 * private Constructor to prevent accidental instantiation
	 */
	private MementoHelper() {

	}

	/**
	 * Get the element referenced by <code>tag</code> and return the value as an
	 * integer.
	 *
	 * @param memento
	 * @param tag
	 * @return an int value
	 * @throws IOException
	 */
	public static int getInt(IMemento memento, String tag) throws IOException {
		// getInteger returns null when the tag is absent or not a valid integer. Both cases become
		// an IOException, so restore code handles a single failure type.
		Integer number = memento.getInteger(tag);
		if (number == null) {
			throw new IOException("Unable to locate element " + tag);
		}
		return number.intValue();
	}

	/**
	 * Get the element referenced by <code>tag</code> and return the value as a
	 * boolean.
	 *
	 * @param memento
	 * @param tag
	 * @return a boolean
	 * @throws IOException
	 */
	public static boolean getBoolean(IMemento memento, String tag) throws IOException {
		// As in getInt, a missing or unparseable value becomes an IOException and not a null.
		Boolean bool = memento.getBoolean(tag);
		if (bool == null) {
			throw new IOException("Unable to locate element " + tag);
		}
		return bool.booleanValue();
	}
}
