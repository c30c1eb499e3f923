/*
 * Saves the configuration shown in a ConfigFormView. The form's values are first pushed into a
 * TraceConfigurer. Its features are then written into an XML memento rooted at
 * "InstructionTraceConfig", which EtbView.doSave stores as "etmConfig.xml" under the configured
 * project's full path. With no configurer it shows an error dialog and saves nothing.
 * refreshCommand asks the command service to redraw the UI elements bound to a given command id.
 */
package com.ralvelor.mcuxpresso.trace.ui.handlers;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.trace.core.configure.TraceConfigurer;
import com.ralvelor.mcuxpresso.trace.ui.Activator;
import com.ralvelor.mcuxpresso.trace.ui.views.ConfigFormView;
import com.ralvelor.mcuxpresso.trace.ui.views.EtbView;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.XMLMemento;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.handlers.HandlerUtil;

public class SaveConfigHandler extends AbstractHandler
{
  @Override
  public Object execute(ExecutionEvent event) throws ExecutionException
  {
    IWorkbenchPart part = HandlerUtil.getActivePart(event);
    if (!(part instanceof ConfigFormView configView))
    {
      return null;
    }

    // A null result is taken to mean no configuration is loaded, and the branch below stops before
    // anything is written.
    TraceConfigurer traceConfigurer = configView.updateConfigurerFromForm();

    if (traceConfigurer == null)
    {
      // The warning status carries the plugin id and the technical detail that the error dialog
      // shows under its user message.
      IStatus status = new Status(IStatus.WARNING,
          Activator.getDefault().getPluginID(),
          "Null trace configurer when trying to save instruction trace configuration.");
      Reporter.errorDialog("Instruction Trace", "Unable to save configuration as there is no configuration loaded.",
          status);
      return null;
    }

    // Save configuration to file.
    XMLMemento memento = XMLMemento.createWriteRoot("InstructionTraceConfig");
    traceConfigurer.getFeatures().save(memento);
    
    EtbView.doSave(memento, "etmConfig.xml", traceConfigurer.getDetails().getProject().getFullPath());

    return null;
  }

  protected void refreshCommand(ExecutionEvent event, String commandId)
  {
    IWorkbenchWindow window;
    try
    {
      // The checked lookup throws ExecutionException when there is no active workbench window.
      // That case is logged rather than rethrown.
      window = HandlerUtil.getActiveWorkbenchWindowChecked(event);
      ICommandService cmdService = window.getService(ICommandService.class);

      // A null filter asks for every element bound to the command to be refreshed.
      cmdService.refreshElements(commandId, null);
    }
    catch (ExecutionException e)
    {
      Reporter.log("exception when trying to refresh the apply command: " + e.getMessage());
    }
  }
}
