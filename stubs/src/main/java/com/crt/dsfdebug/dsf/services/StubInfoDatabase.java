/*
 * Stand-in for the IDE debugger's com.crt.dsfdebug.dsf.services.StubInfoDatabase (not served by any
 * registry), written from its callers: the peripheral instances of a part, read from its part
 * description: each <peripheralInstance id=".." location=".." [derivedFrom=".."] [type=".."]/>.
 */
package com.crt.dsfdebug.dsf.services;

import com.crt.config.info.InfolistDB;
import com.crt.config.info.XMLPeripheral;
import com.crt.dsfdebug.peripheral.model.data.PeripheralInstance;
import com.crt.utils.general.Reporter;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Peripheral instances of the part the information describes.
 */
public class StubInfoDatabase {

	private final InfolistDB infolistDB;

	/**
	 * @param urlBase the folder of the part support (the description names its file itself)
	 */
	public StubInfoDatabase(InfolistDB infolistDB, String urlBase) {
		this.infolistDB = infolistDB;
	}

	/**
	 * @return the instances in file order (location decimal or 0x hexadecimal), or null when the
	 *         description can't be read
	 */
	public PeripheralInstance[] getPeripheralInstances() {
		File file = infolistDB.getLinkFile();
		if (file == null) {
			return null;
		}
		try {
			NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file)
					.getElementsByTagName(XMLPeripheral.sTYPE_PERIPHERAL_INSTANCE);
			PeripheralInstance[] instances = new PeripheralInstance[list.getLength()];
			for (int i = 0; i < instances.length; i++) {
				Element e = (Element) list.item(i);
				String derived = e.getAttribute("derivedFrom"); //$NON-NLS-1$
				String type = e.getAttribute("type"); //$NON-NLS-1$
				instances[i] = new PeripheralInstance(e.getAttribute("id"), Long.decode(e.getAttribute("location")), //$NON-NLS-1$ //$NON-NLS-2$
						type.isEmpty() ? 0 : Integer.decode(type), derived.isEmpty() ? null : new PeripheralInstance(derived, 0, 0, null));
			}
			return instances;
		} catch (Exception e) {
			Reporter.log(e);
			return null;
		}
	}
}
