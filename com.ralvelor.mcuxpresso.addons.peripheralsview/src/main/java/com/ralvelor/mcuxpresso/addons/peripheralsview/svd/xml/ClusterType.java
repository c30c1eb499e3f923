/*
 * Holds one SVD cluster as JAXB fills it by field access. Each protected field takes the child
 * element of the same name and keeps it as raw SVD text, and derivedFrom comes from the attribute.
 * Readers walk getRegisterOrCluster to reach nested registers and clusters, and resolve the dim
 * getters and derivedFrom themselves.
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
 * <p>Java class for clusterType complex type of the CMSIS-SVD schema: every element the schema allows is bound, with getters for those the
 * SVD wrapper reads.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "clusterType")
public class ClusterType {

    protected String dim;
    protected String dimIncrement;
    protected String dimIndex;
    protected String dimName;
    protected AnyContent dimArrayIndex;
    protected String name;
    protected String description;
    protected String alternateCluster;
    protected String headerStructName;
    protected String addressOffset;
    protected String size;
    protected AccessType access;
    protected String protection;
    protected String resetValue;
    protected String resetMask;
    /**
     * Registers and nested clusters land in one list in document order, so a reader tells them
     * apart by instanceof against RegisterType and ClusterType.
     */
    @XmlElements({
        @XmlElement(name = "register", type = RegisterType.class),
        @XmlElement(name = "cluster", type = ClusterType.class)
    })
    protected List<Object> registerOrCluster;
    @XmlAttribute(name = "derivedFrom")
    protected String derivedFrom;

    public String getDim() {
        return dim;
    }

    public String getDimIncrement() {
        return dimIncrement;
    }

    public String getDimIndex() {
        return dimIndex;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getAddressOffset() {
        return addressOffset;
    }

    public String getDerivedFrom() {
        return derivedFrom;
    }

    public List<Object> getRegisterOrCluster() {
        // The list is created on first call, so the result is never null and is the live list:
        // adding or removing items changes the cluster itself.
        if (registerOrCluster == null) {
            registerOrCluster = new ArrayList<Object>();
        }
        return this.registerOrCluster;
    }
}
