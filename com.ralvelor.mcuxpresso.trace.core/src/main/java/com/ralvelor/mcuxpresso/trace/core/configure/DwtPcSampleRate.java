package com.ralvelor.mcuxpresso.trace.core.configure;

import com.ralvelor.mcuxpresso.trace.core.Activator;
import com.ralvelor.mcuxpresso.trace.core.registers.Register;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.DWT_CTRL;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.ui.IMemento;

/**
 * A helper class to capture the sample rate of the chip.
 * <p>
 * The class is immutable.
 */
public class DwtPcSampleRate {
    
    private static final String CYCLE_TAP = "CycleTap";
    private static final String POST_SCALER = "PostScaler";
    public static final String TAG = "DwtPcSampleRate";
    
    final boolean cycleTap;
    final int postScaler;
    final int period;

    /**
     * Cached because the fields never change after construction.
     */
    private final int hashCode;

    /**
     * All 32 settings (16 post scaler values times two taps), sorted from shortest period. It is
     * built during class initialisation, so the constructors must not depend on it.
     */
    public static final List<DwtPcSampleRate> possible = calculateAllPossible();
    
    //***************************************************
    /** Constructs a new Sample rate from the memento.
     * 
     * @param memento load
     * @throws ParseException thrown if cycle tap or post scaler missing from memento
     */
    public DwtPcSampleRate(IMemento memento) throws ParseException {
        Boolean ct = memento.getBoolean(CYCLE_TAP);
        Integer ps = memento.getInteger(POST_SCALER);
        if (ct == null) {
            throw new ParseException("Missing CycleTap when loading DwtPcSampleRate", 0);
        }
        if (ps == null) {
            throw new ParseException("Missing postScaler when loading DwtPcSampleRate", 0);
        }
        cycleTap = ct;
        postScaler = ps;
        // Here the range is checked after assignment, but an out-of-range value still aborts
        // construction.
        checkPostScaler(postScaler);
        hashCode = calculateHashCode();
        period = calculatePeriod();
    }

    //***************************************************
    /**
     * Constructs a new Sample rate to try.
     *
     * @param cycleTap    whether the cycle tap is set
     * @param postScaler  value of post scaler (0 to 15)
     */
    public DwtPcSampleRate(boolean cycleTap, int postScaler) {
        checkPostScaler(postScaler);
        this.cycleTap = cycleTap;
        this.postScaler = postScaler;
        hashCode = calculateHashCode();
        period = calculatePeriod();
    }

    //***************************************************
    /**
     * Checks that the post scaler is within the valid range.
     *
     * @param postScaler the value to check
     */
    private void checkPostScaler(int postScaler) {
        // Note: this is a 4 bit field so should have 16 settings.
        if (postScaler > 15 || postScaler < 0) {
            throw new IllegalArgumentException(
                    "The Post scaler must be in the range [0,15]. Got: " + postScaler);
        }
    }

    //***************************************************
    /**
     * @return the number of cycles between PC samples
     */
    private int calculatePeriod() {
        // Period is the tap cycles times (postScaler + 1). It ranges from 64 (no tap, 0) to 1024 *
        // 16 = 16384 (tap, 15).
        int cycles;
        if (cycleTap) {
            cycles = 1024;
        }
        else {
            cycles = 64;
        }

        // Note: the post scaler is actually (value+1), not (value);
        return cycles * (postScaler + 1);
    }

    //***************************************************
    /**
     * Calculate the rate of sampling based on the core clock
     *
     * @param coreClock the core clock frequency
     * @return the rate of PC samples per second
     */
    public double getRate(long coreClock) {
        // The period is at least 64, so there is no division by zero. A 48 MHz clock with period
        // 64 gives 750000 samples per second.
        return (double) coreClock / this.period;
    }

    //***************************************************
    /**
     * @return the period
     */
    public int getPeriod() {
        return period;
    }
    //***********************************************************************
    /**
     * @return a list of possible combinations that can be set
     */
    private static List<DwtPcSampleRate> calculateAllPossible() {
        List<DwtPcSampleRate> result = new ArrayList<DwtPcSampleRate>();
        for (int postScaler = 0; postScaler < 16; postScaler++) {
            result.add(new DwtPcSampleRate(false, postScaler));
            result.add(new DwtPcSampleRate(true, postScaler));
        }

        Collections.sort(result, new Comparator<DwtPcSampleRate>() {
            @Override
            public int compare(DwtPcSampleRate o1, DwtPcSampleRate o2) {
                // The subtraction cannot overflow, since periods are at most 16384.
                // Collections.sort is stable, so the one tie, period 1024, keeps (tap, 0) ahead of
                // (no tap, 15) as inserted.
                return o1.getPeriod() - o2.getPeriod();
            }
        });

        return result;
    }

