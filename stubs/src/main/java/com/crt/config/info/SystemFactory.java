/*
 * Stand-in for the IDE core's com.crt.config.info.SystemFactory (not served by any registry),
 * written from its callers: the element factory of a part description (".xme" file). Here such a
 * file is plain XML, which its filter passes on unchanged.
 */
package com.crt.config.info;

import com.crt.utils.xmlparser.AbstractXMLElement;
import com.crt.utils.xmlparser.AbstractXMLElementFactory;

import java.io.InputStream;

import org.xml.sax.Attributes;

/**
 * Reads part descriptions; it makes no elements of its own.
 */
public class SystemFactory extends AbstractXMLElementFactory {

	private String currentFile;
	private Object[] root;

	@Override
	public boolean elementSupported(String name) {
		return false;
	}

	@Override
	public boolean expandAttribute(String name, AbstractXMLElement element, AbstractXMLElement parent) {
		return false;
	}

	@Override
	public String getID() {
		return "system"; //$NON-NLS-1$
	}

	@Override
	public int getParserFlags() {
		return 0;
	}

	@Override
	public Object[] getRoot() {
		return root;
	}

	@Override
	public boolean ignoreElement(String name, Attributes attributes) {
		return false;
	}

	@Override
	public boolean ignoreUnsupported(String name) {
		return true;
	}

	@Override
	public String mapElementName(String name) {
		return name;
	}

	@Override
	public AbstractXMLElement newElement(String type) {
		return null;
	}

	@Override
	public void setRoot(Object[] root) {
		this.root = root;
	}

	@Override
	public InputStream getStream(String name) {
		return null;
	}

	@Override
	public InputStream filterStream(InputStream stream) {
		return stream;
	}

	@Override
	public void setCurrentFile(String filename) {
		currentFile = filename;
	}

	@Override
	public String getCurrentFile() {
		return currentFile;
	}

	@Override
	public boolean useCache() {
		return false;
	}
}
