package com.ralvelor.mcuxpresso.core.datamodels.manifest.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.HexBinaryAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;


/**
 * <p>Java class for memoryBlockType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="memoryBlockType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}identifiableBase">
 *       &lt;attribute name="addr" use="required" type="{http://www.w3.org/2001/XMLSchema}hexBinary" />
 *       &lt;attribute name="size" use="required" type="{http://www.w3.org/2001/XMLSchema}hexBinary" />
 *       &lt;attribute name="type" use="required" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}memoryBlocTypeEnum" />
 *       &lt;attribute name="access" use="required" type="{http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd}deviceMemoryAccesTypes" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "memoryBlockType", namespace = "http://ralvelor.com/ksdk/2.0/ksdk_manifest_v3.0.xsd")
public class MemoryBlockType
    extends IdentifiableBase
{

    /**
     * The hexBinary text is decoded two digits per byte in written order, so addr="20000000"
     * becomes the four bytes {0x20, 0x00, 0x00, 0x00}. An odd number of digits is not valid
     * hexBinary.
     */
    @XmlAttribute(name = "addr", required = true)
    @XmlJavaTypeAdapter(HexBinaryAdapter.class)
    @XmlSchemaType(name = "hexBinary")
    protected byte[] addr;
    /**
     * Size uses the same encoding as addr, and the array length follows the digit count. Leading
     * zeros are kept, so "0010" gives two bytes, not one.
     */
    @XmlAttribute(name = "size", required = true)
    @XmlJavaTypeAdapter(HexBinaryAdapter.class)
    @XmlSchemaType(name = "hexBinary")
    protected byte[] size;
    @XmlAttribute(name = "type", required = true)
    protected MemoryBlocTypeEnum type;
    /**
     * Type and access are required attributes, yet without schema validation either can be null
     * after unmarshalling.
     */
    @XmlAttribute(name = "access", required = true)
    protected DeviceMemoryAccesTypes access;

    /**
     * Gets the value of the addr property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getAddr() {
        // Returns the stored array itself, so writing into it changes the block's address.
        return addr;
    }

    /**
     * Sets the value of the addr property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setAddr(byte[] value) {
        // The caller's array is kept as is, with no copy made.
        this.addr = value;
    }

    /**
     * Gets the value of the size property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getSize() {
        return size;
    }

    /**
     * Sets the value of the size property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setSize(byte[] value) {
        this.size = value;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link MemoryBlocTypeEnum }
     *     
     */
    public MemoryBlocTypeEnum getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link MemoryBlocTypeEnum }
     *     
     */
    public void setType(MemoryBlocTypeEnum value) {
        this.type = value;
    }

    /**
     * Gets the value of the access property.
     * 
     * @return
     *     possible object is
     *     {@link DeviceMemoryAccesTypes }
     *     
     */
    public DeviceMemoryAccesTypes getAccess() {
        return access;
    }

    /**
     * Sets the value of the access property.
     * 
     * @param value
     *     allowed object is
     *     {@link DeviceMemoryAccesTypes }
     *     
     */
    public void setAccess(DeviceMemoryAccesTypes value) {
        this.access = value;
    }

}
