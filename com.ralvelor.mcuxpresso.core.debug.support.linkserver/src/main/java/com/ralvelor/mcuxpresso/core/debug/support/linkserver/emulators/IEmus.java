package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators;

import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.DapInfo;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag.IJtagDiscovery;

import org.eclipse.core.runtime.IStatus;

/**
 * Represents a specific target through an emulation interface
 */
public interface IEmus {

    String getEmulatorName();
    
    /**
     * TargetDiscovery treats -2 (nothing selected) and -3 as unusable indices, so an index for a
     * real probe must avoid both values.
     */
    int getIndex();
    
    String getManufacturer();

    String getName();
    
    String getShortname();

    String getStubExeName();

    String getStubParameter(IJtagDiscovery.ConnectionType connectionType, IJtagDiscovery.WireType wireType);

    boolean isConnected();

    /**
     * @return return NULL if trace support is uncertain
     */
    Boolean supportsTrace();

    /**
     * @return return NULL if debug support is uncertain
     */
    Boolean supportsDebug();

    /**
     * @return return NULL if analog support is uncertain
     */
    Boolean supportsAnalog();

    /**
     * additional debugging options for this probe
     */
    String[] getStubDebugOptions();

    /**
     * Callback invoked when connection to this interface is established.
     * If it returns any other status than OK, it can cancel the connection.
     * @param details 
     */
    IStatus postConnect(ConnectionDetails details);

    /**
     * Called when releasing the interface
     */
    void close();
    
    /**
     * Called when fully shutting down
     */
    void shutdown();
    
    /**
     * This may return null. TargetDiscovery then creates its own JtagDiscovery, and
     * connectEmulator skips the connect step.
     */
    IJtagDiscovery getJtagDiscovery();

    /**
     * Process cmnDriver base command with things specific for this interface.
     * @return final string cmnDriver to be executed
     */
    String postProcessCommandLine(boolean debugMode, String baseCmnDriver);
    
    /**
     * Saved-serial matching does not use this value. It uses the identifier built from emulator
     * name, manufacturer, name and short name.
     */
    String getUniqueSerialNumber();

    /**
     * Get information about the DAP.
     *
     * @return Device information about the connected hardware or {@code null} if it could not be determined.
     */
    DapInfo getDapInfo();
}
