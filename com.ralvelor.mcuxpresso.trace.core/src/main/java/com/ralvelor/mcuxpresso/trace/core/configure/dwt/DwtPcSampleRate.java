package com.ralvelor.mcuxpresso.trace.core.configure.dwt;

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
 * Holds the data required to configure the period between PC samples
 *
 * This is the cycle tap bit plus the post scale value (4 bits).
 *
 */
public class DwtPcSampleRate
{
    /**
     * save only accepts a memento whose type equals this tag.
     */
    public static final String TAG = "DwtPcSampleRate";
    private static final String CYCLE_TAP  = "CycleTap";
    private static final String POST_SCALER  = "PostScaler";
    final boolean cycleTap;
    final int     postScaler;
    final int     period;
    private final int hashCode;

    /**
     * Calculate a list of all possible Sample Rate configurations.
     * The list is sorted so that the first is the fastest and
     * the last the slowest.
     */
    public static final List<DwtPcSampleRate> possible = calculateAllPossible();
    
    /**
     * A missing key raises ParseException at offset 0. An out-of-range stored postScaler raises
     * IllegalArgumentException from checkPostScaler.
     */
    public DwtPcSampleRate( IMemento memento ) throws ParseException
    {
        Boolean ct = memento.getBoolean( CYCLE_TAP );
        Integer ps = memento.getInteger( POST_SCALER );
        if (ct == null) {
            throw new ParseException( "Missing CycleTap when loading DwtPcSampleRate", 0 );
        }
        if (ps == null) {
            throw new ParseException( "Missing postScaler when loading DwtPcSampleRate", 0 );
        }
        cycleTap = ct;
        postScaler = ps;

        checkPostScaler( postScaler );
        // The hash code and period are derived from the fields, so they must be computed after
        // both are assigned.
        hashCode = calculateHashCode();
        period = calculatePeriod();
    }
    
    /**
     * Create a Sample rate object for a given configuration of CycleTap and PostScaler.
     *
     * Note: The post scaler is checked to be within range.
     *
     * @param cycleTap true to tap every 1024 cycles, false to tap every 64 cycles.
     * @param postScaler The number of events to wait before issuing PC sample.
     *
     * @throws IllegalArgumentException When the post scaler is not within range [0,15].
     */
    public DwtPcSampleRate( boolean cycleTap, int postScaler )
    {
        // The range is checked before any field is set, so an invalid value never produces an
        // object.
        checkPostScaler( postScaler );
        this.cycleTap = cycleTap;
        this.postScaler = postScaler;
        this.hashCode = calculateHashCode();
        period = calculatePeriod();
    }

    private void checkPostScaler( int postScaler )
    {
        if( postScaler > 0xF || postScaler < 0 ) {
            throw new IllegalArgumentException( "The Post scaler must be in the range [0,15]. Got: " + postScaler );
        }
    }

    /**
     * The period is the tap times (postScaler + 1). For example, tap 64 with postScaler 4 gives
     * 320 cycles, and tap 1024 with postScaler 15 gives 16384 cycles.
     */
    private int calculatePeriod()
    {
        final int cycles;
        if( cycleTap ) {
            cycles = 1024;
        }
        else {
            cycles = 64;
        }

        return cycles * (postScaler + 1);
    }

    /**
     * Convert the rate to a PC sample rate in Hz.
     */
    public double getRate( long coreClock )
    {
        // For example, a 100000000 Hz clock with a 320-cycle period gives 312500 Hz. A coreClock
        // of 0 gives 0.0.
        return ((double) coreClock) / ((double) period);
    }

    /**
     * Return the number of CPU cycles between PC Samples.
     */
    public int getPeriod()
    {
        return period;
    }

    /**
     * Calculate the supported combinations of CycleTap and PostScaler.
     *
     * @return A list of all possible Sample Rate configurations sorted in order fastest first, slowest last.
     */
    private static List<DwtPcSampleRate> calculateAllPossible()
    {
        // 12 - 64 cycle tap, post scaler between 0b0100 and 0b1111.
        // 15 - 1024 cycle tap, post scaler between 0b0001 and 0b1111.

        final List<DwtPcSampleRate> result = new ArrayList<>();
        final boolean cycleTapBit10 = true;
        final boolean cycleTapBit6 = false;

        // The 64-cycle tap starts at postScaler 4, so the shortest period is 64*5 = 320. This adds
        // 12 entries with periods from 320 to 1024.
        for( int postScaler = 4; postScaler < 16; postScaler++ ) {
            result.add( new DwtPcSampleRate( cycleTapBit6, postScaler ) );
        }

        // This adds 15 entries with periods from 2048 to 16384, none equal to a 64-tap period,
        // giving 27 configurations in all.
        for( int postScaler = 1; postScaler < 16; postScaler++ ) {
            result.add( new DwtPcSampleRate( cycleTapBit10, postScaler ) );
        }

        Collections.sort( result, new Comparator<DwtPcSampleRate>() {

            @Override
            public int compare( DwtPcSampleRate o1, DwtPcSampleRate o2 )
            {
                // The subtraction cannot overflow, because periods never exceed 16384.
                return o1.getPeriod() - o2.getPeriod();
            }
        } );
        return result;
    }

