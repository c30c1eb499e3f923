package com.ralvelor.mcuxpresso.romtable.service;

import com.crt.config.database.TargetConfig;
import com.crt.config.database.TargetConfigDatabase;
import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.romtable.Activator;
import com.ralvelor.mcuxpresso.romtable.arm.specs.CORE_SIGHT_SPEC;
import com.ralvelor.mcuxpresso.romtable.data.ROMTable;
import com.ralvelor.mcuxpresso.romtable.data.ROMTableClass0x1;
import com.ralvelor.mcuxpresso.romtable.data.ROMTableClass0x9;
import com.ralvelor.mcuxpresso.romtable.data.ROMTableClassGeneric;
import com.ralvelor.mcuxpresso.romtable.model.coresight.ComponentsUtils;
import com.ralvelor.mcuxpresso.romtable.model.coresight.Targets;
import com.ralvelor.mcuxpresso.romtable.registers.Register;
import com.ralvelor.mcuxpresso.romtable.registers.constants.CIDR1;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.bind.DatatypeConverter;

import org.eclipse.cdt.debug.core.CDebugUtils;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.DMContexts;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IMemory;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.gdb.launching.GdbLaunch;
import org.eclipse.cdt.dsf.mi.service.MIMemory;
import org.eclipse.cdt.dsf.service.AbstractDsfService;
import org.eclipse.cdt.dsf.service.DsfServiceEventHandler;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.utils.Addr64;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.model.MemoryByte;
import org.eclipse.debug.internal.ui.views.memory.renderings.RenderingsUtil;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.MessageConsoleStream;
import org.osgi.framework.BundleContext;

/**
 * The DSF service responsible for reading the ROM Table from the target. It is
 * run when the target suspends, until the ROM Table is parsed, and creates backend model for CoreSight traversal and initial parsing of
 * ROM Table structures.
 *
 */
public class ROMTableService extends AbstractDsfService {

    /**
     * Set from the context of each suspended event. readRegister only reads memory while both this
     * and memService are non-null.
     */
    private IMemory.IMemoryDMContext memoryDmc;
    private MIMemory memService;

    private static final String GENERIC_DEVICE = "generic";
    public static final int WORD_SIZE = 4;
    /**
     * Stops eventDispatched from scanning again. Only setROMTableParsed changes it, so every
     * suspend repeats the scan until it is set.
     */
    private boolean isROMTableParsed = false;
    CORE_SIGHT_SPEC[] cscARM = CORE_SIGHT_SPEC.values();
    /**
     * Marks that no ROM base address was found. The components-file lookup leaves this value in
     * place when no entry matches.
     */
    private static final long INVALID_ADDR = -1;
    private static final String UNKNOWN_CORE = "unknown";
    private long xmlRomTableBaseAddress = INVALID_ADDR;
    /**
     * Matches "core" followed by a single digit; see getCoreIndex.
     */
    private static final String CORE_INDEX_REGEX = "core\\d";
    
    /**
     * The map holding discovered CoreSight components, keyed by their base address.
     */
    Map<Integer, CORE_SIGHT_SPEC> mapCSC = new HashMap<>();
    /**
     * The map holding all known CoreSight component specs, keyed by their UID.
     * This map is maintained by this service as this is helper structure used for discovery of core's ROM Table.
     */
    Map<Long, CORE_SIGHT_SPEC> mapAllCSCSpec = new HashMap<>();

    public ROMTable currentRomTable;

    /**
     * Targets from the components file. They are filled on each suspend before the base address
     * lookup, which searches them.
     */
    protected List<Targets.Target> additionalTargetsCSC;

    private SWOAndTraceMessageConsole fMsgConsole = null;
    private MessageConsoleStream swoTraceConsole;
    
    public ROMTableService(DsfSession session, GdbLaunch launch) {
        super(session);
    }

    /**
     * Adds a discovered CoreSight component.
     *
     * @param description
     *            the component description
     * @param baseAddress
     *            address of the given component
     */
    public void addDiscoveredCSC(CORE_SIGHT_SPEC description, int baseAddress) {
        // One component per base address, so a second component at the same address replaces the
        // first.
        mapCSC.put(baseAddress, description);
    }

    /**
     * Creates the service for the given DSF session.
     *
     * @param session a DSF session
     */
    public ROMTableService(DsfSession session) {
        super(session);
    }

