/*
 * Lightweight decorator that marks Project Explorer projects containing the current selection. It
 * adds the active build configuration name in angle brackets and a theme background color. The
 * first decorate call finds the Project Explorer and registers for its selection and
 * post-selection events. Each selection change refreshes every workspace project, which makes
 * decorate run again. Closing that view removes the listeners and clears the stored view, so the
 * next decorate searches again. UI reads and color lookups go through syncExec on the default
 * display.
 */
package com.ralvelor.mcuxpresso.addons.docsupport.ui.decorators;

import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.ide.theme.manager.ThemeManager;

import java.util.Iterator;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ILightweightLabelDecorator;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.ISelectionService;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.resources.ProjectExplorer;

public class ProjectDecorator implements ILightweightLabelDecorator, ISelectionListener, IPartListener {

	/**
	 * Null until setup finds the view; every method that touches the viewer returns early while it
	 * is null.
	 */
	private ProjectExplorer projectExplorer;
	private ISelectionService selService;

	private void setup() {
		// Once the view has been found, later decorate calls skip the window search.
		if (projectExplorer != null) {
			return;
		}
		try {
			IWorkbenchWindow[] windows = PlatformUI.getWorkbench().getWorkbenchWindows();
			for (final IWorkbenchWindow window : windows) {
				IWorkbenchPage page = window.getActivePage();
				if (page != null) {
					IViewPart part = page.findView(ProjectExplorer.VIEW_ID);
					// Listeners are registered before the part check, so every window with an
					// active page gets them even if the view is not open there. The field keeps
					// the last service assigned, and dispose unregisters from that one.
					selService = window.getSelectionService();
					selService.addSelectionListener(ProjectExplorer.VIEW_ID, this);
					selService.addPostSelectionListener(ProjectExplorer.VIEW_ID, this);
					if (part instanceof ProjectExplorer) {
						projectExplorer = (ProjectExplorer) part;
						// The part listener lets partClosed detect when this view closes.
						projectExplorer.getSite().getPage().addPartListener(this);
						return;
					}
				}
			}
		} catch (Exception e) {
			Reporter.log(e);
		}
	}


	@Override
	public void selectionChanged(IWorkbenchPart part, ISelection selection) {
		// syncExec blocks the notifying thread until the refresh finishes on the UI thread.
		Display.getDefault().syncExec(() -> refresh());
	}

	private void refresh() {
		if (projectExplorer == null) {
			return;
		}
		CommonViewer viewer = projectExplorer.getCommonViewer();
		Tree control = (Tree) viewer.getControl();
		// Redraw is turned off so that refreshing many projects repaints the tree once instead of
		// once per project.
		control.setRedraw(false);
		for (IProject project : ResourcesPlugin.getWorkspace().getRoot().getProjects()) {
			// Passing true updates labels as well as structure, which is what re-runs decorate for
			// each project.
			viewer.refresh(project, true);
		}
		control.setRedraw(true);
	}

	@Override
	public void addListener(ILabelProviderListener listener) {
	}

	@Override
	public void dispose() {
		if (selService != null) {
			selService.removePostSelectionListener(ProjectExplorer.VIEW_ID, this);
			selService.removeSelectionListener(ProjectExplorer.VIEW_ID, this);
			selService = null;
		}
		if (projectExplorer != null) {
			projectExplorer.getSite().getPage().removePartListener(this);
			this.projectExplorer = null;
		}
	}

	@Override
	public boolean isLabelProperty(Object element, String property) {
		// Returning false means no property change alone triggers redecoration; the explicit
		// refresh drives all updates.
		return false;
	}

	@Override
	public void removeListener(ILabelProviderListener listener) {
	}

	@Override
	public void decorate(Object element, IDecoration decoration) {
		setup();
		if (projectExplorer == null) {
			return;
		}
		// With selected false this only adds an empty suffix, so any element that returns early is
		// left without highlight or configuration name.
		decorateSelected(decoration, "", false);
		if (element instanceof IProject) {
			IProject project = (IProject) element;
			if (!isSelected(project, decoration)) {
				return;
			}
			// Passing false requests a read-only description, and a project without one gets no
			// suffix.
			ICProjectDescription projectDescription = CoreModel.getDefault().getProjectDescription(project, false);
			if (projectDescription != null) {
				for (ICConfigurationDescription desc : projectDescription.getConfigurations()) {
					// The first active configuration wins; for example, an active configuration
					// named Debug yields the suffix " <Debug>".
					if (desc.isActive()) {
						decorateSelected(decoration, " <"+desc.getName()+">", true);
						return;
					}
				}
			}
		}
	}

	private boolean isSelected(IProject project, IDecoration decoration) {
		if (projectExplorer == null){
			return false;
		}
		// A one-element array lets the lambda hand back its result, because lambdas can only
		// capture effectively final locals.
		final boolean[] result = new boolean[1];
		Display.getDefault().syncExec(() -> {
			result[0] = false;
			IStructuredSelection selection = (IStructuredSelection) projectExplorer.getCommonViewer().getSelection();
			for (Iterator it = selection.iterator(); it.hasNext();) {
				Object item = it.next();
				// Selected items are mapped to resources, so selecting a file inside a project
				// also counts that project as selected.
				IResource resource = Utils.getProjectResource(item);
				if (resource != null && project.equals(resource.getProject())) {
					result[0] = true;
					// This return leaves only the lambda, ending the scan at the first match.
					return;
				}
			}
		});
		return result[0];
	}

	private void decorateSelected(IDecoration decoration, String suffix, boolean selected) {
		Display.getDefault().syncExec(() -> {
			if (selected) {
				// The theme color is fetched inside syncExec on the UI thread, while the suffix is
				// added afterwards on the calling thread.
				decoration.setBackgroundColor(ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.ide.theme.project.explorer.selectedProjectHighlight"));
			}
		});
		decoration.addSuffix(suffix);
	}

	@Override
	public void partActivated(IWorkbenchPart part) {
	}

	@Override
	public void partBroughtToTop(IWorkbenchPart part) {
	}

	@Override
	public void partClosed(IWorkbenchPart part) {
		// Only closing the tracked Project Explorer instance releases the listeners; other parts
		// are ignored.
		if (part == projectExplorer) {
			dispose();
		}
	}

	@Override
	public void partDeactivated(IWorkbenchPart part) {
	}

	@Override
	public void partOpened(IWorkbenchPart part) {
	}
}
