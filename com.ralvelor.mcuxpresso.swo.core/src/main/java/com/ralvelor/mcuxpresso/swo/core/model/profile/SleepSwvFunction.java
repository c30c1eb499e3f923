/*
 * Defines a named pseudo function whose only instruction sits at address FAKE_PC (0), so that idle
 * samples can be recorded like samples of any other function.
 */
package com.ralvelor.mcuxpresso.swo.core.model.profile;

import com.ralvelor.mcuxpresso.swo.core.util.disassembly.SwvFunction;
import com.ralvelor.mcuxpresso.swo.core.util.disassembly.SwvInstruction;

public class SleepSwvFunction extends SwvFunction {

    private static final String NAME = "<Sleeping>";

    public static final long FAKE_PC = 0;
    private static final SwvInstruction[] instructions = {new SwvInstruction(FAKE_PC, "0000      ", "zzz", "zzz", "zzz")};

    public SleepSwvFunction() {
        super(NAME, instructions);
    }
}
