package com.ralvelor.mcuxpresso.trace.core.configure;

import com.ralvelor.mcuxpresso.trace.core.capture.IRam;
import com.ralvelor.mcuxpresso.trace.core.constants.DwtAddressCompFunctions;
import com.ralvelor.mcuxpresso.trace.core.registers.Register;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.DWT_CTRL;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.DWT_FUNCTIONn;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

import org.eclipse.ui.IMemento;

/**
 * Class to perform testing for the Data Watchpoint and Trace Unit (DWT).
 * <p>
 * Objects can be created either by reading the processor or by loading from a memento.
 */
public class DwtFeatureCheck {

    /**
     * Per-comparator arrays below are indexed from 0. getMaxAddressMaskSize,
     * isDataComparisonSupported and isSecondLinkedAddressSupported take a comparator number from
     * 1, while getFunctions and getFunctionNames index the arrays directly from 0.
     */
    private int numComparators;
    private int[] maxAddressMask;
    final private int dwtBase;
    /**
     * Original COMP, MASK and FUNCTION words as read from the device, four words per comparator.
     * Empty when there are no comparators, and never assigned by the memento constructor.
     */
    private int[] dwtRegisterStore;
    private boolean cycleCounterMatchSupported;
    private boolean[] dataComparatorSupported;
    private boolean[] secondlinkedAddressSupported;
    private DwtAddressCompFunctions[][] supportedFunctions;
    private String[][] supportedFunctionNames;
    private boolean cmpmatchSupported;
    /** Node for DWT items. */
    private static final String TAG_DWT_FEATURES = "DWTfeatures";
    /** Node for Comparator items. */
    private static final String TAG_DWT_COMPARATORS = "DWTcomparators";
    /** Leaf node containing number of comparators. */
    private static final String TAG_DWT_NUMBER = "Number";
    /** Node for supported features. */
    private static final String TAG_DWT_SUPPORTED = "Supported";
    /** Leaf node containing whether cycle counter is supported. */
    private static final String TAG_CYCLE_SUPPORTED = "CycleCounter";
    /** Leaf node containing whether cmpmatch is supported. */
    private static final String TAG_CMPMATCH_SUPPORTED = "CmpMatch";
    /** Leaf node containing comparator maximum mask. */
    private static final String TAG_MAX_MASK = "MaxMask";
    /** Leaf node containing support for data comparisons. */
    private static final String TAG_DATA_COMP = "DataComp";
    /** Leaf node containing support for linked second address. */
    private static final String TAG_LINK1 = "Link1";
    /** Leaf node containing the DWT base address. */
    private static final String TAG_DWT_BASE = "Base";
    /** Node for all comparator details. */
    private static final String TAG_COMP_DETAILS = "CompDetails";
    /** Offset of the first comparator from the DWT base. */
    private static final int DWT_COMP0 = 0x20;
    /** Holds profiling counter information. */
    private final DwtProfilingCounters profilingCounters;

    /**
     * Constructor for runtime DWT tests.
     *
     * @param memory
     *            Interface for reading and writing memory to the target.
     * @param dwtBase
     *            The base address where DWT registers are found.
     * @throws Exception
     *             Any problems read and writing from memory.
     */
    public DwtFeatureCheck(IRam memory, int dwtBase) throws Exception {
        this.dwtBase = dwtBase;
        Register<DWT_CTRL> rDWT_CTRL = new Register<DWT_CTRL>(memory, dwtBase, DWT_CTRL.class);
        int numberOfcomparators = rDWT_CTRL.get(DWT_CTRL.NUMCOMP);
        // Must be set first because it sizes every probe array. checkForDataComparatorBatched must
        // also fill dwtRegisterStore before buildSupportedFunctions uses it to restore the
        // comparators.
        setNumComparators(numberOfcomparators);

        // Check DWT_CTRL register to determine if the processor supports comparator matching
        setCmpmatchSupported(rDWT_CTRL.get(DWT_CTRL.NOEXTTRIG) == 0);

        // Check DWT_CTRL register to determine if the processor supports DWT cycle counter match
        setCycleCounterMatchSupported(rDWT_CTRL.get(DWT_CTRL.NOCYCCNT) == 0);

        // Check to see if the data comparators are supported, and note
        // the maximum address masks.
        // In addition check if linked addresses are supported
        checkForDataComparatorBatched(memory, dwtBase);
        // Writes back dwtRegisterStore from the previous step once every function has been probed.
        // The names on the next line are built from this result, so the order is fixed.
        supportedFunctions = buildSupportedFunctions(memory);
        supportedFunctionNames = buildSupportedFunctionNames();
        profilingCounters = new DwtProfilingCounters(rDWT_CTRL);
    }

