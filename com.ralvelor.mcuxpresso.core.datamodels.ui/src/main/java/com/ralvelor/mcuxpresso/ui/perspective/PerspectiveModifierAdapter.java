/*
 * Shows or hides the Debug view in response to perspective switches and debug sessions. When a
 * perspective whose id equals the develop perspective id is activated, a UI-thread task goes
 * through every window's pages. It hides the Debug view if all launches are terminated and shows
 * it otherwise. A synchronized counter tracks created and terminated processes whose class simple
 * name is GDBProcess. When a terminate brings that counter to zero, the view is hidden, but only
 * if the active perspective matches and the auto-hide preference is on. The constructor registers
 * both listeners and applies the activation rule once to the current page.
 */
package com.ralvelor.mcuxpresso.ui.perspective;

import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;

import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.IDebugEventSetListener;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.model.IProcess;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IPerspectiveListener4;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.WorkbenchPage;
import org.eclipse.ui.internal.registry.PerspectiveDescriptor;

public class PerspectiveModifierAdapter implements IPerspectiveListener4,IDebugEventSetListener
{
    /**
     * May be null; then no perspective listener is added and isMCXPerspective always returns
     * false.
     */
    private final IWorkbenchWindow workbenchWindow;

    public PerspectiveModifierAdapter(IWorkbenchWindow workbenchWindow)
    {
        this.workbenchWindow = workbenchWindow;
        if(workbenchWindow!=null)
        {
            workbenchWindow.addPerspectiveListener(this);
            IPerspectiveDescriptor desc = workbenchWindow.getActivePage().getPerspective();
            // Calling the handler directly applies the rule to the perspective already showing,
            // since the listener only reports later changes.
            perspectiveActivated(workbenchWindow.getActivePage(), desc);
        }
        // Registered even when the window is null, so session counting still runs.
        this.createDebugEventHandler();
    }

    private void handlePerspectiveStuff(final IWorkbenchPage page, final IPerspectiveDescriptor perspectiveDescriptor, String type)
    {
    	// Only the "Activated" type passes, and the id is compared as is, without the original-id
    	// lookup used in isMCXPerspective.
    	if("Activated".equals(type) && perspectiveDescriptor.getId().equals("com.ralvelor.mcuxpresso.swo.ui.perspective.MCXDevelopPerspective")) {
    		// View changes are deferred to the UI thread, because debug and perspective callbacks
    		// can arrive on other threads.
    		Display.getDefault().asyncExec(new Runnable() {
				
				@Override
				public void run() {
					 IWorkbenchWindow[] workbenchWindows = PlatformUI.getWorkbench().getWorkbenchWindows();
	    			 for (IWorkbenchWindow iWorkbenchWindow : workbenchWindows) {
	    				 IWorkbenchPage[] pages = iWorkbenchWindow.getPages();
	    				 for (IWorkbenchPage pg : pages) {
	    					 IViewReference[] viewReferences = pg.getViewReferences();
			    			 for (IViewReference iViewReference : viewReferences) {
			    				 if("org.eclipse.debug.ui.DebugView".equals(iViewReference.getId())) { // Hide the debug view when nothing runs, otherwise show it
			    					 if(allLaunchesTerminated()) {
			    						 pg.hideView(iViewReference);
			    						 // Leaves the whole task after the first hide, so Debug
			    						 // views on later pages or windows are not visited.
			    						 return;
			    					 }
									try {
										// With any launch still running, each page that holds a
										// Debug view reference shows it again.
										pg.showView(iViewReference.getId());
									} catch (PartInitException e) {
										Reporter.log(e);
									}
			    				 }
							}
	    				 }
					}
				}
			});
    	}
    	
    }

	@Override
	public void perspectiveActivated(IWorkbenchPage page, IPerspectiveDescriptor perspectiveDescriptor) {
		handlePerspectiveStuff(page, perspectiveDescriptor, "Activated");
	}

	@Override
	public void perspectiveChanged(IWorkbenchPage page, IPerspectiveDescriptor perspective,
			IWorkbenchPartReference partRef, String changeId) {
	}

	@Override
	public void perspectiveChanged(IWorkbenchPage page, IPerspectiveDescriptor perspective, String changeId) {
	}

	@Override
	public void perspectiveClosed(IWorkbenchPage page, IPerspectiveDescriptor perspective) {
	}

	@Override
	public void perspectiveDeactivated(IWorkbenchPage page, IPerspectiveDescriptor perspective) {
	}

	@Override
	public void perspectiveOpened(IWorkbenchPage page, IPerspectiveDescriptor perspectiveDescriptor) {
		// Has no effect, because handlePerspectiveStuff acts only on "Activated".
		handlePerspectiveStuff(page, perspectiveDescriptor, "Opened");
	}

