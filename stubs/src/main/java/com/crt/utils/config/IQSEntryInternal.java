/*
 * Stand-in for the IDE core's com.crt.utils.config.IQSEntryInternal (not served by any registry):
 * an entry of the quick-start database.
 */
package com.crt.utils.config;

import java.util.List;

/**
 * A quick-start entry: a category, a group of choices or one choice, with its options.
 */
public interface IQSEntryInternal {

	String getId();

	String getLabel();

	/**
	 * @return the kind of entry (2 for a group of choices)
	 */
	int getType();

	List<IQSEntryInternal> getChildren();

	/**
	 * @return the value of the entry's option of that name, or null
	 */
	String getOption(String name);
}
