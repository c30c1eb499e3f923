/*
 * Turns the XML probe list text into one AbstractXMLElement per child element of the root, kept in
 * document order. create must be called before getProbesFormats returns anything, and each call
 * replaces the previous result.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger.types;

import com.crt.utils.xmlparser.AbstractXMLElement;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Reads the probe list that the GDB server prints for -listprobes, a &lt;ProbeList&gt; element
 * with one child per probe. Each probe's attributes and the texts of its child elements become the
 * properties of one element (ProductName, SerialNumber, NickName, Type ...).
 */
public class ProbeListParser {

	private final List<AbstractXMLElement> probes = new ArrayList<>();

	/**
	 * A probe of the list.
	 */
	private static class ProbeElement extends AbstractXMLElement {
		ProbeElement(String type) {
			super(type);
		}
	}

	/**
	 * Parses the XML text of the probe list.
	 */
	public void create(String xml) throws Exception {
		// The list is cleared before parsing, so a parse that throws leaves it empty rather than
		// holding the previous probes.
		probes.clear();
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(new StringReader(xml))).getDocumentElement();
		NodeList children = root.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			// Only elements count, so the whitespace text between probes is skipped.
			if (children.item(i) instanceof Element) {
				Element item = (Element) children.item(i);
				ProbeElement probe = new ProbeElement(item.getTagName());
				NamedNodeMap attributes = item.getAttributes();
				// Attributes are set first, then each child element's trimmed text under its tag
				// name. Example: <Probe SerialNumber="1"><NickName> a </NickName></Probe> gives a
				// "Probe" element with SerialNumber "1" and NickName "a".
				for (int a = 0; a < attributes.getLength(); a++) {
					probe.setProperty(attributes.item(a).getNodeName(), attributes.item(a).getNodeValue());
				}
				for (Node n = item.getFirstChild(); n != null; n = n.getNextSibling()) {
					if (n instanceof Element) {
						probe.setProperty(((Element) n).getTagName(), n.getTextContent().trim());
					}
				}
				probes.add(probe);
			}
		}
	}

	/**
	 * @return the probes of the list, in their order
	 */
	public List<AbstractXMLElement> getProbesFormats() {
		// Returns the live list, not a copy, so the next create clears and refills what the caller
		// holds.
		return probes;
	}
}
