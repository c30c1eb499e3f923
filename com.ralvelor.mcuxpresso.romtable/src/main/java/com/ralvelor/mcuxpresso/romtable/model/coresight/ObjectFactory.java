package com.ralvelor.mcuxpresso.romtable.model.coresight;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface
 * generated in the com.ralvelor.mcuxpresso.romtable.model.coresight package.
 * <p>An ObjectFactory allows you to programatically
 * construct new instances of the Java representation for XML content. The Java representation
 * of XML content can consist of schema derived interfaces and classes representing
 * the binding of schema type definitions, element declarations and model groups.
 * Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * JAXB needs the no-argument constructor to instantiate this registry. The registry is located
     * through the package name given to the JAXB context.
     */
    public ObjectFactory() {
    }

    /**
     * Create a new Targets instance.
     * 
     */
    public Targets createTargets() {
        // Creates the top-level container that the database file unmarshals into.
        return new Targets();
    }

    /**
     * Create a new Targets.Target instance.
     * 
     * @return
     *     the new Targets.Target instance
     */
    public Targets.Target createTargetsTarget() {
        // This creates the nested Targets.Target type, which is separate from the top-level Target
        // created below.
        return new Targets.Target();
    }

    /**
     * Create a new Target instance.
     * 
     */
    public Target createTarget() {
        return new Target();
    }

    /**
     * Create a new Component instance.
     * 
     */
    public Component createComponent() {
        return new Component();
    }

    /**
     * Create a new Core instance.
     * 
     */
    public Core createCore() {
        return new Core();
    }

}
