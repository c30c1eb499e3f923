/*
 * Records which DWT features a target implements, either by reading DWT_CTRL and subclass probes
 * from target memory or by restoring them from an Eclipse memento. The hardware constructor reads
 * the comparator count and the NOEXTTRIG, NOCYCCNT and NOPRFCNT bits, then hands off to the
 * subclass to probe each comparator. The memento constructor restores the same fields through
 * loadComparators and then loadSupported, which depends on the count already being loaded. save
 * writes the matching structure. Function lists and their names are built lazily on the first
 * getFunctionNames call. Comparator queries here take 1-based numbers, while getFunctionNames and
 * getFunctions take 0-based indices.
 */
package com.ralvelor.mcuxpresso.trace.core.configure.dwt;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.trace.core.Activator;
import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.constants.IDwtComparatorFunction;
import com.ralvelor.mcuxpresso.trace.core.registers.Register;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.DWT_CTRL;

import java.io.IOException;

import org.eclipse.ui.IMemento;

public abstract class AbstractDwtFeatureCheck {
    protected int numComparators;
    /**
     * One entry per comparator, stored from index 0; the public getter takes a 1-based comparator
     * number and subtracts one.
     */
    protected int[] maxAddressMask;
    protected final int dwtBase;
    protected int[] dwtRegisterStore;
    protected boolean cycleCounterMatchSupported;
    protected boolean profilingCountersSupported = false;
    protected boolean[] dataComparatorSupported;
    protected boolean[] secondlinkedAddressSupported;
    /**
     * Row i lists the functions comparator i can run; it is filled by the abstract builders, and
     * on the hardware path only when getFunctionNames first needs it.
     */
    protected IDwtComparatorFunction[][] supportedFunctions;
    protected String[][] supportedFunctionNames;
    private boolean cmpmatchSupported;

    private static final String TAG_DWT_FEATURES = "DWTfeatures";
    private static final String TAG_DWT_COMPARATORS = "DWTcomparators";
    private static final String TAG_DWT_NUMBER = "Number";
    private static final String TAG_DWT_SUPPORTED = "Supported";
    private static final String TAG_CYCLE_SUPPORTED = "CycleCounter";
    private static final String TAG_CMPMATCH_SUPPORTED = "CmpMatch";
    private static final String TAG_PROFILING_COUNTERS_SUPPORTED = "ProfCount";
    private static final String TAG_MAX_MASK = "MaxMask";
    private static final String TAG_DATA_COMP = "DataComp";
    private static final String TAG_LINK1 = "Link1";
    private static final String TAG_DWT_BASE = "Base";
    private static final String TAG_COMP_DETAILS = "CompDetails";
    protected static final int DWT_COMP0 = 0x20;
    private DwtProfilingCounters profilingCounters;
    /**
     * Kept so the function list can be probed lazily later; only the hardware constructor sets it,
     * so it stays null for objects restored from a memento.
     */
    private IRam memory;

    public AbstractDwtFeatureCheck(IRam memory, int dwtBase) throws Exception {
        this.dwtBase = dwtBase;
        Register<DWT_CTRL> rDWT_CTRL = new Register<DWT_CTRL>(memory, dwtBase, DWT_CTRL.class);
        // The count is stored before checkForDataComparatorBatched runs so that numComparators is
        // available to the subclass hook; as with any override called from a constructor, it runs
        // before the subclass's own field initializers.
        int numberOfcomparators = rDWT_CTRL.get(DWT_CTRL.NUMCOMP);
        setNumComparators(numberOfcomparators);
        // Each NO* bit reports a missing feature, so a field reading 0 means supported; e.g.
        // NOCYCCNT = 1 gives cycleCounterMatchSupported = false.
        setCmpmatchSupported(rDWT_CTRL.get(DWT_CTRL.NOEXTTRIG) == 0);
        setCycleCounterMatchSupported(rDWT_CTRL.get(DWT_CTRL.NOCYCCNT) == 0);
        checkForDataComparatorBatched(memory, dwtBase);
        // The flag must be set before setProfilingCounters, which builds the counters only when it
        // is true.
        setProfilingCountersSupported(rDWT_CTRL.get(DWT_CTRL.NOPRFCNT) == 0);
        setProfilingCounters(rDWT_CTRL);
        this.memory = memory;
    }

    public AbstractDwtFeatureCheck(IMemento featureMem) throws IOException {
        IMemento dwtMem = featureMem.getChild(TAG_DWT_FEATURES);
        dwtBase = intLoadHelper(dwtMem, TAG_DWT_BASE);
        // The comparator count must be loaded first, because loadSupported sizes its
        // per-comparator arrays from it.
        loadComparators(dwtMem);
        loadSupported(dwtMem);
        buildSupportedFunctions();
        // Runs after loadSupported, since it reads the profilingCountersSupported flag that
        // loadSupported restores.
        setProfilingCountersFromMem(dwtMem);
    }

