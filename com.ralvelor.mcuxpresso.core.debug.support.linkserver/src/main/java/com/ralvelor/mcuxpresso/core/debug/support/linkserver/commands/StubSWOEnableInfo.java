package com.ralvelor.mcuxpresso.core.debug.support.linkserver.commands;

import org.eclipse.cdt.dsf.mi.service.command.output.MIInfo;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOOBRecord;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOutput;

public class StubSWOEnableInfo extends MIInfo {

	/**
	 * Null if the command did not complete, no mon data came back, or the output starts with
	 * "error".
	 */
	private String result;

	public StubSWOEnableInfo(MIOutput miOutput, String monData) {
		super(miOutput);
		// monData holds the data after the Linkserver prefix ~"mon"
		if (!isDone()) {
			return;
		}
		if (monData != null) {
			result = parseOutput(monData);
		} else {
			// No Linkserver prefix found, so this is probably an error, try to find it
			StringBuilder sb = new StringBuilder();
			MIOutput out = getMIOutput();
	     	MIOOBRecord[] oobs = out.getMIOOBRecords();
	     	if (oobs != null) {
	     		for (MIOOBRecord oob : oobs) {
	     			sb.append(oob.toString());
	     		}
	     	}
		}
	}

	private String parseOutput(String output) {
		// enabled: 6250000
		if (output == null || output.startsWith("error")) {
			return null;
		}

		// Keeps the text after the last colon, trimmed: "enabled: 6250000" gives "6250000".
		// Without a colon the whole trimmed output is returned.
		int index = output.lastIndexOf(":") + 1;
		if (index == -1) { return null; }
		return output.substring(index).trim();
	}

	public String getResult() {
		return result;
	}

}
