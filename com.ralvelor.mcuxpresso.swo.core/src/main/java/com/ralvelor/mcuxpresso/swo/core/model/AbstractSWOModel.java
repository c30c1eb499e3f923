/*
 * Keeps the SWO trace settings for one trace service, namely the SWO and core clock speeds and the
 * ITM enable and privilege port masks, saved to project preferences, and tracks which components
 * are switched on. Packet consumers are created lazily by reflection, one per class, and are
 * registered with or unregistered from swoParser as components are enabled or disabled.
 * initialize(long,long) checks the SWD and clock state, runs the subclass's initAbstractProbe,
 * then registers the timing and performance-counter consumers. Once any component is active, one
 * executor polls readSwo and another thread calls periodicUpdate on every consumer.
 * Property-change listeners are told after each enable, disable or initialize.
 */
package com.ralvelor.mcuxpresso.swo.core.model;

import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.launch.IDebugProbe;
import com.ralvelor.mcuxpresso.core.debug.services.BitFields;
import com.ralvelor.mcuxpresso.core.models.cortex.ICortex;
import com.ralvelor.mcuxpresso.swo.core.Activator;
import com.ralvelor.mcuxpresso.swo.core.config.DwtConfig;
import com.ralvelor.mcuxpresso.swo.core.config.PowerProfileConfig;
import com.ralvelor.mcuxpresso.swo.core.config.ProfileConfig;
import com.ralvelor.mcuxpresso.swo.core.config.SwoConfig;
import com.ralvelor.mcuxpresso.swo.core.model.counters.SwvPerformanceCounters;
import com.ralvelor.mcuxpresso.swo.core.model.data.SwvDwtModel;
import com.ralvelor.mcuxpresso.swo.core.model.interrupt.SwvInterruptModel;
import com.ralvelor.mcuxpresso.swo.core.model.itm.SwvItmModel;
import com.ralvelor.mcuxpresso.swo.core.model.power.SwvPowerModel;
import com.ralvelor.mcuxpresso.swo.core.model.power.profile.SwvPowerProfileModel;
import com.ralvelor.mcuxpresso.swo.core.model.profile.SwvProfileModel;
import com.ralvelor.mcuxpresso.swo.core.model.time.TimingModel;
import com.ralvelor.mcuxpresso.swo.core.parsers.DisassemblyParser;
import com.ralvelor.mcuxpresso.swo.core.parsers.ISWOParser;
import com.ralvelor.mcuxpresso.swo.core.preferences.SwvProjectPreferences;
import com.ralvelor.mcuxpresso.swo.core.util.SwvVariableFinder;
import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.configure.Features;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.eclipse.cdt.core.IBinaryParser;
import org.eclipse.cdt.dsf.concurrent.ImmediateExecutor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.core.resources.IProject;

/**
 * Intermediate parent class for SWO probe models.
 */
public abstract class AbstractSWOModel implements ISwoTraceModel {

    /**
     * Passed by updateTimer as the polling rate, so with TimeUnit.MILLISECONDS readSwo is
     * scheduled every 1 ms.
     */
    public static final int SWO_FETCH_DELAY_MS = 1;
    /**
     * Number of ITM stimulus ports that updateStimulus walks and that getPortsWidth reports.
     */
    private static final int PORTS_WIDTH = 32;

    /**
     * Events carry the concrete class name and null old and new values; PropertyChangeSupport
     * fires whenever either value is null, so every call reaches the listeners.
     */
    protected PropertyChangeSupport observableSupport = new PropertyChangeSupport(this);
    private boolean isDisposed = false;
    private boolean isConfigured = false;

    /**
     * Holds at most one consumer per class, added by tryToMakeNewInstance; getPacketConsumer and
     * notifyModelObservers lock on this instance while using it.
     */
    protected final Map<Class<? extends ISwvPacketConsumer>, ISwvPacketConsumer> models =
            new HashMap<Class<? extends ISwvPacketConsumer>, ISwvPacketConsumer>();
    /**
     * Not assigned in this class, yet initialize, dispose and every enable path dereference it, so
     * it must be set before those are called.
     */
    protected ISWOParser swoParser;
    private final ITraceService traceService;
    protected IRam memory;
    /**
     * Built once by getDisassemblyParser and reused afterwards.
     */
    private DisassemblyParser disassembly = null;
    private SwvVariableFinder variableFinder = null;
    /**
     * -1 means unknown; checkClockSpeed needs both clock fields to be above zero before
     * GOT_CLOCK_SPEED is set.
     */
    protected long swoClockSpeed = -1;
    protected long coreClockSpeed = -1;
    private SwvProjectPreferences projectPrefs;
    /**
     * Components currently switched on; updateTimer starts polling when this is non-empty and
     * stops it when it is empty.
     */
    protected Set<SwvComponent> activeComponents = EnumSet.<SwvComponent> noneOf(SwvComponent.class);
    protected Set<ConfigurationState> configState = EnumSet.<ConfigurationState> noneOf(ConfigurationState.class);

