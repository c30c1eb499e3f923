package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import com.ralvelor.mcuxpresso.core.datamodels.manifest.PackageExtIDAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * propOrder fixes the order of child elements when marshalling. Its entries must match the Java
 * field names, so renaming a field here also needs a change in this list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "boardType", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd", propOrder = { "memory",
		"totalMemory", "examples", "toolchainSettings", "debugConfigurations" })
public class BoardType extends IdentifiableForBoard {

	// There is no @XmlElement here, so the element name is taken from the field name, "memory".
	protected List<MemoryType> memory;
	@XmlElement(name = "total_memory")
	protected TotalMemoryType totalMemory;
	protected ExamplesType examples;
	protected ToolchainSettingsRefType toolchainSettings;
	@XmlElement(name = "debug_configurations")
	protected BoardType.DebugConfigurations debugConfigurations;
	// The field is called _package because "package" is a Java keyword; the XML name comes from
	// the annotation. The adapter turns the ID text into the referenced PackageType.
	@XmlAttribute(name = "package", required = true)
	@XmlJavaTypeAdapter(PackageExtIDAdapter.class)
	@XmlSchemaType(name = "IDREF")
	protected PackageType _package;
	// This attribute is optional. The field stays null when the attribute is absent.
	@XmlAttribute(name = "type")
	protected BoardEnum type;

	/**
	 * Gets the value of the memory property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the memory property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getMemory().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link MemoryType
	 * }
	 *
	 *
	 */
	public List<MemoryType> getMemory() {
		// The list is created lazily, so this getter never returns null. A board with no memory
		// elements yields an empty list that callers can add to.
		if (memory == null) {
			memory = new ArrayList<MemoryType>();
		}
		return this.memory;
	}

	/**
	 * Gets the value of the totalMemory property.
	 *
	 * @return possible object is {@link TotalMemoryType }
	 *
	 */
	public TotalMemoryType getTotalMemory() {
		return totalMemory;
	}

	/**
	 * Sets the value of the totalMemory property.
	 *
	 * @param value
	 *            allowed object is {@link TotalMemoryType }
	 *
	 */
	public void setTotalMemory(TotalMemoryType value) {
		this.totalMemory = value;
	}

	/**
	 * Gets the value of the examples property.
	 *
	 * @return possible object is {@link ExamplesType }
	 *
	 */
	public ExamplesType getExamples() {
		return examples;
	}

	/**
	 * Sets the value of the examples property.
	 *
	 * @param value
	 *            allowed object is {@link ExamplesType }
	 *
	 */
	public void setExamples(ExamplesType value) {
		this.examples = value;
	}

	/**
	 * Gets the value of the toolchainSettings property.
	 *
	 * @return possible object is {@link ToolchainSettingsRefType }
	 *
	 */
	public ToolchainSettingsRefType getToolchainSettings() {
		return toolchainSettings;
	}

	/**
	 * Sets the value of the toolchainSettings property.
	 *
	 * @param value
	 *            allowed object is {@link ToolchainSettingsRefType }
	 *
	 */
	public void setToolchainSettings(ToolchainSettingsRefType value) {
		this.toolchainSettings = value;
	}

	/**
	 * Gets the value of the debugConfigurations property.
	 *
	 * @return possible object is {@link BoardType.DebugConfigurations }
	 *
	 */
	public BoardType.DebugConfigurations getDebugConfigurations() {
		return debugConfigurations;
	}

	/**
	 * Sets the value of the debugConfigurations property.
	 *
	 * @param value
	 *            allowed object is {@link BoardType.DebugConfigurations }
	 *
	 */
	public void setDebugConfigurations(BoardType.DebugConfigurations value) {
		this.debugConfigurations = value;
	}

	/**
	 * Gets the value of the package property.
	 *
	 * @return possible object is {@link PackageType }
	 *
	 */
	public PackageType getPackage() {
		return _package;
	}

	/**
	 * Sets the value of the package property.
	 *
	 * @param value
	 *            allowed object is {@link PackageType }
	 *
	 */
	public void setPackage(PackageType value) {
		this._package = value;
	}

	/**
	 * Gets the value of the type property.
	 *
	 * @return possible object is {@link BoardEnum }
	 *
	 */
	public BoardEnum getType() {
		return type;
	}

	/**
	 * Sets the value of the type property.
	 *
	 * @param value
	 *            allowed object is {@link BoardEnum }
	 *
	 */
	public void setType(BoardEnum value) {
		this.type = value;
	}

	// An anonymous inner type for the debug_configurations wrapper element. It holds only the
	// repeated debug_configuration children.
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "debugConfiguration" })
	public static class DebugConfigurations {

		// Even though the element is required, the getter below still creates an empty list when
		// nothing has been set.
		@XmlElement(name = "debug_configuration", required = true)
		protected List<DebugConfigurationRefType> debugConfiguration;

		/**
		 * Gets the value of the debugConfiguration property.
		 *
		 * <p>
		 * This accessor method returns a reference to the live list, not a snapshot.
		 * Therefore any modification you make to the returned list will be present
		 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
		 * for the debugConfiguration property.
		 *
		 * <p>
		 * For example, to add a new item, do as follows:
		 *
		 * <pre>
		 * getDebugConfiguration().add(newItem);
		 * </pre>
		 *
		 *
		 * <p>
		 * Objects of the following type(s) are allowed in the list
		 * {@link DebugConfigurationRefType }
		 *
		 *
		 */
		public List<DebugConfigurationRefType> getDebugConfiguration() {
			// The list is created lazily, so callers get an empty, writable list instead of null.
			if (debugConfiguration == null) {
				debugConfiguration = new ArrayList<DebugConfigurationRefType>();
			}
			return this.debugConfiguration;
		}

	}

}
