/*
 * A launch class that keeps no state of its own: its constructor hands the configuration, mode and
 * source locator straight to GdbLaunch.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger.launches;

import org.eclipse.cdt.dsf.gdb.launching.GdbLaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.model.ISourceLocator;

public class JLinkGdbLaunch extends GdbLaunch 
{

    public JLinkGdbLaunch(ILaunchConfiguration launch, String mode, ISourceLocator locator) 
    {
        super(launch, mode, locator);
    }
}
