/*
 * Shows the manifest currently selected in the SDK view as a five-column tree in an outline page,
 * with SDKLabelProvider rendering each column. createControl builds the section and viewer, and
 * refresh, setFocus and the actions all rely on it having run first. getManifest asks the SDK view
 * each time it is called, so refresh always picks up the view's current choice. A double-click
 * opens files in editors. Components, source groups and single files go through
 * SDKView.openDocument, using a directory worked out from the element's tree path. Script entries
 * without a script body are copied through copySourceType and opened either from disk or from
 * inside the SDK archive.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.views;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExampleSourceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.FileType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ScriptType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceType;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKDataDrivenPaths;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestFilter;
import com.ralvelor.mcuxpresso.core.datamodels.ui.Activator;
import com.ralvelor.mcuxpresso.core.datamodels.ui.Messages;

import java.io.File;
import java.util.Map;

import org.eclipse.core.filesystem.EFS;
import org.eclipse.core.filesystem.IFileInfo;
import org.eclipse.core.filesystem.IFileStore;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.layout.TreeColumnLayout;
import org.eclipse.jface.text.ITextOperationTarget;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorRegistry;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.texteditor.ITextEditor;
import org.eclipse.ui.views.contentoutline.ContentOutlinePage;

/**
 * Outline page showing the details of the SDK manifest currently selected in the SDK view.
 */
public class SDKManifestDetailsPage extends ContentOutlinePage {

	private Action actionExpandAll;
	private Action actionCollapseAll;
	private TreeViewer detailsViewer;
	/**
	 * Shared between the viewer's filter list and the check-box action in setActionBars; the
	 * action switches it on or off and then refreshes the viewer.
	 */
	private DocFilter docFilter = new DocFilter();
	/**
	 * The length of this array sets how many columns buildDetails creates, so it must match the
	 * length of widths; all headers are empty because the header row is hidden.
	 */
	private String[] properties = new String[] { "", "", "", "", "" };
	/**
	 * Relative column weights with a total of 90: the first column gets 60/90, about two thirds of
	 * the width, and the last two get 5/90 each.
	 */
	private int[] widths = new int[] { 60, 10, 10, 5, 5 };
	private SDKView sdkView;
	private Section section;

	public SDKManifestDetailsPage(SDKView sdkView) {
		this.sdkView = sdkView;
	}

	@Override
	public void createControl(Composite parent) {
		buildDetails(new FormToolkit(Display.getDefault()), parent);
	}

	@Override
	public void setFocus() {
		// Assumes createControl has already built the viewer.
		detailsViewer.getControl().setFocus();
	}

	@Override
	public void setSelection(ISelection selection) {
		// A selection pushed before the control exists is dropped instead of stored.
		if (detailsViewer != null)
			detailsViewer.setSelection(selection);
	}

	@Override
	public Control getControl() {
		if (section == null)
			return null;
		return section;
	}

	@Override
	public ISelection getSelection() {
		// Before createControl there is nothing to report, so an empty selection is returned
		// rather than null.
		if (detailsViewer == null)
			return StructuredSelection.EMPTY;
		return detailsViewer.getSelection();
	}

	protected TreeViewer getTreeViewer() {
		return detailsViewer;
	}

	/**
	 * The actions reach detailsViewer only when they run, so they can be added to the bars before
	 * the control is built, but they must not be triggered before that.
	 */
	public void setActionBars(IActionBars actionBars) {
		actionExpandAll = new Action() {
			@Override
			public void run() {
				// Expands three levels below the manifest input, which is one more than the
				// auto-expand level set in buildDetails.
				detailsViewer.expandToLevel(3);
			}
		};
		actionExpandAll.setText(Messages.SDKView_25);
		actionExpandAll.setToolTipText(Messages.SDKView_26);
		actionExpandAll.setImageDescriptor(Activator.getDefault().getImageDescriptor("img.expand.all"));

		actionCollapseAll = new Action() {
			@Override
			public void run() {
				detailsViewer.collapseAll();
			}
		};
		actionCollapseAll.setText(Messages.SDKView_27);
		actionCollapseAll.setToolTipText(Messages.SDKView_28);
		actionCollapseAll.setImageDescriptor(Activator.getDefault().getImageDescriptor("img.collapse.all"));

		Action docFilterAction = new Action(Messages.SDKView_23, IAction.AS_CHECK_BOX) {
			@Override
			public void run() {
				// For a check-box action, isChecked already holds the new state when run is
				// called.
				docFilter.setEnabled(isChecked());
				detailsViewer.refresh(true);
			}
		};
		docFilterAction.setToolTipText(Messages.SDKView_23);
		docFilterAction.setImageDescriptor(Activator.getDefault().getImageDescriptor("img.view.sdk.docs"));

		actionBars.getMenuManager().add(docFilterAction);
		actionBars.getMenuManager().add(new Separator());
		actionBars.getMenuManager().add(actionCollapseAll);
		actionBars.getMenuManager().add(actionExpandAll);
		actionBars.getMenuManager().update(true);

		actionBars.getToolBarManager().add(docFilterAction);
		actionBars.getToolBarManager().add(new Separator());
		actionBars.getToolBarManager().add(actionCollapseAll);
		actionBars.getToolBarManager().add(actionExpandAll);
		actionBars.getToolBarManager().update(true);
	}

