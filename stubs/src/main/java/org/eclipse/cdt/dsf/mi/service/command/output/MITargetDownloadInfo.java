/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.mi.service.command.output.MITargetDownloadInfo (not
 * served by any registry).
 */
package org.eclipse.cdt.dsf.mi.service.command.output;

/**
 * GDB's answer to -target-download: what was loaded, where and how fast (the fields of the
 * result record, "" when absent).
 */
public class MITargetDownloadInfo extends MIInfo {

	public MITargetDownloadInfo(MIOutput output) {
		super(output);
	}

	private String field(String name) {
		MIOutput out = getMIOutput();
		String value = out != null && out.getMIResultRecord() != null ? out.getMIResultRecord().getField(name) : null;
		return value != null ? value : ""; //$NON-NLS-1$
	}

	public String getAddress() {
		return field("address"); //$NON-NLS-1$
	}

	public String getLoadSize() {
		return field("load-size"); //$NON-NLS-1$
	}

	public String getTransferRate() {
		return field("transfer-rate"); //$NON-NLS-1$
	}
}
