/*
 * Supplies the XML parser with the element factory for script files: every element name is
 * accepted unchanged and becomes a RedlinkScriptElement. Nothing is ignored, no attribute is
 * expanded, no extra streams are given and no cache is used. RedlinkScriptElementManager passes it
 * to parseXML, which stores the parsed top level through setRoot.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.scripts;

import com.crt.utils.xmlparser.AbstractXMLElement;
import com.crt.utils.xmlparser.AbstractXMLElementFactory;

import java.io.InputStream;

import org.xml.sax.Attributes;

public class RedlinkScriptElementFactory extends AbstractXMLElementFactory {
    private static final String factoryID = "com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.scripts";
    /**
     * Null until the parser calls setRoot; getRoot returns the same array.
     */
    private Object[] root;

    @Override
    public boolean elementSupported(String str) {
        return true;
    }

    @Override
    public boolean expandAttribute(String str, AbstractXMLElement abstractXMLElement, AbstractXMLElement abstractXMLElement2) {
        return false;
    }

    @Override
    public String getID() {
        return factoryID;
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
    public boolean ignoreElement(String str, Attributes attributes) {
        return false;
    }

    @Override
    public boolean ignoreUnsupported(String str) {
        return false;
    }

    @Override
    public String mapElementName(String str) {
        return str;
    }

    @Override
    public AbstractXMLElement newElement(String typeString) {
        // The element's properties (name, params, builtin, file, value, and the characters of
        // child elements) are read later by RedlinkServerScript.
        return new RedlinkScriptElement(typeString);
    }

    @Override
    public void setRoot(Object[] root) {
        this.root = root;
    }

    @Override
    public InputStream getStream(String arg0) {
        return null;
    }

    @Override
    public InputStream filterStream(InputStream stream) {
        return stream;
    }

    /**
     * The filename is dropped, so getCurrentFile returns null for every parse.
     */
    @Override
    public void setCurrentFile(String filename) {
    }

    @Override
    public String getCurrentFile() {
        return null;
    }

    @Override
    public boolean useCache() {
        return false;
    }

}
