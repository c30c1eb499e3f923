/*
 * Stand-in for CDT's org.eclipse.cdt.internal.core.settings.model.xml.InternalXmlStorageElement (not
 * served by any registry): a storage element kept in memory.
 */
package org.eclipse.cdt.internal.core.settings.model.xml;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.cdt.core.settings.model.ICStorageElement;

/**
 * A named element with attributes.
 */
public class InternalXmlStorageElement implements ICStorageElement {

	private final String name;
	private final Map<String, String> attributes = new LinkedHashMap<String, String>();

	public InternalXmlStorageElement(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getAttribute(String key) {
		return attributes.get(key);
	}

	@Override
	public void setAttribute(String key, String value) {
		attributes.put(key, value);
	}
}
