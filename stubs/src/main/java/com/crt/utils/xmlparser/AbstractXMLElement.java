/*
 * Stand-in for the IDE core's com.crt.utils.xmlparser.AbstractXMLElement (not served by any
 * registry), written from its callers: an element read by XMLParser.
 */
package com.crt.utils.xmlparser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An XML element: its type (the element name), its attributes as properties (its text under
 * "characters") and its child elements.
 */
public abstract class AbstractXMLElement {

	private final String type;
	private final Map<String, String> properties = new LinkedHashMap<String, String>();
	private final List<Object> children = new ArrayList<Object>();

	protected AbstractXMLElement(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	/**
	 * @return the attribute (or "characters": the text) of the element, or null
	 */
	public String getProperty(String name) {
		return properties.get(name);
	}

	public void setProperty(String name, String value) {
		properties.put(name, value);
	}

	public Object[] getChildren() {
		return children.toArray();
	}

	public void addChild(Object child) {
		children.add(child);
	}

	/**
	 * @return the elements of that type among the elements and all their descendants, in document
	 *         order
	 */
	public static Object[] findType(Object[] elements, String type) {
		List<Object> found = new ArrayList<Object>();
		collect(elements, type, found);
		return found.toArray();
	}

	private static void collect(Object[] elements, String type, List<Object> found) {
		if (elements == null) {
			return;
		}
		for (Object o : elements) {
			if (o instanceof AbstractXMLElement) {
				AbstractXMLElement e = (AbstractXMLElement) o;
				if (type.equals(e.getType())) {
					found.add(e);
				}
				collect(e.getChildren(), type, found);
			}
		}
	}
}
