/*
 * Runs as a background workspace job. It recreates an empty project named boards and has
 * ManifestHelper write a fragment into it from the given SDK projects, using examples.xml and
 * dummy/category. The job label comes from Messages. Errors are only logged, so the job always
 * reports OK.
 */
package com.ralvelor.mcuxpresso.core.datamodels.develop.handlers;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.develop.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ManifestHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBException;

import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.xml.sax.SAXException;

/**
 * Build the dummy 'boards' project from the given SDK projects.
 */
public class BuildExamplesJob extends Job {
	/** The dummy 'boards' project */
	public static final String PROJECT_NAME = "boards"; //$NON-NLS-1$

	/** List of projects (SDKs) to be exported */
	private List<IProject> projects = new ArrayList<>();

	/**
	 * @param projects List of projects (SDKs) to be exported
	 */
	public BuildExamplesJob(List<IProject> projects) {
		super(Messages.BuildExamplesJob_1);
		// The caller's list is kept by reference, so the job sees any later changes made to it
		// before it runs.
		this.projects = projects;
	}

	/**
	 * @see org.eclipse.core.runtime.jobs.Job#run(org.eclipse.core.runtime.IProgressMonitor)
	 */
	@Override
	protected IStatus run(IProgressMonitor monitor) {
		try {
			IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
			IProject projectHandler = root.getProject(PROJECT_NAME);
			// The forced delete drops any existing boards project and its contents, so create does
			// not fail because the project already exists.
			if (projectHandler.exists()) {
				projectHandler.delete(true, monitor);
			}
			projectHandler.create(monitor);
			projectHandler.open(monitor);
			ManifestHelper.createFragment(projectHandler, projects, "examples.xml", "dummy/category", monitor); //$NON-NLS-1$ //$NON-NLS-2$
		} catch (JAXBException | IOException | CoreException | BuildException | SAXException e) {
			// A failure is logged but not returned, so the status below is OK even if no fragment
			// was written.
			Reporter.log(e);
		}
		monitor.done();
		return Status.OK_STATUS;
	}
}
