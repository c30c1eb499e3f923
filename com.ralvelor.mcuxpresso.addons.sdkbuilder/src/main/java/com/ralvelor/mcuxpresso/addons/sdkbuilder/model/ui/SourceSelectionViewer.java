/*
 * Shows the editor's project as a checkbox tree and keeps one manifest source entry in step with
 * the files the user checks. setInput takes a list of SourceType plus a ComponentType found in the
 * extra arguments, and load() turns each source's file masks into project file handles and checks
 * them. Each check change fires SWT.Modify on the tree, which reaches validator listeners attached
 * through addListener, and then store() writes the checked files back into the first SourceType.
 * The project is resolved from the editor input before create() runs, because create() makes the
 * project the tree's input.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui;

import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.editors.IManifestContainer;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.listeners.AbstractValidatorListener;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.FileType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceType;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKDataDrivenPaths;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.layout.TreeColumnLayout;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.dialogs.ContainerCheckedTreeViewer;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.ide.ResourceUtil;
import org.eclipse.ui.model.BaseWorkbenchContentProvider;
import org.eclipse.ui.model.WorkbenchLabelProvider;
import org.eclipse.ui.views.navigator.ResourceComparator;

/**
 * {@link AbstractWidget} implementation being used for manual source
 * composition. Backed up by list of {@link SourceType}
 *
 */
public class SourceSelectionViewer extends AbstractWidget{

	private Composite tableContainer;
	private CheckboxTreeViewer treeViewer;
	/**
	 * Root of the tree and base for every path resolved in load(); taken from the file open in the
	 * editor.
	 */
	private IProject project;

	/**
	 * List of project sources
	 */
	private List<SourceType> sources = new ArrayList<SourceType>();

	/**
	 * First ComponentType found in the setInput arguments; SDKDataDrivenPaths needs it to work out
	 * each source's folder.
	 */
	private ComponentType component;

	/**
	 * C-tor
	 *
	 * @param parent
	 *            Control parent
	 * @param container
	 *            which holds all the information about the editor
	 * @throws Exception
	 *             if the widget cannot be created
	 */
	public SourceSelectionViewer(Composite parent, IManifestContainer container)
			throws Exception {
		super(parent, SWT.NONE, container,SourceType.class);
		// This must happen before create(), since create() ends with treeViewer.setInput(project).
		IFile file = ResourceUtil.getFile(getEditor().getEditorInput());
		project = file.getProject();
		create();
	}

	@Override
	public void create() throws Exception
	{
		this.setLayout(new FillLayout());
		GridData layoutData = new GridData(SWT.FILL, SWT.FILL, true, true);
		// Spans three columns of the parent grid, and the height hint and minimum keep the tree at
		// 150 pixels tall.
		layoutData.horizontalSpan = 3;
		layoutData.minimumHeight=150;
		layoutData.heightHint=150;
		this.setLayoutData(layoutData);

		Section section = toolkit.createSection(this, Section.TITLE_BAR);
		section.setText(Messages.SourceSelectionViewer_0);
		section.marginWidth = 5;
		section.marginHeight = 5;

		Composite client = toolkit.createComposite(section, SWT.NONE);
		client.setLayout(new FillLayout());
		section.setClient(client);

		tableContainer = new Composite((Composite) section.getClient(), SWT.NONE);
		tableContainer.setLayout(this.createGridLayout(1, true, 0));

		Composite tableComposite = new Composite(tableContainer, SWT.NONE);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		gd.widthHint = 1;
		tableComposite.setLayoutData(gd);
		TreeColumnLayout layoutTable = new TreeColumnLayout();
		tableComposite.setLayout(layoutTable);
		// A container-checked viewer also checks a folder's children and greys partly checked
		// parents, so getCheckedElements can return folders as well as files.
		treeViewer = new ContainerCheckedTreeViewer(tableComposite, SWT.H_SCROLL | SWT.V_SCROLL
				| SWT.MULTI | SWT.FULL_SELECTION | SWT.BORDER);
		Tree tree = treeViewer.getTree();
		tree.setHeaderVisible(true);
		tree.setToolTipText(Messages.SourceSelectionViewer_1);
		tree.setLinesVisible(true);
		treeViewer.setContentProvider(new BaseWorkbenchContentProvider());
		treeViewer.setLabelProvider(new WorkbenchLabelProvider());
		treeViewer.setComparator(new ResourceComparator(ResourceComparator.NAME));
		// Resources whose isHidden() is true are left out of the tree; elements that are not
		// resources always pass.
		treeViewer.addFilter(new ViewerFilter() {
			@Override
			public boolean select(Viewer viewer, Object parentElement,
					Object element) {
				if (element instanceof IResource) {
					return !((IResource) element).isHidden();
				}
				return true;
			}
		});
		treeViewer.addCheckStateListener(new ICheckStateListener() {

			@Override
			public void checkStateChanged(CheckStateChangedEvent event) {
				// The Modify event goes out before store(), so validator listeners attached to the
				// tree in addListener see each change.
				treeViewer.getTree().notifyListeners(SWT.Modify, new Event());
				store();
			}
		});

		TreeColumn tc = new TreeColumn(tree, SWT.NONE);
		tc.setText(Messages.SourceSelectionViewer_2);
		tc.setResizable(true);
		// Single column with weight 100 and a minimum width of 100 pixels.
		layoutTable.setColumnData(tc, new ColumnWeightData(100, 100, true));
		// BaseWorkbenchContentProvider expands the project into its folders and files.
		treeViewer.setInput(project);
	}

