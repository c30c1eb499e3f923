/*
 * Root of an unmarshalled SVD file. JAXB sets each field from the same-named child element of
 * device; numbers such as width, size and resetValue stay as SVD text, and the peripheral list is
 * nested one level down in Peripherals. Readers take the device defaults from the getters and the
 * peripherals from getPeripherals().getPeripheral().
 */
package com.ralvelor.mcuxpresso.addons.peripheralsview.svd.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for device complex type of the CMSIS-SVD schema: every element the schema allows is bound, with getters for those the
 * SVD wrapper reads.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "device")
public class Device {

    protected String vendor;
    protected String vendorID;
    protected String name;
    protected String series;
    protected String version;
    protected String description;
    protected String licenseText;
    protected AnyContent cpu;
    protected String headerSystemFilename;
    protected String headerDefinitionsPrefix;
    protected String addressUnitBits;
    protected String width;
    protected String size;
    protected AccessType access;
    protected String protection;
    protected String resetValue;
    protected String resetMask;
    /**
     * Set only when the file has a peripherals element; getPeripherals returns it as is, so
     * callers must handle null.
     */
    protected Device.Peripherals peripherals;
    protected AnyContent vendorExtensions;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getWidth() {
        return width;
    }

    public String getSize() {
        return size;
    }

    public AccessType getAccess() {
        return access;
    }

    public String getResetValue() {
        return resetValue;
    }

    public Device.Peripherals getPeripherals() {
        return peripherals;
    }

    /** <p>Java class for anonymous complex type: the device peripherals. */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Peripherals {
        /**
         * Each peripheral child element becomes one entry, in document order.
         */
        @XmlElement(required = true)
        protected List<PeripheralType> peripheral;

        public List<PeripheralType> getPeripheral() {
            // The list is created on first call, so the result is never null and edits go straight
            // into the device.
            if (peripheral == null) {
                peripheral = new ArrayList<PeripheralType>();
            }
            return this.peripheral;
        }
    }
}
