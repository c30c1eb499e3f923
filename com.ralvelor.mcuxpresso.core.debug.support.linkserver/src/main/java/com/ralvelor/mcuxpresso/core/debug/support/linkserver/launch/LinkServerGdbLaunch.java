/*
 * GDB launch that clears the status message when created, and frees the telnet port stored in a
 * removed launch of the same configuration before normal removal.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch;

import com.crt.utils.general.NetUtils;
import com.crt.utils.general.Reporter;

import org.eclipse.cdt.dsf.gdb.launching.GdbLaunch;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.model.ISourceLocator;

public class LinkServerGdbLaunch extends GdbLaunch {

	public LinkServerGdbLaunch(ILaunchConfiguration launchConfiguration, String mode, ISourceLocator locator) {
		super(launchConfiguration, mode, locator);

		Reporter.statusMessage(null, true);
	}

    @Override
    public void launchRemoved(ILaunch launch)
    {
        // If the removed launch belongs to this launch configuration, release the telnet port reserved for it
        if (getLaunchConfiguration() != null && getLaunchConfiguration().contentsEqual(launch.getLaunchConfiguration()))
        {
            // The port is kept as a string attribute on the launch.
            String port = launch.getAttribute("key.telnet.port");
            if (port != null)
            {
                try
                {
                    NetUtils.disposePort(Integer.valueOf(port));
                }
                catch (final NumberFormatException ex)
                {
                    // A non-numeric port is logged and not freed.
                    Reporter.log(ex);
                }
            }
        }

        // Runs in every case, so removal continues even if the port could not be freed.
        super.launchRemoved(launch);
    }
}
