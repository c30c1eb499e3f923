/*
 * Flips the command's toggle state, then shows or hides the profile markers of the active
 * EtbServiceView's trace service to match. The state is flipped first, so it changes even when a
 * later check stops early. Those checks cover a missing debug context, a context that is not a DSF
 * data-model context, another kind of view, a missing service, or a missing profile.
 */
package com.ralvelor.mcuxpresso.trace.ui.handlers;

import com.ralvelor.mcuxpresso.trace.core.data.ProfileController;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;
import com.ralvelor.mcuxpresso.trace.ui.views.EtbServiceView;

import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.handlers.HandlerUtil;

public class ToggleProfileHandler extends AbstractHandler
{

  @Override
  public Object execute(ExecutionEvent event) throws ExecutionException
  {
    Command command = event.getCommand();

    // toggleCommandState returns the value before the flip. So false here means the toggle is now
    // on, and the markers are shown.
    boolean oldValue = HandlerUtil.toggleCommandState(command);

    IAdaptable debugContext = DebugUITools.getDebugContext();

    if (debugContext == null)
      return false;

    // The debug context must adapt to IDMContext, which means a DSF debug session is selected.
    IDMContext dmContext = debugContext.getAdapter(IDMContext.class);
    if (dmContext == null)
      return false;

    IWorkbenchPart part = HandlerUtil.getActivePart(event);
    if (!(part instanceof EtbServiceView))
    {
      return null;
    }
    
    ITraceService service = ((EtbServiceView)part).getTraceService();
    
    if (service == null)
    {
      return false;
    }


    ProfileController profile = service.getTraceProjectDetails().getProfile();

    if (profile == null)
      return null;
    // The marker calls follow the state just set: a previous false shows the markers, a previous
    // true hides them.
    if (!oldValue)
    {
      profile.showMarkers();
    }
    else
    {
      profile.hideMarkers();
    }
    return null;
  }

}
