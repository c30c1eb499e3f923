/*
 * Stand-in for the IDE core's com.crt.utils.xmlparser.XMLParser (not served by any registry),
 * written from its callers: reads an XML file into the elements its factory makes.
 */
package com.crt.utils.xmlparser;

import com.crt.utils.general.Reporter;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX reader building a tree of {@link AbstractXMLElement}s.
 */
public class XMLParser {

	/**
	 * @return the top elements of the file, or an empty array when it can't be read
	 */
	public Object[] parseXML(File file, final AbstractXMLElementFactory factory) {
		final List<Object> roots = new ArrayList<Object>();
		final Deque<AbstractXMLElement> open = new ArrayDeque<AbstractXMLElement>();
		final Deque<StringBuilder> texts = new ArrayDeque<StringBuilder>();
		factory.setCurrentFile(file.getPath());
		try (InputStream in = factory.filterStream(new FileInputStream(file))) {
			SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
				@Override
				public void startElement(String uri, String localName, String qName, Attributes attributes) {
					String name = factory.mapElementName(qName);
					AbstractXMLElement element = null;
					if (!factory.ignoreElement(name, attributes) && factory.elementSupported(name)) {
						element = factory.newElement(name);
						for (int i = 0; i < attributes.getLength(); i++) {
							element.setProperty(attributes.getQName(i), attributes.getValue(i));
						}
						if (open.isEmpty() || open.peek() == null) {
							roots.add(element);
						} else {
							open.peek().addChild(element);
						}
					}
					open.push(element == null ? NONE : element);
					texts.push(new StringBuilder());
				}

				@Override
				public void characters(char[] ch, int start, int length) {
					if (!texts.isEmpty()) {
						texts.peek().append(ch, start, length);
					}
				}

				@Override
				public void endElement(String uri, String localName, String qName) {
					AbstractXMLElement element = open.pop();
					String text = texts.pop().toString().trim();
					if (element != NONE && !text.isEmpty()) {
						element.setProperty("characters", text); //$NON-NLS-1$
					}
				}
			});
		} catch (Exception e) {
			Reporter.log(e);
			return new Object[0];
		}
		Object[] root = roots.toArray();
		factory.setRoot(root);
		return root;
	}

	/**
	 * Opens the XML at the URL through its factory's stream filter; the system id and options
	 * aren't needed to read a local description.
	 */
	public static InputStream getInputStream(java.net.URL url, String systemId, Object options, AbstractXMLElementFactory factory)
			throws java.io.IOException {
		factory.setCurrentFile(systemId);
		return factory.filterStream(url.openStream());
	}

	private static final AbstractXMLElement NONE = new AbstractXMLElement("") { //$NON-NLS-1$
	};
}
