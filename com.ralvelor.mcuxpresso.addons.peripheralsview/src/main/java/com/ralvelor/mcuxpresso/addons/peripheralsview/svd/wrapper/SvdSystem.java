package com.ralvelor.mcuxpresso.addons.peripheralsview.svd.wrapper;

import com.ralvelor.mcuxpresso.addons.peripheralsview.svd.xml.Device;
import com.ralvelor.mcuxpresso.addons.peripheralsview.svd.xml.PeripheralType;
import com.ralvelor.mcuxpresso.core.datamodels.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.SDKCachedState;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.ValidationEvent;
import javax.xml.bind.ValidationEventHandler;
import javax.xml.bind.ValidationEventLocator;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * SVD class holding device system including access to peripherals etc
 *
 * contains only basic set of functionalities
 * uses generated code
 *
 */
public class SvdSystem {
	private final Device device;
	private final List<Peripheral> peripherals;
	/**
	 * Extract peripheral reference by requested name
	 *
	 * @param name - string with name of requested peripheral
	 * @return reference to peripheral or null in case that entry was not found
	 */
	private PeripheralType getPeripheralByName(String name) {
		// The first peripheral with exactly this name wins.
		for (PeripheralType peripheral : device.getPeripherals().getPeripheral()) {
			if (peripheral.getName().equals(name)) {
				return peripheral;
			}
		}
		return null;
	}

	private SvdSystem(Device dev) {
		this.device = dev;
		this.peripherals = new ArrayList<>();

		// Follows derivedFrom links until a peripheral without one is reached, so registers come
		// from the root of the chain. If a name in the chain is not found, the result is null and
		// the entry uses its own registers.
		for (PeripheralType entry : device.getPeripherals().getPeripheral()) {
			PeripheralType derivedFromPeripheral = null;
			String derivedFrom = entry.getDerivedFrom();
			while (derivedFrom != null) {
				derivedFromPeripheral = getPeripheralByName(derivedFrom);
				derivedFrom = derivedFromPeripheral != null ? derivedFromPeripheral.getDerivedFrom() : null;
			}
			peripherals.add(new Peripheral(dev, entry, derivedFromPeripheral));
		}
	}

	/**
	 * get peripherals of current system
	 *
	 * @return list of peripherals
	 */
	public List<Peripheral> getPeripherals() {
		return peripherals;
	}

	/**
	 * Importing/validating XML, when catching some exceptions from ValidationEvent,
	 * we can not get getExceptionLocation() to get exception message. In this case this routine
	 * is used to get message with text location
	 *
	 * @param event ValidationEvent object
	 * @return return message with text location by using NLS API
	 */
	private static String getMessageWithTextLocation(ValidationEvent event) {
		ValidationEventLocator locator = event.getLocator();
		// Without a locator only the bare message is returned, with no line or column.
		if (null != locator) {
			return NLS.bind(Messages.SvdSystem_0, new Object[] { locator.getLineNumber(), locator.getColumnNumber(),
					event.getMessage() });
		}
		else {
			return (event.getMessage());
		}
	}

	// parse without resolving external entities or loading external DTDs
	private static SAXSource toSecureSource(StreamSource source) throws JAXBException {
		try {
			// Namespace awareness is needed because JAXB matches elements by their namespace.
			SAXParserFactory spf = SAXParserFactory.newInstance();
			spf.setNamespaceAware(true);
			// External entities and DTDs are not fetched, so only the stream content is parsed.
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			XMLReader reader = spf.newSAXParser().getXMLReader();
			return new SAXSource(reader, SAXSource.sourceToInputSource(source));
		}
		catch (ParserConfigurationException | SAXException e) {
			// Wrapped so that callers only handle JAXBException.
			throw new JAXBException(e);
		}
	}

	public static SvdSystem createInstance(StreamSource source, Schema schema, final MultiStatus status)
			throws JAXBException {
		JAXBContext jc = SDKCachedState.getJaxbInstance(Device.class);
		Unmarshaller um = jc.createUnmarshaller();
		um.setSchema(schema);

		// The handler returns true for every severity, so unmarshalling goes on and collects all
		// messages instead of stopping at the first.
		um.setEventHandler(new ValidationEventHandler() {
			@Override
			public boolean handleEvent(ValidationEvent event) {
				switch (event.getSeverity()) {
					case ValidationEvent.WARNING:
						status.add(new Status(IStatus.WARNING, "com.ralvelor.mcuxpresso.core.datamodels", getMessageWithTextLocation(event)));
						return true;
					case ValidationEvent.ERROR:
					case ValidationEvent.FATAL_ERROR:
						status.add(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.datamodels", getMessageWithTextLocation(event)));
						return true;
					default:
						return true;
				}
			}
		});

		JAXBElement<Device> root = um.unmarshal(toSecureSource(source), Device.class);
		// MultiStatus.isOK() is false once any WARNING or ERROR has been added, including entries
		// added before this call. So warnings alone also lead to null.
		if (null == root || !status.isOK()) {
			return null;
		}

		return new SvdSystem(root.getValue());
	}
}