    @Override
    public void shutdown(RequestMonitor rm) {
        // unregister as this service for the ROM table
        unregister();

        // getConsole() may find or create the console on this call. It returns null when the
        // launch or its configuration is missing.
        if (getConsole() != null) {
            // mark the console as terminated
            SWOAndTraceMessageConsole console = getConsole();
            String name = console.getName();
            // The prefix is added at most once, so repeated shutdowns do not stack it.
            if (!name.contains(SWOAndTraceConsoleUtils.TERMINATED)) {
                console.setConsoleName(SWOAndTraceConsoleUtils.TERMINATED + name);
            }
        }
        super.shutdown(rm);
    }

    @Override
    protected BundleContext getBundleContext() {
        return Activator.getDefault().getBundle().getBundleContext();
    }

    @Override
    public void initialize(final RequestMonitor rm) {
        // doInitialize runs only after the base service initialized successfully. On failure rm
        // gets the failure and nothing is registered.
        super.initialize(new RequestMonitor(getExecutor(), rm) {
            @Override
            protected void handleSuccess() {
                // at this point we can initialize all required content
                doInitialize(rm);
            }
        });
    }

    protected void doInitialize(final RequestMonitor rm) {

        // register our self as "ROMTableService"
        register(new String[] { ROMTableService.class.getName() }, new Hashtable<String, String>());

        // register for debugger events
        getSession().addServiceEventListener(this, null);

        // initialize all possible ARM Coresight components, that can be possibly connected
        for (int i = 0; i < cscARM.length; i++) {
            // Keyed by UID. If two specs share a UID, the later one in values() order wins.
            mapAllCSCSpec.put(cscARM[i].getUID(), cscARM[i]);
        }

        rm.done();
    }

    public Map<Long, CORE_SIGHT_SPEC> getCSCSPec() {
        return mapAllCSCSpec;
    }

    /**
     * Called when there is a debug event, but we want only ISuspendedDMEvent events
     *
     * @param event
     *            fired event on ISuspendedDMEvent
     */
    @DsfServiceEventHandler
    public void eventDispatched(IRunControl.ISuspendedDMEvent event) {

        // Once parsed, later suspends do nothing.
        if (isROMTableParsed) {
            return;
        }
        // Clears the console on every suspend that gets this far. It also sets swoTraceConsole,
        // which the prints below need.
        createConsoleStreams();
        // In order to get register value, first need is to get the memory service.
        IAdaptable context = event.getDMContext().getAdapter(IDMContext.class);
        IDMContext dmc = null;

        // First we need to get IDMContext
        if (context instanceof IAdaptable) {
            dmc = context.getAdapter(IDMContext.class);
            if (dmc != null) {
                // Get the memory context from the DM context
                memoryDmc = DMContexts.getAncestorOfType(dmc, IMemory.IMemoryDMContext.class);
            }
        }

        // Without a memory context nothing is read, and the scan is tried again on the next
        // suspend.
        if (memoryDmc != null) {
            // We have the memory context now, so get the memory service
            setMemService(getServicesTracker().getService(MIMemory.class));
            additionalTargetsCSC = ComponentsUtils.getTargets().getTarget();

            // Must run after additionalTargetsCSC is set, because it searches those targets.
            findROMBaseAddressFromFile();

            // Without an address there is no scan. The parsed flag stays unset, so the next
            // suspend tries again.
            if (xmlRomTableBaseAddress == INVALID_ADDR) {
                swoTraceConsole.println(String.format(Messages.SWOTraceConsole_6, ComponentsUtils.getComponetsDbFile()));
                return;
            }

            parseBaseROMTable();
        }
    }

