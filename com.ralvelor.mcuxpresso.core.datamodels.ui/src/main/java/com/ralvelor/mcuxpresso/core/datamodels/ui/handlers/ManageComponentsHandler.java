/*
 * Lets the user change the SDK components and template files of a project through a dialog, then
 * applies the difference. The command handler resolves a project from the current selection or
 * from the file open in the active editor. It checks that the project has a target configuration
 * and an SDK name before it opens the dialog. On OK, handleResult compares the dialog's selection
 * with what the project already has and builds the lists to add and to remove. scanDependencies
 * extends the removals with dependencies that no kept or newly added component still counts on,
 * and the removals run before the additions.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.handlers;

import com.crt.config.database.TargetConfig;
import com.crt.config.database.TargetConfigDatabase;
import com.crt.utils.analytics.Analytics;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.SDKChipVendorDatabase;
import com.ralvelor.mcuxpresso.core.datamodels.TemplateFileType;
import com.ralvelor.mcuxpresso.core.datamodels.expressions.ComponentPredicate;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ComplexDependenciesParams;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.ui.SDKUIUtils;
import com.ralvelor.mcuxpresso.core.datamodels.ui.widgets.ComponentsDialog;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkCore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IProject;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.handlers.HandlerUtil;
import org.eclipse.ui.part.FileEditorInput;

public class ManageComponentsHandler extends AbstractHandler {

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.core.commands.AbstractHandler#execute(org.eclipse.core.commands.ExecutionEvent)
	 */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// Without an active workbench window the command does nothing and returns null.
		IWorkbenchWindow window = HandlerUtil.getActiveWorkbenchWindow(event);
		if (window != null) {
			IProject project;
			ISelection currentSelection = HandlerUtil.getCurrentSelection(event);
			if (!(currentSelection instanceof IStructuredSelection)) {
				// Any selection that is not structured, for example text in an editor, is replaced
				// by the project of the file in the active editor.
				currentSelection = getEditorLinkedSelection(HandlerUtil.getActiveEditorInput(event));
			}
			if (currentSelection instanceof IStructuredSelection) {
				// The first selected element must be an IProject; only that one project is
				// handled.
				project = (IProject) ((IStructuredSelection) currentSelection).getFirstElement();
				manageComponents(project);
			}
		}
		return null;
	}

	/**
	 * Get editor linked selection.
	 *
	 * @param activeEditorInput
	 *            the active editor input
	 * @return the editor linked selection
	 */
	protected ISelection getEditorLinkedSelection(IEditorInput activeEditorInput) {
		// Inputs other than plain workspace files give null, so execute then finds no structured
		// selection and does nothing.
		if (activeEditorInput instanceof FileEditorInput) {
			IProject project = ((FileEditorInput) activeEditorInput).getFile().getProject();
			return new StructuredSelection(project);
		}

		return null;
	}

	/**
	 * Manage components.
	 *
	 * @param _project the _project
	 * @return true if the dialog was confirmed
	 */
	public boolean manageComponents(IProject _project)
	{
		boolean ret = false;
		Shell parentShell = Display.getDefault().getActiveShell();

		TargetConfig tc = TargetConfigDatabase.getDefault().findTargetConfig(_project.getName());
		boolean hasSDK = false;
		String sdk     = null;
		String sdkVersion = null;
		try {
			// When no target configuration is found, tc is null and this line throws inside the
			// try; the exception is swallowed and hasSDK stays false.
			sdk = tc.getVendorPackage().getDb().getEntry(_project, "sdkName");
			sdkVersion = tc.getVendorPackage().getDb().getEntry(_project, "sdkVersion");
			hasSDK = sdk != null;
        } catch (Exception e) {}

		// The error names the project, and the dialog is not opened.
		if(tc == null || !hasSDK )
		{
			Reporter.reportError(com.ralvelor.mcuxpresso.core.datamodels.ui.Messages.ComponentsDialog_0 + _project.getName(),
					com.ralvelor.mcuxpresso.core.datamodels.ui.Messages.ManageComponentsHandler_0);
		}
		else
		{
			ComponentsDialog dialog = new ComponentsDialog(parentShell, _project);
			int open = dialog.open();
			// A cancelled dialog changes nothing and records no analytics.
			if (open == Window.OK)
			{
				ret = true;
				Analytics.actionManageSDKComponent(sdk, sdkVersion);
				handleResult(_project, dialog);
			}
		}
        return ret;
	}

	private void handleResult(IProject project, ComponentsDialog dialog)
	{
		List<ComponentType> components = dialog.getResult();
		List<ComponentType> projectComponents = dialog.getProjectComponents();
		Collection<ComponentTypeEnum> availableTypes = dialog.getAVAILABLE_TYPES();
		List<TemplateFileType> templateFiles = dialog.getTemplateFilesWrappers();
		List<TemplateFileType> existingTemplateFiles = dialog.getProjectTemplateWrappers();

		try
		{
			UISDKComponentsHandler handler = new UISDKComponentsHandler(project);

			List<String> addIds                             = new ArrayList<>();
			List<String> remIds                             = new ArrayList<>();
			List<ComponentType> addComponents               = new ArrayList<>();
			List<TemplateFileType> templateFilesToAdd       = new ArrayList<>();
			List<TemplateFileType> templateFilesToRemove    = new ArrayList<>();

			// add components
			if (projectComponents != null)
			{
				// Components selected in the dialog but absent from the project are queued for
				// adding by id.
				for (ComponentType c : components)
				{
					if (!projectComponents.contains(c))
					{
						addIds.add(c.getId());
						addComponents.add(c);
					}
				}

				// remove components
				for (ComponentType c : projectComponents)
				{
					// A component leaves the project only if it is user-visible, was deselected,
					// and its type is one the dialog offered or one of SDKUIUtils.others.
					if (c.isUserVisible())
					{
						if (!components.contains(c))
						{
							if (availableTypes.contains(c.getType()) || SDKUIUtils.others.contains(c.getType()))
								remIds.add(c.getId());
						}
					}
				}
			}

			// template files to remove and to add
			for (TemplateFileType f : existingTemplateFiles)
			{
				if (!templateFiles.contains(f))
					templateFilesToRemove.add(f);
			}

			for (TemplateFileType f : templateFiles)
			{
				if (!existingTemplateFiles.contains(f))
					templateFilesToAdd.add(f);
			}
			// After this, the dialog's existing-template list holds only the files kept, and it is
			// passed to handler.add.
			existingTemplateFiles.removeAll(templateFilesToRemove);

			// Dependencies are scanned only after both lists are known, because components being
			// added also protect their dependencies from removal.
			remIds = scanDependencies(remIds, addComponents, projectComponents, dialog.getManifest(), project);

			// Removal runs before adding, and any exception from either step is logged rather than
			// rethrown.
			handler.remove(remIds, templateFilesToRemove);

			handler.add(addIds, templateFilesToAdd, existingTemplateFiles, dialog.isStandalone(), dialog.isOtherFiles());

		}
		catch (Exception e)
		{
			Reporter.log(e);
		}
	}

	private boolean isCMSIS(ComponentType component) {
		// The && binds first, so the result is true for a CMSIS component with id CMSIS_Include,
		// for any CMSIS_INCLUDE component, or for id platform.Include_common.
		if (component.getType().equals(ComponentTypeEnum.CMSIS) &&
                component.getId().equals("CMSIS_Include") || component.getType().equals(ComponentTypeEnum.CMSIS_INCLUDE) || component.getId().equals("platform.Include_common"))
        {
             return true;
        }

		return false;
	}

	private List<String> scanDependencies(List<String> remIds, List<ComponentType> addComponents,
			List<ComponentType> projectComponents, ISDKManifest manifest, IProject project)
	{
		List<String> ids = new ArrayList<>();
		// Maps each component reached from the kept and added components to a reference count, and
		// a higher count keeps a dependency in the project.
		Map<ComponentType, Integer> counts = new HashMap<>();

		IGenericSdkCore core = SDKChipVendorDatabase.findCore(project);
		// kept project components: count their dependencies
		if (projectComponents != null)
		for(ComponentType c : projectComponents )
		{
			if(!remIds.contains(c.getId()))
			{
				// skip hidden and CMSIS components
				if (!c.isUserVisible() || isCMSIS(c))
					continue;

				// Each kept component starts at 1, and the visibility bump in addDependencies
				// raises it to 2.
				addDependencies(remIds, manifest, counts, c, 1, core);
			}
		}

		// add components (count dependencies)
		for(ComponentType c : addComponents )
		{
			if(!remIds.contains(c.getId()))
			{
				if(!isCMSIS(c)) // skip CMSIS components
					addDependencies(remIds, manifest, counts, c, 1, core);
			}
		}

		// compute dependencies
		for ( String id : remIds)
		{
			ids.add(id);
			// The lookup for each removed id may return several components, and their dependencies
			// are collected together; a failed lookup is logged and leaves the list empty for that
			// id.
			List<ComponentType> components = manifest.getComponentsById(id, true);
			List<ComponentType> dependencies = new ArrayList<>();

			try {
				manifest.getDependencies(components, dependencies, new ComponentPredicate(core),
						new ComplexDependenciesParams(null, null, core, null));
			} catch (Exception e) {
				Reporter.log(e);
			}
			for (ComponentType component : dependencies) {
				if (!isCMSIS(component) )
				{
					// For example, if removed X depends on D and no kept component reaches D, D is
					// not in counts and is removed. If kept K also depends on D, D's count is 2
					// and it stays.
					if (!counts.containsKey(component))
						ids.add( component.getId() );
					else
					{
						// The same dependency id can be added more than once when several removed
						// components share it.
						if (counts.get(component) <= 1) // dependency not shared by other kept components
							ids.add(component.getId());
					}
				}
			}
		}

		return ids;
	}

	private void addDependencies(List<String> remIds, ISDKManifest manifest, Map<ComponentType, Integer> counts,
			ComponentType component, int init_count, IGenericSdkCore core)
	{
		// Components already marked for removal get no count of their own, but their dependencies
		// are still counted below.
		if( !remIds.contains(component.getId()))
		{
			Integer value = init_count;
			if (counts.containsKey(component))
			{
				// For example, a visible component seen first with init_count 1 gets 1 + 1 = 2,
				// and a second sighting gives 2 + 1 + 1 = 4.
				value = counts.get(component);
				value ++;
			}

			if (component.isUserVisible())
				value ++;

			counts.put(component, value);
		}

		// count dependencies
		List<ComponentType> dependencies = new ArrayList<>();
		try
		{
			manifest.getDependencies(component, dependencies, new ComponentPredicate(core), new ComplexDependenciesParams(null, null, core, null));
		}
		catch (Exception e)
		{
			Reporter.log(e);
		}
		for (ComponentType dep : dependencies)
		{
			// Dependencies already being removed are not counted, so they cannot hold themselves
			// in the project.
			if (remIds.contains(dep.getId()))
				continue;

			// The first sighting of a dependency records init_count + 1, as a visible component
			// does, and each later sighting adds 1.
			Integer value = init_count + 1;
			if (counts.containsKey(dep))
			{
				value = counts.get(dep);
				value++;
			}

			counts.put(dep, value);
		}
	}
}