	/**
	 * Assumes buildDetails has created section and detailsViewer. A null manifest shows the
	 * fallback text and clears the tree through setInput(null).
	 */
	public void refresh() {
		if (!section.isDisposed()) {
			if (getManifest() != null)
				section.setDescription(Messages.SDKView_21 + ": " + getManifest().getId());
			else
				section.setDescription("No SDK selected");
			detailsViewer.setInput(getManifest());
			detailsViewer.refresh(true);
		}
	}

	/**
	 * Walks the tree path of the element upwards to find the directory its files live in.
	 */
	private String getElementPath(ITreeSelection selection, Object element, FileType file) {
		// Only the first tree path of the element is used; the walk starts at the leaf segment and
		// moves toward the root.
		TreePath path = selection.getPathsFor(element)[0];

		int crtSegment = path.getSegmentCount();
		SourceType source = null;

		while (crtSegment > 0) {
			Object seg = path.getSegment(crtSegment - 1);
			// An example source carries its own directory, so it ends the walk at once, before any
			// component is checked.
			if (seg instanceof ExampleSourceType) {
				return ((ExampleSourceType) seg).getPath();
			} else if (seg instanceof SourceType) {
				// Keeps the source group nearest to the component; the component's resolver needs
				// it.
				source = (SourceType) seg;
			}

			// For the path manifest > component C > source S > file F, the walk skips F, keeps S,
			// and at C returns either S's own path or the data-driven path built from C and S.
			if (seg instanceof ComponentType) {

				if (!getManifest().hasDataDrivenPaths()) {
					return source.getPath();
				}

				return SDKDataDrivenPaths.getSourceTypeSrcPath((ComponentType) seg, source);
			}

			crtSegment--;
		}
		// Reached only when neither an example source nor a component appears on the path.
		return "";
	}

