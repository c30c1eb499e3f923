/*
 * Base for Windows probes whose behaviour comes from a RedlinkServerEmuHandler built once per
 * instance. Nearly every probe operation is forwarded to that handler. Only booting and
 * requiresBoot combine the handler with the inherited DFU boot support. Subclasses choose the
 * handler class by overriding initRedlinkServerEmuHandler.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.win;

import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.ConnectionDetails;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.IEmus;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.TargetDiscovery;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.RedlinkServerEmuHandler;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag.IJtagDiscovery;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;

/**
 * Base implementation for probes running in Windows with Redlink Server
 *
 */
abstract public class AbstractWinServerProbe extends AbstractWinCommonDFUHidProbe {

    /**
     * Called from the emuHandler field initializer, which runs before any subclass fields are
     * initialized or subclass constructors run. An override must therefore not rely on its own
     * class's fields.
     */
    protected RedlinkServerEmuHandler initRedlinkServerEmuHandler(){
        return new RedlinkServerEmuHandler(this);
    }
    
    private final RedlinkServerEmuHandler emuHandler = initRedlinkServerEmuHandler();
    @Override
    public boolean bootProbe(IProgressMonitor monitor) throws Exception {
        // Uses super.requiresBoot(), not this class's combined check, so the DFU stage runs only
        // when the inherited logic wants it. For example, if the inherited check is false and the
        // handler's is true, the DFU step is skipped and treated as success. The handler's
        // bootProbe runs only after a successful first stage. It is not gated by the handler's own
        // requiresBoot.
        boolean booted = super.requiresBoot() ? super.bootProbe(monitor) : true;
        if (booted) {
            booted = emuHandler.bootProbe(monitor);
        }
        return booted;
    }

    /**
     * This and the following overrides forward to the handler unchanged. Name, discovery, stub
     * options, enablement and suitability therefore depend on the handler class chosen by
     * initRedlinkServerEmuHandler.
     */
    @Override
    public IEmus[] discoverEmulators(IProgressMonitor monitor) {
        return emuHandler.discoverEmulators(monitor);
    }

    @Override
    public String getStubParameter(IJtagDiscovery.ConnectionType connectionType,
                                   IJtagDiscovery.WireType wireType) {
        return emuHandler.getStubParameter(connectionType, wireType);
    }

    @Override
    public String getName() {
        return emuHandler.getName();
    }

    @Override
    public String[] getStubDebugOptions() {
        return emuHandler.getStubDebugOptions();
    }

    @Override
    public String getStubExeName() {
        return emuHandler.getStubExeName();
    }

    @Override
    public void initialize(TargetDiscovery targetDiscovery, String stubBasename) {
        emuHandler.initialize(targetDiscovery, stubBasename);
    }

    @Override
    public boolean isEnabled() {
        return emuHandler.isEnabled();
    }

    @Override
    public boolean isSuitableFor(String core, String vendor, String part) {
        return emuHandler.isSuitableFor(core, vendor, part);
    }

    @Override
    public boolean requiresBoot() {
        // True when either the inherited DFU stage or the handler reports that booting is needed.
        if (super.requiresBoot() || emuHandler.requiresBoot()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setEnabled(boolean enable) {
        emuHandler.setEnabled(enable);
    }

    @Override
    public void setOption(String option) {
        emuHandler.setOption(option);
    }

    @Override
    public boolean supportsSwv() {
        return emuHandler.supportsSwv();
    }

    @Override
    public IStatus postConnect(ConnectionDetails details) {
        return emuHandler.postConnect(details);
    }

    @Override
    public void close() {
        emuHandler.close();
    }

    @Override
    public IJtagDiscovery getJtagDiscovery() {
        return emuHandler.getJtagDiscovery();
    }
}
