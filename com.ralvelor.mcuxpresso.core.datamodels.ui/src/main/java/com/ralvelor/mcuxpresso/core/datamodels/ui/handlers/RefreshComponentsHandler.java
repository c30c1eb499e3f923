/*
 * Re-applies the SDK components recorded for a project. The project comes from the current
 * selection, or from the editor-linked selection when there is no structured one. The refresh goes
 * ahead only if the project's target config has an "sdkName" entry. It takes the manifest from the
 * first SDKChipVendorDatabase, resolves the semicolon-separated IDs in the "sdkComponents" entry
 * plus their dependencies, and passes all of them to UISDKComponentsHandler.add. Template files
 * whose destination path exists are passed along too. Failures along this path are logged or
 * reported, not thrown.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.handlers;

import com.crt.config.database.TargetConfig;
import com.crt.config.database.TargetConfigDatabase;
import com.crt.config.database.partssupport.AbstractChipConfigurationDatabase;
import com.crt.config.database.partssupport.PartSupportConfiguration;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.SDKChipVendorDatabase;
import com.ralvelor.mcuxpresso.core.datamodels.TemplateFileType;
import com.ralvelor.mcuxpresso.core.datamodels.expressions.ComponentPredicate;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentSourceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.FileType;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ComplexDependenciesParams;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkCore;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IProject;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.handlers.HandlerUtil;

public class RefreshComponentsHandler extends ManageComponentsHandler {

	/**
	 * Always returns null, and does nothing when there is no active workbench window.
	 */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IWorkbenchWindow window = HandlerUtil.getActiveWorkbenchWindow(event);
		if (window != null) {
			ISelection selection = HandlerUtil.getCurrentSelection(event);
			if (selection instanceof IStructuredSelection) {
				refreshComponents(window, selection);
			} else {
				// fall back to the selection linked to the active editor
				selection = getEditorLinkedSelection(HandlerUtil.getActiveEditorInput(event));
				refreshComponents(window, selection);

			}
		}
		return null;
	}
	
	/**
	 * Returns only the components listed directly by ID. The dependencies argument is an
	 * out-parameter that manifest.getDependencies fills. For example, the entry "a;b" leads to
	 * getComponentsById("a", true) and getComponentsById("b", true).
	 */
	private List<ComponentType> getComponents(IProject project, ISDKManifest manifest, List<ComponentType> dependencies) {
		List<ComponentType> components = new ArrayList<ComponentType>();
		String idStr = null;
		List<AbstractChipConfigurationDatabase> cvdbs = PartSupportConfiguration.getInstance().getChipVendorDatabases();
		// Every chip vendor database is asked for the entry. When several return one, the last
		// non-null value wins.
		for (AbstractChipConfigurationDatabase cvdb : cvdbs) {
			String entry = cvdb.getEntry(project, "sdkComponents");
			if (entry != null) {
				idStr = entry;
			}
		}
		IGenericSdkCore core = SDKChipVendorDatabase.findCore(project);
		// With no entry at all, components stays empty, but getDependencies is still called on the
		// empty list.
		if (idStr != null) {
			String ids[] = idStr.split(";");
			for (String id : ids) {
				List<ComponentType> result = manifest.getComponentsById(id, true);
				for(ComponentType component : result) {
					if(component == null) {
						continue;
					}
					if(component != null) {
						components.add(component);
					}
				}
			}
		}
		// A failure while resolving dependencies is only logged. The components gathered so far
		// are still returned.
		try {
			manifest.getDependencies(components, dependencies, new ComponentPredicate(core), new ComplexDependenciesParams(null, null, core, null));
		} catch (Exception e) {
			Reporter.log(e);
		}
		return components;
	}
	
	/**
	 * Expects the first element of the selection to be an IProject, since it is cast without a
	 * check.
	 */
	private void refreshComponents(IWorkbenchWindow window, ISelection selection) {
		IProject project = (IProject) ((IStructuredSelection) selection).getFirstElement();
		List<ComponentType> dependencies = new ArrayList<ComponentType>();
		TargetConfig tc = TargetConfigDatabase.getDefault().findTargetConfig(project.getName());
		
		boolean hasSDK = false;
		// Any exception in this lookup chain leaves hasSDK false. That includes a null target
		// config or a missing vendor package. The project then goes to the error branch.
		try {
			hasSDK = tc.getVendorPackage().getDb().getEntry(project, "sdkName") != null;
		} catch(Exception e) {
			
		}
		
		
		if (tc != null && hasSDK) {
			ISDKManifest manifest = null; 
			List<AbstractChipConfigurationDatabase> dbs = PartSupportConfiguration.getInstance().getChipVendorDatabases();
			// Only the first SDKChipVendorDatabase found is consulted. If its manifest is null,
			// nothing further happens and no error is shown.
			for(AbstractChipConfigurationDatabase db : dbs) {
				if(db instanceof SDKChipVendorDatabase) {
					SDKChipVendorDatabase sdkDB = (SDKChipVendorDatabase)db;
					manifest = sdkDB.getManifest(project);
					break;
				}
			}
			if(manifest != null) {
				List<ComponentType> projectComponents = getComponents(project, manifest, dependencies);
				// Dependencies are appended after the directly listed components. Entries present
				// in both lists are not merged here.
				projectComponents.addAll(dependencies);
				handleResult(project, projectComponents);
			}
		} else {
			
			// The project name is appended to the message, so the report says which project lacks
			// an SDK.
			Reporter.reportError(com.ralvelor.mcuxpresso.core.datamodels.ui.Messages.ComponentsDialog_0a + project.getName(),
					com.ralvelor.mcuxpresso.core.datamodels.ui.Messages.ManageComponentsHandler_0);
		}
	}
	
	/**
	 * Every component's ID is queued for adding. From sources flagged as template, only files for
	 * which fileDestinationPathExists returns true are collected. Any exception, including the
	 * CoreException from the constructor, is logged.
	 */
	private void handleResult(IProject project, List<ComponentType> components) {
		try {
			UISDKComponentsHandler handler = new UISDKComponentsHandler(project);
			List<String> addIds = new ArrayList<String>();
			List<TemplateFileType> templateFiles = new ArrayList<TemplateFileType>();
			for(ComponentType c : components) {
				addIds.add(c.getId());
				for(ComponentSourceType source : c.getSource()) {
					// isTemplate returns a Boolean, so it is checked for null before unboxing. A
					// null flag counts as not a template.
					if (source.isTemplate() !=null && source.isTemplate()) {
						for(FileType file : source.getFiles()) {
							if(SDKManifestProvider.fileDestinationPathExists(project, c, source, file)) {
								templateFiles.add(new TemplateFileType(c, source, file));
							}
						}
					}
				}
			}
			handler.add(addIds, null , templateFiles, true, true);
		} catch(Exception e) {
			Reporter.log(e);
		}
	}
	

}
