/*
 * A JAXB-bound register that holds id, offset, format, description and three access flags as XML
 * attributes, with its fields as child elements. Offset and format are kept as raw strings.
 */
package com.ralvelor.mcuxpresso.addons.svdviewer.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * A register: id "PERIPHERAL@REGISTER", address offset, format (size and reset value),
 * description, access flags and fields.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "register", propOrder = { "field" })
public class Register {

	protected List<Field> field;
	@XmlAttribute(name = "id")
	protected String id;
	@XmlAttribute(name = "offset")
	protected String offset;
	@XmlAttribute(name = "format")
	protected String format;
	@XmlAttribute(name = "description")
	protected String description;
	// These Boolean flags are null when the attribute is absent, so callers that unbox them must
	// check for null first.
	@XmlAttribute(name = "readOnly")
	protected Boolean readOnly;
	@XmlAttribute(name = "writeOnly")
	protected Boolean writeOnly;
	@XmlAttribute(name = "readVolatile")
	protected Boolean readVolatile;

	// The list is created on first call, so a register without field elements gives an empty, live
	// list.
	public List<Field> getField() {
		if (field == null) {
			field = new ArrayList<Field>();
		}
		return this.field;
	}

	public String getId() {
		return id;
	}

	public String getOffset() {
		return offset;
	}

	public String getFormat() {
		return format;
	}

	public String getDescription() {
		return description;
	}

	public Boolean isReadOnly() {
		return readOnly;
	}

	public Boolean isWriteOnly() {
		return writeOnly;
	}

	public Boolean isReadVolatile() {
		return readVolatile;
	}
}
