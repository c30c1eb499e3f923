/*
 * Supplies the LinkServer launch dialog with five tabs in this order: main, embedded debugger,
 * common startup, source lookup and common. The mode argument is not used, so every launch mode
 * gets the same set.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.tabs;

import com.ralvelor.mcuxpresso.core.debug.launch.tabs.CommonStartupTab;

import org.eclipse.debug.ui.AbstractLaunchConfigurationTabGroup;
import org.eclipse.debug.ui.CommonTab;
import org.eclipse.debug.ui.ILaunchConfigurationDialog;
import org.eclipse.debug.ui.ILaunchConfigurationTab;
import org.eclipse.debug.ui.sourcelookup.SourceLookupTab;

/**
 * Implementation of tab group for LinkServer launch configuration.
 */
public class LinkServerLaunchConfigurationTabGroup extends AbstractLaunchConfigurationTabGroup {


	@Override
	public void createTabs(ILaunchConfigurationDialog dialog, String mode) {
		ILaunchConfigurationTab[] tabs = new ILaunchConfigurationTab[] {
			new LinkServerMainTab(),	
			new LinkServerEmbeddedDebuggerTab(),
			new CommonStartupTab(), 
			new SourceLookupTab(), 
			new CommonTab()
		};

		setTabs(tabs);
	}

}
