/*
 * Turns off auto-resume on the MTB CoreSight component of the active view's project details. Each
 * link in that chain (details, features, component) is checked for null, and the handler does
 * nothing if any one is missing. It always returns null.
 */
package com.ralvelor.mcuxpresso.trace.ui.handlers;

import com.ralvelor.mcuxpresso.trace.core.manager.EtbProjectDetails;
import com.ralvelor.mcuxpresso.trace.ui.views.EtbView;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.handlers.HandlerUtil;

public class StopAutoResumeHandler extends AbstractHandler
{

  @Override
  public Object execute(ExecutionEvent event) throws ExecutionException
  {
    IWorkbenchPart part = HandlerUtil.getActivePart(event);
    EtbProjectDetails projectDetails = ((EtbView) part).getProjectDetailsFromEtbService();

    if (projectDetails == null || projectDetails.getFeatures() == null||  projectDetails.getFeatures().getMtbCoreSightComponent() == null)
      return null;

    // This only clears the flag; nothing in this handler sets it back to true.
    projectDetails.getFeatures().getMtbCoreSightComponent().setAutoResume(false);

    return null;
  }

}