    /**
     * Constructor for reading data back from a saved memento.
     *
     * @param featureMem
     *            The memento from which to read previous results.
     * @throws IOException
     *             Throws an exception if unable to read the saved memento.
     */
    public DwtFeatureCheck(IMemento featureMem) throws IOException {
        IMemento dwtMem = featureMem.getChild(TAG_DWT_FEATURES);
        this.dwtBase = intLoadHelper(dwtMem, TAG_DWT_BASE);
        // Must run before loadSupported, which sizes its arrays from numComparators.
        loadComparators(dwtMem);
        loadSupported(dwtMem);
        // Rebuilds the function tables from the saved flags with no target access, using fixed
        // rules rather than read-back results. It also fills supportedFunctionNames.
        buildSupportedFunctions();
        profilingCounters = new DwtProfilingCounters(dwtMem);
    }

    /**
     * One row of descriptions per comparator, in the same order as supportedFunctions.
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
     * Helper to load an integer from the given context.
     *
     * @param memento
     *            The XML memento from which to load.
     * @param tag
     *            The tag which will contain the item.
     * @return The loaded item.
     * @throws IOException
     *             Throws an exception if the item could not be found.
     */
    private int intLoadHelper(IMemento memento, String tag) throws IOException {
        Integer number = memento.getInteger(tag);
        if (number == null) {
            throw new IOException("Unable to locate element " + tag);
        }
        return number.intValue();
    }

    /**
     * Helper to load a boolean from the given context.
     *
     * @param memento
     *            The XML memento from which to load.
     * @param tag
     *            The tag which will contain the item.
     * @return The loaded boolean.
     * @throws IOException
     *             Throws an exception if the item could not be found.
     */
    private boolean boolLoadHelper(IMemento memento, String tag) throws IOException {
        Boolean boolValue = memento.getBoolean(tag);
        if (boolValue == null) {
            throw new IOException("Unable to locate element " + tag);
        }
        return boolValue.booleanValue();
    }

    public void setNumComparators(int numComparators) {
        this.numComparators = numComparators;
    }

    public int getNumComparators() {
        return numComparators;
    }

    /**
     * Comparator numbers start at 1, so comparator 1 reads maxAddressMask[0].
     */
    public int getMaxAddressMaskSize(int comparator) {
        if (comparator >= 1 && comparator <= numComparators) {
            return maxAddressMask[comparator - 1];
        } else if (numComparators == 0) {
            throw new IllegalArgumentException("Requesting max mask for for unimplemented comparator "
                    + comparator + " - no implemented comparators detected!");
        } else {
            throw new IllegalArgumentException("Requesting max mask for for unimplemented comparator "
                    + comparator +
                    " - note should be 1-indexed and in the range [1, " + numComparators + "].");
        }
    }

    public void setCmpmatchSupported(boolean cmpmatchSupported) {
        this.cmpmatchSupported = cmpmatchSupported;
    }

    public boolean isCmpmatchSupported() {
        return cmpmatchSupported;
    }

