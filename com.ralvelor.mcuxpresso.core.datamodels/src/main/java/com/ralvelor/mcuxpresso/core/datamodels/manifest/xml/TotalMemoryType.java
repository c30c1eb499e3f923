package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for totalMemoryType.
 * <p/>
 * <pre>
 * &lt;complexType name="totalMemoryType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;attribute name="flash_size_kb" use="required" type="{http://www.w3.org/2001/XMLSchema}int" /&gt;
 *       &lt;attribute name="ram_size_kb" use="required" type="{http://www.w3.org/2001/XMLSchema}int" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "totalMemoryType", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd")
public class TotalMemoryType {

    /**
     * These are primitive ints, so a missing attribute leaves 0 and cannot be told apart from a
     * real 0. The values are in kilobytes: flash_size_kb="512" is 512, and 512 * 1024 gives 524288
     * bytes. Above 2097151 KB, multiplying by 1024 in int overflows.
     */
    @XmlAttribute(name = "flash_size_kb", required = true)
    protected int flashSizeKb;
    @XmlAttribute(name = "ram_size_kb", required = true)
    protected int ramSizeKb;

    /**
     * Gets the value of the flashSizeKb property.
     */
    public int getFlashSizeKb() {
        return flashSizeKb;
    }

    /**
     * Sets the value of the flashSizeKb property.
     */
    public void setFlashSizeKb(int value) {
        this.flashSizeKb = value;
    }

    /**
     * Gets the value of the ramSizeKb property.
     */
    public int getRamSizeKb() {
        return ramSizeKb;
    }

    /**
     * Sets the value of the ramSizeKb property.
     */
    public void setRamSizeKb(int value) {
        this.ramSizeKb = value;
    }

}