    /**
     * ImmediateExecutor runs each task on the calling thread; getExecutor returns it.
     */
    private final Executor dsfExecutor = ImmediateExecutor.getInstance();
    /**
     * Created by startTimer and shut down by stopTimer; null means no polling is running.
     */
    private ScheduledExecutorService scheduler = null;
    protected ExecutorService displayUpdater = null;
    /**
     * Stays 0 until initialize derives it from the core clock.
     */
    private double ticksPerNs = 0;
    private boolean continuousCollect;
    private TimingModel timingModel;
    protected ICortex core;

    private IProject project;

    /**
     * Only bit 3 is set.
     */
    public static final long DEFAULT_ITM_PRIVILEGE = 0x8;
    /**
     * Only bit 0 is set, which updateStimulus would treat as port 0 enabled.
     */
    public static final long DEFAULT_ITM_ENABLED = 0x1;

    /**
     * These defaults hold only when no project details exist; otherwise loadData replaces them
     * with the saved masks.
     */
    private long itmEnabledPorts = DEFAULT_ITM_ENABLED;
    private long itmPrivilegePorts = DEFAULT_ITM_PRIVILEGE;
    /**
     * An empty string means no error; getSwoBaudStatusMessage treats empty the same as null.
     */
    private String swoConfigErrorMessage = "";
    private String swoBaudErrorMessage = "";

    /**
     * Without project details, projectPrefs stays null, so saveData does nothing, and both clocks
     * stay -1, so GOT_CLOCK_SPEED is not set. If the core lookup throws, it is logged and core
     * stays null, and the config steps that need a core are then skipped.
     */
    public AbstractSWOModel(ITraceService traceService) {
        this.traceService = traceService;
        if (traceService.getTraceProjectDetails() != null) {
            this.project = traceService.getTraceProjectDetails().getProject();
            loadData();
            try {
                core = traceService.getTraceProjectDetails().getCore();
            } catch (Exception e) {
                Reporter.log(e);
            }
        }
        // Seeds configState from the protocol and the loaded clocks, so status messages are
        // correct before any initialize.
        checkSwd();
        checkClockSpeed();
    }

    /**
     * Replaces both clocks and both masks with the values saved for the project; it assumes
     * project has already been set.
     */
    public void loadData() {
        this.projectPrefs = new SwvProjectPreferences(this.project);
        coreClockSpeed = projectPrefs.readCoreClock();
        swoClockSpeed = projectPrefs.readSWOClock();
        itmEnabledPorts = projectPrefs.readITMEnable();
        itmPrivilegePorts = projectPrefs.readITMPrivilege();
    }

    @Override
    public IRam getMemory() {
        return memory;
    }

    public boolean usingSwdProtocol() {
        return traceService.usingSwdProtocol();
    }

    @Override
    public ITraceService getTraceService() {
        return traceService;
    }

    @Override
    public long getItmEnabledPorts() {
        return itmEnabledPorts;
    }

    @Override
    public long getItmPrivilegePorts() {
        return itmPrivilegePorts;
    }

    @Override
    public void updateItmEnabledPorts(long itmEnabledPorts) {
        // saveData writes all four values, not only the changed mask.
        this.itmEnabledPorts = itmEnabledPorts;
        saveData();
    }

    /**
     * Saves the new mask, then asks every consumer for a periodic update, then copies the low 32
     * bits into the parser's valid SWIT port set.
     */
    @Override
    public void updateStimulus(long data) {
        updateItmEnabledPorts(data);

        notifyModelObservers();
        // PORTS_WIDTH is 32, and the int cast keeps the low 32 bits of data.
        // For example, data 0x5 marks ports 0 and 2 valid and clears ports 1 and 3 to 31.
        for (int i = 0; i < PORTS_WIDTH; ++i) {
            int mask = (int) BitFields.bit(i);

            // True only when every bit of mask is also set in the low 32 bits of data; the int
            // cast also covers port 31, where the mask is the sign bit.
            boolean enabled = ((int) data & mask) == mask;
            if (enabled) {
                getSwoParser().getCheckVisitor().getValidSwitPorts().set(i);
            } else {
                getSwoParser().getCheckVisitor().getValidSwitPorts().clear(i);
            }
        }
    }

    @Override
    public void updateItmPrivilegePorts(long itmPrivilegePorts) {
        this.itmPrivilegePorts = itmPrivilegePorts;
        saveData();
    }

    /**
     * Builds a new finder on each call while a launch and project details exist; otherwise it
     * returns the last one built, which is null if none was ever built.
     */
    @Override
    public SwvVariableFinder getVariableFinder() {

        if (traceService.getLaunch() != null) {
            if (getTraceService().getTraceProjectDetails() != null) {
                variableFinder =
                        new SwvVariableFinder(traceService.getBinary(traceService.getLaunch()), getTraceService().getTraceProjectDetails().getProject());
            }
        }
        return variableFinder;
    }

