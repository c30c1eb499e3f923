/*
 * Toggles the SDK project nature on every project in the current selection. The command handler
 * resolves each selected element to a project, directly or through its adapter, and hands it to
 * toggleNature. toggleNature rewrites the project's nature list with the SDK nature id removed or
 * appended, then stores the description back. The test scenarios also call toggleNature directly,
 * so a fresh project gains the nature.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.builder;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;

import java.util.Arrays;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Adds the SDK project nature to the selected projects that lack it and removes it from those
 * that have it.
 */
public class AddRemoveSDKProjectNatureHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		ISelection selection = HandlerUtil.getCurrentSelection(event);
		if (selection instanceof IStructuredSelection) {
			for (Object element : ((IStructuredSelection) selection).toList()) {
				// Elements that are neither projects nor adapt to one resolve to null and are
				// skipped. Each project is toggled on its own, so a mixed selection can gain the
				// nature on some projects and lose it on others.
				IProject project = element instanceof IProject ? (IProject) element
						: element instanceof IAdaptable ? ((IAdaptable) element).getAdapter(IProject.class) : null;
				if (project != null) {
					toggleNature(project);
				}
			}
		}
		return null;
	}

	/**
	 * Adds the SDK project nature to the project, or removes it when the project has it.
	 */
	public static void toggleNature(IProject project) {
		try {
			IProjectDescription description = project.getDescription();
			String[] natures = description.getNatureIds();
			// The index decides the direction: -1 appends the nature, any other value removes it
			// at that position.
			int index = Arrays.asList(natures).indexOf(SDKProjectNature.NATURE_ID);
			String[] newNatures;
			if (index >= 0) {
				// Removal example: natures [a, sdk, b] give index 1 and a new array of length 2.
				// The first copy takes [a], and the second copies b from position 2 into position
				// 1, giving [a, b].
				newNatures = new String[natures.length - 1];
				System.arraycopy(natures, 0, newNatures, 0, index);
				System.arraycopy(natures, index + 1, newNatures, index, natures.length - index - 1);
			} else {
				// Addition example: [a] is copied into an array one longer, and the nature id
				// fills its last slot, giving [a, sdk].
				newNatures = Arrays.copyOf(natures, natures.length + 1);
				newNatures[natures.length] = SDKProjectNature.NATURE_ID;
			}
			description.setNatureIds(newNatures);
			project.setDescription(description, null);
		} catch (CoreException e) {
			// A failure to read or write the description is logged with the project's name and not
			// rethrown, so the command completes either way.
			Reporter.logError(Messages.AddRemoveSDKProjectNatureHandler_0 + project.getName(), e);
		}
	}
}