    /**
     * This method performs a cascading write test where bits are written and allowed to set or not set
     * depending on other bits in other comparators. Records whether the data comparator was enabled and
     * also the maximum mask size of addresses.
     * <p>
     * This method will write to all comparator registers on the device and restores the original
     * register values at the end of execution.
     *
     * @param memory
     *            The memory map to read and write to the device
     * @param dwtBase
     *            Where the DWT is located on the device
     * @throws Exception
     *             Thrown in the event of a problem reading or writing the comparators.
     */
    private void checkForDataComparatorBatched(IRam memory, int dwtBase) throws Exception {
        // Arrays are allocated even with zero comparators, so the getters see empty arrays rather
        // than null.
        dataComparatorSupported = new boolean[numComparators];
        secondlinkedAddressSupported = new boolean[numComparators];
        maxAddressMask = new int[numComparators];

        int[] dwtRegisters;

        // Read comparators, mask and function registers. In order of COMP0, MASK0, FUNC0, COMP1, ...
        if (numComparators == 0) {
            // Create an empty array if no comparators are implemented.
            dwtRegisterStore = new int[0];
            // Nothing is read from or written to the device when there are no comparators.
            return;
        }

        // Create order is as follows: CMP0,MASK0,FUNC0,CMP1,MASK1,FUNC1,...,` CMP_N,MASK_N,FUNC_N
        int batchLength = 4 * (numComparators - 1) + 3;
        // Comparators sit four words apart: COMP, MASK, FUNCTION, then a word that is not
        // interpreted. The batch stops after the last FUNCTION. Two comparators give 4 * 1 + 3 = 7
        // words, covering offsets 0x20 to 0x38 from the DWT base.
        dwtRegisters = CoreSightUtil.batchGetRegisters(memory, dwtBase, DWT_COMP0, batchLength);

        // Take a copy of the registers. Previous batched items may expect to apply multiple flags
        // and a local copy on which to work is require.
        int[] dwtRegistersNew = Arrays.copyOf(dwtRegisters, dwtRegisters.length);
        for (int i = 0; i < numComparators; i++) {
            // Sets DATAVMATCH while keeping the other FUNCTION bits as read; the bit reads back as
            // 1 only on comparators that implement data value matching. Writing 0x1F to MASK
            // likewise shows how many mask bits the comparator keeps.
            Register<DWT_FUNCTIONn> rDwtFunction = new Register<DWT_FUNCTIONn>(dwtRegistersNew[i * 4 + 2],
                    DWT_FUNCTIONn.class);
            rDwtFunction.setValueDelayed(DWT_FUNCTIONn.DATAVMATCH, 0x1);
            dwtRegistersNew[i * 4 + 2] = rDwtFunction.getValue();
            // Test for max mask register size (bits 0->4) on the comparator. Note this is the size
            // not the locations.
            dwtRegistersNew[i * 4 + 1] = 0x0000001F;
        }

        // Write registers.
        CoreSightUtil.batchSetRegisters(memory, dwtBase, DWT_COMP0, dwtRegistersNew);

        // Read back after the write; bits the comparator does not implement come back as 0.
        int[] dwtRegistersResult = CoreSightUtil.batchGetRegisters(memory, dwtBase, DWT_COMP0, batchLength);

        // Test the register items.
        for (int i = 0; i < numComparators; i++) {
            Register<DWT_FUNCTIONn> rDwtFunction = new Register<DWT_FUNCTIONn>(dwtRegistersResult[i * 4 + 2],
                    DWT_FUNCTIONn.class);
            int dataVMatchValue = rDwtFunction.get(DWT_FUNCTIONn.DATAVMATCH);
            if (dataVMatchValue == 0x1) {
                dataComparatorSupported[i] = true;
            }
            else {
                dataComparatorSupported[i] = false;
            }

            // LNK1ENA is not written by this probe; its read-back value is taken as the support
            // flag.
            if (rDwtFunction.get(DWT_FUNCTIONn.LNK1ENA) == 0x1) {
                secondlinkedAddressSupported[i] = true;
            }
            else {
                secondlinkedAddressSupported[i] = false;
            }
            // The mask bits that stuck give the maximum size. For example, writing 0x1F and
            // reading back 0x0F gives 15.
            maxAddressMask[i] = dwtRegistersResult[i * 4 + 1] & 0x1F;
        }

        // Restore the found registers back onto the processor.
        CoreSightUtil.batchSetRegisters(memory, dwtBase, DWT_COMP0, dwtRegisters);
        // We store the original registers as read from the device, not the version with any function bits
        // set.
        dwtRegisterStore = dwtRegisters;
    }