    /**
     * This will read and parse the Base ROM table address obtained from the components file
     */
    private void parseBaseROMTable() {
        // Only the CIDR1 word is read first. The table is parsed only if its class field marks it
        // as a ROM table.
        readRegister(xmlRomTableBaseAddress + CIDR1.CLASS.getOffset(), new DataRequestMonitor<Long>(getExecutor(), null) {

            @Override
            protected void handleSuccess() {
                try {
                    // Wraps the read word so the CLASS field can be extracted by name.
                    Register<CIDR1> cid1 = new Register<>(xmlRomTableBaseAddress, getData().longValue(), CIDR1.class);

                    // Check if it is 0x1 -> ROM table class
                    int tableClass = cid1.get(CIDR1.CLASS);
                    // Only class 0x1 is scanned from the base address. Any other class is reported
                    // and stops here.
                    if (tableClass == ROMTable.ROM_TABLE_CLASS_0x1) {
                        // This is ROM Table class 0x1, so Create new class for ROM table and parse it
                        ROMTableClass0x1 topLevelROMTable = new ROMTableClass0x1(getROMTableService(),
                                xmlRomTableBaseAddress);

                        consolePrintSectionName(Messages.SWOTraceConsole_2);

                        // Start recursive scan of all ROM tables
                        recursiveScanROMTables(topLevelROMTable);

                        // Only reached for a class 0x1 base table. Family-specific components are
                        // not looked up otherwise.
                        identifyUserDefinedCSC();
                    }
                    else {
                        consolePrintMessage(String.format(Messages.SWOTraceConsole_22, SWOAndTraceConsoleUtils.getHexFormatValue(xmlRomTableBaseAddress)));
                    }
                }
                catch (Exception e) {
                    // Any exception while building or scanning is only reported. The monitor still
                    // completes successfully below.
                    consolePrintMessage(String.format(Messages.SWOTraceConsole_8, SWOAndTraceConsoleUtils.getHexFormatValue(xmlRomTableBaseAddress)));
                }

                super.handleSuccess();
            }

            @Override
            protected void handleFailure() {
                // The reported address is the CIDR1 word that could not be read, not the table
                // base.
                consolePrintMessage(String.format(Messages.SWOTraceConsole_19, SWOAndTraceConsoleUtils.getHexFormatValue(xmlRomTableBaseAddress + CIDR1.CLASS.getOffset())));
                super.handleFailure();
            }
        });
    }

    protected ROMTableService getROMTableService() {
        return this;
    }

    /**
     * This will get the additional family specific components from the additionalTargets model
     * and identify them.
     */
    private void identifyUserDefinedCSC() {
        try {
            DsfSession session = getSession();
            ILaunch fLaunch = (ILaunch) session.getModelAdapter(ILaunch.class);
            IProject project = CDebugUtils.getCProject(fLaunch.getLaunchConfiguration()).getProject();
            TargetConfig tc = TargetConfigDatabase.getDefault().findTargetConfig(project.getName());
            String family = tc.getVendorPackage().getFamily();

            // Target ids are used as regular expressions and must match the whole lowercased
            // family name.
            additionalTargetsCSC.forEach(target -> {

                // match the device family
                if (family.toLowerCase().matches(target.getId().toLowerCase())) {
                    target.getComponent().forEach((coresightComponent) -> {
                        // Each listed address is probed as its own component, outside the ROM
                        // table tree.
                        long address = Utils.bytesToLong(coresightComponent.getAddress());
                        ROMTableClassGeneric newCSC = new ROMTableClassGeneric(this, address);
                        newCSC.getUnlinkedComponent(address, new ROMTable.IUnlikedCSCCallBack() {
                            @Override
                            public void identifyUnlinkedComponent(ROMTableClassGeneric unlinkedROMTable) {
                                unlinkedROMTable.identifyGenericComponent(new RequestMonitor(getExecutor(), null));
                            }
                        });
                    });
                }
            });
        }
        catch (Exception e) {
            // A failure anywhere, e.g. no launch, project or target config, is reported once and
            // ends the whole lookup.
            consolePrintMessage(Messages.SWOTraceConsole_7);
        }

    }

    public IMemory.IMemoryDMContext getMemoryDmc() {
        return memoryDmc;
    }