	private void buildDetails(FormToolkit toolkit, Composite parent) {
		// The description set here is a placeholder; refresh replaces it with the manifest id or
		// "No SDK selected".
		section = toolkit.createSection(parent, Section.TITLE_BAR | Section.DESCRIPTION);
		section.setText(Messages.SDKView_20);
		section.setDescription(Messages.SDKView_21);
		section.setLayout(new GridLayout());
		Composite composite = toolkit.createComposite(section, SWT.NONE);
		section.setClient(composite);

		// TreeColumnLayout sizes the columns from the ColumnWeightData added in the column loop
		// below.
		TreeColumnLayout treeLayout = new TreeColumnLayout();
		composite.setLayout(treeLayout);

		detailsViewer = new TreeViewer(composite, SWT.H_SCROLL | SWT.V_SCROLL);
		toolkit.adapt(detailsViewer.getControl(), false, false);

		detailsViewer.setContentProvider(new TreeDetailsContentProvider());
		detailsViewer.setAutoExpandLevel(2);
		// Only pairs where both elements are IdentifiableType are ordered, by name; every other
		// pair compares as equal.
		detailsViewer.setComparator(new ViewerComparator() {
			@Override
			public int compare(Viewer viewer, Object e1, Object e2) {
				if (e1 instanceof IdentifiableType && e2 instanceof IdentifiableType) {
					IdentifiableType t1 = (IdentifiableType) e1;
					IdentifiableType t2 = (IdentifiableType) e2;

					return t1.getName().compareTo(t2.getName());
				}
				return 0;
			}
		});

		detailsViewer.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				// Only the first selected element is acted on.
				ITreeSelection selection = (ITreeSelection) event.getSelection();
				Map<String, String> map = null;
				FileType file = null;
				IWorkbench wb = PlatformUI.getWorkbench();
				IWorkbenchPage page = wb.getActiveWorkbenchWindow().getActivePage();

				if (!selection.isEmpty()) {
					Object element = selection.getFirstElement();

					// A script entry produces a file map only when it has no inline script; the
					// other branches open their files directly and leave map null.
					if (element instanceof ScriptType script) {
						if (script.getScript() == null) {
							map = getManifest().copySourceType(null, null, script.getSource(), SDKManifestFilter.EMPTY, null);
						}
					} else if (element instanceof ComponentType) {
						// Each source's directory is resolved the same way getElementPath does for
						// a component, and then every file mask in that source is opened.
						for (SourceType source : ((ComponentType) element).getSource()) {
							String path;
							if (getManifest().hasDataDrivenPaths()) {
								path = SDKDataDrivenPaths.getSourceTypeSrcPath((ComponentType) element, source);
							} else {
								path = source.getPath();
							}
							for (FileType fileItem : source.getFiles()) {
								SDKView.openDocument(page, getManifest(), path, fileItem.getMask());
							}
						}
					} else if (element instanceof SourceType) {
						for (FileType fileItem : ((SourceType) element).getFiles()) {
							SDKView.openDocument(page, getManifest(), getElementPath(selection, element, fileItem), fileItem.getMask());
						}
					} else if (element instanceof FileType) {
						SDKView.openDocument(page, getManifest(), getElementPath(selection, element, (FileType) element), ((FileType) element).getMask());
					}
					// file is never assigned, so the mask test below passes for every map entry.
					if (map != null) {
						for (Map.Entry<String, String> entry : map.entrySet()) {
							String key = entry.getKey();
							String value = entry.getValue();
							if (file == null || key.endsWith(file.getMask())) {
								File fileToOpen = new File(key);
								try {
									// A key that names an existing regular file is opened from
									// disk; otherwise the entry's value is used to open the file
									// from the zipped SDK.
									if (fileToOpen.exists() && fileToOpen.isFile()) {
										IFileStore fileStore = EFS.getLocalFileSystem().getStore(fileToOpen.toURI());
										IFileInfo info = fileStore.fetchInfo();
										fileStore.putInfo(info, EFS.SET_ATTRIBUTES, null);
										IEditorPart editor = IDE.openEditorOnFileStore(page, fileStore);

										if (editor instanceof ITextEditor) {
											ITextEditor textEditor = (ITextEditor) page.getActiveEditor();

											ITextViewer viewer = (ITextViewer) textEditor.getAdapter(ITextOperationTarget.class);
											if (viewer != null) {
												// Text editors are made read-only when the read-only
												// preference is set.
												viewer.setEditable(!SDKView.getReadOnlyPreference());
											}
										}
									} else if (getManifest().isZip() && value != null && value.length() != 0) {
										// File is inside the SDK archive
										IEditorRegistry registry = PlatformUI.getWorkbench().getEditorRegistry();
										// The default editor is looked up by file name; when there
										// is none, the plain text editor is used.
										IEditorDescriptor desc = registry.getDefaultEditor(key);
										if (desc != null) {
											IDE.openEditor(getSite().getPage(), new ZipEditorInput(key, value), desc.getId());
										} else {
											IDE.openEditor(getSite().getPage(), new ZipEditorInput(key, value), "org.eclipse.ui.DefaultTextEditor");

										}
									} else {
										// The key is neither on disk nor openable from the
										// archive, so it is only logged.
										String message = NLS.bind(Messages.SDKView_22, key);
										Reporter.log(message);
									}

								} catch (CoreException e) {
									// A failure is logged and the loop moves on to the next entry.
									Reporter.log(e);
								}
							}
						}
						return;
					}
				}
			}
		});

		// Cell tooltips come from each column's label provider.
		ColumnViewerToolTipSupport.enableFor(detailsViewer, ToolTip.NO_RECREATE);
		detailsViewer.setColumnProperties(properties);
		detailsViewer.setFilters(docFilter);

		detailsViewer.getTree().setHeaderVisible(false);

		for (int i = 0; i < properties.length; i++) {

			final String columnProperty = properties[i];
			TreeViewerColumn tvc = new TreeViewerColumn(detailsViewer, SWT.NONE);
			// The column index tells the label provider which part of the element to render in
			// that column.
			tvc.setLabelProvider(new SDKLabelProvider(i, sdkView.getSDKViewer()));

			// Set the column attributes
			TreeColumn column = tvc.getColumn();
			column.setText(columnProperty);
			column.setResizable(true);
			column.setMoveable(false);

			// Set column width and resizing
			treeLayout.setColumnData(column, new ColumnWeightData(widths[i], true));

		}

		// removeAllWhenShown empties the menu each time before it opens, so its items come only
		// from contributions registered under "details.menu" with this viewer as the selection
		// provider.
		MenuManager menuMgr = new MenuManager("#PopupMenuDetails");
		menuMgr.setRemoveAllWhenShown(true);
		Menu menu = menuMgr.createContextMenu(detailsViewer.getControl());
		detailsViewer.getControl().setMenu(menu);
		getSite().registerContextMenu("details.menu", menuMgr, detailsViewer);

	}

	/**
	 * Returns null when the SDK view has no current manifest; refresh handles that case.
	 */
	public ISDKManifest getManifest() {
		return sdkView.getCurrentManifest();
	}
}
