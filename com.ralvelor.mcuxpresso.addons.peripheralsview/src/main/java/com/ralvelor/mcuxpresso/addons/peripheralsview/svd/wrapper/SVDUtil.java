package com.ralvelor.mcuxpresso.addons.peripheralsview.svd.wrapper;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.addons.peripheralsview.svd.xml.AccessType;
import com.ralvelor.mcuxpresso.core.datamodels.Activator;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.xml.bind.JAXBException;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Path;
import org.xml.sax.SAXException;

public class SVDUtil {
	/** predefined constants */
	public static final String RES_BASE            = "rsc/";
	public static final String SVD_SCHEMA_1_3      = RES_BASE + "svd-schema_1_3_6.xsd";
	public static final String EMPTY_VALUE         = "";
	public static final String PREFIX_HEX          = "0x";
	public static final String PREFIX_BINARY       = "0b";

	/**
	 * Predefined enumeration of basic access modes for field, peripheral and register.
	 *
	 */
	public enum SVDAccess {
		READ_ONLY, WRITE_ONLY, READ_WRITE, WRITE_ONCE, READ_WRITE_ONCE,
	}

	/**
	 * convert original access to enumeration
	 *
	 * @param acc enumeration of access mode
	 * @return converted enumeration (defaults READ_WRITE)
	 */
	public static SVDAccess getAccess(AccessType acc) {
		// null and any AccessType not listed here map to READ_WRITE.
		if (acc == AccessType.READ_ONLY) {
			return SVDAccess.READ_ONLY;
		}
		else if (acc == AccessType.WRITE_ONLY) {
			return SVDAccess.WRITE_ONLY;
		}
		else if (acc == AccessType.WRITE_ONCE) {
			return SVDAccess.WRITE_ONCE;
		}
		else if (acc == AccessType.READ_WRITE_ONCE) {
			return SVDAccess.READ_WRITE_ONCE;
		}

		return SVDAccess.READ_WRITE;
	}

	/**
	 * Convert access enumeration to related short letter string
	 *
	 * @param acc enumeration of access
	 * @return string with shortcut of requested access mode
	 */
	public static String getStringAccess(SVDAccess acc) {
		switch (acc) {
			case READ_ONLY:
				return "R";
			case WRITE_ONLY:
				return "W";
			case WRITE_ONCE:
				return "WO";
			case READ_WRITE_ONCE:
				return "RWO";
			default:
				return "RW";
		}
	}

	/**
	 * format location string to 32-bit hex address
	 *
	 * @param address address
	 * @return formatted string
	 */
	public static String formatLocation(long address) {
		// The output has at least eight zero-padded hex digits, and wider values are not cut.
		// Example: 0x1000 gives "0x00001000".
		return String.format("0x%08x", address);
	}

	/**
	 * convert with respect to prefix hex string representation to long
	 *
	 * @param value string value (prefixed with 0x for hex, # for binary, or without prefix in case of hex)
	 * @return long number
	 * @throws NumberFormatException exception may be thrown in case of number conversion error
	 */
	public static long convertHexToLong(String value) throws NumberFormatException {
		// The prefix check ignores case, so "0X1F" gives 31. "#101" is binary and gives 5. A bare
		// "10" is hex and gives 16. Values above Long.MAX_VALUE parse and come back negative, and
		// null throws NullPointerException.
		if (value.toLowerCase().startsWith("0x")) {
			return Long.parseUnsignedLong(value.substring(2), 16);
		}
		else if (value.startsWith("#")) {
			return Long.parseUnsignedLong(value.substring(1), 2);
		}
		// don't use decode, because value is hex without prefix
		return Long.parseUnsignedLong(value, 16);
	}

	/**
	 * convert a number as CMSIS-SVD writes it: prefixed with 0x for hex, # for binary, else decimal
	 *
	 * @param value string value
	 * @return long number
	 * @throws NumberFormatException exception may be thrown in case of number conversion error
	 */
	public static long convertSvdToLong(String value) throws NumberFormatException {
		if (value.toLowerCase().startsWith("0x") || value.startsWith("#")) {
			return convertHexToLong(value);
		}
		return Long.parseUnsignedLong(value, 10);
	}

	/**
	 * Converts string value (as in {@link #convertSvdToLong(String)}) to long
	 *
	 * <p>
	 * <strong>NOTE:</strong> method used to avoid exception while parsing invalid long value (for example
	 * non-numeric string)
	 *
	 * @param value number as string
	 * @return number as unsigned long or zero in case of conversion error
	 */
	public static long convertDecToLong(String value) {
		// Failures are logged and turned into 0, so callers cannot tell a bad string from "0".
		try {
			return convertSvdToLong(value);
		}
		catch (NumberFormatException | NullPointerException e) {
			Reporter.log(e);
			return 0;
		}
	}

	/**
	 * Loads SVD from file
	 *
	 * @param stream input stream with SVD content
	 * @param multiStatus structure with errors when parsing app (if XML schema provided)
	 * @return system parsed from XML file or null in case of error
	 * @throws IOException in case of IO error
	 */
	public static SvdSystem getSvd(InputStream stream, MultiStatus multiStatus) throws IOException {
		StreamSource source = new StreamSource(stream);

		SchemaFactory sf = SchemaFactory.newInstance(javax.xml.XMLConstants.W3C_XML_SCHEMA_NS_URI);
		// The schema is found in the plugin bundle. An IOException from toFileURL propagates to
		// the caller.
		URL url = FileLocator.find(Activator.getDefault().getBundle(), new Path(SVD_SCHEMA_1_3), null);

		Schema schema;
		try {
			schema = sf.newSchema(FileLocator.toFileURL(url));
			return SvdSystem.createInstance(source, schema, multiStatus);
		}
		catch (SAXException | JAXBException e) {
			// Schema or unmarshalling failures are logged and reported as null. Validation
			// messages go into multiStatus.
			Reporter.log(e);
			return null;
		}
	}
}
