/*
 * Carries GDB's reply to the semihost command together with the server's own answer, which
 * MIStubCommandWrapper passes in trimmed, or null when none came in time.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.commands;

import org.eclipse.cdt.dsf.mi.service.command.output.MIInfo;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOutput;

/**
 * The GDB server's answer to the semihosting command.
 */
public class StubMonSemihostInfo extends MIInfo {

	private final String result;

	public StubMonSemihostInfo(MIOutput miOutput, String monData) {
		super(miOutput);
		result = monData;
	}

	/**
	 * @return the server's reply, null without one
	 */
	public String getResult() {
		return result;
	}
}
