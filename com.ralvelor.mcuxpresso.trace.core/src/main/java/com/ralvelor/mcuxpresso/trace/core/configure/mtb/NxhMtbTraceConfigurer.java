package com.ralvelor.mcuxpresso.trace.core.configure.mtb;

import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.manager.EtbProjectDetails;

import org.eclipse.ui.IMemento;

/**
 * Specialisation for Trace Configuration of NXP MTB.
 * This is after visiting the 'factory'. 
 * Version for the NXH.
 */
public class NxhMtbTraceConfigurer extends MtbTraceConfigurer {

    /**
     * Constructor 
     * @param details                  The Larger Project details.
     * @param memory                   Clients Memory interface.
     */
    public NxhMtbTraceConfigurer(final EtbProjectDetails details, final IRam memory) throws Exception {
        super(details, memory);
    }

    /**
     * Create Configurer based on settings in memento.
     * @param details                  The Larger Project details.
     * @param memory                   Access into Clients Memory subsystem.
     * @param memento                  Memento to restore last settings from.
     */
    public NxhMtbTraceConfigurer(final EtbProjectDetails details, final IRam memory, final IMemento memento) {
        super(details, memory, memento);
    }

    /**
     * Read the Trace configuration from target. 
     */
    @Override
    public void refresh() throws Exception {
        // read the configuration from the target
        getFeatures().getMtbCoreSightComponent().refresh();
        // The MTB is read before the DWT component found by the ROM-table factory; if the MTB read
        // throws, the DWT is not read.
        getFeatures().romTableFactory.getDwtCSC().refresh();
    }
    /**
     * Send Trace settings to target.
     */
    @Override
    public void program() throws Exception {
        // force the update of configuration
        getFeatures().getMtbCoreSightComponent().program();
        // Same order as refresh: if programming the MTB throws, the DWT is not programmed.
        getFeatures().romTableFactory.getDwtCSC().program();
    }    
}
