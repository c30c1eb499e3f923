/*
 * Lets JAXB keep an element's whole content without a schema type of its own. With field access,
 * child elements and the text between them go into content in document order, and every attribute
 * goes into otherAttributes under its qualified name.
 */
package com.ralvelor.mcuxpresso.addons.peripheralsview.svd.xml;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * <p>Java class for anyContent complex type of the CMSIS-SVD schema: the elements the view does not
 * read (cpu, addressBlock, interrupt, dimArrayIndex, vendorExtensions), kept with any content.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "anyContent", propOrder = {
    "content"
})
public class AnyContent {

    @XmlMixed
    @XmlAnyElement
    protected List<Object> content;
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();
}
