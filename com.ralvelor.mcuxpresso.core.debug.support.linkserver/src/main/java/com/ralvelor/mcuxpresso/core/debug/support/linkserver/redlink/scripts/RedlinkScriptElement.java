/*
 * XML element type for Redlink script files; it passes its element type to AbstractXMLElement and
 * adds nothing else.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.scripts;

import com.crt.utils.xmlparser.AbstractXMLElement;

/**
 * An element of the Redlink scripts file (redlinkscripts.xml).
 */
public class RedlinkScriptElement extends AbstractXMLElement {

	public RedlinkScriptElement(String type) {
		super(type);
	}
}
