/*
 * No-op IFlashCommandOverride whose buildCommand always returns null, whatever the command or
 * flash info.
 */
package com.ralvelor.mcuxpresso.core.debug.flash;

public class FlashCommandOverrideAdapter implements IFlashCommandOverride {

    @Override
    public String buildCommand(String command, AbstractFlashWorkItem.FlashInfo flashInfo){
        return null;
    }
}
