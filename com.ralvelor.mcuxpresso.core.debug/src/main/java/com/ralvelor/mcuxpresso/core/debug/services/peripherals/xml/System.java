/*
 * JAXB model of the system element, mapped by field access: each peripheral child element becomes
 * one Peripheral in the list.
 */
package com.ralvelor.mcuxpresso.core.debug.services.peripherals.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The part description read by MCXPeripheralService: its peripherals with their registers. Other
 * elements of the description (peripheral instances, memories) are not part of this model.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "system")
public class System {

	@XmlElement(name = "peripheral")
	protected List<Peripheral> peripheral;

	public List<Peripheral> getPeripheral() {
		// Created on first access, so callers get an empty list rather than null when there are no
		// peripheral elements, and changes to the returned list change this object.
		if (peripheral == null) {
			peripheral = new ArrayList<Peripheral>();
		}
		return peripheral;
	}
}