    /**
     * Make the current state of the sample rate bits be written to the control register.
     *
     * @param rDwtCtrl The control register object.
     */
    public void applyToRegister( Register<DWT_CTRL> rDwtCtrl )
    {
        Activator.getDefault().trace( "DWT counters: Setting sample rate to " + getPeriod() + " ticks." );
        rDwtCtrl.setValueDelayed( DWT_CTRL.CYCTAP, cycleTap ? 1 : 0 );
        rDwtCtrl.setValueDelayed( DWT_CTRL.POSTPRESET, postScaler );
        rDwtCtrl.setValueDelayed( DWT_CTRL.POSTCNT, postScaler ); // Make the post scalar begin at the same value
    }

    /**
     * Helper method to disable Cycle counter and PC sample bits in the DWT Control register.
     *
     * @param rDwtCtrl The control register object.
     */
    public static void disableCycleCounterAndPcEvents( Register<DWT_CTRL> rDwtCtrl )
    {
        Activator.getDefault().trace( "DWT counters: Disabling Cycle counter and PC Sample events." );
        rDwtCtrl.setValueDelayed( DWT_CTRL.PCSAMPLENA, 0 );
        rDwtCtrl.setValueDelayed( DWT_CTRL.CYCEVTENA, 0 );
    }

    public static void enableCycleCounter( Register<DWT_CTRL> rDwtCtrl )
    {
        Activator.getDefault().trace( "DWT counters: Enabling Cycle counter events (disabling PC Sample events)." );
        // Each of these helpers enables one event source and clears the other, so PC sampling and
        // cycle counter events are never enabled together through them.
        rDwtCtrl.setValueDelayed( DWT_CTRL.PCSAMPLENA, 0 );
        rDwtCtrl.setValueDelayed( DWT_CTRL.CYCEVTENA, 1 );
    }

    public static void enablePcSampleEvents( Register<DWT_CTRL> rDwtCtrl )
    {
        Activator.getDefault().trace( "DWT counters: Enabling PC Sample events (disabling cycle counter events)." );
        rDwtCtrl.setValueDelayed( DWT_CTRL.PCSAMPLENA, 1 );
        rDwtCtrl.setValueDelayed( DWT_CTRL.CYCEVTENA, 0 );
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append( "CycleTap = " );
        sb.append( cycleTap );
        sb.append( ", post scalar = " );
        sb.append( postScaler );
        sb.append( ", period = " );
        sb.append( period );
        sb.append( " ticks" );
        return sb.toString();
    }

    /**
     * Only cycleTap and postScaler are compared; the period follows from them.
     */
    @Override
    public boolean equals( Object obj )
    {
        if (this == obj) {
            return true;
        }
        if( !(obj instanceof DwtPcSampleRate) ) {
            return false;
        }
        final DwtPcSampleRate that = (DwtPcSampleRate) obj;
        return (this.cycleTap == that.cycleTap) && (this.postScaler == that.postScaler);
    }
    
    @Override
    public int hashCode()
    {
        return hashCode;
    }
    
    /**
     * Every valid pair maps to a distinct value in 0..31, so equal hash codes mean equal objects.
     * For example, cycleTap true with postScaler 5 gives (5<<1)|1 = 11.
     */
    private int calculateHashCode()
    {
        // CycleTap is 1 bit, postscaler is 4
        return (this.postScaler << 1) | (this.cycleTap?1:0);
    }

    public void save( IMemento memento )
    {
        if( !TAG.equals( memento.getType()) ) {
            throw new IllegalArgumentException( "Can only save in a memento with id = " + TAG + " but got passed memento with id = " + memento.getID() );
        }
        memento.putBoolean( CYCLE_TAP, cycleTap );
        memento.putInteger( POST_SCALER, postScaler );
    }

}
