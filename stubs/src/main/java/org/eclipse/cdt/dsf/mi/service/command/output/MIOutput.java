/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.mi.service.command.output.MIOutput (not served by any registry).
 */
package org.eclipse.cdt.dsf.mi.service.command.output;

/**
 * What GDB printed for a command: its result record and the out-of-band records before it.
 */
public class MIOutput {

	private final MIResultRecord fResult;
	private final MIOOBRecord[] fOobs;

	public MIOutput(MIResultRecord result, MIOOBRecord[] oobs) {
		fResult = result;
		fOobs = oobs;
	}

	public MIResultRecord getMIResultRecord() {
		return fResult;
	}

	public MIOOBRecord[] getMIOOBRecords() {
		return fOobs;
	}
}
