package com.ralvelor.mcuxpresso.trace.core.configure.mtb;

import com.crt.config.database.TargetConfig;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.models.cortex.ICortex;
import com.ralvelor.mcuxpresso.romtable.service.ROMTableService;
import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.configure.AutoHaltCscResource;
import com.ralvelor.mcuxpresso.trace.core.coresight.ICscResource;
import com.ralvelor.mcuxpresso.trace.core.utils.MIExpressionHelper;

import java.util.List;

import org.eclipse.ui.IMemento;

/**
 * A Specialisation of the NXP MTB, where the need for errata for some devices is needed.
 * 
 */
public class NxpMtbCoreSightComponent extends MtbCoreSightComponent {
    private String chipPackage;

    private boolean needToEnableMtbClock;
    
    private boolean needToDisableSramClocking;

    /**
     * With String.matches the whole chip name must fit, so any text after the last digit stops a
     * match.
     */
    private static final String LPC81X_PATTERN = "LPC81[0-9]"; //$NON-NLS-1$
    /**
     * Covers both LPC82x and LPC83x names.
     */
    private static final String LPC82X_PATTERN = "LPC8[2|3][0-9]"; //$NON-NLS-1$
    public static final String LPC84X_PATTERN = "LPC84[0-9]"; //$NON-NLS-1$
    
    /**
     * 
     * @param baseAddress              base address of NXP MTB
     * @param clientMemory             ByteAccessMemory according to trace configuration owner for target and core
     * @param targetConfig             The target config for the silicon etc
     * @param expressionHelper         Expression Helper
     * @throws Exception
     */
    public NxpMtbCoreSightComponent(final int baseAddress, final IRam clientMemory, final TargetConfig targetConfig,
                                    final MIExpressionHelper expressionHelper, final ICortex cortexService, final ROMTableService romTableService) throws Exception {
        super(baseAddress, clientMemory, targetConfig, expressionHelper, cortexService, romTableService);
        // applyErrata uses the resource list and target memory, so it must run after the base
        // constructor.
        applyErrata(targetConfig);
    }
    
    public NxpMtbCoreSightComponent(final int baseAddress, final IRam clientMemory, final IMemento memento,
                                    final MIExpressionHelper expressionHelper, final TargetConfig targetConfig, final ICortex cortexService, final ROMTableService romTableService) throws Exception {
        super(baseAddress, clientMemory, memento, expressionHelper, targetConfig, cortexService, romTableService);
        applyErrata(targetConfig);
    }
  
    /**
     * Errata Apply function. 
     *  (a) LPC81X does not have access to the MTB registers! 
     *  (b) LPC84X MTB module, need to have hardware enabled by clocking.
     *  (c) SRAM Clocking is disabled for LPC81X and LPC11EX6 so need to re-enable after halt, else everything is lost
     *  
     * @param targetConfig
     */
    protected void applyErrata(final TargetConfig targetConfig) {
        // The errata flags are set only here, from the chip name at construction time.
        chipPackage = targetConfig.getVendorPackage().getChip();
        
        if (chipPackage.matches(LPC81X_PATTERN)) {
            // Remove the AutoHalt feature from consideration
            final List<ICscResource> autohalt = getResources(AutoHaltCscResource.class);
            // On LPC81x the AutoHalt resource is dropped, so it is neither offered nor programmed.
            resources.removeAll(autohalt);
        }
        
        if (chipPackage.matches(LPC82X_PATTERN) || chipPackage.matches(LPC84X_PATTERN)) {
            needToEnableMtbClock = true;
        }

        if (chipPackage.matches("LPC11[EU]6.*")) { //$NON-NLS-1$
            // For LPC11E6x/LPC11U6x the SRAM clock step applies only if the device ID read
            // confirms the part.
            needToDisableSramClocking = checkLpc11U6();
        }
        else if (chipPackage.matches(LPC81X_PATTERN)) {
            needToDisableSramClocking = true;
        }
    }

