/*
 * Command handler that opens the selected SDK manifests or examples as XML in a text editor.
 * execute records the workbench page and schedules a user-visible Job that walks the menu
 * selection. A manifest is opened whole through open. An example, bare or wrapped in a
 * WrapperType, is opened through openExample, with the manifest taken from the SDK view or from
 * the Outline's manifest details page. Both methods open a file that already exists on disk in
 * place; otherwise, for zip packages, they copy the stream into <support folder>/temp and open the
 * copy; otherwise they report an error. Editors are opened via Display.asyncExec, since the job
 * runs off the UI thread.
 */
package com.ralvelor.mcuxpresso.addons.docsupport.handlers;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.addons.docsupport.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.exceptions.SDKException;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExampleType;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.core.datamodels.ui.types.WrapperType;
import com.ralvelor.mcuxpresso.core.datamodels.ui.views.SDKManifestDetailsPage;
import com.ralvelor.mcuxpresso.core.datamodels.ui.views.SDKView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Iterator;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.filesystem.EFS;
import org.eclipse.core.filesystem.IFileInfo;
import org.eclipse.core.filesystem.IFileStore;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.text.ITextOperationTarget;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.handlers.HandlerUtil;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.texteditor.ITextEditor;
import org.eclipse.ui.views.contentoutline.ContentOutline;

/**
 * Handler used to open SDK XML manifest in the raw (XML) format
 */
