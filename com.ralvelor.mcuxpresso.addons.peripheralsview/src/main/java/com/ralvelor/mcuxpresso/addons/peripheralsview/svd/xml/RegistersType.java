/*
 * Holds the registers element of a peripheral: clusters and registers are mixed in one list in
 * document order, so a reader tells them apart with instanceof.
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
 * <p>Java class for registersType complex type of the CMSIS-SVD schema (only the elements the SVD wrapper reads).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "registersType")
public class RegistersType {

    @XmlElements({
        @XmlElement(name = "cluster", type = ClusterType.class),
        @XmlElement(name = "register", type = RegisterType.class)
    })
    protected List<Object> clusterOrRegister;

    public List<Object> getClusterOrRegister() {
        // The list is created on first call, so the result is never null and is the live list the
        // peripheral holds.
        if (clusterOrRegister == null) {
            clusterOrRegister = new ArrayList<Object>();
        }
        return this.clusterOrRegister;
    }
}
