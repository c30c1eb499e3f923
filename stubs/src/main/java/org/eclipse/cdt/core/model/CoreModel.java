/*
 * Stand-in for CDT's org.eclipse.cdt.core.model.CoreModel (CDT is not served by Maven Central): the
 * C model over the workspace, where every workspace project counts as a C project.
 */
package org.eclipse.cdt.core.model;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.cdt.core.settings.model.CProjectDescriptionEvent;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescriptionListener;
import org.eclipse.cdt.core.settings.model.ICProjectDescriptionManager;
import org.eclipse.cdt.internal.core.settings.model.CProjectDescription;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;

public class CoreModel {

	private static final CoreModel INSTANCE = new CoreModel();

	public static CoreModel getDefault() {
		return INSTANCE;
	}

	public ICModel getCModel() {
		return new ICModel() {
			@Override
			public IResource getResource() {
				return ResourcesPlugin.getWorkspace().getRoot();
			}

			@Override
			public ICProject getCProject(String name) {
				IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
				return new ICProject() {
					@Override
					public IProject getProject() {
						return project;
					}
				};
			}
		};
	}

	private final Map<IProject, ICProjectDescription> descriptions = new ConcurrentHashMap<IProject, ICProjectDescription>();
	private final List<ICProjectDescriptionListener> listeners = new CopyOnWriteArrayList<ICProjectDescriptionListener>();

	private final ICProjectDescriptionManager manager = new ICProjectDescriptionManager() {
		@Override
		public ICProjectDescription createProjectDescription(IProject project, boolean loadIfExists) {
			ICProjectDescription des = loadIfExists ? descriptions.get(project) : null;
			return des != null ? des : new CProjectDescription(project);
		}

		@Override
		public ICProjectDescription getProjectDescription(IProject project) {
			return descriptions.get(project);
		}

		@Override
		public void setProjectDescription(IProject project, ICProjectDescription des) throws CoreException {
			descriptions.put(project, des);
			for (ICProjectDescriptionListener listener : listeners) {
				listener.handleEvent(new CProjectDescriptionEvent(CProjectDescriptionEvent.APPLIED, des));
			}
		}
	};

	/**
	 * @return the C project of the workspace project
	 */
	public ICProject create(IProject project) {
		return project == null ? null : () -> project;
	}

	public ICProjectDescriptionManager getProjectDescriptionManager() {
		return manager;
	}

	/**
	 * @return the project's description as last set, or null when the project has none
	 */
	public ICProjectDescription getProjectDescription(IProject project) {
		return manager.getProjectDescription(project);
	}

	public ICProjectDescription getProjectDescription(IProject project, boolean write) {
		// The write flag is ignored here. The stored description itself is returned, so edits show
		// at once, where CDT hands out a writable copy that takes effect only through
		// setProjectDescription.
		return manager.getProjectDescription(project);
	}

	/**
	 * Stores the description as the project's one and tells the listeners.
	 */
	public void setProjectDescription(IProject project, ICProjectDescription des) throws CoreException {
		manager.setProjectDescription(project, des);
	}

	/**
	 * The eventTypes mask is ignored here, so every listener gets every event; only APPLIED events
	 * are ever sent by this model.
	 */
	public void addCProjectDescriptionListener(ICProjectDescriptionListener listener, int eventTypes) {
		listeners.add(listener);
	}

	public void removeCProjectDescriptionListener(ICProjectDescriptionListener listener) {
		listeners.remove(listener);
	}
}
