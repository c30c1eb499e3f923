/*
 * Stand-in for the IDE core's com.crt.quickstart.views.helpers.ImportDetails (not served by any
 * registry): a parsed quick-start settings XML file.
 */
package com.crt.quickstart.views.helpers;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * The settings document of an import: elements "setting" with an "id" attribute (a regular
 * expression over option ids) and "value" children.
 */
public class ImportDetails {

	private final Document document;
	private final String name;

	public ImportDetails(InputStream input, String name) throws Exception {
		this.document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(input);
		this.name = name;
	}

	public Document getDocument() {
		return document;
	}

	public String getName() {
		return name;
	}
}