public class ShowXMLHandler extends AbstractHandler {
	/**
	 * XML editor identifier
	 */
	private static final String XML_EDITOR_ID = "org.eclipse.ui.DefaultTextEditor";
	/**
	 * Workbench page in which the editors are opened
	 */
	private IWorkbenchPage page;

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// Uses the menu selection, so the items processed are the entries the context menu was
		// opened on.
		ISelection sel = HandlerUtil.getActiveMenuSelection(event);
		IWorkbenchPart part = HandlerUtil.getActivePart(event);
		// Assigned before the job is scheduled because open and openExample read it later from the
		// job and from UI-thread runnables.
		this.page = part.getSite().getPage();
		if (sel != null && sel instanceof IStructuredSelection) {
			// schedule a job that will open selected XMLs
			IStructuredSelection selection = (IStructuredSelection) sel;
			Job job = new Job("Opening files...") {
				@Override
				public IStatus run(IProgressMonitor monitor) {
					// One work unit per selected item; cancellation is checked only after an item
					// is handled, so the current item always finishes.
					monitor.beginTask("Opening files...", selection.size());
					for (Iterator<?> it = selection.iterator(); it.hasNext();) {
						Object item = it.next();
						ExampleType example = null;
						if (item instanceof ISDKManifest) {
							// open whole manifest
							ISDKManifest manifest = (ISDKManifest) item;
							try {
								InputStream stream = manifest.getManifestFile();
								// getManifestFileName(true) supplies the disk path that open
								// checks for an existing file.
								open(manifest, stream, manifest.getManifestFileName(true).toString());
								// A null stream is reported by open itself, so it is only closed
								// here when present.
								if (stream != null) {
									stream.close();
								}
							} catch (IOException e) {
								Reporter.log(e);
							}
						} else if (item instanceof WrapperType) {
							// wrapped example
							Assert.isTrue(((WrapperType) item).getElement() instanceof ExampleType);
							// Assert.isTrue throws for a wrapper holding anything other than an
							// example.
							example = (ExampleType) ((WrapperType) item).getElement();
						} else if (item instanceof ExampleType) {
							// open example
							example = (ExampleType) item;
						}
						// An example needs a manifest from the active part; with any other part,
						// or an Outline page of another type, the item is skipped but still
						// counted as work.
						if (example != null) {
							ISDKManifest manifest = null;
							if (part instanceof SDKView) {
								manifest = ((SDKView) part).getCurrentManifest();
							} else if (part instanceof ContentOutline) {
								if (((ContentOutline) part).getCurrentPage() instanceof SDKManifestDetailsPage) {
									ContentOutline view = (ContentOutline) part;
									manifest = ((SDKManifestDetailsPage) view.getCurrentPage()).getManifest();
								}
							}
							if (manifest != null) {
								try {
									InputStream stream = manifest.getExampleFile(example);
									// The file name is relative to the manifest base folder;
									// openExample appends it to that folder to find the file on
									// disk.
									String name = manifest.getExampleFileName(example);
									// The example's display name names the temp copy and appears
									// in error messages.
									openExample(manifest, stream, name, example.getName());
									if (stream != null) {
										stream.close();
									}
								} catch (IOException | SDKException e) {
									Reporter.log(e);
								}
							}
						}
						monitor.worked(1);
						if (monitor.isCanceled()) {
							return Status.CANCEL_STATUS;
						}
					}
					return Status.OK_STATUS;
				}

			};
			// Start the Job
			job.setSystem(false);
			// setUser(true) makes the job user-initiated, so its progress is shown to the user.
			job.setUser(true);
			job.schedule();
		}
		// Returns at once; files open later from the job.
		return null;
	}

	/**
	 * Method used to open example file in the form of XML manifest
	 *
	 * @param manifest SDK manifest object
	 * @param stream   input stream, specified for OSGi load support
	 * @param example  example file path relative to the manifest base folder
	 * @param name     example name
	 * @throws IOException object can't be opened, not existing or unsupported format
	 */
	protected void openExample(ISDKManifest manifest, InputStream stream, String example, String name)
			throws IOException {
		// A null stream means the example could not be read, which is reported with
		// ShowXMLHandler_3 and _4.
		if (stream != null) {
			// The trailing separator lets the relative example path be appended directly.
			String osPath = manifest.getBaseFolder().getPath() + File.separator;
			final File fileToOpen = new File(osPath + example);
			try {
				// A regular file on disk is opened in place, so the stream is not read in this
				// branch.
				if (fileToOpen.exists() && fileToOpen.isFile()) {
					final IFileStore fileStore = EFS.getLocalFileSystem().getStore(fileToOpen.toURI());
					final IFileInfo info = fileStore.fetchInfo();
					// Writes back the fetched attributes without setting read-only; editability is
					// applied on the text viewer after the editor opens.
					fileStore.putInfo(info, EFS.SET_ATTRIBUTES, null);
					Display.getDefault().asyncExec(new Runnable() {
						@Override
						public void run() {
							try {
								IEditorPart editor = IDE.openEditor(page, fileStore.toURI(), XML_EDITOR_ID, true);
								if (editor instanceof ITextEditor) {
									// Opened with activation true, so the active editor is taken
									// as the one just opened.
									ITextEditor textEditor = (ITextEditor) page.getActiveEditor();
									ITextViewer viewer = (ITextViewer) textEditor
											.getAdapter(ITextOperationTarget.class);
									if (viewer != null) {
										// The SDK view's read-only preference decides whether the
										// viewer accepts edits.
										viewer.setEditable(!SDKView.getReadOnlyPreference());
									}
								}
							} catch (PartInitException e) {
								Reporter.log(e);
							}
						}
					});
				} else {
					// Without a file on disk, a zip package's example is copied from the stream
					// into temp/<example name>.xml.
					if (manifest.isZip()) {
						String destPath = SDKManifestProvider.getBaseSupportFolder().getAbsolutePath() + "/temp/";
						if (!Files.exists(Paths.get(destPath))) {
							new File(destPath).mkdirs();
						}
						// REPLACE_EXISTING lets reopening the same example overwrite the earlier
						// copy.
						Files.copy(stream, Paths.get(destPath + name + ".xml"), StandardCopyOption.REPLACE_EXISTING);
						File fileToOpen1 = new File(destPath + name + ".xml");
						final IFileStore fileStore = EFS.getLocalFileSystem().getStore(fileToOpen1.toURI());
						final IFileInfo info = fileStore.fetchInfo();
						fileStore.putInfo(info, EFS.SET_ATTRIBUTES, null);
						Display.getDefault().asyncExec(new Runnable() {
							@Override
							public void run() {
								try {
									IDE.openEditor(page, fileStore.toURI(), XML_EDITOR_ID, true);
								} catch (PartInitException e) {
									Reporter.log(e);
								}
							}
						});
					} else {
						// A non-zip manifest whose example file is absent is reported with
						// ShowXMLHandler_5 and _6 instead of being opened.
						String message = NLS.bind(Messages.ShowXMLHandler_5, name + ".xml");
						Reporter.reportError(Messages.ShowXMLHandler_6, message);
					}
				}
			} catch (CoreException e) {
				// Failures from the file attribute calls are only logged.
				Reporter.log(e);
			}
		} else {
			String message = NLS.bind(Messages.ShowXMLHandler_3, name);
			Reporter.reportError(Messages.ShowXMLHandler_4, message);
		}
	}

	/**
	 * Method used to open raw XML manifest
	 *
	 * @param manifest SDK manifest object
	 * @param stream   input stream, specified for OSGi load support
	 * @param file     raw XML manifest file
	 * @throws IOException object can't be opened, not existing or unsupported
	 *                     format
	 */
	protected void open(ISDKManifest manifest, InputStream stream, String file) throws IOException {
		// Same three-way choice as openExample, but the disk path is file as given and the temp
		// copy is named after the manifest id.
		if (stream != null) {
			File fileToOpen = new File(file);
			try {
				if (fileToOpen.exists() && fileToOpen.isFile()) {
					final IFileStore fileStore = EFS.getLocalFileSystem().getStore(fileToOpen.toURI());
					final IFileInfo info = fileStore.fetchInfo();
					// The SDK view's read-only preference is stored as a file attribute before the
					// editor opens.
					info.setAttribute(EFS.ATTRIBUTE_READ_ONLY, SDKView.getReadOnlyPreference());
					fileStore.putInfo(info, EFS.SET_ATTRIBUTES, null);
					Display.getDefault().asyncExec(new Runnable() {
						@Override
						public void run() {
							try {
								IDE.openEditor(page, fileStore.toURI(), XML_EDITOR_ID, true);
							} catch (PartInitException e) {
								Reporter.log(e);
							}
						}
					});
				} else {
					if (manifest.isZip()) {
						String destPath = SDKManifestProvider.getBaseSupportFolder().getAbsolutePath() + "/temp/";
						if (!Files.exists(Paths.get(destPath))) {
							new File(destPath).mkdirs();
						}
						// Reopening a manifest overwrites its previous copy, temp/<id>.xml.
						Files.copy(stream, Paths.get(destPath + manifest.getId() + ".xml"),
								StandardCopyOption.REPLACE_EXISTING);
						File fileToOpen1 = new File(destPath + manifest.getId() + ".xml");
						final IFileStore fileStore = EFS.getLocalFileSystem().getStore(fileToOpen1.toURI());
						final IFileInfo info = fileStore.fetchInfo();
						fileStore.putInfo(info, EFS.SET_ATTRIBUTES, null);
						Display.getDefault().asyncExec(new Runnable() {
							@Override
							public void run() {
								try {
									IDE.openEditor(page, fileStore.toURI(), XML_EDITOR_ID, true);
								} catch (PartInitException e) {
									Reporter.log(e);
								}
							}
						});
					} else {
						// A non-zip manifest whose file is absent from disk is reported with the
						// given path.
						String message = NLS.bind(Messages.ShowXMLHandler_5, file);
						Reporter.reportError(Messages.ShowXMLHandler_6, message);
					}
				}
			} catch (CoreException e) {
				Reporter.log(e);
			}

		} else {
			// A null stream is reported with ShowXMLHandler_7 and _8, and no editor opens.
			String message = NLS.bind(Messages.ShowXMLHandler_7, file);
			Reporter.reportError(Messages.ShowXMLHandler_8, message);
		}
	}
}
