/*
 * When the active part is an EtbView, runs a progress dialog that re-reads the target's trace
 * buffer features into the view's project details. The runnable first needs a debug context, then
 * takes the IRam from the view's trace service and passes it to getFeatures on the project
 * details. Each failure shows a message box and ends the task early. Progress is reported in two
 * steps, and execute returns null on every path.
 */
package com.ralvelor.mcuxpresso.trace.ui.handlers;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.ui.views.EtbView;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.handlers.HandlerUtil;

public class RefreshFeaturesHandler extends AbstractHandler
{

  @Override
  public Object execute(final ExecutionEvent event) throws ExecutionException
  {
    
    final Shell shell = Display.getDefault().getActiveShell();
    
    ProgressMonitorDialog getConfigDialog = new ProgressMonitorDialog(shell); 

    final IWorkbenchPart part = HandlerUtil.getActivePart(event);
    
    // Any other part returns here, before the dialog runs, so the casts to EtbView inside the
    // runnable always hold.
    if(!(part instanceof EtbView)) {return null;}
     
    try
    {
      // The arguments fork the runnable onto a non-UI thread and leave it without a cancel button.
      // Anything the runnable throws comes back wrapped in InvocationTargetException and is only
      // logged below.
      getConfigDialog.run(true, false, new IRunnableWithProgress(){
        public void run(IProgressMonitor monitor)
        {
          monitor.beginTask("Discovering target features", 2000);
          IAdaptable context = DebugUITools.getDebugContext();
          
          // Without a debug session there is no target to read, so the task ends before the trace
          // service is touched.
          if (context == null) {
            Reporter.showMessageBox("Configure Instruction Trace", "Unable to find debug session.", 2);
            monitor.done();
            return;
          }
          
          monitor.worked(1000);

    
          IRam iRamInterface = ((EtbView)part).getTraceService().getIRam();
    
          try
          {
            ((EtbView)part).getProjectDetailsFromEtbService().getFeatures(iRamInterface, true);
          }
          catch(Exception e) {
            // The failure is both shown to the user and logged, and the task ends without the
            // final progress step.
            Reporter.showMessageBox("Configure Instruction Trace", "Unable to read trace buffer features: "+e.getMessage(), 2);
            Reporter.log(e);
            monitor.done();
            return;
          }
          

          monitor.worked(2000);
          monitor.done();
        }
      });
    }
    catch (InvocationTargetException e) {Reporter.log(e);}
    catch (InterruptedException e) {Reporter.log(e);}
    
    return null;
  }
}