    /**
     * Determine if the passed function is supported by the device.
     *
     * @param function
     *            The function to add.
     * @param memory
     *            The map to the chip memory.
     * @param supportedFunctions
     *            The list to add the function to.
     * @throws Exception
     *             Thrown in the event of a problem reading the comparators.
     */
    private void testFunction(DwtAddressCompFunctions function, IRam memory,
            List<EnumSet<DwtAddressCompFunctions>> supportedFunctions) throws Exception {
        for (int i = 0; i < numComparators; i++) {
            supportedFunctions.add(EnumSet.noneOf(DwtAddressCompFunctions.class));
        }

        // No device access with zero comparators; the caller still receives its empty sets.
        if (numComparators == 0) {
            // There are no supported comparators and thus no supported functions.
            return;
        }

        // Create order is as follows: CMP0,MASK0,FUNC0,CMP1,MASK1,FUNC1,...,CMP_N,MASK_N,FUNC_N
        int batchLength = 4 * (numComparators - 1) + 3;
        // The fresh array is all zeros, so COMP, MASK and the spare word are cleared on every
        // comparator and only FUNCTION carries the format. The caller restores the original words
        // after all functions have been probed.
        int[] dwtRegistersNew = new int[batchLength];
        // Formatting the function and applying it to all registers.
        for (int i = 0; i < numComparators; i++) {
            dwtRegistersNew[i * 4 + 2] = function.getFormat();
        }
        CoreSightUtil.batchSetRegisters(memory, dwtBase,
                DWT_COMP0, dwtRegistersNew);
        // Read them back to see how the system has behaved.
        int[] dwtRegistersResult = CoreSightUtil.batchGetRegisters(memory, dwtBase,
                DWT_COMP0, batchLength);
        // Add to it the list of supported functions.
        for (int i = 0; i < numComparators; i++) {
            // matches decides whether the read-back FUNCTION value shows that the comparator
            // accepted the format.
            if (function.matches(dwtRegistersResult[i * 4 + 2])) {
                supportedFunctions.get(i).add(function);
            }
        }
    }

    public int[] getRegisterStore() {
        return dwtRegisterStore;
    }

    private void setCycleCounterMatchSupported(boolean cycleCounterMatchSupported) {
        this.cycleCounterMatchSupported = cycleCounterMatchSupported;
    }

    public boolean isCycleCounterMatchSupported() {
        return cycleCounterMatchSupported;
    }

    /**
     * Method for creating the supported function tables based on DWT register characteristics.
     */
    private void buildSupportedFunctions() {
        // Order per comparator: DISABLED, four address functions, cycle counter match, then the
        // data value functions.
        supportedFunctions = new DwtAddressCompFunctions[numComparators][];
        supportedFunctionNames = new String[numComparators][];
        for (int i = 0; i < numComparators; i++) {
            List<DwtAddressCompFunctions> builder = new ArrayList<DwtAddressCompFunctions>();
            builder.add(DwtAddressCompFunctions.DISABLED);
            // Compare-match and watchpoint variants are exclusive, and one cmpmatchSupported flag
            // chooses between them for all comparators.
            if (isCmpmatchSupported()) {
                builder.add(DwtAddressCompFunctions.CMPMATCH_INS_ADD);
                builder.add(DwtAddressCompFunctions.CMPMATCH_DATA_ADD_RW);
                builder.add(DwtAddressCompFunctions.CMPMATCH_DATA_ADD_RO);
                builder.add(DwtAddressCompFunctions.CMPMATCH_DATA_ADD_WO);
            }
            else {
                builder.add(DwtAddressCompFunctions.WP_INS_ADD);
                builder.add(DwtAddressCompFunctions.WP_DATA_ADD_RO);
                builder.add(DwtAddressCompFunctions.WP_DATA_ADD_WO);
                builder.add(DwtAddressCompFunctions.WP_DATA_ADD_RW);
            }
            // Cycle counter match is offered only on comparator 0.
            if (i == 0 && cycleCounterMatchSupported) {
                builder.add(DwtAddressCompFunctions.CMPMATCH_CYCLE_COUNTER);
            }
            // This flag defaults to false for a comparator with no saved CompDetails entry.
            if (dataComparatorSupported[i]) {
                if (isCmpmatchSupported()) {
                    builder.add(DwtAddressCompFunctions.CMPMATCH_DATA_VALUE_RW);
                    builder.add(DwtAddressCompFunctions.CMPMATCH_DATA_VALUE_RO);
                    builder.add(DwtAddressCompFunctions.CMPMATCH_DATA_VALUE_WO);
                }
                else {
                    builder.add(DwtAddressCompFunctions.WP_DATA_VALUE_RO);
                    builder.add(DwtAddressCompFunctions.WP_DATA_VALUE_WO);
                    builder.add(DwtAddressCompFunctions.WP_DATA_VALUE_RW);
                }
            }
            supportedFunctions[i] = builder.toArray(new DwtAddressCompFunctions[0]);
            supportedFunctionNames[i] = new String[builder.size()];
            for (int j = 0; j < supportedFunctions[i].length; j++) {
                supportedFunctionNames[i][j] = supportedFunctions[i][j].getDesc();
            }
        }
    }

