package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for scriptType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="scriptType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="source" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}sourceScriptType" minOccurs="0"/&gt;
 *         &lt;element name="script" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="type" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}scriptType" /&gt;
 *       &lt;attribute name="silent" type="{http://www.w3.org/2001/XMLSchema}boolean" /&gt;
 *       &lt;attribute name="emulators" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "scriptType", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd", propOrder = {
    "source",
    "script"
})
public class ScriptType {

    // propOrder fixes the element order on writing: source first, then script. Both are optional
    // and null when missing. If either field is renamed, propOrder must be updated, because its
    // entries are field names.
    protected SourceScriptType source;
    // This holds the script body as a plain string element, separate from the source element
    // above. Either one, both or neither may be present.
    protected String script;
    // ScriptTypeType is the Java type for the schema's scriptType simple type. It is a different
    // type from this ScriptType class, even though the schema names are alike.
    @XmlAttribute(name = "type")
    protected ScriptTypeType type;
    // Boolean is boxed so that null means the attribute is absent. isSilent can return null, so a
    // caller must check for null before unboxing.
    @XmlAttribute(name = "silent")
    protected Boolean silent;
    // emulators is a single free-form string attribute. This class does not split it into separate
    // values or check them.
    @XmlAttribute(name = "emulators")
    protected String emulators;

    /**
     * Gets the value of the source property.
     * 
     * @return
     *     possible object is
     *     {@link SourceScriptType }
     *     
     */
    public SourceScriptType getSource() {
        return source;
    }

    /**
     * Sets the value of the source property.
     * 
     * @param value
     *     allowed object is
     *     {@link SourceScriptType }
     *     
     */
    public void setSource(SourceScriptType value) {
        this.source = value;
    }

    /**
     * Gets the value of the script property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getScript() {
        return script;
    }

    /**
     * Sets the value of the script property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setScript(String value) {
        this.script = value;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link ScriptTypeType }
     *     
     */
    public ScriptTypeType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link ScriptTypeType }
     *     
     */
    public void setType(ScriptTypeType value) {
        this.type = value;
    }

    /**
     * Gets the value of the silent property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isSilent() {
        return silent;
    }

    /**
     * Sets the value of the silent property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setSilent(Boolean value) {
        this.silent = value;
    }

    /**
     * Gets the value of the emulators property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEmulators() {
        return emulators;
    }

    /**
     * Sets the value of the emulators property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEmulators(String value) {
        this.emulators = value;
    }

}
