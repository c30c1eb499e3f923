package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "buildStepType", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd", propOrder = { "value" })
public class BuildStepType {

	// @XmlValue maps the element's text content to this field. Because of that, every other field
	// in this class must be an attribute, not an element.
	@XmlValue
	protected String value;
	// IDREFS means the attribute is a space-separated list of IDs. Each ID is resolved to its
	// referenced object, so entries are Objects that callers must check before casting.
	@XmlAttribute(name = "build_configs")
	@XmlIDREF
	@XmlSchemaType(name = "IDREFS")
	protected List<Object> buildConfigs;

	/**
	 * Gets the value of the value property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getValue() {
		return value;
	}

	/**
	 * Sets the value of the value property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Gets the value of the buildConfigs property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the buildConfigs property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getBuildConfigs().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Object }
	 *
	 *
	 */
	public List<Object> getBuildConfigs() {
		// The list is created lazily; with no build_configs attribute, it comes back empty rather
		// than null.
		if (buildConfigs == null) {
			buildConfigs = new ArrayList<Object>();
		}
		return this.buildConfigs;
	}

}
