package com.ralvelor.mcuxpresso.addons.peripheralsview.svd.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for writeConstraintType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="writeConstraintType">
 *   &lt;choice minOccurs="0">
 *     &lt;element name="writeAsRead" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *     &lt;element name="useEnumeratedValues" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *     &lt;element name="range" minOccurs="0">
 *       &lt;complexType>
 *         &lt;complexContent>
 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *             &lt;sequence>
 *               &lt;element name="minimum" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *               &lt;element name="maximum" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *             &lt;/sequence>
 *           &lt;/restriction>
 *         &lt;/complexContent>
 *       &lt;/complexType>
 *     &lt;/element>
 *   &lt;/choice>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "writeConstraintType", propOrder = {
    "writeAsRead",
    "useEnumeratedValues",
    "range"
})
public class WriteConstraintType {

    // The fields are Boolean wrappers, so an element absent from the document stays null and is
    // distinct from an explicit false. The schema allows at most one of the three, but nothing
    // here enforces that; each field is set independently.
    protected Boolean writeAsRead;
    protected Boolean useEnumeratedValues;
    protected WriteConstraintType.Range range;

    /**
     * Gets the value of the writeAsRead property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isWriteAsRead() {
        // Returns null when the element was absent, so unboxing straight into a boolean throws
        // NullPointerException.
        return writeAsRead;
    }

    /**
     * Sets the value of the writeAsRead property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setWriteAsRead(Boolean value) {
        this.writeAsRead = value;
    }

    /**
     * Gets the value of the useEnumeratedValues property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUseEnumeratedValues() {
        return useEnumeratedValues;
    }

    /**
     * Sets the value of the useEnumeratedValues property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUseEnumeratedValues(Boolean value) {
        this.useEnumeratedValues = value;
    }

    /**
     * Gets the value of the range property.
     * 
     * @return
     *     possible object is
     *     {@link WriteConstraintType.Range }
     *     
     */
    public WriteConstraintType.Range getRange() {
        // Null when the document has no range element.
        return range;
    }

    /**
     * Sets the value of the range property.
     * 
     * @param value
     *     allowed object is
     *     {@link WriteConstraintType.Range }
     *     
     */
    public void setRange(WriteConstraintType.Range value) {
        this.range = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="minimum" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *         &lt;element name="maximum" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "minimum",
        "maximum"
    })
    public static class Range {

        // Minimum and maximum are kept as the raw schema strings and are never parsed here, so
        // callers must handle the number format themselves. The required flag only takes effect
        // when the unmarshaller validates against a schema, so either value can still be null.
        @XmlElement(required = true)
        protected String minimum;
        @XmlElement(required = true)
        protected String maximum;

        /**
         * Gets the value of the minimum property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getMinimum() {
            return minimum;
        }

        /**
         * Sets the value of the minimum property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setMinimum(String value) {
            this.minimum = value;
        }

        /**
         * Gets the value of the maximum property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getMaximum() {
            return maximum;
        }

        /**
         * Sets the value of the maximum property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setMaximum(String value) {
            this.maximum = value;
        }

    }

}
