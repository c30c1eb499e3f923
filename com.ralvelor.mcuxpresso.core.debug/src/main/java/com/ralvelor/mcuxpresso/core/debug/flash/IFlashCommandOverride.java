/*
 * Hook that builds a flash command string from a given command and its FlashInfo.
 */
package com.ralvelor.mcuxpresso.core.debug.flash;

public interface IFlashCommandOverride {
    String buildCommand(String command, AbstractFlashWorkItem.FlashInfo flashInfo);
}
