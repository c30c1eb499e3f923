/*
 * Collects SDK projects from the current selection and passes them to a background
 * BuildExamplesJob. If none qualify, it takes every such project in the workspace instead. A
 * project qualifies only if it is open, accessible and has the sdkNature nature. buildAll applies
 * the same test.
 */
package com.ralvelor.mcuxpresso.core.datamodels.develop.handlers;

import com.crt.utils.general.Reporter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Export the selected SDK(s) to the 'boards' project.
 */
public class ExportHandler extends AbstractHandler {
	/**
	 * @see org.eclipse.core.commands.IHandler#execute(org.eclipse.core.commands.ExecutionEvent)
	 */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		List<IProject> projects = new ArrayList<>();

		// The Checked variant throws ExecutionException when there is no active window, so window
		// is never null below.
		IWorkbenchWindow window = HandlerUtil.getActiveWorkbenchWindowChecked(event);
		ISelection sel = window.getSelectionService().getSelection();
		try {
			// A selection that is not structured, or is empty, skips the loop and reaches the
			// whole-workspace fallback.
			if (sel instanceof IStructuredSelection && !sel.isEmpty()) {
				Iterator<?> it = ((IStructuredSelection) sel).iterator();
				while (it.hasNext()) {
					Object element = it.next();
					if (element instanceof IProject) {
						IProject project = (IProject) element;
						// isOpen is checked first because hasNature throws CoreException for a
						// closed project. Such a throw would end the whole scan through the outer
						// catch.
						if (project.isOpen() && project.isAccessible() && project.hasNature("com.ralvelor.mcuxpresso.core.datamodels.sdkNature")) { //$NON-NLS-1$
							projects.add((IProject)element);
						}
					}
				}
			}
			// if no SDK project selected, build everything
			if (projects.isEmpty()) {
				// buildAll appends to this same list, so the job gets every open SDK project in
				// the workspace.
				buildAll(projects);
			}
			// run the build job in the background
			if (!projects.isEmpty()) {
				// If the workspace has no SDK projects either, no job is scheduled.
				BuildExamplesJob job = new BuildExamplesJob(projects);
				job.setUser(true);
				job.setSystem(false);
				job.schedule();
			}
		} catch (CoreException e) {
			Reporter.log(e);
		}
		return null;
	}

	/**
	 * Add all open projects recognized by datamodels.sdk plugin
	 * @param projects The list into which they will be added.
	 */
	public static void buildAll(List<IProject> projects) {
		IProject[] wsProjects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
		for (IProject wsProject : wsProjects) {
			if (wsProject.isOpen() && wsProject.isAccessible()) {
				try {
					if (wsProject.hasNature("com.ralvelor.mcuxpresso.core.datamodels.sdkNature")) { //$NON-NLS-1$
						projects.add(wsProject);
					}
				} catch (CoreException e) {
					// Here a failure skips only this project, whereas in execute it ends the
					// selection scan.
					Reporter.log(e);
				}
			}
		}
	}
}
