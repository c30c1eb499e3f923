/*
 * Registry that JAXB reads to learn the root element: device in no namespace maps to the Device
 * class, so a context built on this package can unmarshal an SVD file.
 */
package com.ralvelor.mcuxpresso.addons.peripheralsview.svd.xml;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java element interface
 * in the svd.xml package (the CMSIS-SVD binding).
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _Device_QNAME = new QName("", "device");

    public ObjectFactory() {
    }

    public Device createDevice() {
        return new Device();
    }

    public WriteConstraintType createWriteConstraintType() {
        return new WriteConstraintType();
    }

    /**
     * Wraps a Device in a JAXBElement named device with no scope, which is the form JAXB uses for
     * a global root element.
     */
    @XmlElementDecl(namespace = "", name = "device")
    public JAXBElement<Device> createDevice(Device value) {
        return new JAXBElement<Device>(_Device_QNAME, Device.class, null, value);
    }
}