    @Override
    public DisassemblyParser getDisassemblyParser() throws Exception {
        // If no binary is available the field stays null, so the next call tries again.
        if (disassembly == null) {
            IBinaryParser.IBinaryObject binary = traceService.getBinary();
            if (binary != null) {
                this.disassembly = new DisassemblyParser(binary.getPath());
            }
        }

        return disassembly;
    }

    @Override
    public long getSWOClockSpeed() {
        return swoClockSpeed;
    }

    @Override
    public long getCoreClockSpeed() {
        return coreClockSpeed;
    }

    public ICortex getCore() {
        return core;
    }

    /**
     * Writes the ITM masks and both clocks together; it does nothing when the constructor found no
     * project details.
     */
    public void saveData() {
        if (projectPrefs != null) {
            projectPrefs.writeITMConfig(itmEnabledPorts, itmPrivilegePorts);
            projectPrefs.writeCoreClock(coreClockSpeed);
            projectPrefs.writeSWOClock(swoClockSpeed);
        }
    }

    @Override
    public void updateTargetClock(long newSWOClock, long newCoreClockSpeed) {
        // The copy is needed because enableComponent(false) removes entries from activeComponents,
        // and removing them while iterating that same set would throw. Since activeComponents is
        // an EnumSet, copyOf also works when it is empty.
        EnumSet<SwvComponent> wereActive = EnumSet.copyOf(activeComponents);

        for (SwvComponent swvComp : wereActive) {
            enableComponent(swvComp, false);
        }

        // The same components are enabled again below whatever initialize returns.
        initialize(newSWOClock, newCoreClockSpeed);

        for (SwvComponent swvComp : wereActive) {
            enableComponent(swvComp, true);
        }
    }

    /**
     * Keeps GOT_SWD_CONNECTION in step with the protocol currently in use and returns the same
     * answer.
     */
    protected boolean checkSwd() {
        if (usingSwdProtocol()) {
            configState.add(ConfigurationState.GOT_SWD_CONNECTION);
            return true;
        } else {
            configState.remove(ConfigurationState.GOT_SWD_CONNECTION);
            return false;
        }
    }

    protected boolean checkClockSpeed() {
        // Example: SWO clock 0 with a core clock of 96000000 removes GOT_CLOCK_SPEED and returns
        // false.
        if (swoClockSpeed > 0 && coreClockSpeed > 0) {
            configState.add(ConfigurationState.GOT_CLOCK_SPEED);
            return true;
        } else {
            configState.remove(ConfigurationState.GOT_CLOCK_SPEED);
            return false;
        }
    }

    @Override
    public SwvProjectPreferences getProjectPrefs() {
        return this.projectPrefs;
    }

    @Override
    public String getConnectionStatusMessage() {
        return "";
    }

    @Override
    public String getSwoBaudStatusMessage() {
        // Returns the stored baud error only while it is non-empty and GOT_GOOD_BAUD is absent;
        // otherwise it returns null, which getSwoConnectionStatusMessage reads as no baud problem.
        if (swoBaudErrorMessage != null && !swoBaudErrorMessage.isEmpty() && !configState.contains(ConfigurationState.GOT_GOOD_BAUD)) {
            return swoBaudErrorMessage;

        }
        return null;
    }

    /**
     * Checks the conditions in a fixed order and returns the message for the first one that fails.
     * For example, with SWD and clocks present, no current-data probe and no baud error, but the
     * probe side not configured, it returns message 4 with swoConfigErrorMessage filled in.
     */
    @Override
    public String getSwoConnectionStatusMessage() {
        if (!configState.contains(ConfigurationState.GOT_SWD_CONNECTION)) {
            return Messages.SWOConfigurer_0;
        }
        if (!configState.contains(ConfigurationState.GOT_CLOCK_SPEED)) {
            return Messages.SWOConfigurer_1;
        }

        // Applies only when the trace service reports a current-data probe; that case needs both
        // GOT_CURRENT_DATA and GOT_PROBE.
        if (getTraceService().isCurrentDataProbe() && (!configState.contains(ConfigurationState.GOT_CURRENT_DATA) || !configState.contains(ConfigurationState.GOT_PROBE))) {
            return Messages.SWOConfigurer_2 + getMacMessage();
        }

        if (getSwoBaudStatusMessage() != null) {
            return swoBaudErrorMessage;
        }

        if (!configState.contains(ConfigurationState.CONFIGURED_PROBE_SIDE)) {
            return MessageFormat.format(Messages.SWOConfigurer_4, swoConfigErrorMessage) + getMacMessage();
        }

        if (!configState.contains(ConfigurationState.CONFIGURED_TARGET_SIDE)) {
            return Messages.SWOConfigurer_5 + getMacMessage();
        }

        return Messages.SWOConfigurer_6;
    }

    @Override
    public void setSWOConfigErrorMessage(String errroMessage) {
        this.swoConfigErrorMessage = errroMessage;
    }

    public void setSWOBaudErrorMessage(String errroMessage) {
        this.swoBaudErrorMessage = errroMessage;
    }

