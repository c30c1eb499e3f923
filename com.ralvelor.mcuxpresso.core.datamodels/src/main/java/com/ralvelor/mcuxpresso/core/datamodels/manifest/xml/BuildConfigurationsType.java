package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "buildConfigurationsType", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd", propOrder = {
		"buildConfiguration" })
public class BuildConfigurationsType {

	protected List<BuildConfigurationType> buildConfiguration;
	// With @XmlIDREF, the attribute text is resolved to the object in the same document that
	// carries that XML ID. The type is Object, so callers must check what kind of object they
	// received before casting it.
	@XmlAttribute(name = "active")
	@XmlIDREF
	@XmlSchemaType(name = "IDREF")
	protected Object active;

	/**
	 * Gets the value of the buildConfiguration property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the buildConfiguration property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getBuildConfiguration().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link BuildConfigurationType }
	 *
	 *
	 */
	public List<BuildConfigurationType> getBuildConfiguration() {
		// The list is created lazily, so this getter never returns null, even when the XML has no
		// buildConfiguration elements.
		if (buildConfiguration == null) {
			buildConfiguration = new ArrayList<BuildConfigurationType>();
		}
		return this.buildConfiguration;
	}

	/**
	 * Gets the value of the active property.
	 *
	 * @return possible object is {@link Object }
	 *
	 */
	public Object getActive() {
		return active;
	}

	/**
	 * Sets the value of the active property.
	 *
	 * @param value
	 *            allowed object is {@link Object }
	 *
	 */
	public void setActive(Object value) {
		this.active = value;
	}

}
