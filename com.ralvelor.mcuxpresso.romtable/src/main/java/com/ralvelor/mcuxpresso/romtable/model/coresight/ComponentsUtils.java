package com.ralvelor.mcuxpresso.romtable.model.coresight;

import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;

import java.io.File;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.eclipse.core.runtime.IPath;
import org.xml.sax.SAXException;

/**
 * 
 * Static class to operate on saved Coresight components
 *
 */
public class ComponentsUtils {

	/**
	 * File in which the coresight components are saved
	 */
	private static final String COMPONENTS_DATABASE_FILE = "coresightComponents.xml";  //$NON-NLS-1$

	/**
	 * Schema file to validate the coresightComponents file
	 */
	private static final String COMPONENTS_SCHEMA_FILE = "coresightComponents.xsd";  //$NON-NLS-1$

	/**
	 * Relative path in the binaries home where the components files are located
	 */
	public static final String CORESIGHT_DIRECTORY = "coresight";

	/**
	 * The context is created lazily by getJaxbTargetsInstance and shared by all later callers.
	 */
	private static JAXBContext jaxbTargetsContext = null;
	
	/**
	 * Coresight component which is processed
	 */
	private Component coresightComponent;
	
	/**
	 * The constructor only keeps the reference. Nothing is read or validated here.
	 */
	public ComponentsUtils(Component coresigth) {
		this.coresightComponent = coresigth;
	}
	
	/**
	 * 
	 * @return the component used during initialization
	 */
	public Component getCoresightComponent() {
		return this.coresightComponent;
	}
	
	/**
	 * 
	 * @return Targets context - returns singleton instance
	 * 
	 * @throws JAXBException
	 */
	public static synchronized JAXBContext getJaxbTargetsInstance() throws JAXBException {
		// The method is synchronized, so concurrent first calls still create only one context.
		if (jaxbTargetsContext == null) {
			// The context is built from this package name with its class loader. JAXB then finds
			// the bindable classes through the ObjectFactory in this package.
			jaxbTargetsContext = JAXBContext.newInstance(Targets.class.getPackageName(),
					Targets.class.getClassLoader());
		}
		return jaxbTargetsContext;
	}
	
	/**
	 * 
	 * @return the targets parsed from the components database file, or empty targets if it cannot be read
	 */
	public static Targets getTargets() {

		try {
			JAXBContext jaxbContext = ComponentsUtils.getJaxbTargetsInstance();
			Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();

			// create schema for xml validation check
			String language = XMLConstants.W3C_XML_SCHEMA_NS_URI;
			// With the schema set, unmarshalling rejects a database file that does not match the
			// XSD.
			SchemaFactory schFactory = SchemaFactory.newInstance(language);
			IPath componentsSchema = Utils.getLinkServerBinariesHome().append(CORESIGHT_DIRECTORY).append(COMPONENTS_SCHEMA_FILE);
			Schema schema = schFactory.newSchema(new File(componentsSchema.toOSString()));
			jaxbUnmarshaller.setSchema(schema);

			return (Targets) jaxbUnmarshaller.unmarshal(ComponentsUtils.getComponetsDbFile());
		} catch (JAXBException | SAXException e) {
			Reporter.log(e);
			return new Targets();
		}
	}
	
	/**
	 * The path is resolved again on every call from the current binaries home.
	 */
	public static File getComponetsDbFile() {
		return new File(Utils.getLinkServerBinariesHome().append(CORESIGHT_DIRECTORY).append(COMPONENTS_DATABASE_FILE).toOSString());
	}
}