    /**
     * Supplies an extra suffix on macOS only; on other systems it is empty so concatenation leaves
     * the message unchanged.
     */
    private String getMacMessage() {
        if (Utils.isMacOSX()) {
            return Messages.SWOConfigurer_7;
        }

        return "";
    }

    /**
     * Enables the debug blocks, configures and programs, in that order. It returns true when core
     * is null even though nothing was programmed, and returns false only if one of these steps
     * throws.
     */
    protected boolean configureTargetForSwo(int baudRate) {
        try {
            if (core != null) {
                SwoConfig config = new SwoConfig(AbstractSWOModel.this, baudRate, core);
                config.enableDebugBlocks(core);
                config.configure();
                config.program();
            }
        } catch (Exception e) {
            Reporter.log(e);
            return false;
        }

        return true;
    }

    @Override
    public void notifyModelObservers() {
        ISwvPacketConsumer[] snapshot;
        // Copies the consumers under the lock so periodicUpdate runs outside it, and a consumer
        // added by getPacketConsumer meanwhile cannot disturb this loop.
        synchronized (this) {
            snapshot = models.values().toArray(new ISwvPacketConsumer[0]);
        }
        for (ISwvPacketConsumer model : snapshot) {
            model.periodicUpdate();
        }
    }

    /**
     * Forwards the request to every consumer now held in models; pauseRequest and
     * updateStateRequest below do the same.
     */
    @Override
    public void disconnectRequest() {
        for (ISwvPacketConsumer model : models.values()) {
            model.disconnectRequested();
        }
    }

    @Override
    public void pauseRequest() {
        for (ISwvPacketConsumer model : models.values()) {
            model.pauseRequested();

        }
    }

    @Override
    public void updateStateRequest(SwvComponent swvComponent) {
        for (ISwvPacketConsumer model : models.values()) {
            model.updateStateRequested(swvComponent);
        }
    }

    private ScheduledExecutorService initScheduler(ScheduledExecutorService scheduler, int rate, Runnable runnable, TimeUnit unit) {
        // A rate of 0 or less leaves the scheduler as passed in, possibly null, so no polling
        // starts.
        if (rate <= 0) {
            return scheduler;
        }
        // An existing scheduler is returned unchanged, so repeated startTimer calls add no second
        // task and keep the old rate. The zero initial delay makes the first read run at once.
        if (scheduler == null) {
            scheduler = Executors.newScheduledThreadPool(1);
            long initialDelay = 0;
            scheduler.scheduleAtFixedRate(runnable, initialDelay, rate, unit);
        }

        return scheduler;
    }

    /**
     * shutdown lets an in-progress readSwo finish. shutdownNow interrupts the display loop, and
     * that loop ends only when its sleep is interrupted.
     */
    public synchronized void stopTimer() {
        if (scheduler != null) {
            scheduler.shutdown();
            scheduler = null;
        }

        if (displayUpdater != null) {
            displayUpdater.shutdownNow();
            displayUpdater = null;
        }

    }

    @Override
    public boolean isPaused() {
        // Reports the trace service's isProgrammable state; with no service it returns false.
        if (getTraceService() == null) return false;
        return getTraceService().isProgrammable();
    }

    protected void fireTimerEvent(long time) {
        // Once the target has exited, both executors are stopped from inside the polling task and
        // no further reads happen.
        if (getTraceService().isExited()) {
            stopTimer();
            return;
        }
        readSwo();
    }

