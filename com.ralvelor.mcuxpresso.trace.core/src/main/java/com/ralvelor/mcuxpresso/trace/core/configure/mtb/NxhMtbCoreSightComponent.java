package com.ralvelor.mcuxpresso.trace.core.configure.mtb;

import com.crt.config.database.TargetConfig;
import com.ralvelor.mcuxpresso.core.models.cortex.ICortex;
import com.ralvelor.mcuxpresso.romtable.service.ROMTableService;
import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.utils.MIExpressionHelper;

import org.eclipse.ui.IMemento;

/**
 * Specialisation for Trace Configuration of NXP MTB.
 * Version for NXP NXH.
 */
public class NxhMtbCoreSightComponent extends MtbCoreSightComponent {

    
    public NxhMtbCoreSightComponent(final int baseAddress, final IRam clientMemory, final TargetConfig targetConfig,
                                    final MIExpressionHelper expressionHelper, final ICortex cortexService, final ROMTableService romTableService) throws Exception {
        super(baseAddress, clientMemory, targetConfig, expressionHelper, cortexService, romTableService);
    }
    
    public NxhMtbCoreSightComponent(final int baseAddress, final IRam clientMemory, final IMemento memento,
                                    final MIExpressionHelper expressionHelper, final TargetConfig targetConfig, final ICortex cortexService, final ROMTableService romTableService) throws Exception {
        super(baseAddress, clientMemory, memento, expressionHelper, targetConfig, cortexService, romTableService);
    }
    
    /**
     * The MTB SRAM address is fixed; core1 of the NXH2004 uses a different one.
     */
    @Override
    public int getSRamBaseAddress() {
    	
    	// Both branches overwrite this initial value.
    	int NXP_MTB_HARDCODED_SRAM_ADDRESS = 0xF0003000;
    	// findSiliconChip never returns null, so the matches call needs no null check.
    	final String silicon = findSiliconChip();
    	String coreSelection = targetConfig.getVendorPackage().getDb().getEntry(targetConfig.getProject(), "coreId"); //$NON-NLS-1$
    	
    	// String.matches must fit the whole string: the chip name has to be exactly NXH2004, while
    	// the coreId entry only has to contain core1 somewhere.
    	if(silicon.matches("NXH2004") && coreSelection.matches(".*core1.*")) { //$NON-NLS-1$ //$NON-NLS-2$
			NXP_MTB_HARDCODED_SRAM_ADDRESS = 0xF0007000;
		} else {
			NXP_MTB_HARDCODED_SRAM_ADDRESS = 0xF0003000;
		}
    	
        return NXP_MTB_HARDCODED_SRAM_ADDRESS;
    }
    
    
    /**
     * Find the Silicon
     * @return the chip name, or an empty string if unknown
     */
    private String findSiliconChip() {
    	// Returns an empty string when there is no target config or no chip name, so callers can
    	// match against it directly.
    	String silicon = null;
    	if (targetConfig != null) {
    		silicon = targetConfig.getVendorPackage().getChip();
    	}    	
    	//can't be null
    	if (silicon == null) {
    		return ""; //$NON-NLS-1$
    	}
    	
    	return silicon;    	
    }
    
    /**
     * Normalize pointer.
     */
    @Override
    public int calculateSRamAddress(int ptr) {
        // Uses getAbsolutePointerNew rather than getAbsolutePointer to turn the raw pointer into
        // an SRAM address.
        return getAbsolutePointerNew(ptr);
    }
}
