/*
 * Builds the tree for a project's debug info view. For a project node it creates an MCUModel and
 * fills it from the project's TargetConfig. It then adds the first manifest file found in the
 * project's "part-support" folder and a node for the projects it references. Deeper levels are
 * chosen by the element's type. Any other element goes to a TreeDetailsContentProvider, so
 * manifest content expands through it. hasChildren follows the same type checks as getChildren,
 * and getParent is answered only for SDK attributes.
 */
package com.ralvelor.mcuxpresso.addons.docsupport.ui;

import com.crt.config.database.ConfigMemory;
import com.crt.config.database.TargetConfig;
import com.crt.config.info.InfolistDB;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.addons.docsupport.Messages;
import com.ralvelor.mcuxpresso.addons.docsupport.types.MCUData;
import com.ralvelor.mcuxpresso.addons.docsupport.types.MCUMemModel;
import com.ralvelor.mcuxpresso.addons.docsupport.types.MCUModel;
import com.ralvelor.mcuxpresso.addons.docsupport.types.PSLibrary;
import com.ralvelor.mcuxpresso.addons.docsupport.types.PSOptions;
import com.ralvelor.mcuxpresso.addons.docsupport.types.PropertiesContainer;
import com.ralvelor.mcuxpresso.addons.docsupport.types.SDKData;
import com.ralvelor.mcuxpresso.addons.docsupport.types.SDKManifestContainer;
import com.ralvelor.mcuxpresso.core.datamodels.SDKChipVendorDatabase;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.core.datamodels.ui.views.TreeDetailsContentProvider;

import java.io.IOException;
import java.io.InputStream;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.xml.bind.JAXBException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/** Tree content provider to show debug_info project */
public class DebugInfoContentProvider implements ITreeContentProvider {

	/**
	 * Special container to mark project which includes another projects
	 *
	 */
	public static class ProjectReferences {
		/**
		 * Wrappers kept in the order of the array passed to the constructor; equals and hashCode
		 * both depend on this list and its order.
		 */
		List<ProjectWrapper> refs = new ArrayList<ProjectWrapper>();

		/**
		 * Construct project references container
		 * @param projectReferences projects included in this project
		 */
		public ProjectReferences(IProject[] projectReferences) {
			// The array must not be null; each referenced project is wrapped so the tree shows it
			// as a leaf.
			for (IProject ref : projectReferences) {
				refs.add(new ProjectWrapper(ref));
			}
		}

		/**
		 * Get project references
		 * @return list of references
		 */
		public List<ProjectWrapper> getRefs() {
			return refs;
		}

		@Override
		public boolean equals(Object obj) {
			if (obj instanceof ProjectReferences) {
				// Two containers are equal when their wrapper lists match element by element in
				// the same order; any other object falls back to identity equality.
				return ((ProjectReferences)obj).getRefs().equals(refs);
			}
			return super.equals(obj);
		}

		@Override
		public int hashCode() {
			return refs.hashCode();
		}
	}

	/**
	 * Wrapper of IProject to avoid recursion, e.g. A includes B, B includes A, so eventually it
	 * leads to infinite recursion in tree.
	 *
	 */
	public static class ProjectWrapper {
		private IProject project;

		/**
		 * ProjectWrapper constructor
		 * @param project wrapped project
		 */
		public ProjectWrapper(IProject project) {
			this.project = project;
		}

		/**
		 * Returns project
		 * @return project
		 */
		public IProject getProject() {
			return project;
		}
		
		@Override
		public boolean equals(Object obj) {
			if (obj instanceof ProjectWrapper) {
				// Equality follows the wrapped project, so two wrappers of the same project count
				// as the same tree element.
				return ((ProjectWrapper)obj).getProject().equals(project);
			}
			return super.equals(obj);
		}
		
		@Override
		public int hashCode() {
			return project.hashCode();
		}
	}

	/**
	 * Handles children of elements not matched here, such as the manifest object placed under an
	 * SDKManifestContainer.
	 */
	private TreeDetailsContentProvider manifestProvider = new TreeDetailsContentProvider();

