/*
 * Adds to the CDT JTAG startup tab a way to reload its controls from a launch configuration.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger.ui;

import com.crt.utils.general.Reporter;

import org.eclipse.cdt.debug.gdbjtag.ui.GDBJtagStartupTab;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

public class JLinkStartupTab extends GDBJtagStartupTab {

  public JLinkStartupTab() {
    super();
  }

  public void update(ILaunchConfigurationWorkingCopy cfg) {
    try {
      // A null configuration leaves the tab unchanged, and any failure is logged instead of
      // thrown.
      if (cfg != null) {
        initializeFrom(cfg);
      }
    } catch (Exception e) {
      Reporter.log(e);
    }
  }

}
