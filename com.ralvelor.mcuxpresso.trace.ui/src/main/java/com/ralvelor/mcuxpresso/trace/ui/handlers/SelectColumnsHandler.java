/*
 * Opens a SelectColumnsDialog over the active EtbView's columns, parented on the display's active
 * shell. Any other part is ignored, and execute always returns null.
 */
package com.ralvelor.mcuxpresso.trace.ui.handlers;

import com.ralvelor.mcuxpresso.trace.ui.dialogs.SelectColumnsDialog;
import com.ralvelor.mcuxpresso.trace.ui.views.EtbView;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.handlers.HandlerUtil;

public class SelectColumnsHandler extends AbstractHandler
{
  @Override
  public Object execute(ExecutionEvent event) throws ExecutionException
  {
    IWorkbenchPart part = HandlerUtil.getActivePart(event);
    if (!(part instanceof EtbView etbView))
    {
      return null;
    }

    SelectColumnsDialog selectCols = new SelectColumnsDialog(Display.getDefault().getActiveShell(), etbView.getColumns());
    
    // The dialog's return code is not used, so applying any column change is left to the dialog
    // itself.
    selectCols.open();
    
    return null;
  }

}
