/*
 * Sets the same five tabs for every launch mode, leaving the mode argument unused. In order, they
 * are the CDT main tab, the J-Link debugger tab, the common startup tab, source lookup and the
 * common tab.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger.ui;

import com.ralvelor.mcuxpresso.core.debug.launch.tabs.CommonStartupTab;

import org.eclipse.cdt.launch.ui.CMainTab2;
import org.eclipse.debug.ui.AbstractLaunchConfigurationTabGroup;
import org.eclipse.debug.ui.CommonTab;
import org.eclipse.debug.ui.ILaunchConfigurationDialog;
import org.eclipse.debug.ui.ILaunchConfigurationTab;
import org.eclipse.debug.ui.sourcelookup.SourceLookupTab;

/**
 * Tab group of J-Link launch configurations.
 */
public class JLinkLaunchConfigurationTabGroup extends AbstractLaunchConfigurationTabGroup {

	@Override
	public void createTabs(ILaunchConfigurationDialog dialog, String mode) {
		setTabs(new ILaunchConfigurationTab[] { new CMainTab2(), new JLinkDebuggerTab(), new CommonStartupTab(),
				new SourceLookupTab(), new CommonTab() });
	}
}
