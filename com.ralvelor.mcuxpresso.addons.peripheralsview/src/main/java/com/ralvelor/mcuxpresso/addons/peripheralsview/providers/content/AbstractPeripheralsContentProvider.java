/*
 * Supplies a lazy JFace tree viewer with peripheral tree elements and runs a background job that
 * loads their content, while subclasses decide where the peripheral description comes from and
 * which debug context applies. `inputChanged` captures the viewer and root, and it must run before
 * `updateElement` or `updateChildCount`, because both use `treeViewer`. `loadContent` drops the
 * current root and reschedules the job. `contentLoaded` passes the loaded root to the view on the
 * UI thread. Subclasses provide the SVD stream, debug-context handling, services tracker,
 * execution context and change listener.
 */
package com.ralvelor.mcuxpresso.addons.peripheralsview.providers.content;

import com.crt.config.database.partssupport.AbstractChipConfigurationDatabase;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.addons.peripheralsview.model.LoadRegistersJob;
import com.ralvelor.mcuxpresso.addons.peripheralsview.model.PeripheralSorting;
import com.ralvelor.mcuxpresso.addons.peripheralsview.model.RootElement;
import com.ralvelor.mcuxpresso.addons.peripheralsview.model.TreeElement;
import com.ralvelor.mcuxpresso.addons.peripheralsview.view.AbstractPeripheralsView;
import com.ralvelor.mcuxpresso.addons.peripheralsview.view.IContentChangeListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.List;

import org.eclipse.cdt.dsf.mi.service.IMIExecutionDMContext;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ILazyTreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Display;

public abstract class AbstractPeripheralsContentProvider implements ILazyTreeContentProvider {
	protected TreeViewer treeViewer;
	/**
	 * Volatile, so a write made by one thread (such as the null set in `loadContent`) is visible
	 * to readers on other threads.
	 */
	protected volatile RootElement rootElement;
	protected PeripheralSorting sortOrder;
	private LoadRegistersJob loadRegistersJob;

	public AbstractPeripheralsContentProvider() {
		sortOrder = PeripheralSorting.defaultOrder;
		// One job instance is created per provider and reused for every load.
		this.loadRegistersJob = new LoadRegistersJob(this);
	}

	@Override
	public void updateElement(Object parent, int index) {
		if (parent instanceof TreeElement) {
			List<TreeElement> children = ((TreeElement) parent).getChildren(this);
			// An index outside the current child list is ignored rather than throwing.
			if ((index < 0) || (index >= children.size()))
				return;
			TreeElement child = children.get(index);
			treeViewer.replace(parent, index, child);
			// The -1 is not used: `updateChildCount` always takes the count from the element
			// itself, so the new child immediately gets its real child count.
			updateChildCount(child, -1);
		}
	}

	@Override
	public void updateChildCount(Object element, int currentChildCount) {
		if (element instanceof TreeElement)
			treeViewer.setChildCount(element, ((TreeElement) element).getChildCount());
	}

	@Override
	public Object getParent(Object element) {
		if (element instanceof TreeElement)
			return ((TreeElement) element).getParent();
		return null;
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// Assertions run only when enabled; otherwise a non-`TreeViewer` fails on the cast below
		// with `ClassCastException`.
		assert viewer instanceof TreeViewer;
		treeViewer = (TreeViewer) viewer;
		// A null input leaves the provider with no root.
		rootElement = (RootElement) newInput;
	}

	public void contentLoaded(final TreeElement root) {
		// Deferred to the UI thread, so this may be called from the loading job's thread.
		Display.getDefault().asyncExec(new Runnable() {
			@Override
			public void run() {
				// The view is found through a data key stored on the viewer; if nothing is stored
				// under it, the loaded root is silently dropped.
				Object view = treeViewer.getData("com.ralvelor.mcuxpresso.addons.peripheralsview.view.PeripheralView"); //$NON-NLS-1$
				if (view instanceof AbstractPeripheralsView)
					((AbstractPeripheralsView) view).handleContentLoaded(root);
			}
		});
	}

	public RootElement getRoot() {
		return rootElement;
	}

	protected void loadContent() {
		// The root is cleared first so nothing reads stale content during the reload; `cancel`
		// stops a pending or running load before `schedule` queues a fresh one.
		rootElement = null;
		loadRegistersJob.cancel();
		loadRegistersJob.schedule();
	}

	public PeripheralSorting getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(PeripheralSorting sortOrder) {
		this.sortOrder = sortOrder;
	}

	public abstract InputStream getSvdFile();

	public abstract void updateDebugContext(Object context);

	public abstract DsfServicesTracker getServiceTracker();

	public abstract IMIExecutionDMContext getExecutionContext();

	public abstract IContentChangeListener getContentChangeListener();

	/**
	 * Resolves the project's configured SVD path, substitutes variables in it and opens the file;
	 * the caller owns and must close the stream. It returns null when there is no project or no
	 * path, and throws `FileNotFoundException` if the resolved file is absent.
	 */
	protected InputStream getSvdFileFromProject(IProject project) throws CoreException, FileNotFoundException {
		if (project != null) {
			String url = AbstractChipConfigurationDatabase.getSvdPathFromProject(project);
			if (url != null) {
				url = Utils.substituteVariabile(url, project);
				return new FileInputStream(new File(url));
			}
		}
		return null;
	}
}
