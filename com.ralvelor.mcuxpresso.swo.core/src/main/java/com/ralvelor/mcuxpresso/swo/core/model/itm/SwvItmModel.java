package com.ralvelor.mcuxpresso.swo.core.model.itm;

import com.ralvelor.mcuxpresso.swo.core.Activator;
import com.ralvelor.mcuxpresso.swo.core.model.AbstractSwvPacketConsumer;
import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.swo.core.model.SwvComponent;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.ItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.OverflowItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.SwitItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.UnrecognisedPacketException;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.constants.ItmPacketTypes;
import com.ralvelor.mcuxpresso.trace.core.configure.ItmCoreSightComponent;

import java.util.BitSet;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.core.IBinaryParser;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Keeps one ring buffer of SWIT packets for each stimulus port. A port must be enabled here before
 * its packets are accepted.
 */
public class SwvItmModel extends AbstractSwvPacketConsumer {

    /** The data. */
    private final Map<Integer, RingBuffer<ItmPacket>> dataMap;

    /** The enabled ports. */
    private final BitSet enabledPorts;

    /** The preference store */
    final IPreferenceStore store = Activator.getDefault().getPreferenceStore();
    /** This is set from the preferences page */
    private int maxDepth = this.store.getInt("itmbuffersize"); //$NON-NLS-1$

    /**
     * Returned for ports with no data yet, so getBuffer never returns null. Its getItemAtSequence
     * gives null for every request.
     */
    private static final IRoRingBuffer<ItmPacket> EMPTY_RING_BUFFER = new IRoRingBuffer<ItmPacket>() {

        @Override
        public int getNumElements() {
            return 0;
        }

        @Override
        public long getSequenceNumber() {
            return -1;
        }

        @Override
        public ItmPacket getItemAtSequence(long sequenceNumReq) {
            return null;
        }

        @Override
        public int getMaxSize() {
            return 0;
        }
    };

    /** Support for interactive mode */
    private final ItmRxBuffer itmRxBuffer;

    private static final EnumSet<ItmPacketTypes> expectedPackets = EnumSet.of(ItmPacketTypes.SwitItmPacket, ItmPacketTypes.OverflowItmPacket);
    /**
     * Only the initial size; a higher port number makes the BitSet grow.
     */
    private static final int BIT_SET_SIZE = 32;

    public SwvItmModel(ISwoTraceModel model) {
        super(model);
        this.dataMap = new HashMap<>();
        this.enabledPorts = new BitSet(BIT_SET_SIZE); // no ports are enabled unless requested by the user
        // initItmRx uses getSwvModel(), so it must run after super(model).
        this.itmRxBuffer = initItmRx();
    }

    public ItmRxBuffer getItmRxBuffer() {
        return this.itmRxBuffer;
    }

    /**
     * Look up the ITM Rx buffer symbol in the binary and create the matching buffer object.
     *
     * @return the Rx buffer, a {@link NoItmRxBuffer} if the symbol is not found once, or null if there is no
     * variable finder.
     */
    private ItmRxBuffer initItmRx() {

        // Stays null when the model has no variable finder.
        ItmRxBuffer rxBuffer = null;
        ISwoTraceModel model = getSwvModel();

        if (model.getVariableFinder() != null) {
            List<IBinaryParser.ISymbol> variable = model.getVariableFinder().getSymbolsForNameFromBinary(ItmRxBuffer.ITM_RXBUFFER_NAME);
            // With no symbol, or more than one match, interactive mode is turned off.
            if (variable == null || variable.size() != 1) {
                return new NoItmRxBuffer();
            }

            // intValue keeps only the low 32 bits of the address.
            int address = variable.get(0).getAddress().getValue().intValue();
            rxBuffer = new ItmRxBuffer(model.getMemory(), address);
        }

        return rxBuffer;
    }