	public CheckboxTreeViewer getTreeViewer()
	{
		return treeViewer;
	}

	@Override
	public void load() {
		List<Object> checked = new ArrayList<Object>();
		for(SourceType source : sources)
		{
			String path = null;
			// A source with no relative path adds no checked files.
			if(source.getRelativePath()!=null)
			{
				path = SDKDataDrivenPaths.getSourceTypeSrcPath(
						component, source);
			}
			// Null and empty paths, and paths ending with the project name, are skipped.
			if(path!=null && !path.endsWith(project.getName()) && !path.isEmpty())
			{
				// "./" marks files that sit straight under the project, so masks are resolved
				// against the project itself.
				if(path.compareTo("./")==0)
				{
					for(FileType file : source.getFiles())
					{
						IFile mask = project.getFile(factory.getFileMask(file));
						checked.add(mask);
					}
				}
				else
				{
					IFolder folder = project.getFolder(path);
					// Folders that do not exist in the workspace are skipped, so none of their
					// masks get checked.
					if(folder.exists())
					{
						for(FileType file : source.getFiles())
						{
							IFile mask = folder.getFile(factory.getFileMask(file));
							checked.add(mask);
						}
					}
				}
			}

		}
		// Replaces the whole check state with exactly the handles gathered above.
		treeViewer.setCheckedElements(checked.toArray(new Object[checked.size()]));
	}

	@Override
	public void store() {
		// Folders checked by container checking come back here too; only IFile elements are kept.
		Object[] checked = treeViewer.getCheckedElements();
		List<IFile> files = new ArrayList<IFile>();

		for(Object element : checked)
		{
			if(element instanceof IFile)
				files.add((IFile)element);
		}
		//Result from SourceSelectionViewer already contains single SourceType
		SourceType source = sources.get(0);
		// The file list is rebuilt from scratch on every change, while the relative path is
		// rewritten only when at least one file is checked.
		source.getFiles().clear();
		IPath common = null;
		for(IFile file : files)
		{
			IPath parent = file.getParent().getProjectRelativePath();
			// Shrinks common to the shared prefix: src/a/x.c gives src/a, then src/b/y.c has one
			// matching segment, so common becomes src.
			common = common == null ? parent : common.uptoSegment(common.matchingFirstSegments(parent));
		}
		if(common != null)
		{
			// The path is the deepest folder shared by all checked files, e.g. "src/drivers" for
			// src/drivers/a.c and src/drivers/b.c; empty when that folder is the project root.
			source.setRelativePath(common.toPortableString());
		}
		for(IFile file : files)
		{
			// Each mask is stored relative to the common folder: src/drivers/a.c with common
			// src/drivers (two segments) becomes "a.c". The loop runs only when files is
			// non-empty, where common is set.
			source.getFiles().add(factory.createFile(file.getProjectRelativePath()
					.removeFirstSegments(common.segmentCount()).toPortableString()));
		}
	}

	 /**
	  * Modify listeners that are AbstractValidatorListener are also attached to the tree so they
	  * get the event fired on check changes. Before create() has built the viewer, treeViewer is
	  * null and only the widget receives the listener.
	  */
	 public void addListener (int eventType, Listener listener) {
		 if(treeViewer!=null)
		 {
			 if(SWT.Modify == eventType
					 && listener instanceof AbstractValidatorListener)
			 {
				 treeViewer.getTree().addListener(eventType, listener);
			 }
		 }
		 super.addListener(eventType, listener);
	 }


	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setInput(Object input, Object... arguments) {
		// Input that is not a List is ignored and the current state is kept.
		if(input instanceof List<?>)
		{
			this.sources.clear();
			// Only the references are copied, so store() edits the caller's SourceType objects.
			this.sources.addAll((Collection<? extends SourceType>) input);
			// The component has to be set before load(), which uses it to resolve source paths.
			this.component  = getComponent(arguments);
			load();
		}
	}

	/**
	 * Returns first on the list {@link ComponentType}
	 *
	 * @param arguments
	 *            arguments to search
	 * @return first {@link ComponentType} found, or null
	 */
	public static ComponentType getComponent(Object[] arguments)
	{
		// Returns the first ComponentType in argument order; for example (String, ComponentType A,
		// ComponentType B) yields A.
		for(Object argument : arguments)
		{
			if(argument instanceof ComponentType)
				return (ComponentType)argument;
		}
		return null;
	}

	@Override
	public Object getInput() {
		// Returns the live list that store() edits.
		return sources;
	}
}
