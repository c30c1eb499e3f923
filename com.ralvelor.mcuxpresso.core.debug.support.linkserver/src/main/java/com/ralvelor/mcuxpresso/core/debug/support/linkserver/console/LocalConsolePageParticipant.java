/*
 * Adds a save action to the toolbar of a message console page when the console view calls init.
 * Other console kinds get nothing, and the participant offers no adapters and does nothing on
 * activation, deactivation or dispose.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.console;

import com.ralvelor.mcuxpresso.core.debug.ui.LocalConsoleSaveAction;

import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.IConsoleConstants;
import org.eclipse.ui.console.IConsolePageParticipant;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.part.IPageBookViewPage;

public class LocalConsolePageParticipant implements IConsolePageParticipant {

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	@Override
	  public void init(IPageBookViewPage page, IConsole console)
	  {
	    // Only MessageConsole instances qualify, because the save action is built around one.
	    if (console instanceof MessageConsole)
	    {
	      MessageConsole msgConsole = (MessageConsole)console;
	      
	      IToolBarManager toolBarManager = page.getSite().getActionBars().getToolBarManager();	  

	      LocalConsoleSaveAction saveConsole = new LocalConsoleSaveAction( msgConsole );
	      // Placed in the standard output group so it sits beside the console's own output
	      // actions.
	      toolBarManager.appendToGroup(IConsoleConstants.OUTPUT_GROUP, saveConsole );
	    }
	  }

	@Override
	public void dispose() {
	}

	@Override
	public void activated() {
	}

	@Override
	public void deactivated() {
	}

}