    /**
     * Configure a stim port.
     *
     * @param port
     *            the port of interest
     * @param enable
     *            Should the port be enabled?
     * @return true, if Configure Stim Port succeeded
     */
    public boolean configureStimPort(int port, boolean enable) {
        // enabledPorts changes only after configureStimulusPort returns, so a failure leaves the
        // model's port state as it was.
        try {

            ItmCoreSightComponent itmCsc = getSwvModel().getTraceService().getTraceProjectDetails().getFeatures().romTableFactory.getItmCSC();
            itmCsc.configureStimulusPort(port, enable, getSwvModel().getItmPrivilegePorts());
            if (enable) {
                /* the port is enabled */
                enabledPorts.set(port);
            } else {
                /* the port is disabled */
                enabledPorts.clear(port);
            }
            return true;
        } catch (Exception e) {
            /* error */
            return false;
        }
    }

    /**
     * Mark a stimulus port as enabled in the model, without touching the target.
     *
     * @param port
     *            the port to enable
     */
    public void setStimulusPorts(int port) {
        enabledPorts.set(port);
    }

    @Override
    public synchronized void processPacket(ItmPacket packet) throws UnrecognisedPacketException {
        if (packet instanceof SwitItmPacket) {
            processSwit((SwitItmPacket) packet);
        } else if (packet instanceof OverflowItmPacket) {
            processOverflow(packet);
        } else {
            // Any packet type other than SWIT or overflow is an error.
            throw new UnrecognisedPacketException(String.format(Messages.SwvItmModel_1, packet.getClass().getName()));
        }

    }

    /**
     * Overflow packets are accepted but not recorded.
     */
    private void processOverflow(ItmPacket packet) {
        /* do nothing */
    }

    private void processSwit(SwitItmPacket packet) throws UnrecognisedPacketException {
        int port = packet.getStimulusPort();
        // Packets from a port not enabled here are rejected, not stored.
        if (!enabledPorts.get(port)) {
            throw new UnrecognisedPacketException(Messages.SwvItmModel_2);
        }
        if (!dataMap.containsKey(port)) {
            // Buffers are made on the first packet for a port, with maxDepth as read when this
            // model was built. The expired item is null, so requests for dropped sequences return
            // null.
            dataMap.put(port, new RingBuffer<>(maxDepth, null));
        }
        RingBuffer<ItmPacket> data = dataMap.get(port);
        data.add(packet);
    }

    @Override
    public EnumSet<ItmPacketTypes> getExpectedPackets() {
        return expectedPackets;
    }

    /* (non-Javadoc)
     * @see com.ralvelor.mcuxpresso.swo.core.model.AbstractSwvPacketConsumer#doLag() */
    @Override
    public boolean doLag() {
        return false;
    }

    @Override
    public void dispose() {

    }

    /*
     * (non-Javadoc)
     * @see com.ralvelor.mcuxpresso.swo.core.model.IPacketConsumer#configure()
     */
    @Override
    public void configure() {
    }

    /*
     * (non-Javadoc)
     * @see com.ralvelor.mcuxpresso.swo.core.model.IPacketConsumer#unconfigure()
     */
    @Override
    public void unconfigure() {
    }

    @Override
    public SwvComponent getSwvComponent() {
        return SwvComponent.ITM_TRACE;
    }

    public boolean isPortEnabled(int i) {
        return enabledPorts.get(i);
    }

    public IRoRingBuffer<ItmPacket> getBuffer(int port) {
        IRoRingBuffer<ItmPacket> buffer = dataMap.get(port);
        if (buffer == null) {
            return EMPTY_RING_BUFFER;
        }
        return buffer;
    }

    @Override
    public void clear() {
        // Drops every buffer, so sequence numbers restart at 0 with the next packet. Enabled ports
        // are kept.
        dataMap.clear();
    }

    /*
     * (non-Javadoc)
     * @see com.ralvelor.mcuxpresso.swo.core.model.IPacketConsumer#pauseRequested()
     */
    @Override
    public void pauseRequested() {
        // do nothing

    }

}
