package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder puts every linker element before the single script element when marshalling. Changing
 * field names requires updating this list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "linkerSettingsType", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd", propOrder = {
    "linker",
    "script"
})
public class LinkerSettingsType {

    // Repeated linker child elements are kept in document order. Nothing checks that a property
    // appears only once.
    protected List<Linker> linker;
    protected SourceGeneralType script;
    // Required in the schema only. A document without nature unmarshals with this field left null.
    @XmlAttribute(name = "nature", required = true)
    protected NatureType nature;

    /**
     * Gets the value of the linker property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the linker property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLinker().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link LinkerSettingsType.Linker }
     * 
     * 
     */
    public List<Linker> getLinker() {
        // Lazily created so the getter never returns null. Marshalling reads the field directly
        // and skips this branch.
        if (linker == null) {
            linker = new ArrayList<Linker>();
        }
        return this.linker;
    }

    /**
     * Gets the value of the script property.
     * 
     * @return
     *     possible object is
     *     {@link SourceGeneralType }
     *     
     */
    public SourceGeneralType getScript() {
        return script;
    }

    /**
     * Sets the value of the script property.
     * 
     * @param value
     *     allowed object is
     *     {@link SourceGeneralType }
     *     
     */
    public void setScript(SourceGeneralType value) {
        this.script = value;
    }

    /**
     * Gets the value of the nature property.
     * 
     * @return
     *     possible object is
     *     {@link NatureType }
     *     
     */
    public NatureType getNature() {
        return nature;
    }

    /**
     * Sets the value of the nature property.
     * 
     * @param value
     *     allowed object is
     *     {@link NatureType }
     *     
     */
    public void setNature(NatureType value) {
        this.nature = value;
    }


    // name = "" makes this an anonymous type, matching an inline element definition inside
    // linkerSettingsType rather than a named schema type.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Linker {

        @XmlAttribute(name = "property", required = true)
        protected LinkerSettingType property;
        /**
         * A raw string whose format depends on property. It is not parsed or checked here.
         */
        @XmlAttribute(name = "value", required = true)
        protected String value;

        /**
         * Gets the value of the property property.
         * 
         * @return
         *     possible object is
         *     {@link LinkerSettingType }
         *     
         */
        public LinkerSettingType getProperty() {
            return property;
        }

        /**
         * Sets the value of the property property.
         * 
         * @param value
         *     allowed object is
         *     {@link LinkerSettingType }
         *     
         */
        public void setProperty(LinkerSettingType value) {
            this.property = value;
        }

        /**
         * Gets the value of the value property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getValue() {
            return value;
        }

        /**
         * Sets the value of the value property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setValue(String value) {
            this.value = value;
        }

    }

}
