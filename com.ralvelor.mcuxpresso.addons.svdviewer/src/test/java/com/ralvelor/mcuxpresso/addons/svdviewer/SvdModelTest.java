/*
 * Takes one SVD resource through the viewer's whole pipeline. The file is validated against the
 * bundled SVD 1.3 schema, translated by XSLTUtils.svdTranslate, and unmarshalled into the System
 * model, and SVDContentProvider then supplies the register, field and enum children. A second test
 * shows that the schema rejects an element it doesn't allow. The expected values come from
 * small.svd, so any change to that resource needs matching changes here.
 */
package com.ralvelor.mcuxpresso.addons.svdviewer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvelor.mcuxpresso.addons.svdviewer.editors.SVDContentProvider;
import com.ralvelor.mcuxpresso.addons.svdviewer.xml.Enum;
import com.ralvelor.mcuxpresso.addons.svdviewer.xml.Field;
import com.ralvelor.mcuxpresso.addons.svdviewer.xml.Peripheral;
import com.ralvelor.mcuxpresso.addons.svdviewer.xml.Register;
import com.ralvelor.mcuxpresso.core.common.XSLTUtils;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.junit.jupiter.api.Test;
import org.xml.sax.SAXException;

/**
 * An SVD file through the viewer's pipeline: schema check, translation, JAXB model, tree content.
 */
class SvdModelTest {

	/**
	 * The leading "/" makes the lookup absolute from the class path root rather than relative to
	 * this class's package.
	 */
	private static Validator validator() throws SAXException {
		return SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema")
				.newSchema(SvdModelTest.class.getResource("/" + com.ralvelor.mcuxpresso.addons.svdviewer.editors.SVDViewer.SVD_SCHEMA_1_3))
				.newValidator();
	}

	@Test
	void peripheralRegisterFieldTreeOfAnSvdFile() throws Exception {
		// validate throws SAXException on any violation of the schema, which fails the test before
		// the translation runs.
		validator().validate(new StreamSource(SvdModelTest.class.getResource("small.svd").toString()));

		StringWriter translated = new StringWriter();
		XSLTUtils.svdTranslate(new StreamSource(SvdModelTest.class.getResourceAsStream("small.svd")), new StreamResult(translated));
		// Unmarshalling with a declared type returns a JAXBElement, so getValue yields the System
		// even though System carries no XmlRootElement annotation.
		com.ralvelor.mcuxpresso.addons.svdviewer.xml.System system = JAXBContext
				.newInstance(com.ralvelor.mcuxpresso.addons.svdviewer.xml.System.class.getPackageName(),
						com.ralvelor.mcuxpresso.addons.svdviewer.xml.System.class.getClassLoader())
				.createUnmarshaller()
				.unmarshal(new StreamSource(new StringReader(translated.toString())), com.ralvelor.mcuxpresso.addons.svdviewer.xml.System.class)
				.getValue();

		assertEquals(2, system.getPeripheral().size());
		Peripheral uart0 = system.getPeripheral().get(0);
		assertEquals("UART0", uart0.getId());
		assertEquals("0x40001000", uart0.getBaseAddress());
		assertEquals("Serial port", uart0.getDescription());

		// For a peripheral, getElements gives its registers in the order of the file, which is why
		// CTRL is at 0 and STAT is at 1.
		Object[] registers = new SVDContentProvider().getElements(uart0);
		Register ctrl = (Register) registers[0];
		assertEquals("UART0@CTRL", ctrl.getId());
		assertEquals("0x10", ctrl.getOffset());
		// The format is one text that joins the register's size with its reset value.
		assertEquals("32 bits, reset 0x00000001", ctrl.getFormat());
		assertFalse(ctrl.isReadOnly());
		Register stat = (Register) registers[1];
		assertTrue(stat.isReadOnly());
		assertTrue(stat.isReadVolatile());

		Object[] fields = new SVDContentProvider().getChildren(ctrl);
		Field en = (Field) fields[0];
		// Offsets are written "[msb:lsb]", so a one-bit field at bit 0 reads "[0:0]".
		assertEquals("[0:0]", en.getOffset());
		assertEquals("[7:4]", ((Field) fields[1]).getOffset());
		// A field with no enumerated values gives null rather than an empty Enums.
		assertNull(((Field) fields[1]).getEnum());
		Enum on = (Enum) new SVDContentProvider().getChildren(en)[1];
		assertEquals("ON", on.getName());
		assertEquals("1", on.getValue());
		assertEquals("Enabled", on.getDescription());
		assertEquals("[3:2]", ((Field) new SVDContentProvider().getChildren(stat)[0]).getOffset());

		// UART1 is derived from UART0 and gets its registers
		Peripheral uart1 = system.getPeripheral().get(1);
		// The copied registers take the derived peripheral's own name as their id prefix, not
		// UART0's.
		assertEquals("UART1@STAT", uart1.getRegister().get(1).getId());
		assertEquals("Serial port", uart1.getDescription());

		// STAT.ERR holds an enumerated value without a real name
		assertTrue(SVDUtils.checkEnums(uart0));
		// The result depends on the node that is passed: UART0 includes STAT and so the unnamed
		// value, while CTRL does not include it.
		assertFalse(SVDUtils.checkEnums(ctrl));
	}

	@Test
	void schemaRejectsAnUnknownElement() {
		// The schema does not allow baseAdress inside peripheral, so validate must throw.
		String svd = "<device><name>X</name><peripherals><peripheral><name>P</name><baseAdress>0</baseAdress></peripheral></peripherals></device>";
		assertThrows(SAXException.class, () -> validator().validate(new StreamSource(new StringReader(svd))));
	}
}
