/*
 * Tracks which DWT event counters are enabled, as a set of OverflowEvent values that mirror six
 * enable bits of DWT_CTRL, and caches the counter values read from the target. The enabled set is
 * read from a DWT_CTRL register, either a live one or one restored from a memento child. A clean
 * copy is then saved so isDirty() can report changes made through enableCounter, disableCounter or
 * setOverflowCounters. updateRegister() writes the set back as delayed bit writes, and save()
 * serialises it through a scratch DWT_CTRL register. Counter values are read and cleared as one
 * batch of six words, and after a failed access the cache returns -1 for every counter.
 */
package com.ralvelor.mcuxpresso.trace.core.configure.dwt;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.trace.core.Activator;
import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.constants.OverflowEvent;
import com.ralvelor.mcuxpresso.trace.core.coresight.CoreSightUtil;
import com.ralvelor.mcuxpresso.trace.core.registers.Register;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.DWT_CTRL;

import java.io.IOException;
import java.util.EnumSet;

import org.eclipse.ui.IMemento;

/**
 * Control the target counting events
 *
 */
public class DwtProfilingCounters
{
    /**
     * One word per counter; the batch reads and writes span exactly this many registers.
     */
    private static final int NUMBER_OF_COUNTERS = 6;
    /**
     * Every entry is -1, marking the cache as unreadable after a failed target access.
     */
    private static final int[] FAILED_LOAD;
    private static final int[] RESET_VALUES;
    static {
        FAILED_LOAD = new int[NUMBER_OF_COUNTERS];
        for( int i = 0; i < NUMBER_OF_COUNTERS; i++ ) {
            FAILED_LOAD[i] = -1;
        }
        // Left at all zeros; it is both the value written when clearing the target and the
        // starting cache.
        RESET_VALUES = new int[NUMBER_OF_COUNTERS];
    }
    
    protected EnumSet<OverflowEvent> enabledOverflowCounters;
    protected EnumSet<OverflowEvent> cleanEnabledOverflowCounters;
    protected int[] counterStore;
    private boolean counterCacheGood;

    {
        // Shared arrays are assigned by reference, not copied, so writing into counterStore's
        // elements would also change RESET_VALUES or FAILED_LOAD for every instance.
        counterStore = RESET_VALUES;
        counterCacheGood = false;
    }


    public DwtProfilingCounters( Register<DWT_CTRL> dwtCrtl )
    {
        // setClean() must follow, so that a freshly built object is not reported as dirty.
        enabledOverflowCounters = setState( dwtCrtl );
        setClean();
    }

    public DwtProfilingCounters( IMemento memento ) throws IOException
    {
        String name = DwtProfilingCounters.class.getSimpleName();
        // Reads the child named by the class's simple name, which is the same child save()
        // creates.
        IMemento child = memento.getChild( name );
        Register<DWT_CTRL> dwtCtrl = new Register<>( child, DWT_CTRL.class );
        enabledOverflowCounters = setState( dwtCtrl );
        setClean();
    }

    protected EnumSet<OverflowEvent> setState( Register<DWT_CTRL> dwtCrtl )
    {
        EnumSet<OverflowEvent> overflowCounters = EnumSet.noneOf( OverflowEvent.class );
        setLocalState( dwtCrtl, overflowCounters, DWT_CTRL.FOLDEVTENA, OverflowEvent.FOLDED_INSTRUCTION );
        setLocalState( dwtCrtl, overflowCounters, DWT_CTRL.LSUEVTENA, OverflowEvent.LSU );
        setLocalState( dwtCrtl, overflowCounters, DWT_CTRL.SLEEPEVTENA, OverflowEvent.SLEEP_COUNTER );
        setLocalState( dwtCrtl, overflowCounters, DWT_CTRL.EXCEVTENA, OverflowEvent.EXCEPTION_OVERHEAD );
        setLocalState( dwtCrtl, overflowCounters, DWT_CTRL.CPIEVTENA, OverflowEvent.CPI );
        setLocalState( dwtCrtl, overflowCounters, DWT_CTRL.CYCEVTENA, OverflowEvent.CYCLE_COUNTER );
        return overflowCounters;
    }

    public int getCachedCounterValue( final OverflowEvent counter )
    {
        int index = -1;
        // Maps each event to its word in the batch read: CYCLE_COUNTER is word 0 and
        // FOLDED_INSTRUCTION is word 5. An unmapped event leaves index at -1, and the array access
        // then throws.
        switch( counter ) {
            case FOLDED_INSTRUCTION: index = 5; break;
            case LSU: index = 4; break;
            case SLEEP_COUNTER: index = 3; break;
            case EXCEPTION_OVERHEAD: index = 2; break;
            case CPI: index = 1; break;
            case CYCLE_COUNTER: index = 0; break;
            default:
        }
        return counterStore[index];
    }

