/*
 * Keeps a cached copy of TRCVIPCSSCTLR, which holds per-comparator start and stop select bits. The
 * setters only stage bits in the cache. program() writes the cache to the device, refresh()
 * reloads it from the device, and save() and the memento constructor store the raw integer under
 * the class's simple name.
 */
package com.ralvelor.mcuxpresso.trace.core.configure.etm;

import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.registers.Register;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.etmV4.TRCVIPCSSCTLR;

import org.eclipse.ui.IMemento;

/**
 * Manages start/stop settings
 *
 */
public class EtmV4StartStop extends EtmStartStop {
    /** Cached register state */
    private Register<TRCVIPCSSCTLR> rTRCVIPCSSCTLR = new Register<>(0, TRCVIPCSSCTLR.class);


    public EtmV4StartStop() {
        super();

    }

    public EtmV4StartStop(IMemento memento) {
        // IMemento.getInteger returns null when the key is absent, so unboxing it into an int
        // throws a NullPointerException if the memento lacks this entry.
        int value = memento.getInteger(getClass().getSimpleName());
        rTRCVIPCSSCTLR.setValue(value);
    }

    @Override
    public void refresh(IRam memory, int base) throws Exception {
        rTRCVIPCSSCTLR.refresh(memory, base);
    }

    @Override
    public void program(IRam memory, int base) throws Exception {
        rTRCVIPCSSCTLR.setValue(memory, base);
    }

    @Override
    public boolean isEnableStart(int comparatorID) {
        // The field is looked up by an ordinal offset. For example, a comparatorID of 2 passes
        // START_RESOURCE_SELECT_1's ordinal plus 2 to getCached, and 0 passes that constant's own
        // ordinal.
        if (rTRCVIPCSSCTLR.get(TRCVIPCSSCTLR.getCached(TRCVIPCSSCTLR.START_RESOURCE_SELECT_1 .ordinal() + comparatorID)
        ) == 1) {
            return true;
        }

        return false;
    }

    @Override
    public boolean isEnableStop(int compatatorID) {
        if (rTRCVIPCSSCTLR.get(TRCVIPCSSCTLR.getCached(TRCVIPCSSCTLR.STOP_RESOURCE_SELECT_1.ordinal() + compatatorID)) == 1) {
            return true;
        }

        return false;
    }

    @Override
    public void setEnableStart(int compatatorID, boolean enable) {
        // Only changes the cached register; nothing reaches the device until program() is called.
        rTRCVIPCSSCTLR.setValueDelayed(TRCVIPCSSCTLR.getCached(TRCVIPCSSCTLR.START_RESOURCE_SELECT_1.ordinal() + compatatorID), enable ? 1 : 0);
    }

    @Override
    public void setEnableStop(int compatatorID, boolean enable) {
        rTRCVIPCSSCTLR.setValueDelayed(TRCVIPCSSCTLR.getCached(TRCVIPCSSCTLR.STOP_RESOURCE_SELECT_1.ordinal() + compatatorID), enable ? 1 : 0);
    }


    @Override
    public void save(IMemento memento) {
        // Stores the full register value as one integer, so every start and stop bit is saved
        // together and restored by the memento constructor.
        memento.putInteger(getClass().getSimpleName(), rTRCVIPCSSCTLR.getValue());
    }

}
