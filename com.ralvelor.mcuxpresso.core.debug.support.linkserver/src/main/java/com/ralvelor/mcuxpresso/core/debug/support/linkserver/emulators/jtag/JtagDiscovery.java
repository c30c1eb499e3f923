package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag;

import com.crt.utils.general.RunCommand;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.ConnectionDetails;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.TargetDiscovery;

import org.eclipse.core.runtime.IProgressMonitor;

public class JtagDiscovery extends AbstractJtagDiscovery {

	public JtagDiscovery(TargetDiscovery targetDiscovery) {
		super(targetDiscovery);
	}

	public static final String SCAN = "-scan "; //$NON-NLS-1$
	public static final char QUOTE = '"'; // Double quotes

	@Override
	protected JtagConfig getCurrent(ConnectionDetails details,
			IProgressMonitor pm) {
		// When no stub is known yet, a probe discovery is forced to find one.
		String stub = targetDiscovery.getEmulatorStubName(pm);

		if (stub == null) {
			//
			// Force the detection of the stub
			//
			targetDiscovery.probeDiscovery(pm, true);
			//
			// If the user aborts then the discovery in probeDiscovery()
			// will fail to set stub so the result may still be null.
			//
			if (pm.isCanceled()) {
				return null;
			}
			stub = targetDiscovery.getEmulatorStubName(pm);
		}

		pm.subTask(Messages.JtagDiscovery_1);

		//
		// Extra stub parameters for a JTAG discovery connection
		//
		String additional = targetDiscovery.getStubParameter(
				IJtagDiscovery.ConnectionType.DISCOVERY, IJtagDiscovery.WireType.JTAG);

		int index = targetDiscovery.getEmulatorIndex();

		// Resulting command: "<stub> -info-scan <additional>", plus " -e2" for emulator index 2. A
		// negative index adds no -e option.
		String command = String.format("%s -info-scan %s", stub, additional); //$NON-NLS-1$

		if (index >= 0) {
			command = command.concat(String.format(" -e%d", index)); //$NON-NLS-1$
		}

		String config = null;
		try {
			RunCommand cmd = new RunCommand();
			cmd.setNewlines(true);
			config = cmd.run(command);
		} catch (Exception e) {
			Activator.getDefault().reportException(e);
		}
		// A JtagConfig is returned even when the command threw; config is then null.
		return new JtagConfig(config, JtagEntryFactory.getDefault());
	}
}
