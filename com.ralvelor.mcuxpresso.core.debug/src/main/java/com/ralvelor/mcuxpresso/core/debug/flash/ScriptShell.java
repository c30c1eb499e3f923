/*
 * Four script shells, each tied to a display name that value() returns and fromValue() maps back
 * to its constant.
 */
package com.ralvelor.mcuxpresso.core.debug.flash;

/**
 * Enum for script shell
 *
 */
@SuppressWarnings ("javadoc")
public enum ScriptShell {
    C_SHELL("C Shell"),
    BOURNE_SHELL("Bourne Shell"),
    POWERSHELL("Powershell"),
    COMMAND_SHELL("Command Shell");
    
    private final String value;
    
    private ScriptShell(String text) {
        this.value = text;
    }
    
    public String value() {
        return value;
    }
    
    // Linear, case-sensitive match on the display name; "Powershell" gives POWERSHELL, while
    // "PowerShell", null or unknown text throws IllegalArgumentException.
    public static ScriptShell fromValue(String text) {
        for (ScriptShell c: ScriptShell.values()) {
            if (c.value.equals(text)) {
                return c;
            }
        }
        throw new IllegalArgumentException(text);
    }
}