    //***********************************************************************
    /**
     * Applies the current settings into the given register
     *
     * @param rDwtCtrl the register to apply into
     */
    public void applyToRegister(Register<DWT_CTRL> rDwtCtrl) {
        Activator.getDefault().trace("DWT counters: Setting sample rate to " + this.getPeriod() + " ticks.");
        rDwtCtrl.setValueDelayed(DWT_CTRL.CYCTAP, cycleTap ? 1 : 0);
        rDwtCtrl.setValueDelayed(DWT_CTRL.POSTPRESET, postScaler);
        // POSTCNT is loaded with the same value as POSTPRESET, so the first interval matches the
        // later ones.
        rDwtCtrl.setValueDelayed(DWT_CTRL.POSTCNT, postScaler);
    }

    //***********************************************************************
    /**
     * Disable Cycle counter and sample events.
     *
     * @param rDwtCtrl the register to apply into
     */
    public static void disableCycleCounterAndPcEvents(Register<DWT_CTRL> rDwtCtrl) {
        Activator.getDefault().trace("DWT counters: Disabling Cycle counter and PC Sample events.");
        // All three enable helpers set PCSAMPLENA and CYCEVTENA together, leaving at most one of
        // them at 1.
        rDwtCtrl.setValueDelayed(DWT_CTRL.PCSAMPLENA, 0);
        rDwtCtrl.setValueDelayed(DWT_CTRL.CYCEVTENA, 0);
    }

    //***********************************************************************
    /**
     * Enable Cycle counter events (disables sample events)
     *
     * @param rDwtCtrl the register to apply into
     */
    public static void enableCycleCounter(Register<DWT_CTRL> rDwtCtrl) {
        Activator.getDefault().trace("DWT counters: Enabling Cycle counter events (disabling PC Sample events).");
        rDwtCtrl.setValueDelayed(DWT_CTRL.PCSAMPLENA, 0);
        rDwtCtrl.setValueDelayed(DWT_CTRL.CYCEVTENA, 1);
    }

    //***********************************************************************
    /**
     * Disable cycle counter events and enable sample events.
     *
     * @param rDwtCtrl the register to apply into
     */
    public static void enablePcSampleEvents(Register<DWT_CTRL> rDwtCtrl) {
        Activator.getDefault().trace("DWT counters: Enabling PC Sample events (disabling cycle counter events).");
        rDwtCtrl.setValueDelayed(DWT_CTRL.PCSAMPLENA, 1);
        rDwtCtrl.setValueDelayed(DWT_CTRL.CYCEVTENA, 0);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("CycleTap = ");
        sb.append(this.cycleTap);
        sb.append(", post scalar = ");
        sb.append(this.postScaler);
        sb.append(", period = ");
        sb.append(period);
        sb.append(" ticks");
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof DwtPcSampleRate)) {
            return false;
        }

        DwtPcSampleRate that = (DwtPcSampleRate) obj;

        // period is derived from these two fields, so it need not be compared, and equals stays
        // consistent with hashCode.
        boolean equal = this.cycleTap == that.cycleTap
                && this.postScaler == that.postScaler;

        return equal;
    }

    @Override
    public int hashCode() {
        return hashCode;
    }
    
    //*******************************************************
    /**
     * @return the hashCode. Uses all bits in the variables
     */
    private int calculateHashCode() {
        // Unique per setting because postScaler fits in 4 bits. Post scaler 5 gives 11 with the
        // tap and 10 without.
        return (postScaler << 1) | (cycleTap ? 1 : 0);
    }

    //*******************************************************
    /** Saves this sample rate into the memento.
     * 
     * @param memento to save into 
     */
    public void save(IMemento memento) {
        // The caller must create the memento with type TAG. The memento constructor expects
        // CycleTap and PostScaler when reading it back.
        if (!DwtPcSampleRate.TAG.equals(memento.getType())) {
            throw new IllegalArgumentException("Can only save in a memento with id = " + DwtPcSampleRate.TAG + " but got passed memento with id = " + memento.getID());
        }
        memento.putBoolean(DwtPcSampleRate.CYCLE_TAP, cycleTap);
        memento.putInteger(DwtPcSampleRate.POST_SCALER, postScaler);
    }

}
