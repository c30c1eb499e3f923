/*
 * Works out which DWT comparator functions an ArmV8 target offers, extending
 * AbstractDwtFeatureCheck. Both constructors hand all work to the superclass, either restoring
 * from a memento or probing target memory at a DWT base address. When probing, every comparator is
 * marked as data-capable, and the comparator register block is read and written back in single
 * batches, then kept as dwtRegisterStore. Function lists are built in one of two ways: a fixed
 * list per comparator driven by the cycle-counter and data-comparator flags, or a target-driven
 * list that reads each comparator's DWT_FUNCTION ID field and adds formats for known ID values.
 */
package com.ralvelor.mcuxpresso.trace.core.configure.dwt;

import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.constants.ArmV8DwtAddressCompFunctions;
import com.ralvelor.mcuxpresso.trace.core.constants.IDwtComparatorFunction;
import com.ralvelor.mcuxpresso.trace.core.coresight.CoreSightUtil;
import com.ralvelor.mcuxpresso.trace.core.registers.Register;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.DWT_FUNCTIONn_ARMV8;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import org.eclipse.ui.IMemento;

/**
 * Feature set for ARM V8 debug architecture
 *
 */
public class DwtArmV8FeatureCheck
    extends AbstractDwtFeatureCheck
{
    /**
     * Restores a saved feature set from featureMem; all parsing is done by the superclass
     * constructor.
     */
    public DwtArmV8FeatureCheck( IMemento featureMem ) throws IOException
    {
        super( featureMem );
    }

    /**
     * Builds the feature set from the live target through memory, with DWT_BASE as the DWT block
     * address; the work is done in the superclass constructor.
     */
    public DwtArmV8FeatureCheck( final IRam memory, final int DWT_BASE ) throws Exception
    {
        super( memory, DWT_BASE );
    }

    /**
     * Marks every comparator as a data comparator and stores the DWT registers.
     *
     * The registers are read in one batch and then written back in one batch.
     */
    @Override
    protected void checkForDataComparatorBatched( IRam memory, int DWT_BASE ) throws Exception
    {
        // All three arrays are sized from numComparators, so that count must already be set when
        // this runs; secondlinkedAddressSupported and maxAddressMask stay at their defaults of
        // false and 0.
        dataComparatorSupported = new boolean[numComparators];
        secondlinkedAddressSupported = new boolean[numComparators];
        maxAddressMask = new int[numComparators];
        // With zero comparators the batch length below would be -1, so this returns early with an
        // empty register store.
        if( numComparators == 0 ) {
            dwtRegisterStore = new int[0];
            return;
        }

        // No per-comparator probing happens here, so buildSupportedFunctions() later offers the
        // data formats 8, 10 and 9 on every comparator.
        for( int i = 0; i < numComparators; i++ ) {
            dataComparatorSupported[i] = true;
        }

        // Batched read of the DWT registers
        final int batchLength = 4 * (numComparators - 1) + 3;
        // Each comparator takes 4 words from DWT_COMP0 and the last one stops after 3, so 4
        // comparators give 4*3+3 = 15 words. That 4-word stride matches the 0x10-byte step used in
        // buildSupportedFunctions(IRam).
        final int[] dwtRegisters = CoreSightUtil.batchGetRegisters( memory, DWT_BASE, DWT_COMP0, batchLength );

        // Write the registers back
        CoreSightUtil.batchSetRegisters( memory, DWT_BASE, DWT_COMP0, dwtRegisters );

        // The same values were just written back unchanged, so the store matches what the target
        // holds after this call.
        dwtRegisterStore = dwtRegisters;
    }

    @Override
    protected void buildSupportedFunctions()
    {
        // Fills the supportedFunctions and supportedFunctionNames fields as parallel arrays
        // indexed by comparator and then by function.
        supportedFunctions = new ArmV8DwtAddressCompFunctions[numComparators][];
        supportedFunctionNames = new String[numComparators][];
        for( int i = 0; i < numComparators; i++ ) {
            final List<ArmV8DwtAddressCompFunctions> builder = new ArrayList<ArmV8DwtAddressCompFunctions>();
            // DISABLED goes first, so index 0 of every row is the off choice. The format groups
            // follow in the order 4, 6, 5, then 12, 14, 13, and that order is the order of the
            // names shown.
            builder.add( ArmV8DwtAddressCompFunctions.DISABLED );

            builder.addAll( ArmV8DwtAddressCompFunctions.allMatchingFormat( 4 ) );

            builder.addAll( ArmV8DwtAddressCompFunctions.allMatchingFormat( 6 ) );
            builder.addAll( ArmV8DwtAddressCompFunctions.allMatchingFormat( 5 ) );

            builder.addAll( ArmV8DwtAddressCompFunctions.allMatchingFormat( 12 ) );
            builder.addAll( ArmV8DwtAddressCompFunctions.allMatchingFormat( 14 ) );
            builder.addAll( ArmV8DwtAddressCompFunctions.allMatchingFormat( 13 ) );

            // Cycle counter match is only offered on comparator 0
            if( i == 0 && cycleCounterMatchSupported ) {
                builder.addAll( ArmV8DwtAddressCompFunctions.allMatchingFormat( 1 ) );
            }
            // dataComparatorSupported must already hold at least numComparators entries, because
            // it is indexed by i here.
            if( dataComparatorSupported[i] ) {
                // Only valid where we have data comparator support
                builder.addAll( ArmV8DwtAddressCompFunctions.allMatchingFormat( 8 ) );

                builder.addAll( ArmV8DwtAddressCompFunctions.allMatchingFormat( 10 ) );

                builder.addAll( ArmV8DwtAddressCompFunctions.allMatchingFormat( 9 ) );
            }

            supportedFunctions[i] = builder.toArray( new ArmV8DwtAddressCompFunctions[0] );
            supportedFunctionNames[i] = new String[builder.size()];

            // Names line up with functions index for index, so a chosen name index j selects
            // supportedFunctions[i][j].
            for( int j = 0; j < supportedFunctions[i].length; j++ ) {
                supportedFunctionNames[i][j] = supportedFunctions[i][j].getDesc();
            }
        }
    }
    
    
    /**
     * Builds the supported functions of each comparator from the ID field of its DWT_FUNCTION register.
     */
@Override
    protected IDwtComparatorFunction[][] buildSupportedFunctions( IRam memory ) throws Exception
    {
        // One EnumSet per comparator, so duplicate formats collapse and the final arrays come out
        // in enum declaration order rather than the order in which formats are added.
        List<EnumSet<ArmV8DwtAddressCompFunctions>> supportedFunctions = new ArrayList<EnumSet<ArmV8DwtAddressCompFunctions>>( numComparators );
        for( int i = 0; i < numComparators; i++ ) {
            supportedFunctions.add( EnumSet.noneOf( ArmV8DwtAddressCompFunctions.class  ) );
            supportedFunctions.get( i ).add( ArmV8DwtAddressCompFunctions.DISABLED );
            
            // Each comparator's register is 0x10 bytes further from dwtBase; for example,
            // comparator 2 uses dwtBase + 0x20.
            Register<DWT_FUNCTIONn_ARMV8> rDwtFunction = new Register<DWT_FUNCTIONn_ARMV8>( memory, this.dwtBase + (0x10 * i), DWT_FUNCTIONn_ARMV8.class );
            
            // The ID field selects which extra formats this comparator offers
            int funcID = rDwtFunction.get( DWT_FUNCTIONn_ARMV8.ID ); 

            // These six format groups are added for every comparator, whatever its ID field holds.
            supportedFunctions.get( i ).addAll( ArmV8DwtAddressCompFunctions.allMatchingFormat( 4 ) );
            supportedFunctions.get( i ).addAll( ArmV8DwtAddressCompFunctions.allMatchingFormat( 6 ) );
            supportedFunctions.get( i ).addAll( ArmV8DwtAddressCompFunctions.allMatchingFormat( 5 ) );

            supportedFunctions.get( i ).addAll( ArmV8DwtAddressCompFunctions.allMatchingFormat( 12 ) );
            supportedFunctions.get( i ).addAll( ArmV8DwtAddressCompFunctions.allMatchingFormat( 14 ) );
            supportedFunctions.get( i ).addAll( ArmV8DwtAddressCompFunctions.allMatchingFormat( 13 ) );
                    
            // An ID not listed here adds nothing beyond the base formats. For example, ID 11 adds
            // formats 1 and 2, ID 28 adds 7, 8, 10, 9 and 11, and ID 30 adds those same five plus
            // 2 and 3.
            switch( funcID ) {
                case  9: supportedFunctions.get( i ).addAll( ArmV8DwtAddressCompFunctions.allMatchingFormat( 1 )  ); break;
                case 10: supportedFunctions.get( i ).addAll( ArmV8DwtAddressCompFunctions.allMatchingFormat( 2 )  ); break;
                case 11: supportedFunctions.get( i ).addAll( ArmV8DwtAddressCompFunctions.allMatchingFormat( 1 )  );
                         supportedFunctions.get( i ).addAll( ArmV8DwtAddressCompFunctions.allMatchingFormat( 2 )  );
                         break;
                case 24: supportedFunctions.get( i ).addAll( ArmV8DwtAddressCompFunctions.allMatchingFormat( 7 )  ); break;
                case 26: supportedFunctions.get( i ).addAll( ArmV8DwtAddressCompFunctions.allMatchingFormat( 2 )  );
                         supportedFunctions.get( i ).addAll( ArmV8DwtAddressCompFunctions.allMatchingFormat( 3 )  );
                         
                         supportedFunctions.get( i ).addAll( ArmV8DwtAddressCompFunctions.allMatchingFormat( 7 )  );
                         break;
                case 28: supportedFunctions.get( i ).addAll( ArmV8DwtAddressCompFunctions.allMatchingFormat( 7 )  );
                         supportedFunctions.get( i ).addAll( ArmV8DwtAddressCompFunctions.allMatchingFormat( 8 )  );
                         supportedFunctions.get( i ).addAll( ArmV8DwtAddressCompFunctions.allMatchingFormat( 10 ) );
                         supportedFunctions.get( i ).addAll( ArmV8DwtAddressCompFunctions.allMatchingFormat( 9 )  );
                         supportedFunctions.get( i ).addAll( ArmV8DwtAddressCompFunctions.allMatchingFormat( 11 ) );
                         break;
                case 30: supportedFunctions.get( i ).addAll( ArmV8DwtAddressCompFunctions.allMatchingFormat( 2 )  );
                         supportedFunctions.get( i ).addAll( ArmV8DwtAddressCompFunctions.allMatchingFormat( 3 )  );
                         supportedFunctions.get( i ).addAll( ArmV8DwtAddressCompFunctions.allMatchingFormat( 7 )  );
                         supportedFunctions.get( i ).addAll( ArmV8DwtAddressCompFunctions.allMatchingFormat( 8 )  );
                         supportedFunctions.get( i ).addAll( ArmV8DwtAddressCompFunctions.allMatchingFormat( 10 ) );
                         supportedFunctions.get( i ).addAll( ArmV8DwtAddressCompFunctions.allMatchingFormat( 9 )  );
                         supportedFunctions.get( i ).addAll( ArmV8DwtAddressCompFunctions.allMatchingFormat( 11 ) );
                         break;
                default:
            }
        }    

        // Unlike buildSupportedFunctions(), this method returns the arrays and does not set
        // supportedFunctions or supportedFunctionNames.
        ArmV8DwtAddressCompFunctions[][] result = new ArmV8DwtAddressCompFunctions[numComparators][];
        for( int comp = 0; comp < numComparators; comp++ ) {
            int numFuncs = supportedFunctions.get( comp ).size();
            result[comp] = supportedFunctions.get( comp ).toArray( new ArmV8DwtAddressCompFunctions[numFuncs] );
        }
        return result;
    }
}
