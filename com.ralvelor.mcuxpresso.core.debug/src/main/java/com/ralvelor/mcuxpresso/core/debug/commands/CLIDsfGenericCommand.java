/*
 * Sends an arbitrary CLI command string through the DSF command control and wraps the debugger's
 * reply in a CLIDsfGenericCommandInfo that gathers the console text. getResult delegates to
 * getMIInfo and casts the result.
 */
package com.ralvelor.mcuxpresso.core.debug.commands;

import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.command.ICommandControlService;
import org.eclipse.cdt.dsf.mi.service.command.commands.CLICommand;
import org.eclipse.cdt.dsf.mi.service.command.output.MIInfo;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOutput;

public class CLIDsfGenericCommand extends CLICommand<CLIDsfGenericCommandInfo>{

	public CLIDsfGenericCommand(ICommandControlService.ICommandControlDMContext ctx, String cmd) {
		super(ctx, cmd);
	}

	public CLIDsfGenericCommand(IDMContext ctx, String cmd) {
		super(ctx, cmd);
	}

	/**
	 * A null output gives a null info rather than an empty one, so getResult can also return null.
	 */
	public MIInfo getMIInfo(MIOutput out) {
		MIInfo info = null; 
		if (out != null) {
			info = new CLIDsfGenericCommandInfo(out);
		}
		return info;
	}

    @Override
    public CLIDsfGenericCommandInfo getResult(MIOutput output) {
        return (CLIDsfGenericCommandInfo) getMIInfo(output);
    }

}
