/*
 * Builds a page with three parts: a checkbox tree of support info providers and their detail
 * items, an archive path field with a directory browse button, and a notes box. Listeners copy the
 * field texts into archiveFile and notes. Checking an item cascades the check down to its subtree
 * and then up to its parents, and enableFinishButton is called to revalidate. The page counts as
 * complete only when something is checked and the path passes validation. At finish the wizard
 * reads getSelectedItems, getNotes and getArchiveFilePath. createControl must run before
 * setArchiveFilePath, because setArchiveFilePath writes into the text field.
 */
package com.ralvelor.mcuxpresso.ide.support;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.ide.Messages;
import com.ralvelor.mcuxpresso.ide.support.details.ISupportInfoDetails;
import com.ralvelor.mcuxpresso.ide.support.providers.ISupportInfoProvider;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;

/**
 * WizardPage added into {@link SupportInfoWizard} . It allows user to select which items to archive
 * and what to name the archive file.
 *
 */
public class SupportInfoWizardPage extends WizardPage {

	// Used for automatically generated ZIP file name.
	private static final String DEFAULT_ARCHIVE_NAME = "SupportInfo.zip"; //$NON-NLS-1$
	/**
	 * A SimpleDateFormat pattern taken from Messages; the current time formatted with it prefixes
	 * every generated archive name.
	 */
	private static final String DATE_FORMAT = Messages.SupportInfo_18;

	private Text txtArchiveFile;
	/**
	 * The raw path behind the text field; null until set, and it may differ from the displayed
	 * OS-style form.
	 */
	protected String archiveFile;
	private CheckboxTreeViewer viewer;
	/**
	 * Stays null until the user types in the notes box; the exporter stores a null value as an
	 * empty Notes.txt entry.
	 */
	protected String notes;

	protected SupportInfoWizardPage(String pageName) {
		super(pageName);
		setTitle(Messages.SupportInfo_19);
		setDescription(Messages.SupportInfo_20);
	}

	@Override
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayout(new GridLayout(3, false));
		SupportInfoTreeContentProvider contentProvider = new SupportInfoTreeContentProvider();
		createViewer(container, contentProvider);

		// Archive file browse

		Label lbtArchiveFile = new Label(container, SWT.NONE);
		lbtArchiveFile.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		lbtArchiveFile.setText(Messages.SupportInfo_21);

		txtArchiveFile = new Text(container, SWT.BORDER | SWT.SINGLE);
		txtArchiveFile.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// The modify listener is not attached yet, so the default path is stored without running
		// enableFinishButton.
		setArchiveFilePath(getDefaultArchiveFileName());

