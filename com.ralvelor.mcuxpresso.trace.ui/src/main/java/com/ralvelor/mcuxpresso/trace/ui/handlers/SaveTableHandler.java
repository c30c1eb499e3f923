/*
 * Saves the active EtbView's PC table to a file through the dialog that TableSaver provides.
 * Before saving, checkAllCached checks that decompressed data exists and how much of it has been
 * disassembled. When that is under 100 percent it asks the user to confirm. execute returns what
 * saveTableUsingDlg returns, or null when the part is not an EtbView or the save is refused.
 */
package com.ralvelor.mcuxpresso.trace.ui.handlers;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.trace.core.manager.EtbProjectDetails;
import com.ralvelor.mcuxpresso.trace.ui.utils.TableSaver;
import com.ralvelor.mcuxpresso.trace.ui.views.EtbView;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.handlers.HandlerUtil;

public class SaveTableHandler extends AbstractHandler
{
  /**
   * Passed to saveTableUsingDlg as the prompt text for the save dialog.
   */
  private static final String SAVE_PROMPT = "Save decompressed instruction trace dump";


  public SaveTableHandler()
  {
    super();
  }

  @Override
  public Object execute(ExecutionEvent event) throws ExecutionException
  {
    IWorkbenchPart part = HandlerUtil.getActivePart(event);
    if (!(part instanceof EtbView etbView))
    {
      return null;
    }

    TableViewer fTableViewer = etbView.getPCTable();

    // Warn if not fully cached
    if (!checkAllCached(etbView))
    {
      return null;
    }

    return new TableSaver().saveTableUsingDlg(fTableViewer, HandlerUtil.getActiveShell(event), SAVE_PROMPT);
  }

  private boolean checkAllCached(EtbView etbView)
  {
    EtbProjectDetails deets = etbView.getProjectDetailsFromEtbService();
    // Missing project details and missing decompressed data both mean there is nothing to save, so
    // both take this branch.
    if ((deets == null) || (deets.getDecompressedData() == null))
    {
      Reporter.showMessageBox("Save content", "No data to save", 4);
      return false;
    }

    // The value is read as a percentage. For example, 73 leads to the yes/no prompt, while 100
    // saves without asking.
    int progress = deets.getDecompressedData().cacheProcessedAllInstructions();
    if (progress < 100)
    {
      // The boolean from this message box decides the outcome: false, the "no" answer, cancels the
      // save.
      if (!Reporter.showMessageBox("Warning: missing instructions", "Not all insturctions have been disassembled. \n\n"
          + "Disassembled " + progress + " %. \n\nPress yes to save anyway, or no to cancel.", 1))
      {
        return false;
      }
    }
    return true;
  }
}
