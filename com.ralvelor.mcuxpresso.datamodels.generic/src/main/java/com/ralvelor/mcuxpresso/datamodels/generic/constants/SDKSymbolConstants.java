/*
 * Names the preprocessor symbols used during new-project generation. Each constant is the bare
 * symbol name, without a value or a define prefix, so callers add those themselves.
 */
package com.ralvelor.mcuxpresso.datamodels.generic.constants;

public final class SDKSymbolConstants {

    /**
     * The string constants used in new project generate process
     */
    public static final String SYMBOL_MCUXPRESSO = "__MCUXPRESSO";
    public static final String SYMBOL_USE_CMSIS = "__USE_CMSIS";
    public static final String SYMBOL_CR_INTEGER_PRINTF = "CR_INTEGER_PRINTF";
    public static final String SYMBOL_FLOAT_PRINTF = "PRINTF_FLOAT_ENABLE";
    public static final String SYMBOL_FLOAT_SCANF = "SCANF_FLOAT_ENABLE";
    public static final String SYMBOL_CR_PRINTF_CHAR = "CR_PRINTF_CHAR";
    public static final String SYMBOL_SDK_DEBUGCONSOLE = "SDK_DEBUGCONSOLE";
    /**
     * The ITM and UART variants share the SDK_DEBUGCONSOLE prefix with the plain console symbol.
     */
    public static final String SYMBOL_ITM_REDIRECT = "SDK_DEBUGCONSOLE_ITM";
    public static final String SYMBOL_UART_REDIRECT = "SDK_DEBUGCONSOLE_UART";
    /**
     * Both NDEBUG and DEBUG are listed here, and nothing in this class ties either one to a build
     * configuration.
     */
    public static final String SYMBOL_NDEBUG = "NDEBUG";
    public static final String SYMBOL_DEBUG = "DEBUG";
    
    private SDKSymbolConstants() {
        // nothing to do
    }
}