    private boolean checkLpc11U6() {
        final int DEVICE_ID = 0x400483F4;
        final int expectedDeviceId = 0x2b;
        
        // Defaults to true: a failed read still applies the step, and only a successful read of
        // another value clears it.
        boolean disableSramClocking = true;
        
        try {
            final int readDeviceId = getMemory().read32(DEVICE_ID);
            if (readDeviceId != expectedDeviceId) disableSramClocking = false;
        }
        catch (final Exception e) {
            e.printStackTrace();
        }
        
        return disableSramClocking;
    }
    
    /**
     * Need to override as some packages access the SRAM from address zero, some from base address + 0x10000000.
     * C.F. getAbsolutePointer().
     */
    @Override
    public int getSRamBaseAddress() {
    	final int NXP_MTB_HARDCODED_SRAM_ADDRESS = 0x10000000;
        return NXP_MTB_HARDCODED_SRAM_ADDRESS;
    }
   
    /**
     * Send Trace settings to target.
     */
    @Override
    public void program() throws Exception {
        // Ordering: SRAM clock gating first, then the MTB clock, then the MTB registers in
        // super.program.
        if (needToDisableSramClocking) {
            disableSRAMClock();
        }

        if (needToEnableMtbClock) {
            // enableMtbClock writes to the system clock register, so this step is needed before
            // the MTB registers are written.
            enableMtbClock(fMemory);
        }
        super.program();
    }
    
    /**
     * A Static version of NXP MTB Clock enable, if it applies...
     * @param targetConfig
     * @param memory
     */
    public static void enableMtbClockIfRequired(TargetConfig targetConfig, IRam memory) throws Exception {
        // Static form of the same LPC82x/LPC84x check, for use when there is no component
        // instance.
        final String chipPackage = targetConfig.getVendorPackage().getChip();
        if (chipPackage.matches(LPC82X_PATTERN) || chipPackage.matches(LPC84X_PATTERN)) {
            Reporter.trace("com.ralvelor.mcuxpresso.trace.core", "Attempting to enable MTB clock for target " + chipPackage); //$NON-NLS-1$ //$NON-NLS-2$
            enableMtbClock(memory);
        }
    }
    
    /**
     * NXP MTB clock enable.
     */
    private static void enableMtbClock(IRam memory) throws Exception {
        final int SYSAHBCLKCTRL_82x = 0x40048080;
        // Bit 26, i.e. 0x04000000.
        final int MTB_CLOCK_ENABLE_BIT = 0x1 << 26;
        // Read-modify-write, so the other clock enable bits in the register are kept.
        int registerValue = memory.read32(SYSAHBCLKCTRL_82x);
        registerValue |= MTB_CLOCK_ENABLE_BIT;
        memory.write32(SYSAHBCLKCTRL_82x, registerValue);
        Reporter.trace("com.ralvelor.mcuxpresso.trace.core", "Enabled MTB clock."); //$NON-NLS-1$
    }
    
    /**
     * Stop the clocking of the SRAM.
     * @throws Exception 
     */
    protected void disableSRAMClock() throws Exception {
        // SRAM Clocking is disabled for LPC81X and LPC11EX6 so 
        //     need to re-enable after halt, else everything is lost

        final int AUTO_CLK_GATE = 0x40048224;
        final int AUTO_CLK_GATE_KEY = 0xC0DE0000; 
        int oldValue = fMemory.read32(AUTO_CLK_GATE);
        // Keeps the low 16 bits, puts the key in the top 16 and sets bit 0. Example: 0xABCD0002
        // becomes 0x00000002, then 0xC0DE0002, then 0xC0DE0003.
        oldValue &= 0xFFFF; // Clear old key,if valid key.
        oldValue |= AUTO_CLK_GATE_KEY; 
        oldValue |= 1;
        fMemory.write32(AUTO_CLK_GATE, oldValue);
    }
}