    /**
     * Every function except UNKNOWN is written to every comparator and read back. dwtRegisterStore
     * must already hold the original words so they can be restored afterwards.
     */
    private DwtAddressCompFunctions[][] buildSupportedFunctions(IRam memory) throws Exception {
        List<EnumSet<DwtAddressCompFunctions>> supportedFunctions = new ArrayList<EnumSet<DwtAddressCompFunctions>>(
                numComparators);

        // Go through all functions
        for (DwtAddressCompFunctions function : DwtAddressCompFunctions.cachedValues()) {
            if (function.equals(DwtAddressCompFunctions.UNKNOWN)) {
                continue; // Don't test the unknown case.
            }
            // Write function to comparator and read back to see whether the function is supported.
            testFunction(function, memory, supportedFunctions);
        }

        // Restore the DWT back to start conditions.
        CoreSightUtil.batchSetRegisters(memory, dwtBase,
                DWT_COMP0, dwtRegisterStore);

        // Each comparator's array follows the enum's declaration order, since EnumSet iterates in
        // natural order, not probe order.
        DwtAddressCompFunctions[][] result = new DwtAddressCompFunctions[numComparators][];
        for (int comp = 0; comp < numComparators; comp++) {
            int numFuncs = supportedFunctions.get(comp).size();
            result[comp] = supportedFunctions.get(comp).toArray(
                    new DwtAddressCompFunctions[numFuncs]);
        }

        return result;
    }

    /**
     * The index is 0-based, unlike isDataComparisonSupported. An out-of-range index throws
     * ArrayIndexOutOfBoundsException.
     */
    public String[] getFunctionNames(int cmp) {
        return supportedFunctionNames[cmp];
    }

    /**
     * Same 0-based indexing as getFunctionNames.
     */
    public DwtAddressCompFunctions[] getFunctions(int cmp) {
        return supportedFunctions[cmp];
    }

    /**
     * ID 1 reads dataComparatorSupported[0]; IDs outside [1, numComparators] throw.
     */
    public boolean isDataComparisonSupported(int ID) {
        if (ID >= 1 && ID <= numComparators) {
            return dataComparatorSupported[ID - 1];
        }
        else {
            throw new IllegalArgumentException("Comparators should be 1 indexed between 1 and max num of comparators ("
                    + numComparators + "). Got: " + ID);
        }
    }

    public boolean isSecondLinkedAddressSupported(int ID) {
        int index = ID - 1;
        if (ID >= 1 && ID <= numComparators) {
            return secondlinkedAddressSupported[index];
        }
        else {
            throw new IllegalArgumentException("Comparators should be 1 indexed between 1 and max num of comparators ("
                    + numComparators + "). Got: " + ID);
        }
    }