    /**
     * Called after every enable or disable, so polling follows the activeComponents set.
     */
    public void updateTimer() {
        //make sure timer isn't running on stop
        if (activeComponents.isEmpty()) {
            stopTimer();
        } else {
            startTimer(AbstractSWOModel.SWO_FETCH_DELAY_MS, 100, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public EnumSet<ConfigurationState> getConfigState() {
        // Returns a copy so callers cannot change the model's state flags.
        return EnumSet.copyOf(configState);
    }

    public boolean isDisposed() {
        return isDisposed;
    }

    @Override
    public ISWOParser getSwoParser() {
        return swoParser;
    }

    @Override
    public double getTicksPerNs() {
        return ticksPerNs;
    }

    @Override
    public Executor getExecutor() {
        return dsfExecutor;
    }

    /**
     * Uses getPacketConsumer, so the counters consumer is created on first use.
     */
    private void registerPerformanceCounters() {
        final SwvPerformanceCounters pc = getPacketConsumer(SwvPerformanceCounters.class);
        swoParser.registerPacketConsumer(pc);
    }

    protected void configuredSuccessfully(boolean isConfigOk) {

        isConfigured = isConfigOk;
    }

    /**
     * displayRate is always in milliseconds because it goes to Thread.sleep, whatever unit is.
     * Exceptions from fireTimerEvent are caught because a ScheduledExecutorService cancels all
     * later runs of a task that throws.
     */
    public synchronized void startTimer(int rate, final int displayRate, TimeUnit unit) {
        scheduler = initScheduler(scheduler, rate, new Runnable() {
            @Override
            public void run() {
                try {
                    fireTimerEvent(System.currentTimeMillis());
                } catch (Exception e) {
                    Activator.getDefault().trace(e.getMessage());
                }
            }
        }, unit);

        /* Spawn a thread that periodically notifies the model observers */
        if (displayUpdater == null) {
            this.displayUpdater = Executors.newSingleThreadExecutor();

            this.displayUpdater.submit(new Runnable() {

                @Override
                public void run() {
                    // Loops until interrupted, so only displayUpdater.shutdownNow in stopTimer
                    // ends this thread.
                    while (true) {
                        notifyModelObservers();
                        try {
                            Thread.sleep(displayRate);
                        } catch (InterruptedException e) {
                            break;
                        }
                    }

                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public Set<SwvComponent> getActiveComponents() {
        // The cast relies on activeComponents still holding an EnumSet, as the initializer sets
        // it; the clone keeps callers from changing it.
        return ((EnumSet<SwvComponent>) activeComponents).clone();
    }

    /**
     * Synchronized so enables, disables and consumer creation do not interleave. For every
     * component except POWER it prints a console section first, and refreshes the performance
     * counters afterwards. updateAnalysisStats and the property-change event run whatever the
     * result; an unlisted component returns false.
     */
    @Override
    public synchronized boolean enableComponent(SwvComponent component, boolean enable) {

        if (component != SwvComponent.POWER) {
            try {
                String consoleMessage;
                if (enable) {
                    consoleMessage = String.format(Messages.SWOConfigurer_10, component);
                } else {
                    consoleMessage = String.format(Messages.SWOConfigurer_11, component);
                }
                // Any failure while printing to the console is logged and does not stop the
                // component from being switched.
                Features coreSightFeatures = getTraceService().getTraceProjectDetails().getFeatures(getMemory(), false);
                coreSightFeatures.romTableFactory.getROMTableService().consolePrintSectionName(consoleMessage);
                if (!getSwoIDEConfig()) {
                    consoleMessage = Messages.SWOConfigurer_13;
                    coreSightFeatures.romTableFactory.getROMTableService().consolePrintMessage(consoleMessage);
                }
            } catch (Exception e) {
                Reporter.log(e);
            }
        }

        boolean result;

        switch (component) {
        case PROFILE:
            result = enableProfile(enable);
            break;
        case DATAWATCH:
            result = enableDWT(enable, SwvComponent.DATAWATCH);
            break;
        case INTERRUPT_STATISTICS:
            result = enableInt(enable);
            break;
        case ITM_TRACE:
            result = enableItmTrace(enable);
            break;
        case PERFORMANCE_COUNTERS:
            result = enablePerformanceCounters(enable);
            break;
        case POWER:
            result = enablePower(enable);
            break;
        case POWER_PROFILE:
            result = enablePowerProfile(enable);
            break;
        case DWT:
            result = enableDWT(enable, SwvComponent.DWT);
            break;
        default:
            result = false;
            break;
        }

        if (component != SwvComponent.POWER) {
            refreshPerformanceCounters();
        }

        updateAnalysisStats(enable);

        observableSupport.firePropertyChange(this.getClass().getName(), null, null);
        return result;
    }

    /**
     * Called by enableComponent after each switch, with the requested enable flag rather than the
     * result.
     */
    protected abstract void updateAnalysisStats(boolean enable);

    /**
     * Returns false only when no ITM consumer can be obtained, for example after the trace service
     * has exited.
     */
    private boolean enableItmTrace(boolean enable) {

        SwvItmModel itmModel = getPacketConsumer(SwvItmModel.class);
        if (itmModel != null) {
            if (enable) {
                swoParser.registerPacketConsumer(itmModel);
                activeComponents.add(SwvComponent.ITM_TRACE);
            } else {
                swoParser.unregisterPacketConsumer(itmModel);
                activeComponents.remove(SwvComponent.ITM_TRACE);

            }
            updateTimer();
            return true;
        }

        return false;
    }

    /**
     * The consumer is configured before it is registered, and on disable it is unregistered before
     * being unconfigured. Unlike most other paths, this one does not refresh the expected packets.
     */
    protected boolean enablePower(boolean enable) {
        SwvPowerModel model = getPacketConsumer(SwvPowerModel.class);
        if (enable) {
            model.configure();
            swoParser.registerPacketConsumer(model);
            activeComponents.add(SwvComponent.POWER);

        } else {
            swoParser.unregisterPacketConsumer(model);
            activeComponents.remove(SwvComponent.POWER);
            model.unconfigure();

        }
        updateTimer();
        return true;
    }

    /**
     * Configuring and programming happen only under IDE configuration, while unconfigure runs on
     * every disable.
     */
    private boolean enablePerformanceCounters(boolean enable) {
        final SwvPerformanceCounters pc = getPacketConsumer(SwvPerformanceCounters.class);
        if (enable) {
            swoParser.registerPacketConsumer(pc);
            activeComponents.add(SwvComponent.PERFORMANCE_COUNTERS);
            if (getSwoIDEConfig()) {
                pc.configure();
                pc.program();
            }
        } else {

            pc.unconfigure();
            swoParser.unregisterPacketConsumer(pc);
            activeComponents.remove(SwvComponent.PERFORMANCE_COUNTERS);
        }

        flushSwoThenUpdateExpectedPackets();
        updateTimer();
        return true;
    }

    /**
     * Brings the PERFORMANCE_COUNTERS mark in line with the counters' own state. When counters are
     * active but the component is not marked, it registers, marks and configures the consumer
     * without programming it. When no counters are active and the component is not marked, it
     * unconfigures and unregisters the consumer.
     */
    protected void refreshPerformanceCounters() {
        final SwvPerformanceCounters pc = getPacketConsumer(SwvPerformanceCounters.class);
        if (pc.anyActiveCounters() && !activeComponents.contains(SwvComponent.PERFORMANCE_COUNTERS)) {
            swoParser.registerPacketConsumer(pc);
            activeComponents.add(SwvComponent.PERFORMANCE_COUNTERS);
            pc.configure();
            flushSwoThenUpdateExpectedPackets();
            updateTimer();
        } else if (!pc.anyActiveCounters() && !activeComponents.contains(SwvComponent.PERFORMANCE_COUNTERS)) {
            pc.unconfigure();
            swoParser.unregisterPacketConsumer(pc);
            flushSwoThenUpdateExpectedPackets();
            swoParser.unregisterPacketConsumer(pc);
            activeComponents.remove(SwvComponent.PERFORMANCE_COUNTERS);
            updateTimer();
        }
    }

    /**
     * IDE configuration decides only whether the target is configured or unconfigured; the
     * consumer is registered or unregistered in either case.
     */
    private boolean enableInt(boolean enable) {
        SwvInterruptModel model = getPacketConsumer(SwvInterruptModel.class);
        if (enable) {
            if (getSwoIDEConfig()) {
                model.configure();
            }
            swoParser.registerPacketConsumer(model);
            activeComponents.add(SwvComponent.INTERRUPT_STATISTICS);

        } else {
            if (getSwoIDEConfig()) {
                model.unconfigure();
            }
            swoParser.unregisterPacketConsumer(model);
            activeComponents.remove(SwvComponent.INTERRUPT_STATISTICS);

        }
        flushSwoThenUpdateExpectedPackets();
        updateTimer();
        return true;
    }

    /**
     * DATAWATCH and DWT share one SwvDwtModel consumer. On enable, it is registered before
     * programming so that a failure can undo both the registration and the mark. On disable, only
     * program() runs, and only under IDE configuration.
     */
    private boolean enableDWT(boolean enable, SwvComponent component) {

        if (enable) {
            swoParser.registerPacketConsumer(getPacketConsumer(SwvDwtModel.class));
            activeComponents.add(component);
            try {
                if (core != null) {

                    final DwtConfig dwtConfig = new DwtConfig(AbstractSWOModel.this, core);
                    if (getSwoIDEConfig()) {
                        dwtConfig.configure();
                        dwtConfig.program();

                    }
                }
            } catch (Exception e) {
                Reporter.trace("com.ralvelor.mcuxpresso.swo.core", e);
                // Undoes the registration and mark made above, so a failed enable leaves the state
                // as it was.
                swoParser.unregisterPacketConsumer(getPacketConsumer(SwvDwtModel.class));
                activeComponents.remove(component);
                return false;
            }
        } else {
            SwvDwtModel model = getPacketConsumer(SwvDwtModel.class);
            if (model == null) {
                return true;
            }
            try {
                if (core != null) {

                    final DwtConfig dwtConfig = new DwtConfig(AbstractSWOModel.this, core);
                    if (getSwoIDEConfig()) {
                        dwtConfig.program();
                    }
                }
            } catch (Exception e) {
                Reporter.trace("com.ralvelor.mcuxpresso.swo.core", e);
                // A failed disable returns before the mark is removed, so the component stays
                // listed as active.
                return false;
            }
            activeComponents.remove(component);
            // Example: disabling DWT while DATAWATCH is still active keeps the shared consumer
            // registered.
            if (!activeComponents.contains(SwvComponent.DATAWATCH) && !activeComponents.contains(SwvComponent.DWT)) {
                swoParser.unregisterPacketConsumer(model);
            }
        }
        flushSwoThenUpdateExpectedPackets();
        updateTimer();
        return true;

    }

    /**
     * The target is programmed before the consumer is registered, so a programming failure leaves
     * nothing registered or marked. Both directions ignore the IDE-configuration setting.
     */
    private boolean enablePowerProfile(boolean enable) {
        if (enable) {
            try {
                if (core != null) {
                    final PowerProfileConfig profileConfig = new PowerProfileConfig(AbstractSWOModel.this, core);
                    /* We always configure */
                    profileConfig.configure();
                    profileConfig.program();
                }
            } catch (Exception e) {
                Reporter.trace("com.ralvelor.mcuxpresso.swo.core", e);
                return false;
            }
            swoParser.registerPacketConsumer(getPacketConsumer(SwvPowerProfileModel.class));
            activeComponents.add(SwvComponent.POWER_PROFILE);
        } else {
            // With no consumer obtainable there is nothing to undo, so the disable counts as done.
            SwvPowerProfileModel model = getPacketConsumer(SwvPowerProfileModel.class);
            if (model == null) {
                return true;
            }
            try {
                if (core != null) {
                    final PowerProfileConfig profileConfig = new PowerProfileConfig(AbstractSWOModel.this, core);
                    profileConfig.unconfigure();
                    profileConfig.program();
                }
            } catch (Exception e) {
                Reporter.trace("com.ralvelor.mcuxpresso.swo.core", e);
                return false;
            }
            activeComponents.remove(SwvComponent.POWER_PROFILE);
            swoParser.unregisterPacketConsumer(model);
        }
        flushSwoThenUpdateExpectedPackets();
        updateTimer();
        return true;
    }

    /**
     * Registers and marks PROFILE before programming. If programming throws, it returns false
     * without the flush or timer update, and the registration and mark stay in place.
     */
    private boolean enableProfile(boolean enable) {
        if (enable) {
            swoParser.registerPacketConsumer(getPacketConsumer(SwvProfileModel.class));
            activeComponents.add(SwvComponent.PROFILE);
            try {
                if (core != null) {
                    final ProfileConfig profileConfig = new ProfileConfig(AbstractSWOModel.this, core);
                    if (getSwoIDEConfig()) {
                        profileConfig.configure();
                        profileConfig.program();
                    }
                }
            } catch (Exception e) {
                Reporter.trace("com.ralvelor.mcuxpresso.swo.core", e);
                return false;
            }
        } else {
            SwvProfileModel model = getPacketConsumer(SwvProfileModel.class);
            if (model == null) {
                return true;
            }
            try {
                if (core != null) {
                    final ProfileConfig profileConfig = new ProfileConfig(AbstractSWOModel.this, core);
                    if (getSwoIDEConfig()) {
                        profileConfig.unconfigure();
                        profileConfig.program();
                    }

                }
            } catch (Exception e) {
                Reporter.trace("com.ralvelor.mcuxpresso.swo.core", e);
                return false;
            }
            swoParser.unregisterPacketConsumer(model);
            activeComponents.remove(SwvComponent.PROFILE);

        }

        flushSwoThenUpdateExpectedPackets();
        updateTimer();

        return true;
    }

    /**
     * In this class it only asks the parser to recompute the expected packets; most enable paths
     * call it after changing the registered consumers.
     */
    protected void flushSwoThenUpdateExpectedPackets() {
        swoParser.updateExpectedPackets();

    }

    /**
     * Timers are stopped on every call. A repeated call only completes rm, so consumers and the
     * parser are disposed exactly once, and rm.done runs after all of that.
     */
    public void dispose(final RequestMonitor rm) {
        stopTimer();
        if (isDisposed) {
            if (rm != null) {
                rm.done();
            }
            return;
        }
        isDisposed = true;
        for (ISwvPacketConsumer consumer : models.values()) {
            consumer.dispose();
        }
        models.clear();
        swoParser.dispose();

        if (rm != null) {
            rm.done();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public synchronized <T extends ISwvPacketConsumer> T getPacketConsumer(Class<T> clazz) {
        ISwvPacketConsumer model = models.get(clazz);
        if (model == null && !getTraceService().isExited()) {
            model = tryToMakeNewInstance(clazz);
        }
        // The cast holds because tryToMakeNewInstance stores each instance under its own class
        // key.
        return (T) model;
    }

    /**
     * Removes the map entry that holds this consumer, clears its component mark and unregisters it
     * from the parser.
     */
    @Override
    public void removePacketConsumer(ISwvPacketConsumer consumer) {
        models.values().remove(consumer);
        activeComponents.remove(consumer.getSwvComponent());
        swoParser.unregisterPacketConsumer(consumer);
    }

    public boolean isTraceConfigured() {
        return isConfigured;
    }

    /**
     * Needs a public constructor taking one ISwoTraceModel, since getConstructor finds only public
     * ones. Any reflective failure, including an exception thrown by that constructor, is traced
     * and yields null with nothing stored, so a later call tries again.
     */
    private <T extends ISwvPacketConsumer> T tryToMakeNewInstance(Class<T> clazz) {
        T model = null;
        try {
            model = clazz.getConstructor(ISwoTraceModel.class).newInstance(this);
            models.put(clazz, model);
        } catch (NoSuchMethodException e) {
            Reporter.trace("com.ralvelor.mcuxpresso.swo.core", e);
        } catch (IllegalArgumentException e) {
            Reporter.trace("com.ralvelor.mcuxpresso.swo.core", e);
        } catch (SecurityException e) {
            Reporter.trace("com.ralvelor.mcuxpresso.swo.core", e);
        } catch (InstantiationException e) {
            Reporter.trace("com.ralvelor.mcuxpresso.swo.core", e);
        } catch (IllegalAccessException e) {
            Reporter.trace("com.ralvelor.mcuxpresso.swo.core", e);
        } catch (InvocationTargetException e) {
            Reporter.trace("com.ralvelor.mcuxpresso.swo.core", e);
        }

        return model;
    }

    /**
     * Non-positive clock arguments keep the current values, so initialize(0, 96000000) keeps the
     * saved SWO clock and sets only the core clock. If the SWD or clock check fails, it fires a
     * change event and returns false. If initAbstractProbe fails, it returns false without firing.
     */
    public boolean initialize(long clockSpeed, long coreClockSpeed) {
        configuredSuccessfully(false);

        if (clockSpeed > 0) {

            this.swoClockSpeed = clockSpeed;
            saveData();
        }

        if (coreClockSpeed > 0) {
            this.coreClockSpeed = coreClockSpeed;
            saveData();
        }
        if (!(checkSwd() && checkClockSpeed())) {

            observableSupport.firePropertyChange(this.getClass().getName(), null, null);
            return false;
        }

        if (!initAbstractProbe()) {
            return false;
        }

        // Derived from the core clock, so the clock check above guarantees a positive input.
        ticksPerNs = TimingModel.clockSpeedHzToTicksPerNs(this.coreClockSpeed);
        timingModel = getPacketConsumer(TimingModel.class);
        swoParser.registerPacketConsumer(timingModel);
        registerPerformanceCounters();
        // The ITM consumer is registered at this point only when the trace service supports
        // runtime ITM; otherwise enableItmTrace registers it later.
        if (getTraceService().isITRuntimeSupported()) {
            SwvItmModel itmModel = getPacketConsumer(SwvItmModel.class);
            swoParser.registerPacketConsumer(itmModel);
        }

        configuredSuccessfully(true);
        observableSupport.firePropertyChange(this.getClass().getName(), null, null);
        return true;
    }

    /**
     * Always returns false in this class.
     */
    public boolean initialize(IDebugProbe debugProbe) {
        return false;

    }

    /**
     * Always returns false in this class.
     */
    public boolean initialize(File file) {
        return false;
    }

    /**
     * Two models are equal when their trace services are equal and both clocks and both port masks
     * match; a model with a null trace service equals no model. Any other object type falls back
     * to identity.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof AbstractSWOModel) {
            if (traceService == null || !traceService.equals(((AbstractSWOModel) obj).traceService) || swoClockSpeed != ((AbstractSWOModel) obj).swoClockSpeed
                    || coreClockSpeed != ((AbstractSWOModel) obj).coreClockSpeed
                    || itmEnabledPorts != ((AbstractSWOModel) obj).itmEnabledPorts
                    || itmPrivilegePorts != ((AbstractSWOModel) obj).itmPrivilegePorts) {
                return false;
            }
            return true;
        }
        return super.equals(obj);
    }

    /**
     * Listeners receive the events fired by enableComponent and initialize.
     */
    public void addObserver(PropertyChangeListener observer) {
        observableSupport.addPropertyChangeListener(observer);

    }

    public void deleteObserver(PropertyChangeListener observer) {
        observableSupport.removePropertyChangeListener(observer);
    }

    /**
     * Runs on the scheduler thread for every polling tick until stopTimer is called.
     */
    protected abstract void readSwo();

    /**
     * Called by initialize only after the SWD and clock checks pass; returning false stops
     * initialization before any consumer is registered.
     */
    protected abstract boolean initAbstractProbe();

    @Override
    public boolean isContinuousCollect() {
        return this.continuousCollect;
    }

    /**
     * Only stored here; isContinuousCollect returns it.
     */
    public void setContinuousCollect(boolean continuousCollect) {
        this.continuousCollect = continuousCollect;
    }

    /**
     * This class keeps no raw data file, so it always returns null.
     */
    @Override
    public File getSavedRawDataFile() {
        return null;
    }

    /**
     * Return the actual requested target baud.
     */
    protected long getRequestedTargetBaud() {
        long requestedTargetBaud = swoClockSpeed; // this assume no target prescaling
        // Without IDE configuration, the SWO clock is divided by the target's prescaler plus one;
        // for example, 6000000 with prescaler 2 gives 2000000. If reading the prescaler throws,
        // the undivided clock is returned.
        if (!getSwoIDEConfig()) {
            try {
                SwoConfig config = new SwoConfig(AbstractSWOModel.this, core);
                requestedTargetBaud = swoClockSpeed / (config.getPrescaler() + 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return requestedTargetBaud;
    }

    /**
     * Always 32, the same width updateStimulus walks.
     */
    @Override
    public int getPortsWidth() {
        return PORTS_WIDTH;
    }
}