    /**
     * Builds an array parallel to supportedFunctions, replacing each function with its getDesc
     * text.
     */
    private String[][] buildSupportedFunctionNames() {
        String[][] names = new String[numComparators][];
        for (int i = 0; i < supportedFunctions.length; i++) {
            names[i] = new String[supportedFunctions[i].length];
            for (int j = 0; j < supportedFunctions[i].length; j++) {
                names[i][j] = supportedFunctions[i][j].getDesc();
            }
        }
        return names;
    }

    /**
     * Turns a missing tag into an IOException instead of letting a null Integer fail on unboxing.
     */
    private int intLoadHelper(IMemento memento, String tag) throws IOException {
        final Integer number = memento.getInteger(tag);
        if (number == null) {
            throw new IOException("Unable to locate element " + tag);
        }
        return number.intValue();
    }

    private boolean boolLoadHelper(IMemento memento, String tag) throws IOException {
        final Boolean boolValue = memento.getBoolean(tag);
        if (boolValue == null) {
            throw new IOException("Unable to locate element " + tag);
        }
        return boolValue.booleanValue();
    }

    public void setNumComparators(int numComparators) {
        this.numComparators = numComparators;
    }

    // get number of comparators implemented
    public int getNumComparators() {
        return numComparators;
    }

    /**
     * The comparator number is 1-based, so comparator 1 reads maxAddressMask[0]; with zero
     * comparators, every request throws, with a message saying that none were detected.
     */
    public int getMaxAddressMaskSize(int comparator) {
        if (comparator < 1 || comparator > numComparators) {
            if (numComparators == 0) {
                throw new IllegalArgumentException(
                        "Requesting max mask for for unimplemented comparator " + comparator + " - no implemented comparators detected!");
            } else {
                throw new IllegalArgumentException(
                        "Requesting max mask for for unimplemented comparator " + comparator + " - note should be 1-indexed and in the range [1, " + numComparators + "].");
            }
        }
        return maxAddressMask[comparator - 1];
    }

    public void setCmpmatchSupported(boolean cmpmatchSupported) {
        this.cmpmatchSupported = cmpmatchSupported;
    }

    // true if DWT can use the comparator match signal to cause an external trigger
    public boolean isCmpmatchSupported() {
        return cmpmatchSupported;
    }

    public boolean isProfilingCountersSupported() {
        return profilingCountersSupported;
    }

    public int[] getRegisterStore() {
        return dwtRegisterStore;
    }

    protected abstract void checkForDataComparatorBatched(IRam memory, int dwtBase) throws Exception;

    protected abstract IDwtComparatorFunction[][] buildSupportedFunctions(IRam memory) throws Exception;

    protected abstract void buildSupportedFunctions();

    private void setCycleCounterMatchSupported(boolean cycleCounterMatchSupported) {
        this.cycleCounterMatchSupported = cycleCounterMatchSupported;
    }

    private void setProfilingCountersSupported(boolean profilingCountersSupported) {
        this.profilingCountersSupported = profilingCountersSupported;
    }

    // true if DWT allows comparisons against the cycle counter value
    public boolean isCycleCounterMatchSupported() {
        return cycleCounterMatchSupported;
    }

    // get the DWT function comparator names
    public String[] getFunctionNames(int cmp) {
        try {
            // The lists are built lazily on the first call; if building throws, the error is only
            // logged and the names stay null, so the check below returns an empty array.
            if (supportedFunctionNames == null) {
                supportedFunctions = buildSupportedFunctions(memory);
                supportedFunctionNames = buildSupportedFunctionNames();
            }
        } catch (Exception e) {
            Reporter.logError(Activator.getDefault().getPluginID(), "Unable to get the supported functions list."); //$NON-NLS-1$
        }
        // Here cmp is a 0-based index; an index past the end gives an empty array rather than an
        // exception.
        if (supportedFunctionNames == null || supportedFunctionNames.length <= cmp) return new String[0];
        return supportedFunctionNames[cmp];
    }

    // get the supported functions of a comparator
    public IDwtComparatorFunction[] getFunctions(int cmp) {
        // Takes a 0-based index and relies on supportedFunctions already being built, for example
        // by an earlier getFunctionNames call.
        return supportedFunctions[cmp];
    }

    // check if DWT_COMPn is a data comparator which can compare memory data or
    // peripheral register data (true) or
    // just an instruction comparator (false)
    public boolean isDataComparisonSupported(int ID) {
        // Takes a 1-based comparator number: ID 1 maps to dataComparatorSupported[0].
        if (ID < 1 || ID > numComparators)
            throw new IllegalArgumentException("Comparators should be 1 indexed between 1 and max num of " + "comparators (" + numComparators + "). Got: " + ID);
        return dataComparatorSupported[ID - 1];
    }

