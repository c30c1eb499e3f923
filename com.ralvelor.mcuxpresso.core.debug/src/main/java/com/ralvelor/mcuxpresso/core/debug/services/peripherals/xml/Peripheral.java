package com.ralvelor.mcuxpresso.core.debug.services.peripherals.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A peripheral of the part description, named by the peripheral instances of its kind:
 * {@code <peripheral id="GPIO"><register .../>...</peripheral>}.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "peripheral")
public class Peripheral {

	@XmlAttribute(name = "id", required = true)
	protected String id;
	@XmlElement(name = "register")
	protected List<Register> register;

	public String getId() {
		return id;
	}

	public List<Register> getRegister() {
		if (register == null) {
			register = new ArrayList<Register>();
		}
		return register;
	}
}
