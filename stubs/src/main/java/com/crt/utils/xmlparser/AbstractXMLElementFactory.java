/*
 * Stand-in for the IDE core's com.crt.utils.xmlparser.AbstractXMLElementFactory (not served by any
 * registry), written from its callers: decides how XMLParser builds elements.
 */
package com.crt.utils.xmlparser;

import java.io.InputStream;

import org.xml.sax.Attributes;

/**
 * The element kinds and choices of one kind of XML file read by {@link XMLParser}.
 */
public abstract class AbstractXMLElementFactory {

	public abstract boolean elementSupported(String name);

	public abstract boolean expandAttribute(String name, AbstractXMLElement element, AbstractXMLElement parent);

	public abstract String getID();

	public abstract int getParserFlags();

	public abstract Object[] getRoot();

	public abstract boolean ignoreElement(String name, Attributes attributes);

	public abstract boolean ignoreUnsupported(String name);

	public abstract String mapElementName(String name);

	public abstract AbstractXMLElement newElement(String type);

	public abstract void setRoot(Object[] root);

	public abstract InputStream getStream(String name);

	public abstract InputStream filterStream(InputStream stream);

	public abstract void setCurrentFile(String filename);

	public abstract String getCurrentFile();

	public abstract boolean useCache();
}
