/*
 * JAXB binding for a manifest option. It holds an id, a type from OptionTypeEnum, an optional user
 * name, the repeated value elements, and the build configurations it targets, given as IDREFS. The
 * two list getters create their lists lazily and return the field itself. Callers change those
 * lists in place, since no setter exists for them. The other accessors only read and write their
 * fields.
 */
package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for optionType complex type.
 * 
 * <pre>
 * &lt;complexType name="optionType"&gt;
 *   &lt;sequence&gt;
 *     &lt;element name="value" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/&gt;
 *   &lt;/sequence&gt;
 *   &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *   &lt;attribute name="type" use="required" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}optionTypeEnum" /&gt;
 *   &lt;attribute name="user_name" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *   &lt;attribute name="build_configs" type="{http://www.w3.org/2001/XMLSchema}IDREFS" /&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "optionType", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd", propOrder = {
    "value"
})
public class OptionType {

    // Bound to the repeated value child elements in document order (propOrder). It stays null
    // until getValue or the unmarshaller fills it.
    protected List<String> value;
    @XmlAttribute(name = "id", required = true)
    protected String id;
    @XmlAttribute(name = "type", required = true)
    protected OptionTypeEnum type;
    @XmlAttribute(name = "user_name")
    protected String userName;
    // With XmlIDREF, JAXB resolves each whitespace-separated token of build_configs to the object
    // whose XmlID matches it. That is why the list holds Object rather than String.
    @XmlAttribute(name = "build_configs")
    @XmlIDREF
    @XmlSchemaType(name = "IDREFS")
    protected List<Object> buildConfigs;

    /**
     * Gets the value of the value property: the live list of the option's values.
     * 
     * Objects of the following type(s) are allowed in the list {@link String }
     */
    public List<String> getValue() {
        // An option with no value elements still returns an empty list, never null. The list
        // created here is the one later marshalled, so additions to it are written out.
        if (value == null) {
            value = new ArrayList<String>();
        }
        return this.value;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return possible object is {@link String }
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value allowed object is {@link String }
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return possible object is {@link OptionTypeEnum }
     */
    public OptionTypeEnum getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value allowed object is {@link OptionTypeEnum }
     */
    public void setType(OptionTypeEnum value) {
        this.type = value;
    }

    /**
     * Gets the value of the userName property.
     * 
     * @return possible object is {@link String }
     */
    public String getUserName() {
        return userName;
    }

    /**
     * Sets the value of the userName property.
     * 
     * @param value allowed object is {@link String }
     */
    public void setUserName(String value) {
        this.userName = value;
    }

    /**
     * Gets the value of the buildConfigs property: the live list of the build configurations
     * (resolved by id) the option applies to; empty means all.
     * 
     * Objects of the following type(s) are allowed in the list {@link Object }
     */
    public List<Object> getBuildConfigs() {
        // Same lazy pattern: a missing build_configs attribute yields an empty, writable list
        // instead of null.
        if (buildConfigs == null) {
            buildConfigs = new ArrayList<Object>();
        }
        return this.buildConfigs;
    }

}