    public boolean isCounterCacheGood()
    {
        return counterCacheGood;
    }

    public boolean updateCounterValuesFromTarget( final IRam memory, int baseAddress )
    {
        try {
            // Reads NUMBER_OF_COUNTERS consecutive registers, starting at offset 4 from
            // baseAddress.
            counterStore = CoreSightUtil.batchGetRegisters( memory, baseAddress, 4, NUMBER_OF_COUNTERS );
            counterCacheGood = true;
            return true;
        }
        catch (Exception e) {
            Reporter.log( "Failed on read of Counters: " + e.getMessage() );
            // After a failure, each getCachedCounterValue call returns -1 until a later read
            // succeeds.
            counterStore = FAILED_LOAD;
            counterCacheGood = false;
            return false;
        }
    }

    public boolean clearCounterValuesInTarget( final IRam memory, int baseAddress )
    {
        try {
            // The method only reports success when the batch write itself returns true; a false
            // result and an exception both leave the -1 cache.
            if (CoreSightUtil.batchSetRegisters( memory, baseAddress, 4, RESET_VALUES )) {
                counterStore = RESET_VALUES;
                return true;
            }
            else {
                counterStore = FAILED_LOAD;
                return false;
            }
        }
        catch (Exception e) {
            Reporter.trace( Activator.getDefault().getPluginID(), "Failed on reset of Counters: " + e.getMessage() );
            counterStore = FAILED_LOAD;
            return false;
        }
    }

    private void setLocalState( Register<DWT_CTRL> dwtCrtl, EnumSet<OverflowEvent> overflowCounters, DWT_CTRL theBit, OverflowEvent event )
    {
        // Only a bit value of exactly 1 counts as enabled.
        if( dwtCrtl.get( theBit ) == 1 ) {
            overflowCounters.add( event );
        }
    }

    public void disableCounter( OverflowEvent counter )
    {
        enabledOverflowCounters.remove( counter );
    }

    public void enableCounter( OverflowEvent counter )
    {
        enabledOverflowCounters.add( counter );
    }

    public boolean isEnabled( OverflowEvent counter )
    {
        return enabledOverflowCounters.contains( counter );
    }

    public boolean isDirty()
    {
        // Compares the live set with the snapshot taken by the last setClean() call.
        return !enabledOverflowCounters.equals( cleanEnabledOverflowCounters );
    }

    public boolean updateRegister( Register<DWT_CTRL> dwtCtrl )
    {
        setRegisterState( dwtCtrl, DWT_CTRL.FOLDEVTENA, OverflowEvent.FOLDED_INSTRUCTION );
        setRegisterState( dwtCtrl, DWT_CTRL.LSUEVTENA, OverflowEvent.LSU );
        setRegisterState( dwtCtrl, DWT_CTRL.SLEEPEVTENA, OverflowEvent.SLEEP_COUNTER );
        setRegisterState( dwtCtrl, DWT_CTRL.EXCEVTENA, OverflowEvent.EXCEPTION_OVERHEAD );
        setRegisterState( dwtCtrl, DWT_CTRL.CPIEVTENA, OverflowEvent.CPI );
        setRegisterState( dwtCtrl, DWT_CTRL.CYCEVTENA, OverflowEvent.CYCLE_COUNTER );
        // Returns true when at least one counter is enabled, so the caller knows whether any event
        // counting remains on.
        return !enabledOverflowCounters.isEmpty();
    }

    public void setClean()
    {
        // A clone is taken so later edits to the live set do not also change the snapshot.
        this.cleanEnabledOverflowCounters = enabledOverflowCounters.clone();
    }

    private void setRegisterState( Register<DWT_CTRL> dwtCtrl, DWT_CTRL theBit, OverflowEvent event )
    {
        if( enabledOverflowCounters.contains( event ) ) {
            dwtCtrl.setValueDelayed( theBit, 1 );
        }
        else {
            dwtCtrl.setValueDelayed( theBit, 0 );
        }
    }

    public void save( IMemento memento )
    {
        // Address 0 is used because this register only carries the bits for serialisation; the
        // memento constructor reads them back from the child.
        Register<DWT_CTRL> dwtCtrl = new Register<DWT_CTRL>( 0, DWT_CTRL.class );
        updateRegister( dwtCtrl );
        String name = DwtProfilingCounters.class.getSimpleName();
        IMemento child = memento.createChild( name );
        dwtCtrl.save( child );
    }

    public void setOverflowCounters( EnumSet<OverflowEvent> enabledOverflowCounters )
    {
        // Keeps the caller's set itself, so the caller's later edits change this object's state.
        // No new snapshot is taken, so isDirty() compares the set against the old snapshot.
        this.enabledOverflowCounters = enabledOverflowCounters;
    }
}
