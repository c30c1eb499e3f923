/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.mi.service.command.output.MIDataListRegisterValuesInfo (not served by any registry).
 */
package org.eclipse.cdt.dsf.mi.service.command.output;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answer of -data-list-register-values: the result field register-values, as GDB prints it
 * ([{number="16",value="0x1"},...]).
 */
public class MIDataListRegisterValuesInfo extends MIInfo {

	/**
	 * Entries must give number before value; CDT's MI parser reads a tuple's fields in any order.
	 */
	private static final Pattern ENTRY = Pattern.compile("\\{number=\"(\\d+)\",value=\"([^\"]*)\"\\}"); //$NON-NLS-1$
	private final MIRegisterValue[] fValues;

	public MIDataListRegisterValuesInfo(MIOutput output) {
		super(output);
		List<MIRegisterValue> values = new ArrayList<>();
		String text = output != null && output.getMIResultRecord() != null ? output.getMIResultRecord().getField("register-values") : null; //$NON-NLS-1$
		if (text != null) {
			Matcher m = ENTRY.matcher(text);
			while (m.find()) {
				values.add(new MIRegisterValue(Integer.parseInt(m.group(1)), m.group(2)));
			}
		}
		fValues = values.toArray(new MIRegisterValue[values.size()]);
	}

	public MIRegisterValue[] getMIRegisterValues() {
		return fValues;
	}
}
