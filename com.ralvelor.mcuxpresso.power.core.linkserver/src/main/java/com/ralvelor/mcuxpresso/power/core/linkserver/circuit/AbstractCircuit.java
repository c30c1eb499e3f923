/*
 * Keeps a static registry of circuits, each a name and a fixed array of measurement sources. The
 * order in which circuits are registered gives the index that getItems and getSource share.
 */
package com.ralvelor.mcuxpresso.power.core.linkserver.circuit;

import com.ralvelor.mcuxpresso.power.core.model.MeasurementSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Power measurement circuits
 * 
 */
public abstract class AbstractCircuit {

    protected String name;
    /**
     * This list must be declared before the static block, because static initializers run in text
     * order and register would otherwise add to a null list.
     */
    private static List<AbstractCircuit> circuits = new ArrayList<AbstractCircuit>();
    static {
        register(new LPCXpresso54102Circuit());
        register(new LPCXpresso54608Circuit());
        register(new GeneralLPCXpresso());
    }

    public String getName() {
        return this.name;
    }

    public static String[] getItems() {
        List<String> names = new ArrayList<String>();
        for (AbstractCircuit circuit : circuits) {
            names.add(circuit.getName());
        }
        return names.toArray(new String[names.size()]);
    }

    /**
     * Register circuit
     */

    protected static void register(AbstractCircuit circuit) {
        circuits.add(circuit);
    }

    /**
     * The index follows the getItems order; an index outside 0..size-1 makes ArrayList.get throw.
     */
    public static MeasurementSource[] getSource(int version) {
        return circuits.get(version).getSources();
    }

    /**
     * Compares by reference, so only an array returned by a registered instance matches; any other
     * array gives null.
     */
    public static AbstractCircuit getCircuit(MeasurementSource[] sources) {
        for (AbstractCircuit circuit : circuits) {
            if (sources == circuit.getSources()) {
                return circuit;
            }
        }
        return null;
    }

    public abstract MeasurementSource[] getSources();
}
