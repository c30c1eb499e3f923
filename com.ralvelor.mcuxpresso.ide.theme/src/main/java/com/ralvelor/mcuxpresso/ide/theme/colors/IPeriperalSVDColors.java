package com.ralvelor.mcuxpresso.ide.theme.colors;

public interface IPeriperalSVDColors {

    /**
     * This prefix already ends in a dot, so the suffixes below have none. CLR_READONLY is
     * "com.ralvelor.mcuxpresso.svd.colors.readonly".
     */
    public static final String CATEGORY = "com.ralvelor.mcuxpresso.svd.colors."; //$NON-NLS-1$

    public static final String CLR_FOREGROUND =                 CATEGORY + "fore"; //$NON-NLS-1$
    public static final String CLR_READONLY =                   CATEGORY + "readonly"; //$NON-NLS-1$
    public static final String CLR_WRITEONLY =                  CATEGORY + "writeonly"; //$NON-NLS-1$
    public static final String CLR_VOLATILE_FOREGROUND =        CATEGORY + "volatileFore"; //$NON-NLS-1$
    
}