    /**
     * This will scan all ROM tables and add the components to the model
     * @param currentRomTable Table currently scanned
     */
    private void recursiveScanROMTables(ROMTable currentRomTable) {
        // Class 0x1 tables can contain further ROM tables, so their entries are read and any
        // nested tables are scanned in turn.
        if (currentRomTable instanceof ROMTableClass0x1) {
            ROMTableClass0x1 currentROMTable0x1 = (ROMTableClass0x1) currentRomTable;
            // Start reading entries from ROM Table class 0x1
            currentROMTable0x1.recursiveParseRomTableEntries(currentROMTable0x1.getBaseAddress(),
                    new DataRequestMonitor<List<ROMTable>>(getExecutor(), null) {

                        @Override
                        protected void handleSuccess() {
                            // Reported once the table's entries are read: the class reads they
                            // started ran before this completion (the executor keeps their order).
                            if (getData().isEmpty()) {
                                consolePrintMessage(Messages.SWOTraceConsole_21);
                            }

                            // In case there are new ROM tables discovered, continue scan immediately
                            getData().forEach(rom -> recursiveScanROMTables(rom));

                            super.handleSuccess();
                        }

                        @Override
                        protected void handleFailure() {
                            consolePrintMessage(String.format(Messages.SWOTraceConsole_8, SWOAndTraceConsoleUtils.getHexFormatValue(currentROMTable0x1.getBaseAddress())));
                            super.handleFailure();
                        }
                    });
        }
        else if (currentRomTable instanceof ROMTableClass0x9 || currentRomTable instanceof ROMTableClassGeneric) {
            ROMTableClassGeneric currentROMTable = null;
            // Both casts land in a ROMTableClassGeneric variable, so class 0x9 and unknown classes
            // are handled the same way below.
            if (currentRomTable instanceof ROMTableClass0x9) {
                currentROMTable = (ROMTableClass0x9) currentRomTable;
            } else if (currentRomTable instanceof ROMTableClassGeneric) {
                currentROMTable = (ROMTableClassGeneric) currentRomTable;
            }

            // If it is ROM Table class 0x9 or an unknown class, simply get all connected components as they can not possibly be ROM tables itself
            currentROMTable.identifyGenericComponent(new RequestMonitor(getExecutor(), null));
        }
    }

