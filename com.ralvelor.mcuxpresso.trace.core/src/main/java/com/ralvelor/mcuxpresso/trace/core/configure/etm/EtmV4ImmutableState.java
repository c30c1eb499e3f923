/*
 * Determines the ETMv4 feature set and count map stored by the base class, either by probing the
 * unit's ID registers or by restoring them from a memento or from explicit values. Probing unlocks
 * the unit and requests power through TRCPDSR, then reads TRCIDR1 for the architecture version and
 * TRCIDR4/TRCIDR5 for comparator, counter, input and sequencer counts. Several features are added
 * unconditionally, and the external-output and extended-selector counts are fixed rather than
 * read.
 */
package com.ralvelor.mcuxpresso.trace.core.configure.etm;

import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.constants.ETM_COUNTS;
import com.ralvelor.mcuxpresso.trace.core.constants.ETM_FEATURES;
import com.ralvelor.mcuxpresso.trace.core.coresight.CoreSightUtil;
import com.ralvelor.mcuxpresso.trace.core.registers.Register;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.etmV4.TRCIDR1;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.etmV4.TRCIDR4;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.etmV4.TRCIDR5;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.etmV4.TRCPDSR;

import java.io.IOException;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.ui.IMemento;

public class EtmV4ImmutableState extends EtmImmutableState {

    public EtmV4ImmutableState(EnumSet<ETM_FEATURES> etmFeatures, Map<ETM_COUNTS, Integer> etmCounts) {
        super(etmFeatures, etmCounts);
    }

    public EtmV4ImmutableState(int etmBase, IRam memory) throws Exception {
        super(etmBase, memory);
    }

    /**
     * Reconstructs immutable state from memento data.
     * @param memento
     * @throws IOException
     */
    public EtmV4ImmutableState(IMemento memento) throws IOException {
        super(memento);
    }

    @Override
    protected void findETMFeatures(int etmBase, IRam memory) throws Exception
    {
        Set<ETM_FEATURES> etmFeatuersBuilder = new HashSet<>();
        // Each probe replaces the count map instead of merging into an older one.
        etmCounts = new HashMap<>();

        // Unlock registers (if not already unlocked), otherwise other reads will
        // not return proper value
        CoreSightUtil.unlockRegisters(etmBase, memory);

        // Write PDSR register to show power to ETM
        Register<TRCPDSR> powerStatusReg = new Register<>(memory, etmBase, TRCPDSR.class);
        // Requests power before the ID registers are read, so the reads that follow see a powered
        // unit.
        powerStatusReg.setValueDelayed(TRCPDSR.POWER, 1);
        powerStatusReg.setValueFast(memory, etmBase);

        // The register is read from the device when constructed; its two fields give the major and
        // minor architecture version.
        Register<TRCIDR1> cId1 = new Register<>(memory, etmBase, TRCIDR1.class);
        setMajorVersion(cId1.get(TRCIDR1.TRCARCHMAJ));
        setMinorVersion(cId1.get(TRCIDR1.TRCARCHMIN));

        // always present
        etmFeatuersBuilder.add(ETM_FEATURES.TRACE_START_STOP_PRESENT);
        etmFeatuersBuilder.add(ETM_FEATURES.HAS_FIFOFULL);

        Register<TRCIDR4> cId4 = new Register<>(memory, etmBase, TRCIDR4.class);
        Register<TRCIDR5> cId5 = new Register<>(memory, etmBase, TRCIDR5.class);

        etmCounts.put(ETM_COUNTS.CONTEXT_COMPARATORS, cId4.get(TRCIDR4.NUMCIDC));
        // These two counts are fixed constants (2 outputs, 0 extended selectors) rather than
        // values read from ID registers.
        etmCounts.put(ETM_COUNTS.EXTERNAL_OUTPUTS, 2);
        etmCounts.put(ETM_COUNTS.EXTERNAL_INPUTS, cId5.get(TRCIDR5.NUMEXTIN));
        etmCounts.put(ETM_COUNTS.EXTENDED_EXTERNAL_INPUT_SELECTORS, 0);
        etmCounts.put(ETM_COUNTS.COUNTERS, cId5.get(TRCIDR5.NUMCNTR));
        etmCounts.put(ETM_COUNTS.DATA_COMPARATORS, cId4.get(TRCIDR4.NUMDVC));
        etmCounts.put(ETM_COUNTS.PAIR_ADDRESS_COMPARATORS, cId4.get(TRCIDR4.NUMACPAIRS));
        etmCounts.put(ETM_COUNTS.SEQUENCER_STATES, cId5.get(TRCIDR5.NUMSEQSTATE));

        //always present
        etmFeatuersBuilder.add(ETM_FEATURES.TIMESTAMPING_IMPLEMENTED);
        etmFeatuersBuilder.add(ETM_FEATURES.TIMESTAMP_64_BIT);

        // A REDFUNCNTR value of 1 adds REDUCED_COUNTER_1; any other value adds nothing.
        if(cId5.get(TRCIDR5.REDFUNCNTR) == 1) {// has reduced counter
            etmFeatuersBuilder.add(ETM_FEATURES.REDUCED_COUNTER_1);
        }

        // The sense is inverted: SUPPDAC equal to 0 adds the "not supported" flag.
        if(cId4.get(TRCIDR4.SUPPDAC) == 0) {
            etmFeatuersBuilder.add(ETM_FEATURES.DATA_ADDR_COMP_NOT_SUPPORTED);
        }

        etmFeatuersBuilder.add(ETM_FEATURES.ALL_REGISTERS_READABLE);

        // EnumSet.copyOf on a plain collection throws when that collection is empty, but the
        // builder always holds the unconditional entries, so the copy succeeds.
        etmFeatures = EnumSet.copyOf(etmFeatuersBuilder);
    }
}
