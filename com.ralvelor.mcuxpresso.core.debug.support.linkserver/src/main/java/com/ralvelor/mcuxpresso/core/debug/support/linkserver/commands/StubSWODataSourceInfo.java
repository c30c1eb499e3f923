/*
 * Maps the reply text a debug stub sends for a monitor command to one of four SWO source values.
 * The constructor passes the MI output to MIInfo. Only when the command has finished and reply
 * text was supplied does it match that text against three fixed markers. Callers read the outcome
 * through getResult.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.commands;

import org.eclipse.cdt.dsf.mi.service.command.output.MIInfo;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOOBRecord;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOutput;

public class StubSWODataSourceInfo extends MIInfo
{
	// SWO data source identifiers as reported by the stub

	public enum SWO_SOURCE {
		HID,
		CMSISDAP1_1,
		CMSISDAP2_0,
		UNKNOWN
	}

	private final static String HID_DATA = "nxphid/usb";
	private final static String CMSISDAP1_1_DATA = "cmsisdap1.1/usb";
	private final static String CMSISDAP2_0_DATA = "cmsisdap2.0/usb";

	/**
	 * Stays null when the command did not finish or no text was passed; otherwise parseOutput
	 * falls back to UNKNOWN, so it is never null.
	 */
	protected SWO_SOURCE result = null;

	public StubSWODataSourceInfo(MIOutput miOutput, String monData) {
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

	private StubSWODataSourceInfo.SWO_SOURCE parseOutput(String output) {
		if (output != null) {
			// The markers are checked in this order and the first one found decides the result;
			// text holding none of them yields UNKNOWN.
			if (output.contains(HID_DATA)) {
				return StubSWODataSourceInfo.SWO_SOURCE.HID;
			} else if (output.contains(CMSISDAP1_1_DATA)) {
				return StubSWODataSourceInfo.SWO_SOURCE.CMSISDAP1_1;
			} else if (output.contains(CMSISDAP2_0_DATA)) {
				return StubSWODataSourceInfo.SWO_SOURCE.CMSISDAP2_0;
			}
		}
		return StubSWODataSourceInfo.SWO_SOURCE.UNKNOWN;
	}

	public StubSWODataSourceInfo.SWO_SOURCE getResult() {
		return result;
	}

}