    public void readRegister(long regAddress, DataRequestMonitor<Long> drm) {
        // Addr64 takes a BigInteger, built here from the decimal string of the address.
        Addr64 address = new Addr64(new BigInteger(String.valueOf(regAddress)));
        try {
            if (getMemoryDmc() != null && memService != null) {
                // Flushing first makes each read go to the target instead of returning a cached
                // value, since registers can change between reads.
                memService.flushCache(getMemoryDmc());
                // Reads one unit of WORD_SIZE bytes at the address, with no offset.
                memService.getMemory(getMemoryDmc(), address, 0, 1, WORD_SIZE, new DataRequestMonitor<MemoryByte[]>(getExecutor(), drm) {
                    @Override
                    protected void handleSuccess() {
                        if (getData() != null) {
                            ByteArrayOutputStream os = new ByteArrayOutputStream();
                            for (int k = 0; k < WORD_SIZE; k++) {
                                os.write(getData()[k].getValue());
                            }
                            // Puts the bytes most significant first, according to their reported
                            // endianness. Example: little-endian bytes 01 02 03 04 give
                            // 0x04030201.
                            byte[] buffer = getBytes(getData(), DatatypeConverter.printHexBinary(os.toByteArray()));
                            // Parsing the hex digits with radix 16 gives a non-negative value.
                            // Four bytes always fit in a long, so FFFFFFFF becomes 4294967295, not
                            // -1.
                            long value = new java.math.BigInteger(DatatypeConverter.printHexBinary(buffer), 16).longValue();
                            drm.setData(value);
                            drm.done();
                        }
                    }
                });
            } else {
                // Completes without setting data when there is no memory context or service.
                drm.done();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reverses the bytes only when getBytesEndianess reports 0, meaning all bytes are little
     * endian. Results 1 and 2 keep the read order.
     */
    public byte[] getBytes(MemoryByte[] currentValues, String data) {
        int endianess = getBytesEndianess(currentValues);
        byte[] bytes = RenderingsUtil.convertHexStringToByteArray(data, currentValues.length, 2);
        if (endianess == 0) {
            byte[] swapped = new byte[bytes.length];
            for (int i = 0; i < bytes.length; i++) {
                swapped[bytes.length - i - 1] = bytes[i];
            }
            bytes = swapped;
        }
        return bytes;
    }

    protected int getBytesEndianess(MemoryByte[] memory) {
        // 1 means big endian, and is also used when the first byte's endianness is unknown. 0
        // means little endian.
        int endianess = memory[0].isBigEndian() || !memory[0].isEndianessKnown() ? 1 : 0;

        for (int idx = 1; idx < memory.length; idx++) {
            if (!memory[idx].isEndianessKnown()) {
                // 2 means some byte has unknown endianness or differs from the first byte.
                endianess = 2;
                break;
            }

            int byteEndianess = memory[idx].isBigEndian() ? 1 : 0;
            if (byteEndianess != endianess) {
                endianess = 2;
                break;
            }
        }

        return endianess;
    }

    /**
     * This is the only way to stop the scan that runs on every suspend.
     */
    public void setROMTableParsed(boolean parsed) {
        isROMTableParsed = parsed;
    }

    public MIMemory getMemService() {
        return memService;
    }

    public void setMemService(MIMemory memService) {
        this.memService = memService;
    }
    
    /*
     * Gets the ROMTables base address using the cores romBase address from the components file
     */
    private void findROMBaseAddressFromFile() {
        // Runs two passes: the generic core entry first, then the chip-specific one.
        // saveRomBaseAddr overwrites, so a chip-specific match replaces the generic address.
        // Nothing resets the address here, so an earlier value stays if nothing matches.
        try {
            DsfSession session = getSession();
            ILaunch fLaunch = (ILaunch) session.getModelAdapter(ILaunch.class);
            IProject project = CDebugUtils.getCProject(fLaunch.getLaunchConfiguration()).getProject();
            TargetConfig tc = TargetConfigDatabase.getDefault().findTargetConfig(project.getName());
            
            String core = tc.getCore();
            // Without a known core neither pass can match.
            if (core == null || UNKNOWN_CORE.equals(core)) {
                consolePrintMessage(Messages.SWOTraceConsole_9);
                return;
            }
            // get the core ROM base address for generic cores
            additionalTargetsCSC.forEach(target -> {
                // GENERIC_DEVICE and the core ids are used as regular expressions against the
                // whole target id and the lowercased core name.
                if (target.getId().matches(GENERIC_DEVICE)) {
                    target.getCore().forEach(coreId -> {
                        if (core.toLowerCase().matches(coreId.getId().toLowerCase())) {
                            saveRomBaseAddr(Utils.bytesToLong(coreId.getRomBaseAddr()));
                            consolePrintMessage(String.format(Messages.SWOTraceConsole_10, SWOAndTraceConsoleUtils.getHexFormatValue(xmlRomTableBaseAddress)));
                            // This return only leaves the lambda for the current core entry. Later
                            // matching entries still run and overwrite the address.
                            return;
                        }
                    });
                }
            });

            // This is only reported, because the chip-specific pass below can still supply an
            // address.
            if(xmlRomTableBaseAddress == INVALID_ADDR) {
                consolePrintMessage(String.format(Messages.SWOTraceConsole_11, core, ComponentsUtils.getComponetsDbFile()));
            }

            String chip = tc.getVendorPackage().getChip();
            String tc_coreID = tc.getInfolistDB().getCoreID();
            // When the chip or core id is missing, any generic address found above is kept.
            if (tc_coreID == null || chip == null) {
                consolePrintMessage(Messages.SWOTraceConsole_12);
                return;
            }

            // get the core ROM base address for chip specific cores
            additionalTargetsCSC.forEach(target -> {
                if (chip.toLowerCase().matches(target.getId().toLowerCase())) {
                    target.getCore().forEach(xml_coreID -> {
                        if (core.toLowerCase().matches(xml_coreID.getId().toLowerCase())) {
                            if (xml_coreID.getRomBaseAddr() != null) {
                                // An entry with an index applies only to the core whose id carries
                                // the same digit. An entry without an index applies to every core
                                // of that name. An entry with a different index saves nothing.
                                if (xml_coreID.getIndex() != null && xml_coreID.getIndex().intValue() == getCoreIndex(tc_coreID)) {
                                    saveRomBaseAddr(Utils.bytesToLong(xml_coreID.getRomBaseAddr()));
                                    consolePrintMessage(String.format(Messages.SWOTraceConsole_13, Long.toHexString(xmlRomTableBaseAddress).toUpperCase()));
                                } else if (xml_coreID.getIndex() == null) {
                                    saveRomBaseAddr(Utils.bytesToLong(xml_coreID.getRomBaseAddr()));
                                    consolePrintMessage(String.format(Messages.SWOTraceConsole_13, Long.toHexString(xmlRomTableBaseAddress).toUpperCase()));
                                }
                                return;
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            consolePrintMessage(Messages.SWOTraceConsole_14);
        }
    }

    /**
     * Returns the digit after the first "core" in the id, or 0 when there is none. Example:
     * "core1_x" gives 1, and "core12" also gives 1 because the pattern takes one digit.
     */
    private int getCoreIndex(String tc_coreID) {
        int index = 0;
        Pattern p = Pattern.compile(CORE_INDEX_REGEX);
        Matcher m = p.matcher(tc_coreID);
        if (m.find()) {
            // Removes the letters of "core", leaving the single digit.
            index = Integer.parseInt(m.group().replaceAll("[^0-9]", ""));
        }
        return index;
    }
    
    private void saveRomBaseAddr(long baseAddress) {
        xmlRomTableBaseAddress = baseAddress;
    }
    
   public Map<Integer, CORE_SIGHT_SPEC> getCSCList() {
        return mapCSC;
    }
      
    /**
     * Get the current SWO View message console
     *
     * @return the current message console
     */
    public SWOAndTraceMessageConsole getConsole() {
        // Cached after the first successful lookup, so later calls return it without searching.
        if (fMsgConsole == null) {
            try {
                DsfSession session = getSession();
                ILaunch launch = (ILaunch) session.getModelAdapter(ILaunch.class);
                if (launch != null && launch.getLaunchConfiguration() != null) {
                    IProject project = CDebugUtils.getCProject(launch.getLaunchConfiguration()).getProject();
                    String consoleName = String.format(Messages.SWOTraceConsole_4, project.getName());
                    for (IConsole console : ConsolePlugin.getDefault().getConsoleManager().getConsoles()) {
                        // Reuses a console from an earlier session of the same project, even one
                        // marked terminated, and restores its plain name.
                        if ((console.getName().equals(consoleName) || console.getName().equals("<terminated> " + consoleName)) &&
                                console instanceof SWOAndTraceMessageConsole) {
                            fMsgConsole = (SWOAndTraceMessageConsole) console;
                            fMsgConsole.setConsoleName(consoleName);
                            break;
                        }
                    }
                    if (fMsgConsole == null) {
                        fMsgConsole = new SWOAndTraceMessageConsole(consoleName, Activator.getDefault()
                                .getImageDescriptor("rom.console.logo"));
                        ConsolePlugin.getDefault().getConsoleManager()
                                .addConsoles(new IConsole[] { fMsgConsole });
                        // Streams are created here only for a new console. A reused console gets
                        // them from the caller's createConsoleStreams.
                        createConsoleStreams();
                    }
                }
            } catch (CoreException e) {
                // On failure the console stays null and null is returned.
                Reporter.logError("com.ralvelor.mcuxpresso.romtable", Messages.SWOTraceConsole_13);
            }
        }
        return fMsgConsole;
    }

    /**
     * Setup the streams for the console.
     */

    public void createConsoleStreams() {
        SWOAndTraceMessageConsole console = getConsole();
        // Without a console, swoTraceConsole keeps its previous value, which may be null.
        if (console != null) {
            console.clearConsole();
            swoTraceConsole = console.newMessageStream();
        }
    }
    
    /**
     * @param message Message to print to console
     */
    public void consolePrintMessage(String message) {
        // Needs createConsoleStreams to have run with a console; otherwise swoTraceConsole is
        // null.
        swoTraceConsole.println(message);
    }

    /**
     * @param message Print out name of section
     */
    public void consolePrintSectionName(String message) {
        swoTraceConsole.println(String.format(Messages.SWOTraceConsole_3, message));
    }

    public void consolePrintWriteValue(int address, int value, String details) {

        swoTraceConsole.print(SWOAndTraceConsoleUtils.MEMORY_LOCATION + SWOAndTraceConsoleUtils.getHexFormatValue(address));
        swoTraceConsole.print(SWOAndTraceConsoleUtils.EQUALS);
        // Pads to 8 hex digits with zeros, so 0x1F prints as 0x0000001F. Negative values print
        // their 32-bit two's complement, e.g. -1 as 0xFFFFFFFF.
        swoTraceConsole.print(SWOAndTraceConsoleUtils.HEX_PREFIX + String.format("%" + SWOAndTraceConsoleUtils.RIGHT_PADDING_32_BITS + "s", Integer.toHexString(value).toUpperCase()).replace(' ', '0'));
        swoTraceConsole.println(SWOAndTraceConsoleUtils.COMMENT + details);
    }
}
