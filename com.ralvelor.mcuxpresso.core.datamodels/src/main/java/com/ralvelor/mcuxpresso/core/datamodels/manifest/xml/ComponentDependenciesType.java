package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "componentDependenciesType", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd", propOrder = {
        "anyOfOrAllOrNot"
 })
@XmlSeeAlso({
        AllLogicType.class,
        AnyOfLogicType.class,
        NotLogicType.class,
        TopLevelComponentDependenciesType.class
})
public class ComponentDependenciesType {

    // The element name picks the Java class of each entry. The list keeps document order and mixes
    // nine types, so callers must test each entry with instanceof. Nested any_of, all and not
    // entries are themselves ComponentDependenciesType, which makes the tree recursive.
    @XmlElements({@XmlElement(name = "any_of", type = AnyOfLogicType.class), @XmlElement(name = "all", type = AllLogicType.class), @XmlElement(name = "not", type = NotLogicType.class), @XmlElement(name = "component_dependency", type = ComponentDependencyType.class), @XmlElement(name = "board_dependency", type = BoardDependencyType.class), @XmlElement(name = "device_dependency", type = DeviceDependencyType.class), @XmlElement(name = "device_core_dependency", type = DeviceCoreDependencyType.class), @XmlElement(name = "toolchain_dependency", type = ToolchainDependencyType.class), @XmlElement(name = "compiler_dependency", type = CompilerDependencyType.class)})
    protected List<Object> anyOfOrAllOrNot;

    /**
     * Gets the value of the anyOfOrAllOrNot property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the anyOfOrAllOrNot property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAnyOfOrAllOrNot().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link AnyOfLogicType }{@link AllLogicType }{@link NotLogicType }{@link ComponentDependencyType }{@link BoardDependencyType }{@link DeviceDependencyType }{@link DeviceCoreDependencyType }{@link ToolchainDependencyType }{@link CompilerDependencyType }
     *
     *
     */
    public List<Object> getAnyOfOrAllOrNot() {
        // The list is created lazily; an empty logic element yields an empty list rather than
        // null.
        if (anyOfOrAllOrNot == null) {
            anyOfOrAllOrNot = new ArrayList<Object>();
        }
        return this.anyOfOrAllOrNot;
    }

}