    /**
     * Method to store DWT results and other metadata about the features supported.
     *
     * @param featureMem
     *            The memento feature to write to.
     */
    public void save(IMemento featureMem) {
        // Layout: DWTfeatures holds Base, a DWTcomparators child with Number, a Supported child
        // with flags and one CompDetails per comparator, plus the profiling counters. The memento
        // constructor reads the same tags.
        IMemento dwtMem = featureMem.createChild(TAG_DWT_FEATURES);
        dwtMem.putInteger(TAG_DWT_BASE, this.dwtBase);
        saveComparators(dwtMem);
        saveSupported(dwtMem);
        profilingCounters.save(dwtMem);
    }

    /**
     * Save out the supported features.
     *
     * @param dwtMem
     *            The memento feature to write to.
     */
    private void saveSupported(IMemento dwtMem) {
        IMemento compMem = dwtMem.createChild(TAG_DWT_SUPPORTED);
        compMem.putBoolean(TAG_CYCLE_SUPPORTED, cycleCounterMatchSupported);
        compMem.putBoolean(TAG_CMPMATCH_SUPPORTED, cmpmatchSupported);

        for (int i = 0; i < numComparators; i++) {
            IMemento detail = compMem.createChild(TAG_COMP_DETAILS);
            // Stored 0-based; loadSupported uses it directly as the array index.
            detail.putInteger(TAG_DWT_NUMBER, i);
            detail.putInteger(TAG_MAX_MASK, maxAddressMask[i]);
            detail.putBoolean(TAG_DATA_COMP, dataComparatorSupported[i]);
            detail.putBoolean(TAG_LINK1, secondlinkedAddressSupported[i]);
        }
    }

    /**
     * Load in the supported features.
     *
     * @param dwtMem
     *            The memento feature to read from.
     * @throws IOException
     *             Thrown if can't load the supported properties.
     */
    private void loadSupported(IMemento dwtMem) throws IOException {
        // Sized from numComparators, so loadComparators must run first. A CompDetails Number
        // outside [0, numComparators) throws ArrayIndexOutOfBoundsException.
        maxAddressMask = new int[numComparators];
        dataComparatorSupported = new boolean[numComparators];
        secondlinkedAddressSupported = new boolean[numComparators];

        IMemento compMem = dwtMem.getChild(TAG_DWT_SUPPORTED);
        cycleCounterMatchSupported = compMem.getBoolean(TAG_CYCLE_SUPPORTED);
        cmpmatchSupported = compMem.getBoolean(TAG_CMPMATCH_SUPPORTED);

        for (IMemento detail : compMem.getChildren(TAG_COMP_DETAILS)) {
            int comparatorIndex = intLoadHelper(detail, TAG_DWT_NUMBER);
            maxAddressMask[comparatorIndex] = intLoadHelper(detail, TAG_MAX_MASK);
            dataComparatorSupported[comparatorIndex] = boolLoadHelper(detail, TAG_DATA_COMP);
            secondlinkedAddressSupported[comparatorIndex] = boolLoadHelper(detail, TAG_LINK1);
        }

    }

    /**
     * Write the comparator memento information.
     *
     * @param dwtMem
     *            The DWT feature memento to write to.
     */
    private void saveComparators(IMemento dwtMem) {
        IMemento compMem = dwtMem.createChild(TAG_DWT_COMPARATORS);
        compMem.putInteger(TAG_DWT_NUMBER, numComparators);
    }

    /**
     * Read the comparator information in from the memento.
     *
     * @param dwtMem
     *            The memento to read the feature from.
     * @throws IOException
     *             Thrown if unable to read the feature configuration.
     */
    private void loadComparators(IMemento dwtMem) throws IOException {
        IMemento compMem = dwtMem.getChild(TAG_DWT_COMPARATORS);
        numComparators = intLoadHelper(compMem, TAG_DWT_NUMBER);
    }

    /**
     * Obtain the profiling counter details of this chip.
     *
     * @return The profiling details for this chip.
     */
    public DwtProfilingCounters getProfilingCounters() {
        return profilingCounters;

    }
}