		txtArchiveFile.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				Text txt = (Text)e.getSource();
				// Re-reads the displayed text, so programmatic setText calls also end up here and
				// are revalidated.
				archiveFile = txt.getText();
				enableFinishButton();
			}
		});

		Button btnBrowse = new Button(container, SWT.PUSH);
		GridData gd = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd.minimumWidth = 61;
		btnBrowse.setLayoutData(gd);
		btnBrowse.setText(Messages.SupportInfo_22);
		btnBrowse.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				DirectoryDialog dialog = new DirectoryDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), SWT.OPEN | SWT.APPLICATION_MODAL);
				String defaultLoc = null;
				// Starts the dialog in the current path when it is a directory, otherwise in its
				// parent; if getCanonicalPath fails, the error is logged and the dialog opens
				// without a start folder.
				try {
					File file = new File(getArchiveFilePath());
					if (file.isDirectory()) {
						defaultLoc = file.getCanonicalPath();
					}
					else if (file.getParentFile() != null) {
						defaultLoc = file.getParentFile().getCanonicalPath();
					}
				}
				catch (IOException e1) {
					Reporter.log(e1);
				}
				dialog.setText(Messages.SupportInfo_23);
				if (defaultLoc != null) {
					dialog.setFilterPath(defaultLoc);
				}
				String filename = dialog.open();
				// Cancel returns null and keeps the old path; a chosen directory gets a
				// timestamped file name appended by setArchiveFilePath.
				if (filename != null) {
					setArchiveFilePath(filename);
				}
				enableFinishButton();
			}

		});

		Label labelNotes = new Label(container, SWT.NONE);
		labelNotes.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		labelNotes.setText(Messages.SupportInfo_24);

		Text textNotes = new Text(container, SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER | SWT.MULTI);
		gd = new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1);
		gd.minimumHeight = 200;
		textNotes.setLayoutData(gd);
		textNotes.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				notes = ((Text)e.widget).getText();
			}
		});

		setControl(container);
	}

	private void createViewer(Composite parent, SupportInfoTreeContentProvider contentProvider) {

		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));
		composite.setLayout(new FillLayout());

		viewer = new CheckboxTreeViewer(composite, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL);
		viewer.addCheckStateListener(new ICheckStateListener() {

			@Override
			public void checkStateChanged(CheckStateChangedEvent event) {
				// Checking or unchecking an element applies the same state to its whole subtree
				// before the ancestors are recomputed.
				viewer.setSubtreeChecked(event.getElement(), event.getChecked());
				updateParentsCheckState(event.getElement());
				enableFinishButton();
			}
		});
		viewer.getTree().setHeaderVisible(true); // show headers

		// Create columns
		TreeViewerColumn treeViewerColumn = new TreeViewerColumn(viewer, SWT.NONE);
		TreeColumn trclmnSource = treeViewerColumn.getColumn();
		trclmnSource.setWidth(600);
		trclmnSource.setText(Messages.SupportInfo_25); 
		treeViewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				if(element instanceof ISupportInfoDetails) {
					return ((ISupportInfoDetails)element).getSource();
				}
				else if(element instanceof  ISupportInfoProvider) {
					return ((ISupportInfoProvider)element).getName();
				}
				return ""; //$NON-NLS-1$
			}
		});

		treeViewerColumn = new TreeViewerColumn(viewer, SWT.NONE);
		trclmnSource = treeViewerColumn.getColumn();
		trclmnSource.setWidth(500);
		trclmnSource.setText(Messages.SupportInfo_26);
		treeViewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				if(element instanceof ISupportInfoDetails) {
					return ((ISupportInfoDetails)element).getDescription();
				}
				else if(element instanceof  ISupportInfoProvider) {
					return ((ISupportInfoProvider)element).getDescription();
				}
				return ""; //$NON-NLS-1$
			}
		});

		viewer.setContentProvider(contentProvider);
		// The input string is ignored by SupportInfoTreeContentProvider, which always returns its
		// own providers as roots.
		viewer.setInput(Messages.SupportInfo_27);
		viewer.expandAll();
		// Every top-level item and its subtree start checked, so by default all details are
		// exported.
		setAllTreeItemsChecked();
	}

	private void setAllTreeItemsChecked() {
		for (TreeItem item: viewer.getTree().getItems()) {
			viewer.setSubtreeChecked(item.getData(), true);
		}
	}

	/**
	 * Walks upward through getParent, checking each ancestor if at least one of its children is
	 * checked and unchecking it if none is. Example: a provider with three details, two of them
	 * unchecked, stays checked; unchecking the third unchecks the provider.
	 */
	private void updateParentsCheckState(Object parentElement) {
		if (parentElement == null)
			return;

		IContentProvider contentProvider = viewer.getContentProvider();

		// update parents tree items
		if(contentProvider instanceof ITreeContentProvider) {
			ITreeContentProvider treeProvider = (ITreeContentProvider)contentProvider;
			do {
				// For a provider, getParent returns null, so the loop ends after a single pass;
				// for a detail item it runs once more, for its provider.
				parentElement = treeProvider.getParent(parentElement);
				if (parentElement != null) {
					Object[] children = treeProvider.getChildren(parentElement);

					if (children != null) {
						if (children.length > 0) {
							int checked = 0;
							for (Object child: children) {
								boolean childChecked = viewer.getChecked(child);
								if (childChecked)
									checked++;
							}
							if (checked == 0){ // no children checked - force parent unchecked
								viewer.setChecked(parentElement, false);
							}
							else {	// some children checked
								viewer.setChecked(parentElement, true);								
							}
						}
					}

				}
			} while (parentElement != null);
		}
	}

	/**
	 * Later checks overwrite earlier error messages, so only the last failing check is shown. A
	 * relative name such as "a.zip" has no parent and fails. An existing file only sets a message
	 * and leaves validPath true. A path like "/tmp/x.txt" fails the ".zip" test.
	 */
	private void enableFinishButton() {
		boolean validPath = true;
		setErrorMessage(null);

		if(archiveFile != null) {
			File file = new File(archiveFile);
			if (file.isDirectory()) {
				validPath = false;
				setErrorMessage(String.format(Messages.SupportInfo_6, file.getAbsolutePath()));
			} else {
				if((file.getParentFile() == null) || !file.getParentFile().exists()) {
					validPath = false;
					// With no parent, the message shows the file's own absolute path instead.
					File parentFile = file.getParentFile() != null ? file.getParentFile() : file.getAbsoluteFile();
					setErrorMessage(String.format(Messages.SupportInfo_10, parentFile.getAbsolutePath())); 
				}
				if(file.exists()){
					setErrorMessage(String.format(Messages.SupportInfo_14, file.getAbsolutePath()));
				}
				if(!file.getName().endsWith(".zip")){ //$NON-NLS-1$
					validPath = false;
					setErrorMessage(Messages.SupportInfo_17);
				}
			}
			// Do one more test the path will produce valid Canonical path
			try {
				// Only the IOException matters here; a path that cannot be canonicalized blocks
				// completion.
				file.getCanonicalPath();
			} catch (IOException e) {
				validPath = false;
				setErrorMessage(Messages.SupportInfo_28);
			}
		}

		// When archiveFile is null, all path checks are skipped and only the check state decides;
		// any checked element, provider or detail, counts.
		if (viewer.getCheckedElements().length > 0 && validPath) {
			setPageComplete(true);
		}
		else {
			setPageComplete(false);
		}
	}

	public String getArchiveFilePath() {
		// An unset or empty path is replaced by a fresh timestamped default, which is also stored
		// in the field.
		if(archiveFile == null || archiveFile.length() == 0){
			archiveFile = getDefaultArchiveFileName();
		}
		return archiveFile;
	}

	public void setArchiveFilePath(String path) {
		//check whether path is valid directory
		File file = new File(path);
		// A directory gets "<time>_SupportInfo.zip" appended with "/", e.g. "/home/u/logs" becomes
		// "/home/u/logs/<time>_SupportInfo.zip"; any other path is kept as given.
		if(file.isDirectory()) {
			SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
			String time = formatter.format(new Date(System.currentTimeMillis()));
			archiveFile = path + "/" + time + "_SupportInfo.zip"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		else {
			archiveFile = path;
		}
		// Path.toOSString converts separators for display; once the modify listener is attached,
		// this setText also resets archiveFile from the displayed text and revalidates.
		txtArchiveFile.setText(new Path(archiveFile).toOSString());
	}

	private String getDefaultArchiveFileName() {

		//Format current date and time
		SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
		String time = formatter.format(new Date(System.currentTimeMillis()));

		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		// The default archive goes into the workspace root's file system location, named
		// "<time>_SupportInfo.zip".
		String workspacePath = workspace.getRoot().getLocation().toFile().getPath();

		String path = workspacePath.toString().concat("/" + time + "_" + DEFAULT_ARCHIVE_NAME); //$NON-NLS-1$ //$NON-NLS-2$
		return path;
	}

	/**
	 * Gets items which are checked and will be exported.
	 * @return List of ISupportInfoDetails items which should be exported.
	 */
	public List<ISupportInfoDetails> getSelectedItems() {
		List<ISupportInfoDetails> list = new ArrayList<>();
		Object[] checkedElements = viewer.getCheckedElements();
		// Provider rows are checked too, but only detail items are returned, so exporting never
		// includes a provider itself.
		for (Object checkedElement : checkedElements) {
			if (checkedElement instanceof ISupportInfoDetails) {
				list.add((ISupportInfoDetails)checkedElement);
			}
		}
		return list;
	}

	public String getNotes() {
		return notes;
	}
}