	@Override
	public void dispose() {
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	@Override
	public Object[] getElements(Object inputElement) {
		// The input itself is the only root, so the project is shown as the single top node.
		return new Object[] { inputElement };
	}

	@Override
	public Object[] getChildren(Object parentElement) {
		List<Object> children = new ArrayList<>();
		if (parentElement instanceof IProject) {
			IProject project = (IProject) parentElement;
			// The model is added to the children even when nothing below can fill it, so a project
			// always shows this node.
			MCUModel model = new MCUModel(project);

			// populate model
			TargetConfig tConfig = null;
			try {
				// On failure the message is logged and tConfig stays null, so the model node
				// appears with no parts set.
				tConfig = TargetConfig.loadTargetConfig(project);
			} catch (Exception e) {
				Reporter.log(e.getMessage());
			}

			// A failure stops the remaining setters, but parts set before it stay. For example, if
			// the MCUData constructor throws, only the memory model is set, and the null parts are
			// filtered out when the model is expanded.
			try {
				if (tConfig != null) {
					// get infolist
					InfolistDB infoList = tConfig.getInfolistDB();

					// get mem config
					ConfigMemory[] memConfig = infoList.getConfigInfoWorkingCopy().getConfigMemory();
					model.setMcuMemModel(new MCUMemModel(memConfig, project));
					model.setMcuData(new MCUData(tConfig,project));
					// SDK data is added only when the vendor package's database is an
					// SDKChipVendorDatabase.
					if (tConfig.getVendorPackage() != null && tConfig.getVendorPackage().getDb() instanceof SDKChipVendorDatabase) {
						model.setSdkData(new SDKData(tConfig,project));
					}
					model.setLibrary(new PSLibrary(project));
					model.setSymbols(new PSOptions(project));
				}
			} catch (Exception e) {
				Reporter.log(e);
			}

			children.add(model);

			// reading part-support folder, only the first manifest file is used
			IFolder folder = project.getFolder("part-support");
			if (folder.exists()) {
				try {
					IResource[] resources = folder.members();
					for (IResource resource : resources) {
						// For example, "board_manifest.xml" and "board_manifest_v3_5.xml" match,
						// while "board_manifest_v3.xml" does not, because the version needs both
						// numbers.
						if (resource instanceof IFile && Pattern.matches(".*_manifest(_v[0-9]+_[0-9]+)?.xml", resource.getName())) {
							IFile file = (IFile) resource;
							if (file.exists()) {
								// try-with-resources closes the stream even when parsing throws.
								try (InputStream is = file.getContents()) {
									AbstractMap.SimpleEntry<String, Object> tuple = SDKManifestProvider.getManifestFromStream(is);
									children.add(new SDKManifestContainer(tuple.getValue(), tuple.getKey()));
								}
							}
							// The loop stops at the first matching name even if that file no
							// longer exists, so later matches are never read.
							break;
						}
					}
				} catch (JAXBException | CoreException | IOException e) {
					// Listing, parsing and stream errors are logged as one error status carrying
					// the project name. The children gathered so far are still returned.
					IStatus status = new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.addons.docsupport", Messages.DebugInfoContentProvider_0 + project.getName(), e);
					Reporter.log(status);
				}
			}
			try {
				IProject[] references = project.getReferencedProjects();
				// The references node is added only when at least one project is referenced.
				if (references != null && references.length != 0) {
					children.add(new ProjectReferences(references));
				}
			} catch (CoreException e) {
				Reporter.log(e);
			}
			return children.toArray(new Object[children.size()]);
		}

		if (parentElement instanceof MCUModel) {
			MCUModel mcuModel = (MCUModel) parentElement;
			// Child order here is the display order. Parts that were never set for this model are
			// left out.
			return Stream.of(mcuModel.getSdkData(), mcuModel.getMcuData(), mcuModel.getMcuMemModel(),
					mcuModel.getLibrary(), mcuModel.getSymbols()).filter(o -> o != null).toArray();
		}

		if (parentElement instanceof MCUMemModel) {
			MCUMemModel memModel = (MCUMemModel) parentElement;
			// The ConfigMemory entries become the children directly and are labelled one by one by
			// the label provider.
			return memModel.getMemConfig();
		}
		
		if (parentElement instanceof SDKData) {
			SDKData sdkData = (SDKData)parentElement;
			return sdkData.getSdkAttributes().toArray(size -> new SDKData.SDKAttribute[size]);
		}

		if (parentElement instanceof SDKManifestContainer) {
			// The parsed manifest is the only child, and its own children come from
			// manifestProvider.
			return new Object[] { ((SDKManifestContainer) parentElement).getManifest() };
		}
		
		if (parentElement instanceof PropertiesContainer) {
			PropertiesContainer propertiesContainer = (PropertiesContainer)parentElement;
			return propertiesContainer.getProperties().toArray(new Object[propertiesContainer.getProperties().size()]);
		}
		
		if (parentElement instanceof ProjectReferences) {
			ProjectReferences refs = (ProjectReferences)parentElement;
			return refs.getRefs().toArray(new Object[refs.getRefs().size()]);
		}
		// Any unmatched type, including manifest content, is resolved by the shared
		// TreeDetailsContentProvider.
		return manifestProvider.getChildren(parentElement);
	}
	
	@Override
	public Object getParent(Object element) {
		if (element instanceof SDKData.SDKAttribute) {
			// Only SDK attributes report their owning SDKData; every other element answers null.
			return ((SDKData.SDKAttribute)element).sdkData();
		}
		return null;
	}

	@Override
	public boolean hasChildren(Object element) {
		if (element instanceof IProject) {
			// Projects are always shown as expandable without loading anything, because the model
			// node is always added.
			return true;
		}
		if (element instanceof ProjectReferences) {
			return true;
		}
		if (element instanceof ProjectWrapper) {
			// Referenced projects are leaves, so a cycle such as A referencing B and B referencing
			// A cannot expand endlessly.
			return false;
		}
		if (element instanceof MCUModel) {
			return true;
		}

		if (element instanceof SDKManifestContainer) {
			return true;
		}

		if (element instanceof MCUMemModel) {
			MCUMemModel memModel = (MCUMemModel) element;
			// A memory model can expand only when its array is non-null and has at least one
			// entry.
			if (memModel.getMemConfig() != null && memModel.getMemConfig().length != 0) {
				return true;
			}
			return false;
		}
		
		if (element instanceof SDKData) {
			SDKData sdkData = (SDKData)element;
			if (sdkData.getSdkAttributes().size() > 0) {
				return true;
			}
			return false;
		}
		if (element instanceof PropertiesContainer) {
			PropertiesContainer properties = (PropertiesContainer)element;
			if (properties.getProperties().size() > 0) {
				return true;
			}
			return false;
		}
		// Any non-empty list counts as expandable.
		if (element instanceof List<?>) {
			List<?> list = (List<?>)element;
			if (list.size() > 0) {
				return true;
			}
			return false;
		}
		
		
		// Same delegate as in getChildren, so both methods agree for elements handled there.
		return manifestProvider.hasChildren(element);
	}

}
