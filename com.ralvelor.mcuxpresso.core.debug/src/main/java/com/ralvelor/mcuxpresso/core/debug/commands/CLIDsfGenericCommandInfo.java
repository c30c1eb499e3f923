/*
 * Collects the console stream text of one MI output into a list of strings, filled once by parse()
 * from the constructor. Only console stream records are kept, in the order the output lists them;
 * if the result does not report done, the list stays empty.
 */
package com.ralvelor.mcuxpresso.core.debug.commands;

import java.util.ArrayList;

import org.eclipse.cdt.dsf.mi.service.command.output.MIConsoleStreamOutput;
import org.eclipse.cdt.dsf.mi.service.command.output.MIInfo;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOOBRecord;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOutput;
import org.eclipse.cdt.dsf.mi.service.command.output.MIStreamRecord;

public class CLIDsfGenericCommandInfo extends MIInfo {
	/**
	 * Console lines in output order; set up by parse, so it is never null once the constructor
	 * returns.
	 */
	protected ArrayList<String> info;

	public CLIDsfGenericCommandInfo(MIOutput out) {
		super(out);
		parse();
	}

	/**
	 * @return An array of Strings.
	 */
	public String[] getInfo() {
		// Each call builds a new array, so callers that change it leave the list untouched.
		return info.toArray(new String[info.size()]);
	}

	/**
	 * Parse in-depth the MIOutput and extract results.
	 */
	protected void parse() {
		info = new ArrayList<String>();
		
		MIOutput out;
		
		if (isDone()){
			out = getMIOutput();

			MIOOBRecord[] oobs = out.getMIOOBRecords();
			for (MIOOBRecord oob : oobs) {
				if (oob instanceof MIConsoleStreamOutput) {
					MIStreamRecord consoleRecord = (MIStreamRecord) oob;
					String text = consoleRecord.getString();
					info.add(text);
				}
			}
		}
	}
}
