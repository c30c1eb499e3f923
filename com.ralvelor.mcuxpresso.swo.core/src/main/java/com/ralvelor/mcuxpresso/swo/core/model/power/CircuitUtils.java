package com.ralvelor.mcuxpresso.swo.core.model.power;

import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.swo.core.model.power.Circuits.Circuit;

import java.io.File;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.eclipse.core.runtime.IPath;
import org.xml.sax.SAXException;

/**
 * The Class CircuitUtils.
 */
public class CircuitUtils {

    /** The Constant CIRCUITS_DATABASE_FILE. */
    private static final String CIRCUITS_DATABASE_FILE = "measurementCircuits.xml"; //$NON-NLS-1$

    /** The Constant CIRCUITS_SCHEMA_FILE. */
    private static final String CIRCUITS_SCHEMA_FILE = "measurementCircuits.xsd"; //$NON-NLS-1$

    /** The Constant POWER_DIRECTORY. */
    public static final String POWER_DIRECTORY = "power"; //$NON-NLS-1$

    /** The jaxb circuit context. */
    private static JAXBContext jaxbCircuitContext = null;

    /** The circuit. */
    private Circuit circuit;

    /** The target resistor. */
    private double targetResistor;

    /**
     * Instantiates a new circuit utils.
     *
     * @param circuit
     *            the circuit
     * @param targetResistor
     *            the target resistor
     */
    public CircuitUtils(Circuit circuit, Double targetResistor) {
        this.circuit = circuit;
        // Unboxing: a null targetResistor throws NullPointerException here.
        this.targetResistor = targetResistor;
    }

    /**
     * Gets the circuit.
     *
     * @return the circuit
     */
    public Circuit getCircuit() {
        return circuit;
    }

    /**
     * Gets the source id by name.
     *
     * @param selectedCircuit
     *            the selected circuit
     * @param sourceName
     *            the source name
     *
     * @return the source id by name
     */
    public static int getSourceIdByName(Circuit selectedCircuit, SourceName sourceName) {
        List<SourceType> sourceList = selectedCircuit.getSources().getSource();
        for (SourceType sourceType : sourceList) {
            if (sourceType.getName().equals(sourceName)) {
                return sourceType.getId();
            }
        }
        // -2 when no source in the circuit has that name.
        return -2;
    }

    /**
     * Gets the source type by id.
     *
     * @param selectedCircuit
     *            the selected circuit
     * @param id
     *            the id
     *
     * @return the source type by id
     */
    public static SourceType getSourceTypeById(Circuit selectedCircuit, int id) {
        List<SourceType> sourceList = selectedCircuit.getSources().getSource();
        for (SourceType sourceType : sourceList) {
            if (sourceType.getId() == id) {
                return sourceType;
            }
        }
        return null;
    }

    /**
     * Convert data to voltage or current.
     *
     * @param number
     *            the number
     * @param sourceName
     *            the source name
     *
     * @return the double
     */
    public double covertToCurrentOrVoltage(double number, SourceName sourceName) {
        // Other source names return the number unchanged.
        switch (sourceName) {
            case TARGET_VOLTAGE:
                number = convertToVoltage(number);
                break;
            case TARGET_CURRENT:
                number = convertToCurrent(number, targetResistor);
                break;
            case SHIELD_CURRENT:
                number = convertToCurrent(number, circuit.getShieldResistor());
                break;
            default:
                break;
        }
        return number;
    }

    /**
     * Convert data to current.
     *
     * @param data
     *            the data
     * @param resistor
     *            the resistor
     *
     * @return the double
     */
    private double convertToCurrent(double data, double resistor) {
        double voltage_V;
        // Example: vRef 3.3, bitLevelADC 4096 and a raw count of 2048 give 1.65 V. With gain 100
        // that is 0.0165 V, and over a 1 ohm resistor 0.0165 A. A zero gain or resistor gives
        // infinity or NaN.
        voltage_V = convertToVoltage(data) / circuit.getVoltageGain();

        double current = voltage_V / resistor; // current in Amper
        return current;
    }

    /**
     * Convert data to voltage.
     *
     * @param data
     *            the data
     *
     * @return the double
     */
    protected double convertToVoltage(double data) {
        // Scales a raw ADC count to volts. A count equal to bitLevelADC gives vRef. The division
        // is done in double, so a zero bitLevelADC gives infinity or NaN, not an exception.
        return circuit.getVRef() * data / circuit.getBitLevelADC();
    }

    /**
     * Gets the shared JAXB context for the circuits model.
     *
     * @return the shared JAXB context
     * @throws JAXBException
     *             the JAXB exception
     */
    public synchronized static JAXBContext getJaxbCircuitInstance() throws JAXBException {
        // The context is built once and shared. The method is synchronized so concurrent first
        // calls do not each build one.
        if (jaxbCircuitContext == null) {
            jaxbCircuitContext = JAXBContext.newInstance(Circuits.class.getPackageName(), Circuits.class.getClassLoader());
        }
        return jaxbCircuitContext;
    }

    /**
     * Gets the on board power circuits.
     *
     * @return the on board power circuits
     */
    public static Circuits getOnBoardPowerCircuits() {
        try {
            // The data file and its schema both live in the power directory under the LinkServer
            // binaries home.
            File file = new File(Utils.getLinkServerBinariesHome().append(POWER_DIRECTORY).append(CIRCUITS_DATABASE_FILE).toOSString());

            JAXBContext jaxbContext = CircuitUtils.getJaxbCircuitInstance();
            Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();

            String language = XMLConstants.W3C_XML_SCHEMA_NS_URI;
            SchemaFactory schFactory = SchemaFactory.newInstance(language);
            IPath circuitSchema = Utils.getLinkServerBinariesHome().append(POWER_DIRECTORY).append(CIRCUITS_SCHEMA_FILE);

            // With the schema set, a document that fails validation makes unmarshal throw a
            // JAXBException.
            Schema schema = schFactory.newSchema(new File(circuitSchema.toOSString()));
            jaxbUnmarshaller.setSchema(schema);

            return (Circuits) jaxbUnmarshaller.unmarshal(file);

        } catch (SAXException | JAXBException e) {
            Reporter.log(e);
            // Only SAX and JAXB errors are caught. They are logged, and an empty Circuits is
            // returned, whose getCircuit() is an empty list.
            return new Circuits();
        }
    }
}
