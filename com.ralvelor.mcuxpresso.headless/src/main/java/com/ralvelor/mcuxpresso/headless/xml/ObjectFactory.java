package com.ralvelor.mcuxpresso.headless.xml;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface in this package.
 * <p>An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content consists of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups. Factory methods for each of these are provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Create a new ObjectFactory that can be used to create
	 * new instances of schema derived classes for package:
	 * com.ralvelor.mcuxpresso.headless.xml
	 *
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link Report }
	 *
	 */
	public Report createReport() {
		// @XmlRegistry lets JAXB find the report classes through this factory. Each create method
		// returns a new object with no field set.
		return new Report();
	}

	/**
	 * Create an instance of {@link PropertyType }
	 *
	 */
	public PropertyType createPropertyType() {
		return new PropertyType();
	}

	/**
	 * Create an instance of {@link SectionType }
	 *
	 */
	public SectionType createSectionType() {
		// Lists inside the returned objects stay null until their getter is first called.
		return new SectionType();
	}

	/**
	 * Create an instance of {@link ResultType }
	 *
	 */
	public ResultType createResultType() {
		return new ResultType();
	}

	/**
	 * Create an instance of {@link ParagraphType }
	 *
	 */
	public ParagraphType createParagraphType() {
		return new ParagraphType();
	}

}
