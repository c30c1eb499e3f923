package com.ralvelor.mcuxpresso.swo.core.model.power;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the generated package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package:
	 * com.ralvelor.mcuxpresso.swo.core.model.power
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link Circuits }
	 * 
	 */
	public Circuits createCircuits() {
		// The @XmlRegistry annotation lets JAXB find these methods. Each returns a new empty
		// instance whose fields are set by unmarshalling.
		return new Circuits();
	}

	/**
	 * Create an instance of {@link Circuits.Circuit }
	 * 
	 */
	public Circuits.Circuit createCircuitsCircuit() {
		return new Circuits.Circuit();
	}

	/**
	 * Create an instance of {@link SourceType }
	 * 
	 */
	public SourceType createSourceType() {
		return new SourceType();
	}

	/**
	 * Create an instance of {@link Circuits.Circuit.TargetResistors }
	 * 
	 */
	public Circuits.Circuit.TargetResistors createCircuitsCircuitTargetResistors() {
		// TargetResistors and Sources are nested in Circuits.Circuit, mirroring nested schema
		// elements, so they are reached through the outer class names.
		return new Circuits.Circuit.TargetResistors();
	}

	/**
	 * Create an instance of {@link Circuits.Circuit.Sources }
	 * 
	 */
	public Circuits.Circuit.Sources createCircuitsCircuitSources() {
		return new Circuits.Circuit.Sources();
	}

}