    // check if DWT_COMPn is a data comparator which can present the address
    // value of the 1st matching function
    // to the second comparator
    public boolean isSecondLinkedAddressSupported(int ID) {
        final int index = ID - 1;
        if (ID < 1 || ID > numComparators)
            throw new IllegalArgumentException("Comparators should be 1 indexed between 1 and max num of " + "comparators (" + numComparators + "). Got: " + ID);
        return secondlinkedAddressSupported[index];
    }

    /**
     * Writes a DWTfeatures child holding Base, a DWTcomparators child with the count, and a
     * Supported child with the flags and per-comparator details.
     */
    public void save(IMemento featureMem) {
        IMemento dwtMem = featureMem.createChild(TAG_DWT_FEATURES);
        dwtMem.putInteger(TAG_DWT_BASE, dwtBase);
        saveComparators(dwtMem);
        saveSupported(dwtMem);
        // Counters are written only when supported, which matches the memento constructor reading
        // them only when the restored flag is true.
        if (profilingCountersSupported)
            profilingCounters.save(dwtMem);
    }

    private void saveSupported(IMemento dwtMem) {
        IMemento compMem = dwtMem.createChild(TAG_DWT_SUPPORTED);
        compMem.putBoolean(TAG_CYCLE_SUPPORTED, cycleCounterMatchSupported);
        compMem.putBoolean(TAG_CMPMATCH_SUPPORTED, cmpmatchSupported);
        compMem.putBoolean(TAG_PROFILING_COUNTERS_SUPPORTED, profilingCountersSupported);
        // Writes one CompDetails child per comparator, tagged with its 0-based index so that
        // loading does not depend on child order.
        for (int i = 0; i < numComparators; i++) {
            IMemento detail = compMem.createChild(TAG_COMP_DETAILS);
            detail.putInteger(TAG_DWT_NUMBER, i);
            detail.putInteger(TAG_MAX_MASK, maxAddressMask[i]);
            detail.putBoolean(TAG_DATA_COMP, dataComparatorSupported[i]);
            detail.putBoolean(TAG_LINK1, secondlinkedAddressSupported[i]);
        }
    }

    private void loadSupported(IMemento dwtMem) throws IOException {
        maxAddressMask = new int[numComparators];
        dataComparatorSupported = new boolean[numComparators];
        secondlinkedAddressSupported = new boolean[numComparators];
        IMemento compMem = dwtMem.getChild(TAG_DWT_SUPPORTED);
        // Missing feature flags default to false instead of failing, unlike the per-comparator
        // detail fields, which are required.
        cycleCounterMatchSupported = compMem.getBoolean(TAG_CYCLE_SUPPORTED) != null ? compMem.getBoolean(TAG_CYCLE_SUPPORTED).booleanValue() : false;
        cmpmatchSupported = compMem.getBoolean(TAG_CMPMATCH_SUPPORTED) != null ? compMem.getBoolean(TAG_CMPMATCH_SUPPORTED).booleanValue() : false;
        profilingCountersSupported = compMem.getBoolean(TAG_PROFILING_COUNTERS_SUPPORTED) != null ? compMem.getBoolean(TAG_PROFILING_COUNTERS_SUPPORTED).booleanValue() : false;
        // Each entry is placed by its stored Number, not its position; that Number must be below
        // the loaded comparator count, or the array store throws.
        for (IMemento detail : compMem.getChildren(TAG_COMP_DETAILS)) {
            int index = intLoadHelper(detail, TAG_DWT_NUMBER);
            maxAddressMask[index] = intLoadHelper(detail, TAG_MAX_MASK);
            dataComparatorSupported[index] = boolLoadHelper(detail, TAG_DATA_COMP);
            secondlinkedAddressSupported[index] = boolLoadHelper(detail, TAG_LINK1);
        }
    }

    private void saveComparators(IMemento dwtMem) {
        IMemento compMem = dwtMem.createChild(TAG_DWT_COMPARATORS);
        compMem.putInteger(TAG_DWT_NUMBER, numComparators);
    }

    private void loadComparators(IMemento dwtMem) throws IOException {
        IMemento compMem = dwtMem.getChild(TAG_DWT_COMPARATORS);
        numComparators = intLoadHelper(compMem, TAG_DWT_NUMBER);
    }

    private void setProfilingCounters(Register<DWT_CTRL> dwtCrtl) {
        // The counters are null when unsupported, so callers of getProfilingCounters must handle
        // null.
        profilingCounters = profilingCountersSupported ? new DwtProfilingCounters(dwtCrtl) : null;
    }

    private void setProfilingCountersFromMem(IMemento dwtMem) throws IOException {
        profilingCounters = profilingCountersSupported ? new DwtProfilingCounters(dwtMem) : null;
    }

    public DwtProfilingCounters getProfilingCounters() {
        return profilingCounters;
    }
}
