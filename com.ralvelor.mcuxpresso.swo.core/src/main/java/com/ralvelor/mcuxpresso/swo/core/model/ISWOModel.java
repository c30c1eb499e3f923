/*
 * Declares the contract for a trace model that attaches to an ETB service as an add-on and feeds
 * SWV packets to per-component consumers. Consumers are found by component or by class, and are
 * switched on and off by passing the consumer itself. Observers register and unregister through
 * the observer methods. The model also exposes the target clock, the parsers and target memory,
 * plus asynchronous reads and writes of target values.
 */
package com.ralvelor.mcuxpresso.swo.core.model;

import com.ralvelor.mcuxpresso.swo.core.model.data.SwvExpressionItem;
import com.ralvelor.mcuxpresso.swo.core.parsers.DisassemblyParser;
import com.ralvelor.mcuxpresso.swo.core.parsers.swo.ISWOParser;
import com.ralvelor.mcuxpresso.swo.core.preferences.SwvProjectPreferences;
import com.ralvelor.mcuxpresso.swo.core.util.SwvVariableFinder;
import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.services.EtbServiceAddon;
import com.ralvelor.mcuxpresso.trace.core.services.IEtbService;

import java.util.EnumSet;
import java.util.Observer;
import java.util.Set;
import java.util.concurrent.Executor;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;

public interface ISWOModel extends EtbServiceAddon {

    // how long to wait between display updates
    static final int DISPLAY_DELAY_MS = 100;

    /**
     * Looks a consumer up by the component it serves; the overload below looks it up by consumer
     * type instead.
     */
    public ISwvPacketConsumer getPacketConsumer(SwvComponent modelComponent);

    /**
     * Get a packet consumer of the specified class.
     * @param modelClass the class of consumer to get
     * @return the consumer instance
     */
    public <T extends ISwvPacketConsumer> T getPacketConsumer(Class<T> modelClass);

    public SwvVariableFinder getVariableFinder();

    public IEtbService getEtbService();

    public Set<SwvComponent> getActiveComponents();

    public boolean isSwvConfigured();

    public long getClockSpeed();

    public boolean initialize(long clockSpeed);

    public String getConnectionStatusMessage();

    public boolean isDisposed();

    public void addObserver(Observer consumer);

    public void deleteObserver(Observer consumer);

    public EnumSet<ConfigurationState> getConfigState();

    public void updateTargetClock(long clockSpeed);

    public boolean enableComponent(SwvComponent component, boolean b);

    public IRam getMemory();

    /**
     * Declared to throw Exception, so callers must handle a failure to obtain the parser.
     */
    public DisassemblyParser getDisassemblyParser() throws Exception;

    public ISWOParser getSwoParser();

    public double getTicksPerNs();

    public SwvProjectPreferences getProjectPrefs();

    /**
     * Takes the consumer rather than a SwvComponent, unlike getPacketConsumer(SwvComponent).
     */
    public void activateComponent(ISwvPacketConsumer modelAssociatedWith);

    public void deactivateComponent(ISwvPacketConsumer modelAssociatedWith);

    public int getMaxEvents();

    public boolean isPaused();

    /**
     * Being void, this delivers the value read at address through the DataRequestMonitor rather
     * than a return value.
     */
    public void updateFromTarget(int address, final int size, final DataRequestMonitor<Integer> rm);

    /**
     * Writes value at address, with the same address and size form as updateFromTarget, and also
     * takes the expression item.
     */
    public void updateTargetValue(final int value, int address, final int size, SwvExpressionItem item);

    public Executor getExecutor();

    public void incBuffersProcessed();

}
