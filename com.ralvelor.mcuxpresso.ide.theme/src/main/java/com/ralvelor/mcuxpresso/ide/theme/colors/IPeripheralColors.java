package com.ralvelor.mcuxpresso.ide.theme.colors;

public interface IPeripheralColors {

    /**
     * Like the SVD prefix, this ends in a dot, so the suffixes are bare words. CLR_NEW is
     * "com.ralvelor.mcuxpresso.debug.peripheral.colors.new". Field names shared with
     * IPeriperalSVDColors still give different keys.
     */
    public static final String CATEGORY = "com.ralvelor.mcuxpresso.debug.peripheral.colors."; //$NON-NLS-1$

    public static final String CLR_BACKGROUND =         CATEGORY + "back"; //$NON-NLS-1$
    public static final String CLR_FOREGROUND =         CATEGORY + "fore"; //$NON-NLS-1$
    public static final String CLR_DISABLED =           CATEGORY + "disabled"; //$NON-NLS-1$
    public static final String CLR_DISABLED_WINDOWS =   CATEGORY + "disabledWindows"; //$NON-NLS-1$
    public static final String CLR_READONLY =           CATEGORY + "readonly"; //$NON-NLS-1$
    
    public static final String CLR_CHANGED =            CATEGORY + "changed"; //$NON-NLS-1$
    public static final String CLR_WRITEONLY =          CATEGORY + "writeonly"; //$NON-NLS-1$
    public static final String CLR_VOLATILE_FOREGROUND =CATEGORY + "volatileFore"; //$NON-NLS-1$
    public static final String CLR_NEW =                CATEGORY + "new"; //$NON-NLS-1$
    public static final String CLR_ACTIVE =             CATEGORY + "active"; //$NON-NLS-1$

}
