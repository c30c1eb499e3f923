/*
 * The root of the JAXB model of the translated SVD XML. Since the class has field access, the
 * plain peripheral field binds to the peripheral elements, and getPeripheral creates the list the
 * first time it is called. The name hides java.lang.System, so callers outside this package write
 * it out in full.
 */
package com.ralvelor.mcuxpresso.addons.svdviewer.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The device of an SVD file, as XSLTUtils.svdTranslate writes it: its peripherals.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "system", propOrder = { "peripheral" })
public class System {

	protected List<Peripheral> peripheral;

	public List<Peripheral> getPeripheral() {
		if (peripheral == null) {
			peripheral = new ArrayList<Peripheral>();
		}
		return this.peripheral;
	}
}