	@Override
	public void perspectivePreDeactivate(IWorkbenchPage page, IPerspectiveDescriptor perspective) {
	}

	@Override
	public void perspectiveSavedAs(IWorkbenchPage page, IPerspectiveDescriptor oldPerspective,
			IPerspectiveDescriptor newPerspective) {
	}

	@Override
	public void handleDebugEvents(DebugEvent[] events) {
		for (DebugEvent event : events) {
			Object source;
			switch (event.getKind()) {
			case DebugEvent.CREATE:
				source = event.getSource();
				// Matching uses the class simple name, not a type check, so any class with that
				// name counts as a session.
				if (source.getClass().getSimpleName().equals("GDBProcess")) {
					debugSessionCreated(true);
				}
				break;
			case DebugEvent.TERMINATE:
				/*
				 * A terminated GDB process ends one debug session; once none are
				 * left the debug view may be hidden.
				 */
				source = event.getSource();
				// The short-circuit means the counter is only decremented for GDBProcess sources.
				if (source.getClass().getSimpleName().equals("GDBProcess") && debugSessionCreated(false)) {
					autoHideDebugView();
				}

				break;
			}
		}

	}

	/* Number of debugging session */
	private int debugSessionCounter = 0;

	/**
	 * Synchronized so concurrent updates are not lost. Returns true when no counted sessions
	 * remain. With two creates the counter is 2; a terminate gives 1 and false, the next gives 0
	 * and true, and an extra terminate is clamped to 0 and returns true again.
	 */
	private synchronized boolean debugSessionCreated(boolean created) {
		if (created)
			debugSessionCounter++;
		else
			debugSessionCounter--;
		/*
		 *  a terminate for a session that was never counted
		 *  must not drive the counter below zero
		 */
		debugSessionCounter = Math.max(0, debugSessionCounter);
		int nr_sessions = debugSessionCounter;
		if (nr_sessions == 0) {
			/* all the debugger session are closed */
			return true;
		}
		return false;
	}
	
	private boolean isMCXPerspective() {
		boolean crtPerspective = false;
		if(workbenchWindow != null) {
			if(this.workbenchWindow.getActivePage() instanceof WorkbenchPage) {
				IPerspectiveDescriptor perspectiveDescriptor = this.workbenchWindow.getActivePage().getPerspective();
				if(perspectiveDescriptor != null) {
					String id = perspectiveDescriptor.getId();
					// The original id lets a perspective saved from the develop perspective under
					// a new id still match.
					if (perspectiveDescriptor instanceof PerspectiveDescriptor) {
						PerspectiveDescriptor descriptor = (PerspectiveDescriptor)perspectiveDescriptor;
						id = (descriptor).getOriginalId();
					}
					if("com.ralvelor.mcuxpresso.swo.ui.perspective.MCXDevelopPerspective".equals(id)) {
						crtPerspective = true;
		    		}
				}
			}
		}
		return crtPerspective;
	}

	private void autoHideDebugView() {
		// Both the perspective check on this adapter's window and the auto-hide preference must
		// hold before anything is scheduled.
		if (isMCXPerspective() && Utils.getAutoHideDebugView()) {
			Display.getDefault().asyncExec(new Runnable() {

				@Override
				public void run() {
					IWorkbenchWindow[] workbenchWindows = PlatformUI.getWorkbench().getWorkbenchWindows();
					for (IWorkbenchWindow iWorkbenchWindow : workbenchWindows) {
						IWorkbenchPage[] pages = iWorkbenchWindow.getPages();
						for (IWorkbenchPage pg : pages) {
							IViewReference[] viewReferences = pg.getViewReferences();
							for (IViewReference iViewReference : viewReferences) {
								if ("org.eclipse.debug.ui.DebugView".equals(iViewReference.getId())) {
									// Launches are checked again at run time, since the counter
									// sees only GDB processes. Unlike the activation path, this
									// path never shows the view.
									if (allLaunchesTerminated()) {
										pg.hideView(iViewReference);
										return;
									}
								}
							}
						}
					}
				}
			});
		}

	}

	/**
	 * Returns true when there are no launches at all. Otherwise each launch and every one of its
	 * processes must report terminated, and the first live one returns false.
	 */
	protected boolean allLaunchesTerminated() {
        ILaunchManager manager =DebugPlugin.getDefault().getLaunchManager();
        for (ILaunch launch : manager.getLaunches())
        {
            if(!launch.isTerminated())
            {
                return false;
            }
            for (IProcess process : launch.getProcesses())
            {
                if(!process.isTerminated())
                {
                    return false;
                }
            }
        }
        return true;
    }

    private void createDebugEventHandler()
    {
        DebugPlugin.getDefault().addDebugEventListener(this);
    }
}
