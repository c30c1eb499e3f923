/*
 * Collects preference keys, display labels and default values for the PE probe settings, mostly in
 * sets of three: a P_ or ATTR_ key, an L_ label and a V_ default. Some labels come from the
 * Messages bundle and others are literal text. The multicore auto-debug settings have labels and
 * defaults here but no key constants, so their keys appear as literals in the page and the
 * initializer.
 */
package com.ralvelor.mcuxpresso.core.debug.support.pe.preferences;

import com.ralvelor.mcuxpresso.core.debug.support.pe.Messages;

/**
 * PEMicro preference constants, centralised here so that all users of this information can find them easily.
 */
public class PreferenceConstants {
    // GDBServer port number search section
    public static final String P_PORT_AUTO = "pemicro.port.auto"; //$NON-NLS-1$
    public static final String L_PORT_AUTO = Messages.PreferenceConstants_0;
    public static final boolean V_PORT_AUTO = true;

    public static final String P_PORT_RETRY = "pemicro.port.retries"; //$NON-NLS-1$
    public static final String L_PORT_RETRY = Messages.PreferenceConstants_1;
    /**
     * The retry default of 100 equals the highest value the preference page accepts.
     */
    public static final int V_PORT_RETRY = 100;

    // Preference for server port number for each server type.
    public static final String GDB_SERVER_TELNET_PORT_NUMBER_DEFAULT = "server.telnet.port";//$NON-NLS-1$
    public static final String L_GDB_SERVER_TELNET_PORT_NUMBER_DEFAULT = "Telnet default port";//$NON-NLS-1$
    /**
     * The default ports are 51794 for telnet, 6224 for GDB/MI and 7224 for the server, and the
     * initializer registers these as store defaults.
     */
    public static final int V_GDB_SERVER_TELNET_PORT_NUMBER_DEFAULT = 51794;

    public static final String ATTR_GDBMI_PORT_NUMBER_DEFAULT = "gdbmi.port";//$NON-NLS-1$
    public static final String L_ATTR_GDBMI_PORT_NUMBER_DEFAULT = "GDBMI default port";//$NON-NLS-1$
    public static final int V_ATTR_GDBMI_PORT_NUMBER_DEFAULT = 6224;

    public static final String ATTR_SERVER_PORT_NUMBER_DEFAULT = "server.port"; //$NON-NLS-1$
    public static final String L_ATTR_SERVER_PORT_NUMBER_DEFAULT = "Server default port"; //$NON-NLS-1$
    public static final int V_ATTR_SERVER_PORT_NUMBER_DEFAULT = 7224;

    /**
     * The instruction trace, live memory and double-precision register group settings all default
     * to enabled.
     */
    public static final String P_ENABLE_ETB_SERVICE = "pemicro.etb.service.enable"; //$NON-NLS-1$
    public static final String L_ENABLE_ETB_SERVICE = "Enable Instruction Trace service"; //$NON-NLS-1$
    public static final boolean V_ENABLE_ETB_SERVICE = true;
    
    public static final String P_ENABLE_FPU_DP_REGISTERS_GROUP = "pemicro.registers.dp.group"; //$NON-NLS-1$
    public static final String L_ENABLE_FPU_DP_REGISTERS_GROUP = "Enable Registers View Double-Precision registers group"; //$NON-NLS-1$
    public static final boolean V_ENABLE_FPU_DP_REGISTERS_GROUP = true;
    
    public static final String P_ENABLE_LIVEMEM_SERVICE = "pemicro.livemem.service.enable"; //$NON-NLS-1$
    public static final String L_ENABLE_LIVEMEM_SERVICE = Messages.PreferenceConstants_2;
    public static final boolean V_ENABLE_LIVEMEM_SERVICE = true;
    
    /**
     * No key constant follows; the key is the literal autodebug.enable, used by both the page and
     * the initializer.
     */
    public static final String L_ENABLE_MULTICORE_AUTODEBUG = Messages.PreferenceConstants_3;
    public static final boolean V_ENABLE_MULTICORE_AUTODEBUG = true;
    
    /**
     * The default delay of 1000 lies within the 0 to 10000 range that the page enforces.
     */
    public static final int V_DELAY_MULTICORE_AUTODEBUG = 1000;
    public static final String L_DELAY_MULTICORE_AUTODEBUG = Messages.PreferenceConstants_4;

    public static final String L_AUTODEBUG_EXCLUDE_LIST = Messages.PreferenceConstants_5;
    public static final String L_AUTODEBUG_EXCLUDE_LIST_TOOLTIP = Messages.PreferenceConstants_6;
    public static final String V_AUTODEBUG_EXCLUDE_LIST = ""; //$NON-NLS-1$
}
