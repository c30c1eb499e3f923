package com.ralvelor.mcuxpresso.swo.core.model.power;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for the
 * element in this schema.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "circuit"
})
@XmlRootElement(name = "circuits")
public class Circuits {

    /** The circuit. */
    @XmlElement(required = true)
    protected List<Circuit> circuit;

    /**
     * Gets the circuit.
     *
     * @return the circuit
     */
    public List<Circuit> getCircuit() {
        // Made on first use, so a document without circuit elements, or new Circuits(), gives an
        // empty list, not null. The list returned is live.
        if (circuit == null) {
            circuit = new ArrayList<>();
        }
        return circuit;
    }

    /**
     * <p>
     * Java class for anonymous complex type.
     * <p>
     * The following schema fragment specifies the expected content contained within this class.
     *
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{}targetResistors"/>
     *         &lt;element ref="{}shieldResistor"/>
     *         &lt;element ref="{}voltageGain"/>
     *         &lt;element ref="{}vRef"/>
     *         &lt;element ref="{}bitLevelADC"/>
     *         &lt;element ref="{}sources"/>
     *       &lt;/sequence>
     *       &lt;attribute name="name">
     *         &lt;simpleType>
     *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
     *           &lt;/restriction>
     *         &lt;/simpleType>
     *       &lt;/attribute>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "targetResistors",
        "shieldResistor",
        "voltageGain",
        "vRef",
        "bitLevelADC",
        "sources"
    })
    public static class Circuit {

        // required is checked only when a schema is set on the unmarshaller. Objects built in code
        // can still return null here.
        @XmlElement(required = true)
        protected TargetResistors targetResistors;

        // Primitive fields read 0 when the element is absent. A zero shieldResistor, voltageGain
        // or bitLevelADC makes the CircuitUtils conversions return infinity or NaN.
        protected double shieldResistor;

        protected double voltageGain;

        // With FIELD access the element name comes from this field, vRef, not from getVRef.
        protected double vRef;

        // Full-scale ADC count, used as the divisor in CircuitUtils.convertToVoltage.
        protected int bitLevelADC;

        // The CircuitUtils source lookups dereference this without a null check.
        @XmlElement(required = true)
        protected Sources sources;

        // Optional attribute; null when absent.
        @XmlAttribute(name = "name")
        protected String name;

        /**
         * Gets the value of the targetResistors property.
         * 
         * @return
         *         possible object is
         *         {@link TargetResistors }
         */
        public TargetResistors getTargetResistors() {
            return targetResistors;
        }

        /**
         * Sets the value of the targetResistors property.
         * 
         * @param value
         *            allowed object is
         *            {@link TargetResistors }
         */
        public void setTargetResistors(TargetResistors value) {
            this.targetResistors = value;
        }

        /**
         * Gets the value of the shieldResistor property.
         */
        public double getShieldResistor() {
            return shieldResistor;
        }

        /**
         * Sets the value of the shieldResistor property.
         */
        public void setShieldResistor(double value) {
            this.shieldResistor = value;
        }

        /**
         * Gets the value of the voltageGain property.
         */
        public double getVoltageGain() {
            return voltageGain;
        }

        /**
         * Sets the value of the voltageGain property.
         */
        public void setVoltageGain(double value) {
            this.voltageGain = value;
        }

        /**
         * Gets the value of the vRef property.
         */
        public double getVRef() {
            return vRef;
        }

        /**
         * Sets the value of the vRef property.
         */
        public void setVRef(double value) {
            this.vRef = value;
        }

        /**
         * Gets the value of the bitLevelADC property.
         */
        public int getBitLevelADC() {
            return bitLevelADC;
        }

        /**
         * Sets the value of the bitLevelADC property.
         */
        public void setBitLevelADC(int value) {
            this.bitLevelADC = value;
        }

        /**
         * Gets the value of the sources property.
         * 
         * @return
         *         possible object is
         *         {@link Sources }
         */
        public Sources getSources() {
            return sources;
        }

        /**
         * Sets the value of the sources property.
         * 
         * @param value
         *            allowed object is
         *            {@link Sources }
         */
        public void setSources(Sources value) {
            this.sources = value;
        }

        /**
         * Gets the value of the name property.
         * 
         * @return
         *         possible object is
         *         {@link String }
         */
        public String getName() {
            return name;
        }

        /**
         * Sets the value of the name property.
         * 
         * @param value
         *            allowed object is
         *            {@link String }
         */
        public void setName(String value) {
            this.name = value;
        }

        /**
         * <p>
         * Java class for anonymous complex type.
         * <p>
         * The following schema fragment specifies the expected content contained within this class.
         *
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;element ref="{}source" maxOccurs="unbounded"/>
         *       &lt;/sequence>
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "source"
        })
        public static class Sources {

            @XmlElement(required = true)
            protected List<SourceType> source;

            /**
             * Gets the value of the source property.
             * <p>
             * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will
             * be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the source property.
             * <p>
             * For example, to add a new item, do as follows:
             *
             * <pre>
             * getSource().add(newItem);
             * </pre>
             * <p>
             * Objects of the following type(s) are allowed in the list {@link SourceType }
             */
            public List<SourceType> getSource() {
                // Made on first use, like Circuits.getCircuit; the returned list is live.
                if (source == null) {
                    source = new ArrayList<>();
                }
                return this.source;
            }

        }

        /**
         * <p>
         * Java class for anonymous complex type.
         * <p>
         * The following schema fragment specifies the expected content contained within this class.
         *
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;element ref="{}resistor" maxOccurs="unbounded"/>
         *       &lt;/sequence>
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "resistor"
        })
        public static class TargetResistors {

            // Each resistor element is unmarshalled into a Double.
            @XmlElement(type = Double.class)
            protected List<Double> resistor;

            /**
             * Gets the value of the resistor property.
             * <p>
             * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will
             * be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the resistor property.
             * <p>
             * For example, to add a new item, do as follows:
             *
             * <pre>
             * getResistor().add(newItem);
             * </pre>
             * <p>
             * Objects of the following type(s) are allowed in the list {@link Double }
             * 
             */
            public List<Double> getResistor() {
                if (resistor == null) {
                    resistor = new ArrayList<>();
                }
                return this.resistor;
            }

        }

    }
}
